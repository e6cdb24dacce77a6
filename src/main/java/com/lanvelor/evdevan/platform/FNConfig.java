/*
 * Holds the platform id in a public static that any code may reassign.
 */
package com.lanvelor.evdevan.platform;

public class FNConfig {

    public static String fn_platformId = "1";   // 平台id
}
