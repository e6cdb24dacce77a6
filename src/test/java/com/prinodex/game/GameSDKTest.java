/*
 * Robolectric tests of the GameSDK bridge as MainActivity starts it. The setup clears GameSDK's
 * and ConchJNI's static state and then builds the activity, so each test begins with the app
 * already launched and no active network. The tests drive the bridge through its static entry
 * points: CallSDKFun, JSFunCallBack, GetGameVersion, the file helpers and IsNetworkConnected. They
 * read the results from the stubs' records in ConchJNI.scripts, ConchJNI.startedVersion and
 * TeaAgent.records, and from the log under "##Log". Version tests point VersionUrl at a local
 * HttpServer, so GetGameVersion reads a body chosen by the test.
 */
package com.prinodex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.ss.android.common.applog.TeaAgent;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import jpfr.MainActivity;
import layaair.game.browser.ConchJNI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The game bridge as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class GameSDKTest {
    private ConnectivityManager connectivity;
    private MainActivity activity;

    @Before
    public void start() {
        connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null); // the game starts at once, with no version check
        // These fields are static, so they are reset before the activity is built; otherwise a
        // test would see the queue and scripts left by the one before.
        GameSDK.IsLayaInited = false;
        GameSDK.JsCallList.clear();
        ConchJNI.scripts.clear();
        // setup() takes the activity through its start, which is where the bridge fields checked
        // in the first test get set.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The payload goes between the quotes exactly as given, so callers pass it already escaped.
     * For example, js("a") gives getInstance(GameSDK.SDKManager).OnAndroidCallBack("a").
     */
    private static String js(String s) {
        return "getInstance(GameSDK.SDKManager).OnAndroidCallBack(\"" + s + "\")";
    }

    /**
     * Needs an exact match on a whole message under the "##Log" tag; returns false if there is
     * none.
     */
    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("##Log")) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Port 0 lets the system choose a free port, and VersionUrl is rewritten to point at it. Each
     * request adds one to hits and gets body with status 200 and its exact byte length.
     */
    private static HttpServer versionServer(String body, AtomicInteger hits) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.txt", exchange -> {
            hits.incrementAndGet();
            byte[] bytes = body.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        GameSDK.VersionUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/version.txt";
        return server;
    }

    @Test
    public void appStartSetsBridgeAndSdkGoing() {
        assertSame(activity, GameSDK.mainActivity);
        assertSame(activity, GameSDK.MainActivityObj);
        assertEquals(activity.getCacheDir().getAbsolutePath(), GameSDK.LayaCacheDir);
        assertEquals("http://127.0.0.1:18304/version.txt", GameSDK.VersionUrl);
        assertEquals(GameSDK.GameVersion, ConchJNI.startedVersion);
        // IsLayaInited is still false at this point, so SDKInited waits in JsCallList and is not
        // run.
        assertEquals(Arrays.asList("SDKInited"), GameSDK.JsCallList);
    }

    @Test
    public void showLogTurnsLoggingOffAndOnAndBadInputIsIgnored() {
        GameSDK.CallSDKFun("ShowLog#0");
        assertFalse(Debug.IsShowLog);
        GameSDK.CallSDKFun("ShowLog#1");
        assertTrue(Debug.IsShowLog);
        ShadowLog.clear();
        GameSDK.CallSDKFun(null);
        GameSDK.CallSDKFun("");
        // Only the null and the empty input count here, because the log was cleared after the two
        // valid calls; each should write one message containing the error text.
        assertEquals(2, ShadowLog.getLogsForTag("##Log").stream().filter(l -> l.msg.contains("参数异常")).count());
    }

    @Test
    public void callbacksWaitInOrderForLayaInited() {
        GameSDK.JSFunCallBack("a");
        GameSDK.JSFunCallBack("b#1");
        assertTrue(ConchJNI.scripts.isEmpty());
        // LayaInited runs the queued callbacks in the order they came, after SDKInited. It also
        // writes version.dat, since no such file exists yet.
        GameSDK.CallSDKFun("LayaInited");
        assertEquals("1.2.10.01", GameSDK.ReadFile(GameSDK.LayaCacheDir + "/version.dat"));
        assertEquals(Arrays.asList(js("SDKInited"), js("a"), js("b#1")), ConchJNI.scripts);
        GameSDK.JSFunCallBack("c");
        // After LayaInited, a callback runs at once instead of waiting in the queue.
        assertEquals(js("c"), ConchJNI.scripts.get(3));
        GameSDK.JSFunCallBack("{\"roleName\":\"it's a\\b\"}"); // the payload stays one JS string
        // Each quote becomes \" and each backslash becomes \\, while the apostrophe stays as it
        // is.
        assertEquals(js("{\\\"roleName\\\":\\\"it's a\\\\b\\\"}"), ConchJNI.scripts.get(4));
    }

    @Test
    public void existingVersionDatIsKept() {
        // A version.dat already in place must not be overwritten by LayaInited.
        GameSDK.WriteFile(GameSDK.LayaCacheDir + "/version.dat", "0.9");
        GameSDK.CallSDKFun("LayaInited");
        assertEquals("0.9", GameSDK.ReadFile(GameSDK.LayaCacheDir + "/version.dat"));
    }

    @Test
    public void otherNamesCallMainActivityMethods() {
        TeaAgent.records.clear();
        // The text before # names the method and the rest is its argument. Here logLoginFinish
        // with 10001 records the user id and then a successful login.
        GameSDK.CallSDKFun("logLoginFinish#10001");
        GameSDK.CallSDKFun("logout");
        assertEquals(Arrays.asList("userUniqueID 10001", "login account true", "userUniqueID null"), TeaAgent.records);
        GameSDK.CallSDKFun("noSuchFun#1");
        GameSDK.CallSDKFun("noSuchFun");
        // An unknown name is logged with its argument quoted, or with empty parentheses when the
        // call has no #.
        assertTrue(logged("MainActivity/noSuchFun('1')方法不存在"));
        assertTrue(logged("MainActivity/noSuchFun()方法不存在"));
    }

    @Test
    public void gameVersionIsFetchedThenTheGameStarts() throws Exception {
        // The leading space and the trailing newline should be trimmed, giving "1.0.3".
        HttpServer server = versionServer(" 1.0.3\n", new AtomicInteger());
        try {
            GameSDK.GetGameVersion();
        } finally {
            server.stop(0);
        }
        assertEquals("1.0.3", GameSDK.GameVersion);
        // The game start is posted to the main looper, so startedVersion is only set once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0.3", ConchJNI.startedVersion);
    }

    @Test
    public void badVersionIsRetriedOnceThenEmpty() throws Exception {
        // reloadNum is private and static, so reflection sets it to 0 to give this test its full
        // retry count.
        Field reloadNum = GameSDK.class.getDeclaredField("reloadNum");
        reloadNum.setAccessible(true);
        reloadNum.setInt(null, 0);
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = versionServer("12345678901", hits);
        try {
            GameSDK.GetGameVersion();
        } finally {
            server.stop(0);
        }
        assertEquals("", GameSDK.GameVersion);
        // Two hits mean the first request plus exactly one retry, and after that GameVersion is
        // left empty.
        assertEquals(2, hits.get());
    }

    @Test
    public void fileHelpersWriteReadCopyAndCreate() {
        String dir = GameSDK.LayaCacheDir + "/game";
        GameSDK.CreatDir(dir);
        assertTrue(new File(dir).isDirectory());
        GameSDK.WriteFile(dir + "/a.txt", "你好");
        assertEquals("你好", GameSDK.ReadFile(dir + "/a.txt"));
        // A file that does not exist reads as "" and throws nothing.
        assertEquals("", GameSDK.ReadFile(dir + "/missing.txt"));
        GameSDK.CopyAsset(activity, "fn_info.properties", dir + "/info");
        assertTrue(GameSDK.ReadFile(dir + "/info").startsWith("cid="));
    }

    @Test
    public void deleteRemovesFileOrFolderWithContents() {
        String dir = GameSDK.LayaCacheDir + "/old";
        GameSDK.CreatDir(dir);
        GameSDK.CreatDir(dir + "/sub");
        GameSDK.WriteFile(dir + "/sub/b.txt", "b");
        GameSDK.WriteFile(dir + "/c.txt", "c");
        assertTrue(GameSDK.Delete(dir + "/c.txt"));
        assertTrue(GameSDK.Delete(dir));
        assertFalse(new File(dir).exists());
        // Delete returns true for a file and for a folder with nested contents, and false once the
        // path is gone.
        assertFalse(GameSDK.Delete(dir));
    }

    @Test
    public void networkConnectedFollowsTheActiveNetwork() {
        // No network is active yet, because start set the active network info to null.
        assertFalse(GameSDK.IsNetworkConnected(activity));
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(GameSDK.IsNetworkConnected(activity));
    }
}
