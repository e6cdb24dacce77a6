/*
 * Sends debug-level messages under the "##Log" tag only while a static switch is on.
 */
package com.prinodex.game;

import android.util.Log;

public class Debug {
    public static boolean IsShowLog = true;

    public static void Log(String logMsg) {
        if (IsShowLog) {
            Log.d("##Log", logMsg);
        }
    }
}
