/*
 * Stand-in for the stats service's SDK (its test-mode sender), which is not served in a registry.
 * It records the host and the switch; it contacts no host.
 */
package com.ss.android.common.util;

import com.ss.android.common.applog.TeaAgent;

public class EventsSender {
    private static final EventsSender instance = new EventsSender();

    public static EventsSender inst() {
        return instance;
    }

    public void setHost(String host) {
        TeaAgent.record("host " + host);
    }

    public void setSenderEnable(boolean enable) {
        TeaAgent.record("senderEnable " + enable);
    }
}
