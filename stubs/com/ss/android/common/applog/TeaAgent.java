/*
 * Stand-in for the stats service's SDK (TeaAgent), which is not served in a registry. It records
 * and logs what it is told and sends nothing.
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class TeaAgent {
    /** Everything the stats SDK was told, in order, one line each. */
    public static final List<String> records = new ArrayList<>();

    public static void record(String what) {
        records.add(what);
        Log.i("TeaAgent", what);
    }

    public static void setDebug(boolean debug) {
        record("debug " + debug);
    }

    public static void init(TeaConfigBuilder config) {
        record("init appName=" + config.appName + " channel=" + config.channel + " aid=" + config.aid);
    }

    public static void setUserUniqueID(String uid) {
        record("userUniqueID " + uid);
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    public static void onPause(Context context) {
        record("onPause");
    }
}
