/*
 * Answers, through one shared instance, whether a special API name is in a fixed list of four.
 */
package com.lanvelor.evdevan.core;

import java.util.Arrays;
import java.util.List;

/**
 * Tells which special APIs of the platform this build provides.
 */
public class SsjjFNSpecial {
    private static final SsjjFNSpecial instance = new SsjjFNSpecial();

    private static final List<String> APIS = Arrays.asList("4399CheckAssiFupportFunc",
            "4399UploadPictureFunc", "4399LoginByQRCodeFunc", "4399ConfirmQRCodeLoginFunc");

    public static SsjjFNSpecial getInstance() {
        return instance;
    }

    public boolean isSurportApi(String name) {
        // The match is exact and case-sensitive, unlike the plug-ins' isIn check.
        return APIS.contains(name);
    }
}
