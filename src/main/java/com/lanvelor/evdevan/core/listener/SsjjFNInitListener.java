/*
 * Called when SDK init ends; SsjjEVDEVAN calls it on every init call.
 */
package com.lanvelor.evdevan.core.listener;

public interface SsjjFNInitListener {
    void onSucceed();
}
