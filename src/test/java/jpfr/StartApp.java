/*
 * Runs the whole app start under Robolectric with MainActivity, serving the game version on the
 * local port and path named by the manifest's VersionUrl meta-data. It waits until ConchJNI
 * reports a started game, then plays the engine's part by passing each -Dcalls entry to
 * GameSDK.CallSDKFun. At the end it prints the game version, the scripts the engine ran and the
 * stats records, with the log sent to standard output.
 */
package jpfr;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.prinodex.game.GameSDK;
import com.ss.android.common.applog.TeaAgent;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URI;

import layaair.game.browser.ConchJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here (see README), and plays the engine's part: the
 * JS calls in -Dcalls ("Name#param;..."), passed to GameSDK.CallSDKFun in order. The version is
 * served on this machine at the manifest's VersionUrl.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        URI versionUrl = URI.create(RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(
                "com.sy4399.jpfrjr", PackageManager.GET_META_DATA).metaData.getString("VersionUrl"));
        HttpServer versionServer = HttpServer.create(new InetSocketAddress("127.0.0.1", versionUrl.getPort()), 0);
        versionServer.createContext(versionUrl.getPath(), exchange -> {
            // The body comes from -Dversion, or "1.0.0" when that property is not set.
            byte[] version = System.getProperty("version", "1.0.0").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, version.length);
            exchange.getResponseBody().write(version);
            exchange.close();
        });
        versionServer.start();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waits at most 50 × 100 ms, about 5 s, idling the main looper each time so the posted
            // start can run. The loop ends early once startedVersion is set.
            for (int i = 0; i < 50 && ConchJNI.startedVersion == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            versionServer.stop(0);
        }
        // The calls are split on ";" and passed on in order; with no -Dcalls, only LayaInited is
        // sent.
        for (String call : System.getProperty("calls", "LayaInited").split(";")) {
            GameSDK.CallSDKFun(call);
        }
        System.out.println("== GameVersion: " + GameSDK.GameVersion);
        System.out.println("== scripts run by the engine: " + ConchJNI.scripts);
        System.out.println("== stats recorded: " + TeaAgent.records);
    }
}
