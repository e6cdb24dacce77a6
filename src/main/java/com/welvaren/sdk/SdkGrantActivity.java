/*
 * An Activity that only performs the base creation step and does nothing with permission request
 * results.
 */
package com.welvaren.sdk;

import android.app.Activity;
import android.os.Bundle;

public class SdkGrantActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
	}
}
