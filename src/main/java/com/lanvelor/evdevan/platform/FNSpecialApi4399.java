/*
 * Wraps four Platform4399 calls and turns each outcome into SsjjFNListener callbacks carrying an
 * SsjjFNParams. The assistant list goes out as click listeners in the object map, upload progress
 * as decimal strings in the string map, and the QR-code pair is a scan followed by a confirm whose
 * platform result picks the code. Each method makes its final callback before it returns.
 */
package com.lanvelor.evdevan.platform;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import com.lanvelor.evdevan.core.SsjjFNListener;
import com.lanvelor.evdevan.core.SsjjFNParams;
import com.m4399.platform.Platform4399;

import java.io.IOException;

/**
 * The SDK's side of the 4399 platform's special APIs: the assistant's functions, picture upload
 * and QR-code login. Each answers through SsjjFNListener: 1 done, 0 failed with the reason, and
 * for the upload 3 progress and 2 cancelled.
 */
public class FNSpecialApi4399 {
    /**
     * Object-map key; its value is the SparseArray built in getAssiSupportFuncs.
     */
    private static final String KEY_ASSI_FUNCS = "4399_api_assi_funcs";
    /**
     * This and the total key are string-map keys, rewritten on each progress step with decimal
     * counts, e.g. 8192 of 20000.
     */
    private static final String KEY_UPLOAD_CURRENT = "4399_api_upload_loading_current_funcs";
    private static final String KEY_UPLOAD_TOTAL = "4399_api_upload_loading_total_funcs";

    /** The assistant's function ids. */
    public static class AssiFunc {
        public static final int FORUM = 1001;
        public static final int GIFT = 1002;
        public static final int ACTIVITY = 1003;

        /**
         * Gives the label for each of the three ids and null for any other id.
         */
        public static String getNameById(int id) {
            switch (id) {
                case FORUM:
                    return "论坛";
                case GIFT:
                    return "礼包";
                case ACTIVITY:
                    return "活动";
                default:
                    return null;
            }
        }
    }

    /** obj KEY_ASSI_FUNCS: a SparseArray of click listeners keyed by function id, each running it. */
    public static void getAssiSupportFuncs(final Activity activity, SsjjFNListener listener) {
        SparseArray<View.OnClickListener> funcs = new SparseArray<>();
        // Each id gets its own listener capturing that id; a repeated id overwrites the earlier
        // entry, since SparseArray keeps one value per key.
        for (final int id : Platform4399.assistantFuncs) {
            funcs.put(id, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Platform4399.openAssistantFunc(activity, id);
                }
            });
        }
        SsjjFNParams params = new SsjjFNParams();
        // With no functions the listener gets code 0 and params without the function map.
        if (funcs.size() == 0) {
            listener.onCallback(0, "小助手没有可用的功能", params);
            return;
        }
        params.put(KEY_ASSI_FUNCS, funcs);
        // The message carries the count, e.g. "support 3" for three functions.
        listener.onCallback(1, "support " + funcs.size(), params);
    }

    /** The upload is cancelled when the activity is finishing. */
    public static void uploadPicture(final Activity activity, String path, boolean shrink, final SsjjFNListener listener) {
        // One params object is reused by every progress call and the final call, so the final
        // callback still holds the last current and total values.
        final SsjjFNParams params = new SsjjFNParams();
        try {
            boolean done = Platform4399.uploadPicture(path, shrink, new Platform4399.UploadProgress() {
                @Override
                public boolean onProgress(long current, long total) {
                    params.put(KEY_UPLOAD_CURRENT, String.valueOf(current));
                    params.put(KEY_UPLOAD_TOTAL, String.valueOf(total));
                    listener.onCallback(3, "上传中 ", params);
                    // Returning false once the activity is finishing ends the upload as not done,
                    // which is reported below as code 2.
                    return !activity.isFinishing();
                }
            });
            if (done) {
                listener.onCallback(1, shrink ? "上传成功(压缩)" : "上传成功", params);
            } else {
                listener.onCallback(2, "上传已取消", params);
            }
        } catch (IOException e) {
            listener.onCallback(0, "图片读取失败 " + e.getMessage(), params);
        }
    }

    public static void loginByQRCode(Activity activity, String url, SsjjFNListener listener) {
        if (Platform4399.scanLogin(url)) {
            listener.onCallback(1, "扫码成功", new SsjjFNParams());
        } else {
            listener.onCallback(0, "二维码中没有登录码", new SsjjFNParams());
        }
    }

    public static void confirmQRCodeLogin(Activity activity, SsjjFNListener listener) {
        if (Platform4399.confirmLogin()) {
            listener.onCallback(1, "登录成功", new SsjjFNParams());
        } else {
            listener.onCallback(0, "没有待确认的扫码登录", new SsjjFNParams());
        }
    }
}
