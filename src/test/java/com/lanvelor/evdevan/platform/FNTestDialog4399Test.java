/*
 * Shows FNTestDialog4399 on a plain activity and presses its buttons, found by their text, to
 * drive the 4399 special APIs; Platform4399.openedFuncs lists the assistant functions opened.
 * Upload results are read back from the dialog's log lines and other results from toasts. Private
 * dialog fields are overwritten by reflection to pick the picture path or QR-code URL.
 */
package com.lanvelor.evdevan.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.lanvelor.evdevan.core.SsjjFNSpecial;
import com.m4399.platform.Platform4399;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The 4399 special APIs, through the test dialog's buttons on a screen that opens it. */
@RunWith(RobolectricTestRunner.class)
public class FNTestDialog4399Test {
    private Activity activity;
    private FNTestDialog4399 dialog;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new FNTestDialog4399(activity);
        dialog.show();
        // Cleared after show, so anything the dialog does on opening is not counted.
        Platform4399.openedFuncs.clear();
        ShadowLog.clear();
    }

    private Button button(String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The first view with the text is taken; no match throws IndexOutOfBoundsException.
        return (Button) found.get(0);
    }

    private void set(String field, String value) throws Exception {
        Field f = FNTestDialog4399.class.getDeclaredField(field);
        f.setAccessible(true);
        // Overwrites a private field of the dialog, so the field names must match it.
        f.set(dialog, value);
    }

    private static List<String> dialogLogs() {
        List<String> logs = new ArrayList<>();
        // Only messages logged under the dialog's tag are kept, in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FNTestDialog4399")) {
            logs.add(item.msg);
        }
        return logs;
    }

    @Test
    public void assistantFunctionsBecomeButtonsThatRunThem() {
        // Names outside the fixed list of four are not supported.
        assertFalse(SsjjFNSpecial.getInstance().isSurportApi("4399OtherFunc"));
        button("获取小助手功能支持列表").performClick();
        // Three functions come back, so the dialog's toast reads support 3.
        assertEquals("support 3", ShadowToast.getTextOfLatestToast());
        button("论坛").performClick();
        button("活动").performClick();
        // The two buttons opened forum 1001 and activity 1003, in click order.
        assertEquals(Arrays.asList(1001, 1003), Platform4399.openedFuncs);
    }

    @Test
    public void uploadReportsProgressThenSuccessAndEachClickFlipsShrink() throws Exception {
        File picture = new File(activity.getCacheDir(), "upload4399.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 20000 zero bytes make the upload run in three progress steps: 8192, 16384 and 20000.
            out.write(new byte[20000]);
        }
        set("uploadPic", picture.getPath());
        button("图片上传").performClick();
        // The first click uploads shrunk and the second does not, each followed by the same three
        // progress lines.
        button("图片上传").performClick();
        List<String> loading = Arrays.asList("loading: 上传中 8192/20000", "loading: 上传中 16384/20000",
                "loading: 上传中 20000/20000");
        List<String> expected = new ArrayList<>(loading);
        expected.add("succeed: 上传成功(压缩)");
        expected.addAll(loading);
        expected.add("succeed: 上传成功");
        assertEquals(expected, dialogLogs());

        ShadowLog.clear();
        // A finishing activity stops the upload after the first progress line and reports cancel.
        activity.finish();
        button("图片上传").performClick();
        assertEquals(Arrays.asList(loading.get(0), "cancel: 上传已取消"), dialogLogs());
    }

    @Test
    public void missingPictureFails() throws Exception {
        set("uploadPic", new File(activity.getCacheDir(), "none.png").getPath());
        // A missing file fails with one log line and no progress.
        button("图片上传").performClick();
        assertEquals(1, dialogLogs().size());
        assertTrue(dialogLogs().get(0).startsWith("failed: 图片读取失败"));
    }

    @Test
    public void qrCodeScanThenConfirmLogsIn() {
        button("扫码登录").performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming runs the confirm step, whose toast appears only after the main looper idles.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("扫码登录成功", ShadowToast.getTextOfLatestToast());
        // the scan is used up
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有待确认的扫码登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeWithoutLoginCodeFailsWithAToast() throws Exception {
        set("qrcUrl", "http://www.4399.cn/app-wap-qd-login4399.html");
        button("扫码登录").performClick();
        // scanLogin rejects the URL, so only the failure toast appears and no confirm dialog
        // opens.
        assertEquals("二维码中没有登录码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
