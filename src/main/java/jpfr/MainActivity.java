/*
 * Bridges the engine and the SDK: onCreate publishes this activity and its cache dir to GameSDK,
 * reads the version URL from manifest meta-data, starts the game now or after a background version
 * fetch, and then inits the SDK. The remaining public methods turn JS calls into SDK calls,
 * parsing JSON into an SsjjFNProduct or plain strings.
 */
package jpfr;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanvelor.evdevan.core.SsjjEVDEVAN;
import com.lanvelor.evdevan.core.SsjjFNParams;
import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.prinodex.game.Debug;
import com.prinodex.game.GameSDK;

import layaair.game.browser.ConchJNI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start. It sets the game bridge (GameSDK) and the SDK going, and starts the game in the
 * engine once the game version is known. The game's JS calls the public methods below by name
 * through GameSDK.CallSDKFun, with a JSON param where there are several values.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GameSDK.MainActivityObj = this;
        GameSDK.mainActivity = this;
        GameSDK.LayaCacheDir = getCacheDir().getAbsolutePath();
        try {
            // NameNotFoundException is only logged, leaving VersionUrl as it was.
            GameSDK.VersionUrl = getPackageManager().getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("VersionUrl");
        } catch (PackageManager.NameNotFoundException e) {
            Debug.Log(e.toString());
        }
        GameSDK.VersionLoadHanler = new Handler(Looper.getMainLooper());
        // The runnable reads GameVersion when it runs, not when it is made, so it starts whatever
        // version is set by then.
        GameSDK.runnable = new Runnable() {
            @Override
            public void run() {
                ConchJNI.startGame(GameSDK.GameVersion);
            }
        };
        // Online, the version fetch runs off the main thread; offline, the game starts right away
        // with the current GameVersion.
        if (GameSDK.IsNetworkConnected(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GameSDK.GetGameVersion();
                }
            }).start();
        } else {
            GameSDK.runnable.run();
        }
        // The SDK is inited after the game start is set going; JS learns of it through the
        // SDKInited callback, which is sent on every init call.
        SsjjEVDEVAN.getInstance().init(this, new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                GameSDK.JSFunCallBack("SDKInited");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded to every loaded plug-in; the tests see these calls as onResume and onPause
        // records.
        SsjjEVDEVAN.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SsjjEVDEVAN.getInstance().onPause();
    }

    /** json: productId, productName, productCount, price, coinName */
    public void pay(String json) throws JSONException {
        SsjjEVDEVAN.getInstance().pay(this, toProduct(json));
    }

    public void logout() {
        SsjjEVDEVAN.getInstance().logout(this);
    }

    public void logLoginFinish(String uid) {
        SsjjEVDEVAN.getInstance().logLoginFinish(uid);
    }

    /** json: roleId, roleName, serverId, serverName */
    public void logCreateRole(String json) throws JSONException {
        JSONObject role = new JSONObject(json);
        // optString turns a missing key into an empty string, so partial JSON still calls through.
        SsjjEVDEVAN.getInstance().logCreateRole(role.optString("roleId"), role.optString("roleName"),
                role.optString("serverId"), role.optString("serverName"));
    }

    /** json: roleLevel, serverId */
    public void logRoleLevel(String json) throws JSONException {
        JSONObject role = new JSONObject(json);
        SsjjEVDEVAN.getInstance().logRoleLevel(role.optString("roleLevel"), role.optString("serverId"));
    }

    public void logRegFinish() {
        // Goes through invoke, so it reaches only the first plug-in supporting func_logRegFinish,
        // with no listener; the boolean result is dropped.
        SsjjEVDEVAN.getInstance().invoke(this, "func_logRegFinish", new SsjjFNParams(), null);
    }

    /** json: as for pay */
    public void logPayFinish(String json) throws JSONException {
        SsjjFNParams params = new SsjjFNParams();
        // The product goes in the object map, so the plug-in has to read it with getObj.
        params.put("param_pay_productinfo", toProduct(json));
        SsjjEVDEVAN.getInstance().invoke(this, "func_logPayFinish", params, null);
    }

    private static SsjjFNProduct toProduct(String json) throws JSONException {
        // Malformed JSON throws JSONException to the JS caller; absent keys become empty strings
        // and numbers become their text, e.g. price 6 gives "6".
        JSONObject obj = new JSONObject(json);
        SsjjFNProduct product = new SsjjFNProduct();
        product.productId = obj.optString("productId");
        product.productName = obj.optString("productName");
        product.productCount = obj.optString("productCount");
        product.price = obj.optString("price");
        product.coinName = obj.optString("coinName");
        return product;
    }
}
