package com.lanvelor.evdevan.core;

/**
 * Answer of an SDK call or event: a result code, a message and the values that go with it.
 */
public interface SsjjFNListener {
    /**
     * Fired FN events arrive with code 1 and the event name as msg.
     */
    void onCallback(int code, String msg, SsjjFNParams params);
}
