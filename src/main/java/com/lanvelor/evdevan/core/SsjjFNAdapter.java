/*
 * Declares the contract each tool plug-in fills: a support check and a generic invoke for named
 * functions, plus fixed hooks for account, pay, log and activity lifecycle events. SsjjEVDEVAN
 * calls init, isSurportFunc, invoke, pay, logout, logLoginFinish, logCreateRole, logRoleLevel,
 * onResume and onPause; the remaining hooks get no call from it.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;
import android.content.Intent;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.evdevan.core.listener.SsjjFNExitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.lanvelor.evdevan.core.listener.SsjjFNPayListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUpdateListener;
import com.lanvelor.evdevan.core.listener.SsjjFNUserListener;

/**
 * A plug-in of the SDK: SsjjEVDEVAN hands each of its calls on to every plug-in it loaded.
 */
public abstract class SsjjFNAdapter {

    /** True when func equals one of names, case aside. */
    protected boolean isIn(String func, String... names) {
        // An empty names list gives false, and a null func gives false because equalsIgnoreCase
        // returns false for null; a null entry in names throws.
        for (String name : names) {
            if (name.equalsIgnoreCase(func)) {
                return true;
            }
        }
        return false;
    }

    /**
     * SsjjEVDEVAN.invoke sends func to the first plug-in answering true, so when two plug-ins
     * claim one name the later one never gets it.
     */
    public abstract boolean isSurportFunc(String func);

    /**
     * The listener may be null; MainActivity passes null for its log calls.
     */
    public abstract boolean invoke(Activity act, String func, SsjjFNParams params, SsjjFNListener listener);

    /**
     * Receives the same listener that SsjjEVDEVAN.init later calls onSucceed on itself.
     */
    public abstract void init(Activity activity, SsjjFNInitListener initListener);

    public abstract void onNewIntent(Intent intent);

    public abstract void login(Activity activity);

    public abstract void setOauthData(Activity activity, String oauthCode);

    public abstract void switchUser(Activity activity);

    public abstract void hideFloatBar(Activity activity);

    public abstract void showFloatBar(Activity activity);

    /**
     * SsjjEVDEVAN.pay passes null for payListener.
     */
    public abstract void pay(Activity activity, SsjjFNProduct product, SsjjFNPayListener payListener);

    public abstract void logout(Activity activity);

    public abstract void showBBS(Activity activity);

    public abstract void share(Activity activity);

    public abstract void showUserCenter(Activity activity);

    public abstract void showGameCenter(Activity activity);

    public abstract void checkAndUpdateVersion(Activity activity, SsjjFNUpdateListener updateListener);

    public abstract void setUserListener(SsjjFNUserListener userListener);

    public abstract void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener);

    public abstract void exit(SsjjFNExitListener exitListener);

    public abstract void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName);

    public abstract void logLoginFinish(String uid);

    public abstract void logCreateRole(String roleId, String roleName, String serverId, String serverName);

    public abstract void logSelectServer(String roleLevel, String userName, String serverId);

    public abstract void logRoleLevel(String roleLevel, String serverId);

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onRestart();

    public abstract void onDestroy();

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
