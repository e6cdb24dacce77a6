/*
 * Checks the toasts the WeChat pay entry shows for three result codes, and that SdkGrantActivity
 * is declared and stays open.
 */
package com.evdevan.test.ssjj.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvaren.sdk.SdkGrantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat's part is played by calling onResp, as WeChat's SDK would with its pay result. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payResultIsToldThenTheEntryFinishes() {
        // Built from a plain launch intent, which the WeChat API does not handle, so the entry
        // finishes at once.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing()); // not sent by WeChat
        PayResp resp = new PayResp();
        // 0, -2 and -1 are WeChat's OK, user-cancel and general-error codes; one response object
        // is reused, with only its code changed.
        resp.errCode = 0;
        entry.onResp(resp);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        resp.errCode = -2;
        entry.onResp(resp);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        resp.errCode = -1;
        resp.errStr = "签名错误";
        entry.onResp(resp);
        assertEquals("支付失败: 签名错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sdkGrantActivityIsDeclaredAndOpens() throws Exception {
        SdkGrantActivity grant = Robolectric.buildActivity(SdkGrantActivity.class).setup().get();
        // getActivityInfo throws NameNotFoundException unless the activity is declared in the
        // manifest.
        ActivityInfo info = grant.getPackageManager().getActivityInfo(new ComponentName(grant, SdkGrantActivity.class), 0);
        assertEquals(SdkGrantActivity.class.getName(), info.name);
        assertFalse(grant.isFinishing());
    }
}
