/*
 * Static settings read by FNToolAdapter: the plugin tag logged on init, the app name and aid given
 * to TeaAgent, the auto-report switches for register, login and pay, and the test-mode host.
 */
package com.lanvelor.evdevan.tool.toutiao_stat;

public class FNToolConfig {

    public static String fn_pluginId = "84";
    public static String fn_pluginTag = "toutiao_stat";    //  插件标识符

    public static String gameTag = "jpfrjr"; // 游戏标识
    public static int aid = 0;               // 应用id

    public static boolean isLogRegAuto = true;       // 注册数据是否自动上报
    public static boolean isLogLoginAuto = false;    // 登录数据是否自动上报
    public static boolean isLogPayAuto = false;      // 付费数据是否自动上报
    public static boolean useCreateRoleReplaceRegister = false; // 用创建角色替代注册
    
    public static boolean isTest = false;                    // 是否是测试模式
    public static String testHost = "10.1.102.23:10304";     // 测试接口 host
}
