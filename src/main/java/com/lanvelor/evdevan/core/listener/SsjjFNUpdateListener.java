package com.lanvelor.evdevan.core.listener;

/** Handed to the plug-ins; the SDK makes no callback on it. */
public interface SsjjFNUpdateListener {
}
