package com.lanvelor.evdevan.core;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's FN info data (channel id "cid" and the like), shipped as assets/fn_info.properties.
 */
public class FNInfo {
    private static final Properties info = new Properties();

    static void load(Context context) {
        // Any failure only logs. getValue then returns an empty string for every key, never null.
        try (InputStream in = context.getAssets().open("fn_info.properties")) {
            info.load(in);
        } catch (Exception e) {
            LogUtil.i("fn_info.properties not read: " + e);
        }
    }

    public static String getValue(String key) {
        return info.getProperty(key, "");
    }
}
