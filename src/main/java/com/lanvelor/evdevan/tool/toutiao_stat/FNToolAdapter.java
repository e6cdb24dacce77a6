/*
 * Bridges the game SDK's lifecycle and logging hooks to the TeaAgent and EventUtils analytics
 * library, which reports register, login, checkout, purchase and level events. Register, login and
 * pay are each reported either manually, through invoke or logLoginFinish, or automatically from
 * SDK events subscribed during init. The FNToolConfig auto flags choose the path: manual calls
 * post only when the matching flag is off, and SDK events post only when it is on. init registers
 * the event listener and starts TeaAgent on the UI thread. onResume and onPause forward to
 * TeaAgent with the Activity stored by init or login, and pay keeps a product that onPause may
 * report as a purchase on platform 1.
 */
package com.lanvelor.evdevan.tool.toutiao_stat;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.EventUtils;
import com.ss.android.common.util.EventsSender;
import com.lanvelor.evdevan.core.FNInfo;
import com.lanvelor.evdevan.core.LogUtil;
import com.lanvelor.evdevan.core.SsjjFNAdapter;
import com.lanvelor.evdevan.core.SsjjFNListener;
import com.lanvelor.evdevan.core.SsjjFNLogManager;
import com.lanvelor.evdevan.core.SsjjFNParams;
import com.lanvelor.evdevan.core.SsjjEVDEVAN;
import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;
import com.lanvelor.evdevan.platform.FNConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class FNToolAdapter extends SsjjFNAdapter {

    /**
     * These are the only function names invoke handles; any other name returns false.
     */
    private static final String FUNC_logRegFinish = "func_logRegFinish";  // 日志通知：注册完成
    private static final String FUNC_logPayFinish = "func_logPayFinish";  // 日志通知：充值完成, param_pay_productinfo
    
    private static final String PARAM_uid = "param_uid";
    private static final String PARAM_productInfo = "param_pay_productinfo";
    

    /**
     * Event names subscribed to in registerSdkEventListener and matched case-insensitively in its
     * callback.
     */
    private static final String FN_EVENT_REG = "reg";
    private static final String FN_EVENT_LOGIN = "login";
    private static final String FN_EVENT_PAY = "pay";

    private Activity mActivity;
    /**
     * The last product passed to pay, kept until onPause reports it; a later pay call overwrites
     * it.
     */
    private SsjjFNProduct waitProduct;

    @Override
    public boolean isSurportFunc(String func) {
        return isIn(func, FUNC_logRegFinish, FUNC_logPayFinish);
    }

    @Override
    public boolean invoke(Activity act, String func, SsjjFNParams params, SsjjFNListener listener) {
        if(FUNC_logRegFinish.equalsIgnoreCase(func)) {
            // With auto reporting on, the register event comes from the SDK event or from
            // logCreateRole instead, so this call only returns true.
            boolean isAuto = FNToolConfig.isLogRegAuto;
            if (!isAuto) {
                postRegEvent();
            }
            return true;
        } else if(FUNC_logPayFinish.equalsIgnoreCase(func)) {
            boolean isAuto = FNToolConfig.isLogPayAuto;
            if (!isAuto) {
                SsjjFNProduct product = null;
                try {
                    // Any failure to read or cast the product leaves it null, and the call then
                    // returns false without posting.
                    product = (SsjjFNProduct) params.getObj(PARAM_productInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (product == null) {
                    return false;
                }
                postPayEvent(product.productId, product.productName, product.productCount, product.price);
            }
            return true;
        } else {
            return false;
        }
    }

    private void registerSdkEventListener(Activity activity) {
        // Joining the names with pipes subscribes to all three events in one addFNEventListener
        // call, giving reg|login|pay.
        String eventNames = FN_EVENT_REG + "|" + FN_EVENT_LOGIN + "|" + FN_EVENT_PAY;
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventName", eventNames);
        SsjjEVDEVAN.getInstance().invoke(activity, "addFNEventListener", params, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
                String eventName  = ssjjFNParams.get("eventName");
                String eventState = ssjjFNParams.get("eventState");
                String eventData  = ssjjFNParams.get("eventData");
                LogUtil.i("TouTiao receive event=" + eventName + ", state=" + eventState + ", data="+eventData);
                // Only eventState "1" triggers a report, and each branch also needs its auto flag,
                // so with every flag off events are only logged.
                if (FNToolConfig.isLogRegAuto && FN_EVENT_REG.equalsIgnoreCase(eventName) && "1".equalsIgnoreCase(eventState)) {
                    // auto log Register
                    if (!FNToolConfig.useCreateRoleReplaceRegister) {
                        // When create-role replaces register, this SDK event is skipped and
                        // logCreateRole posts the register event instead.
                        postRegEvent();
                    }
                } else if (FNToolConfig.isLogLoginAuto && FN_EVENT_LOGIN.equalsIgnoreCase(eventName) && "1".equalsIgnoreCase(eventState)) {
                    // auto log Login
                    String uid = ssjjFNParams.get("uid");
                    // The uid falls back from the params uid to the uid field of the eventData
                    // JSON, then to mUid; empty and "0" both count as missing. For example, uid
                    // "0" with eventData {"uid":"123"} posts 123, and non-JSON eventData falls
                    // through to mUid.
                    if (TextUtils.isEmpty(uid) || "0".equalsIgnoreCase(uid)) {
                        JSONObject loginData = null;
                        try {
                            loginData = new JSONObject(eventData);
                            uid = loginData.optString("uid");
                        } catch (JSONException e) {
                        }
                        if (TextUtils.isEmpty(uid) || "0".equalsIgnoreCase(uid)) {
                            uid = mUid;
                        }
                    }
                    postLoginEvent(uid);
                } else if (FNToolConfig.isLogPayAuto && FN_EVENT_PAY.equalsIgnoreCase(eventName) && "1".equalsIgnoreCase(eventState)) {
                    // auto log Pay
                    try {
                        // Any parse error in eventData is caught, and the pay event is dropped.
                        JSONObject payData = new JSONObject(eventData);
                        String pname = payData.optString("productName");
                        String pid = payData.optString("productId");
                        String pcount = payData.optString("productCount");
                        String price = payData.optString("price");
                        postPayEvent(pid, pname, pcount, price);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void postRegEvent() {
        LogUtil.i("TouTiao post reg event");
        EventUtils.setRegister("account", true);
    }
    
    private void postLoginEvent(String uid) {
    	// The uid becomes TeaAgent's unique user id before the login event is sent; logout clears
    	// it again.
    	TeaAgent.setUserUniqueID(uid);
        LogUtil.i("TouTiao post login event");
        EventUtils.setLogin("account", true);
    }
    
    /**
     * A bad count falls back to 1. A decimal price such as "6.00" is rounded to whole yuan; an
     * unparseable price drops the whole event.
     */
    private void postPayEvent(String productId, String productName, String productCount, String price) {
        int pcount = 1;
        try {
            pcount = Integer.valueOf(productCount);
        } catch(Exception e) {
            e.printStackTrace();
        }
        int pp = 1;
        try {
            // For example, "6.5" rounds to 7.
            pp = (int) Math.round(Double.parseDouble(price));
        } catch(Exception e) {
            e.printStackTrace();
            return;
        }
        LogUtil.i("TouTiao post pay event");
        // productName is passed twice, and the currency is fixed to CNY.
        EventUtils.setPurchase(productName, productName, productId, pcount, "", "CNY", true, pp);
    }

    @Override
    public void init(final Activity activity, SsjjFNInitListener initListener) {
        LogUtil.i("tool: init -> " + FNToolConfig.fn_pluginTag);
        mActivity = activity;

        // Registration and plugin init run on the UI thread inside one try, so an exception during
        // registration skips initPlugin.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity = activity;
                long start = System.currentTimeMillis();
                try {
                    registerSdkEventListener(activity);
                    // init plugin
                    initPlugin(activity);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                // The logged time covers both steps and is logged even after a caught exception.
                LogUtil.i("initPlugin -> " + (System.currentTimeMillis() - start) + "ms");
            }
        });
    }

    private void initPlugin(Activity activity) {
        // Test mode turns on debug output and points the event sender at FNToolConfig.testHost.
        if (FNToolConfig.isTest) {
            TeaAgent.setDebug(true);
            EventsSender.inst().setHost(FNToolConfig.testHost);
            EventsSender.inst().setSenderEnable(true);
        } else {
            TeaAgent.setDebug(false);
        }
        // The channel falls back from the SDK log manager channel to the cid value from FNInfo,
        // then to the platform id.
        String channel = SsjjFNLogManager.getInstance().getSyChannel();
        if (TextUtils.isEmpty(channel)) {
            channel = FNInfo.getValue("cid");
        }
        if (TextUtils.isEmpty(channel)) {
            channel = FNConfig.fn_platformId;
        }
        LogUtil.i("toutiao cannel=" + channel);
        // TeaAgent is configured with the game tag as app name, the resolved channel and
        // FNToolConfig.aid.
        TeaAgent.init(TeaConfigBuilder.create(activity)
                .setAppName(FNToolConfig.gameTag)
                .setChannel(channel)
                .setAid(FNToolConfig.aid).createTeaConfig());
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void login(Activity activity) {
        // Refreshes the Activity that onResume and onPause pass to TeaAgent.
        mActivity = activity;
    }

    @Override
    public void setOauthData(Activity activity, String oauthCode) {
    }

    @Override
    public void switchUser(Activity activity) {
    }

    @Override
    public void hideFloatBar(Activity activity) {
    }

    @Override
    public void showFloatBar(Activity activity) {
    }

    @Override
    public void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener payListener) {
        // Checkout is reported on every pay call regardless of the auto flags; an unparseable
        // count falls back to 1.
        int pcount = 1;
        try {
            pcount = Integer.valueOf(product.productCount);
        } catch(Exception e) {
            e.printStackTrace();
        }
        EventUtils.setCheckout(product.productName, product.productName, product.productId, pcount, true, product.coinName, "CNY", true);
        // Kept for onPause, and it replaces any earlier product that was not reported.
        waitProduct = new SsjjFNProduct(product);
    }

    @Override
    public void logout(Activity activity) {
        // Clearing the unique id detaches later events from the logged-out user.
        TeaAgent.setUserUniqueID(null);
    }

    @Override
    public void showBBS(Activity activity) {
    }

    @Override
    public void share(Activity activity) {
    }

    @Override
    public void showUserCenter(Activity activity) {
    }

    @Override
    public void showGameCenter(Activity activity) {
    }

    @Override
    public void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener) {
    }

    @Override
    public void setUserListener(SsjjFNUserListener userListener) {
    }

    @Override
    public void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener) {
    }

    @Override
    public void exit(SsjjFNExitListener exitListener) {
        LogUtil.i("tool: exit");
    }

    @Override
    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
    }

    @Override
    public void logLoginFinish(String uid) {
        // Stored for the automatic login path, which falls back to it when the event carries no
        // usable uid.
        mUid = uid;
        boolean isAuto = FNToolConfig.isLogLoginAuto;
        if (!isAuto) {        
            postLoginEvent(uid);
        }
    }

    @Override
    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
    	boolean isAuto = FNToolConfig.isLogRegAuto;
        // Posting register on role creation needs both the auto flag and the replace flag;
        // otherwise role creation posts nothing.
        if (isAuto && FNToolConfig.useCreateRoleReplaceRegister) {
            postRegEvent();
        }
    }

    @Override
    public void logSelectServer(String roleLevel, String userName, String serverId) {
    }

    @Override
    public void logRoleLevel(String roleLevel, String serverId) {
        // Non-numeric levels are reported as 1: "abc" gives 1, while "12" gives 12.
        int gameLevel = 1;
        try {
            gameLevel = Integer.valueOf(roleLevel);
        } catch(Exception e) {
            e.printStackTrace();
        }
        EventUtils.setUpdateLevel(gameLevel);
    }

    /**
     * Starts as "0", which the login fallback treats as missing.
     */
    private String mUid = "0";

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    	// mActivity comes from init or login.
    	TeaAgent.onResume(mActivity);
    }

    @Override
    public void onPause() {
    	TeaAgent.onPause(mActivity);
        // The purchase is reported here only with auto pay on and platform id "1"; otherwise
        // waitProduct stays until the next pay call replaces it.
        if (waitProduct != null) {
            boolean isAuto = FNToolConfig.isLogPayAuto;
            if (isAuto && FNConfig.fn_platformId.equalsIgnoreCase("1")) {
                int pcount = 1;
                try {
                    pcount = Integer.valueOf(waitProduct.productCount);
                } catch(Exception e) {
                    e.printStackTrace();
                }
                int pp = 1;
                try {
                    // Unlike postPayEvent, an unparseable price here keeps the fallback 1 and
                    // still posts; "6.5" rounds to 7.
                    pp = (int) Math.round(Double.parseDouble(waitProduct.price));
                } catch(Exception e) {
                    e.printStackTrace();
                }
                LogUtil.i("TouTiao post pay event for plat 1");
                EventUtils.setPurchase(waitProduct.productName, waitProduct.productName, waitProduct.productId, pcount, "", "CNY", true, pp);
                // Cleared so a later pause does not report the same purchase again.
                waitProduct = null;
            }
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
