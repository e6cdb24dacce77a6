/*
 * Builds a debug dialog with three buttons that call special platform APIs through
 * FNSpecialApi4399. Each call is guarded by SsjjFNSpecial.isSurportApi, so when an API is
 * unsupported the tap shows nothing, though the upload flag still flips. The assistant-list button
 * fills mLlContainer with one button per returned id, each wired to the listener the API supplied.
 * A successful QR login opens a second confirm dialog whose positive button completes the login.
 * Results appear as a single replaceable toast or as log lines.
 */
package com.lanvelor.evdevan.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.lanvelor.evdevan.core.SsjjFNListener;
import com.lanvelor.evdevan.core.SsjjFNParams;
import com.lanvelor.evdevan.core.SsjjFNSpecial;

/**
 * Acts as its own click listener; onClick tells the three buttons apart by reference.
 */
public class FNTestDialog4399 extends Dialog implements android.view.View.OnClickListener{
	private static final String TAG = "FNTestDialog4399";
	private Button btnOpenZHW;
	/**
	 * Set from the constructor's context and used for SDK calls, toasts and the confirm dialog,
	 * which all need an Activity.
	 */
	private Activity mAcitivity;
	private Button mBtnUpload;
	private Button mBtnQRCScan;
	/**
	 * Fixed QR login URL passed unchanged to loginByQRCode.
	 */
	private String qrcUrl = "http://www.4399.cn/app-wap-qd-login4399.html?p=24f7b8a7-65e7-4c64-807e-b7a13fa778d5_1444815695415_737eb21d";
	/**
	 * Fixed file path handed to uploadPicture.
	 */
	private String uploadPic = "/mnt/sdcard/upload4399.png";
	/**
	 * Flipped on every upload tap before the support check, so successive taps pass true, false,
	 * true.
	 */
	private boolean isShrink;
	/**
	 * One shared LayoutParams instance reused for every child of the column, including the buttons
	 * createBtnByList adds later.
	 */
	private LinearLayout.LayoutParams lpLl;
	/**
	 * Holds the dynamically built assistant-function buttons; it is emptied on each rebuild.
	 */
	private LinearLayout mLlContainer;


	public FNTestDialog4399( Context context) {
		super(context);
		// Precondition: the context must be an Activity, or this cast throws ClassCastException.
		mAcitivity = (Activity) context;
		initDialog(context);
	}
	
	private void initDialog(Context context){
        ScrollView sv = new ScrollView(context);
        sv.setBackgroundColor(Color.GRAY);
        //布局容器 LinearLayout
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        //初始化 screenView LinearLayout.LayoutParams
        ViewGroup.LayoutParams lpSv = new ViewGroup.LayoutParams(dip2px(200),
                dip2px(200));
        
        //初始化
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Centers each wrap-content child horizontally in the vertical column.
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        btnOpenZHW = new Button(context);
        btnOpenZHW.setText("获取小助手功能支持列表");
        btnOpenZHW.setOnClickListener(this);
        ll.addView(btnOpenZHW, lp);
        lpLl = lp;

        mBtnUpload = new Button(context);
        mBtnUpload.setText("图片上传");
        mBtnUpload.setOnClickListener(this);
        ll.addView(mBtnUpload, lpLl);

        mBtnQRCScan = new Button(context);
        mBtnQRCScan.setText("扫码登录");
        mBtnQRCScan.setOnClickListener(this);
        ll.addView(mBtnQRCScan, lpLl);

        mLlContainer = new LinearLayout(context);
        mLlContainer.setOrientation(LinearLayout.VERTICAL);
        ll.addView(mLlContainer, lpLl);

        //把布局LinearLayout添加到sv ScrollView中
        sv.addView(ll, lpSv);
        // The ScrollView is the content root, and the inner column gets a fixed 200x200 dp size
        // from lpSv, so a long button list scrolls inside that box.
        setContentView(sv);
        // Both a back press and a touch outside the dialog cancel it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
	}


	//dp转pix
    public int dip2px(int dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 200 dp at density 1.5 gives
        // 300.5, so the result is 300 px.
        return (int) (dipValue * scale + 0.5f);
    }

    //pix转dp
    public int px2dip(int pxValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Inverse of dip2px with the same rounding: 300 px at density 1.5 gives 200.5, so the
        // result is 200 dp.
        return (int) (pxValue / scale + 0.5f);
    }


	@Override
	public void onClick(View v) {
		if(btnOpenZHW == v) {
            // Each branch first asks the SDK whether the named API exists; if it does not, the tap
            // has no visible effect.
            boolean surportApi = SsjjFNSpecial.getInstance().isSurportApi("4399CheckAssiFupportFunc");
            if(surportApi) {
                FNSpecialApi4399.getAssiSupportFuncs(mAcitivity, new SsjjFNListener() {
                    @Override
                    public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
                        // Code 0 only shows the message. Code 1 also rebuilds the function buttons
                        // from the object stored under 4399_api_assi_funcs. Other codes are
                        // ignored.
                        switch (code) {
                            case 0:
                                toast(msg);
                                break;
                            case 1:
                                toast(msg);
                                createBtnByList(ssjjFNParams.getObj("4399_api_assi_funcs"));
                                break;
                        }
                    }
                });
            }
        } else if(mBtnQRCScan == v) {
            boolean surportApi = SsjjFNSpecial.getInstance().isSurportApi("4399LoginByQRCodeFunc");
            if(surportApi) {
                FNSpecialApi4399.loginByQRCode(mAcitivity, qrcUrl, new SsjjFNListener() {
                    @Override
                    public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
                        switch (code) {
                            case 0:
                                toast(msg);
                                break;
                            case 1:
                                // Code 1 means the QR step succeeded, and the user must then
                                // confirm in a second dialog.
                                showConfirmDialog();
                                break;
                        }
                    }
                });
            }

        } else if(mBtnUpload == v) {
            isShrink = !isShrink;
            boolean surportApi = SsjjFNSpecial.getInstance().isSurportApi("4399UploadPictureFunc");
            if(surportApi) {
                // The shrink flag passed here is the value that was just toggled above.
                FNSpecialApi4399.uploadPicture(mAcitivity, uploadPic, isShrink, new SsjjFNListener() {
                    @Override
                    public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
                        // Upload results go only to the log: 0 is a failure, 3 is progress with
                        // current/total sizes read from the params, 1 is success and 2 is cancel.
                        switch (code) {
                            case 0:
                                Log.i(TAG, "failed: " + msg);
                                break;
                            case 3:
                                String totalSize = ssjjFNParams.get("4399_api_upload_loading_total_funcs");
                                String currentSize = ssjjFNParams.get("4399_api_upload_loading_current_funcs");
                                Log.i(TAG, "loading: " + msg + currentSize + "/" + totalSize);
                                break;
                            case 1:
                                Log.i(TAG, "succeed: " + msg);
                                break;
                            case 2:
                                Log.i(TAG, "cancel: " + msg);
                                break;
                        }
                    }
                });
            }
        }
	}

	protected void showConfirmDialog() {
        // This support check is separate from the QR login check, so without confirm support a
        // successful scan shows nothing further.
        boolean surportApi = SsjjFNSpecial.getInstance().isSurportApi("4399ConfirmQRCodeLoginFunc");
        if(surportApi) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mAcitivity);
            builder.setPositiveButton("确认登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The positive button completes the login, and the AlertDialog closes itself
                    // after the click.
                    FNSpecialApi4399.confirmQRCodeLogin(mAcitivity, new SsjjFNListener() {
                        @Override
                        public void onCallback(int code, String msg, SsjjFNParams ssjjFNParams) {
                            switch (code) {
                                case 0:
                                    toast(msg);
                                    break;
                                case 1:
                                    toast("扫码登录成功");
                                    break;
                            }
                        }
                    });
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * The last toast shown, kept so the next one can replace it.
     */
    private Toast mToast;

    private void toast(String txt) {
        // Cancelling the previous toast makes quick successive results replace each other instead
        // of queueing.
        if(mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(mAcitivity, txt, Toast.LENGTH_SHORT);
        mToast.show();
    }


    protected void createBtnByList(Object obj) {
        // Clears the container first, so repeated fetches replace the buttons rather than append
        // to them.
        mLlContainer.removeAllViews();
        SparseArray<View.OnClickListener> funcList = null;
        if(obj instanceof SparseArray) {
            funcList = (SparseArray<View.OnClickListener>) obj;
        }
        // A non-SparseArray object, null or an empty array all end with the same toast and no
        // buttons.
        if (funcList == null || funcList.size() == 0) {
            toast("support 0");
            return;
        }
        int size = funcList.size();
        for (int i = 0; i < size; i++) {
            Button button = new Button(mAcitivity);
            // Keys are function ids turned into labels by AssiFunc.getNameById, and values are the
            // click handlers the SDK supplied.
            button.setText(""+ FNSpecialApi4399.AssiFunc.getNameById(funcList.keyAt(i)));
            button.setOnClickListener(funcList.valueAt(i));
            mLlContainer.addView(button, lpLl);
        }
    }

    private void doForFuncList(Object obj) {
        SparseArray<View.OnClickListener> funcList = null;
        if(obj instanceof SparseArray) {
            funcList = (SparseArray<View.OnClickListener>) obj;
        }
        if (funcList == null || funcList.size() <= 0) {
            return;
        }
        View.OnClickListener onClickListener = funcList.get(1001);
    }
}
