/*
 * Stand-in for the 4399 platform (its server and its assistant app), a sign-in service that can't
 * run here. It does the plain part of the work from its input: reads a picture in chunks as an
 * upload would, takes the login code from a scanned URL and keeps it until it is confirmed. It
 * contacts nothing.
 */
package com.m4399.platform;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Platform4399 {
    private static final String TAG = "Platform4399";

    /** The function ids the assistant app offers. */
    public static final List<Integer> assistantFuncs = new ArrayList<>(Arrays.asList(1001, 1002, 1003));
    /** The assistant functions opened, in order. */
    public static final List<Integer> openedFuncs = new ArrayList<>();

    private static String scannedCode;

    public interface UploadProgress {
        /** False cancels the upload. */
        boolean onProgress(long current, long total);
    }

    public static void openAssistantFunc(Context context, int funcId) {
        openedFuncs.add(funcId);
        Log.i(TAG, "open assistant function " + funcId);
    }

    /** Reads the picture in chunks as it uploads them; false when cancelled. */
    public static boolean uploadPicture(String path, boolean shrink, UploadProgress progress) throws IOException {
        File file = new File(path);
        Log.i(TAG, "upload " + path + " shrink=" + shrink);
        long total = file.length();
        long current = 0;
        try (InputStream in = new FileInputStream(file)) {
            byte[] chunk = new byte[8192];
            for (int n = in.read(chunk); n > 0; n = in.read(chunk)) {
                current += n;
                if (!progress.onProgress(current, total)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** Keeps the login code (the URL's p parameter) of a scan; false when there is none. */
    public static boolean scanLogin(String url) {
        String code = Uri.parse(url).getQueryParameter("p");
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        scannedCode = code;
        return true;
    }

    /** Logs the scanned login in; false when none waits. */
    public static boolean confirmLogin() {
        if (scannedCode == null) {
            return false;
        }
        Log.i(TAG, "login " + scannedCode);
        scannedCode = null;
        return true;
    }
}
