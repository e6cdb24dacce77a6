package com.lanvelor.evdevan.core;

public class SsjjFNLogManager {
    /**
     * Made at class load, so getInstance never returns null.
     */
    private static final SsjjFNLogManager instance = new SsjjFNLogManager();

    public static SsjjFNLogManager getInstance() {
        return instance;
    }

    /** The channel the logs are reported under, from the FN info data; empty when it has none. */
    public String getSyChannel() {
        return FNInfo.getValue("sy_channel");
    }
}
