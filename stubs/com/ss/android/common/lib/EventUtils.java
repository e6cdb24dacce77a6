/*
 * Stand-in for the stats service's SDK (its game events), which is not served in a registry. Each
 * event is recorded in TeaAgent.records with its values; nothing is sent.
 */
package com.ss.android.common.lib;

import com.ss.android.common.applog.TeaAgent;

public class EventUtils {

    public static void setRegister(String method, boolean success) {
        TeaAgent.record("register " + method + " " + success);
    }

    public static void setLogin(String method, boolean success) {
        TeaAgent.record("login " + method + " " + success);
    }

    public static void setPurchase(String type, String name, String id, int num, String channel,
                                   String currency, boolean success, int amount) {
        TeaAgent.record("purchase " + type + "," + name + "," + id + "," + num + "," + channel + ","
                + currency + "," + success + "," + amount);
    }

    public static void setCheckout(String type, String name, String id, int num, boolean virtualCurrency,
                                   String coinName, String currency, boolean success) {
        TeaAgent.record("checkout " + type + "," + name + "," + id + "," + num + "," + virtualCurrency + ","
                + coinName + "," + currency + "," + success);
    }

    public static void setUpdateLevel(int level) {
        TeaAgent.record("updateLevel " + level);
    }
}
