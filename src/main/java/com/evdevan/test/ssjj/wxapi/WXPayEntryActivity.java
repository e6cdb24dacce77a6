/*
 * Subclasses WXPayEventHandlerActivity unchanged, inheriting all its behavior under this package.
 */
package com.evdevan.test.ssjj.wxapi;

import com.welvaren.sdk.wxapi.WXPayEventHandlerActivity;

public class WXPayEntryActivity extends WXPayEventHandlerActivity {
}
