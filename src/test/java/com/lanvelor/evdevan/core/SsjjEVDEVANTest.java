/*
 * Drives the SDK through MainActivity with a stats plug-in whose TeaAgent calls show up as lines
 * in TeaAgent.records, then compares those lines. Each test starts from a fresh singleton, so init
 * loads the plug-in again. Each test also sets the plug-in's FNToolConfig switches first, since
 * they decide whether reg, login and pay are reported by explicit calls or from FN events. With no
 * active network, MainActivity starts the game at once.
 */
package com.lanvelor.evdevan.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import com.lanvelor.evdevan.tool.toutiao_stat.FNToolConfig;
import com.ss.android.common.applog.TeaAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jpfr.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The SDK and its stats plug-in, as MainActivity calls them. */
@RunWith(RobolectricTestRunner.class)
public class SsjjEVDEVANTest {
    private static final String PRODUCT =
            "{\"productId\":\"p1\",\"productName\":\"钻石\",\"productCount\":\"2\",\"price\":\"6\",\"coinName\":\"元宝\"}";
    /**
     * The purchase line expected for PRODUCT: its name twice, id p1, count 2, an empty field, CNY,
     * true and price 6; coinName does not appear.
     */
    private static final String PURCHASE = "purchase 钻石,钻石,p1,2,,CNY,true,6";

    private ActivityController<MainActivity> app;
    private MainActivity activity;

    @Before
    public void reset() throws Exception {
        // Clearing the singleton resets inited, the plug-in list and the event listeners for each
        // test.
        Field instance = SsjjEVDEVAN.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Defaults: reg reported from events, login and pay from explicit calls, create-role not
        // used for register, test mode off.
        FNToolConfig.isLogRegAuto = true;
        FNToolConfig.isLogLoginAuto = false;
        FNToolConfig.isLogPayAuto = false;
        FNToolConfig.useCreateRoleReplaceRegister = false;
        FNToolConfig.isTest = false;
        // With no active network, MainActivity runs the start-game runnable directly.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        TeaAgent.records.clear();
    }

    private void start() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        activity = app.get();
        // Drops what the plug-in's init and the first resume recorded, so tests see only their own
        // lines.
        TeaAgent.records.clear();
    }

    private boolean invoke(String func, SsjjFNParams params) {
        return SsjjEVDEVAN.getInstance().invoke(activity, func, params, null);
    }

    private boolean fire(String name, String state, String data, String uid) {
        SsjjFNParams params = new SsjjFNParams();
        params.put("eventName", name);
        params.put("eventState", state);
        params.put("eventData", data);
        params.put("uid", uid);
        return invoke("fireFNEvent", params);
    }

    private static List<String> records(String... lines) {
        return Arrays.asList(lines);
    }

    @Test
    public void initLoadsTheStatsPluginOnceWithTheInfoChannel() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        // the log manager has no channel, so FNInfo's cid is used
        assertEquals(records("debug false", "init appName=jpfrjr channel=10001 aid=0", "onResume"), TeaAgent.records);
        // The second MainActivity finds the SDK already inited, so nothing is loaded again, and
        // start() drops its resume line.
        start();
        assertEquals(records(), TeaAgent.records);
        app.pause();
        assertEquals(records("onPause"), TeaAgent.records);
    }

    @Test
    public void testModeSetsHostAndSender() {
        FNToolConfig.isTest = true;
        // Only created, not resumed, so no onResume line follows init.
        Robolectric.buildActivity(MainActivity.class).create();
        assertEquals(records("debug true", "host 10.1.102.23:10304", "senderEnable true",
                "init appName=jpfrjr channel=10001 aid=0"), TeaAgent.records);
    }

    @Test
    public void invokeReachesThePluginAndReportsOnlyInManualMode() throws Exception {
        start();
        // With reg on auto the plug-in still claims the function and returns true, yet records
        // nothing.
        assertTrue(invoke("func_logRegFinish", new SsjjFNParams()));
        assertEquals(records(), TeaAgent.records);
        FNToolConfig.isLogRegAuto = false;
        activity.logRegFinish();
        activity.logPayFinish(PRODUCT);
        assertEquals(records("register account true", PURCHASE), TeaAgent.records);
        // Without param_pay_productinfo the plug-in reports false and records nothing; an
        // unclaimed name also gives false.
        assertFalse(invoke("func_logPayFinish", new SsjjFNParams()));
        assertFalse(invoke("func_unknown", new SsjjFNParams()));
    }

    @Test
    public void fnEventsReachTheListenersAddedForThem() {
        start();
        final List<String> got = new ArrayList<>();
        SsjjFNParams names = new SsjjFNParams();
        names.put("eventName", "a|b");
        assertTrue(SsjjEVDEVAN.getInstance().invoke(activity, "addFNEventListener", names, new SsjjFNListener() {
            @Override
            public void onCallback(int code, String msg, SsjjFNParams params) {
                got.add(params.get("eventName") + params.get("eventState"));
            }
        }));
        // b and a reach the one listener in firing order; c has no listener, so fire returns
        // false.
        assertTrue(fire("b", "1", "", ""));
        assertTrue(fire("a", "0", "", ""));
        assertFalse(fire("c", "1", "", ""));
        assertEquals(Arrays.asList("b1", "a0"), got);
        // reg has a listener added during init; only state 1 gives a register line.
        fire("reg", "0", "", "");
        fire("reg", "1", "", "");
        assertEquals(records("register account true"), TeaAgent.records);
    }

    @Test
    public void autoLoginTakesTheUidFromEventThenDataThenLastLogin() {
        FNToolConfig.isLogLoginAuto = true;
        start();
        // In auto mode this only remembers uid 55 for later login events.
        activity.logLoginFinish("55");
        assertEquals(records(), TeaAgent.records);
        // Uid comes from the event's uid, else from uid in the data JSON, else the last
        // logLoginFinish; "" and "0" count as no uid, so 88, 77 and 55 result.
        fire("login", "1", "{}", "88");
        fire("login", "1", "{\"uid\":\"77\"}", "0");
        fire("login", "1", "not json", "");
        assertEquals(records("userUniqueID 88", "login account true", "userUniqueID 77", "login account true",
                "userUniqueID 55", "login account true"), TeaAgent.records);
    }

    @Test
    public void autoPayIsReportedFromThePayEvent() throws Exception {
        FNToolConfig.isLogPayAuto = true;
        start();
        // In auto mode the explicit call is silent; only the pay event's product JSON is reported.
        activity.logPayFinish(PRODUCT);
        fire("pay", "1", PRODUCT, "");
        assertEquals(records(PURCHASE), TeaAgent.records);
    }

    @Test
    public void createRoleReplacesRegisterOnlyWhenSwitchedOn() throws Exception {
        start();
        // Switched off, a create-role call records nothing.
        activity.logCreateRole("{\"roleId\":\"r1\",\"roleName\":\"n\",\"serverId\":\"s1\",\"serverName\":\"一服\"}");
        assertEquals(records(), TeaAgent.records);
        FNToolConfig.useCreateRoleReplaceRegister = true;
        // Switched on, the reg event records nothing, and the create-role call, even with only
        // roleId, records the register line.
        fire("reg", "1", "", "");
        activity.logCreateRole("{\"roleId\":\"r1\"}");
        assertEquals(records("register account true"), TeaAgent.records);
    }

    @Test
    public void payReportsCheckoutAndPlatform1PurchaseOnceAtTheAutoPause() throws Exception {
        start();
        // pay records a checkout line at once, with coinName and count 2; in manual pay mode a
        // pause adds no purchase.
        activity.pay(PRODUCT);
        app.pause().resume();
        assertEquals(records("checkout 钻石,钻石,p1,2,true,元宝,CNY,true", "onPause", "onResume"), TeaAgent.records);
        TeaAgent.records.clear();
        FNToolConfig.isLogPayAuto = true;
        // With auto pay the first pause reports the pending purchase after onPause, and the second
        // pause reports nothing, so it is sent once.
        app.pause().resume().pause();
        assertEquals(records("onPause", PURCHASE, "onResume", "onPause"), TeaAgent.records);
    }

    @Test
    public void badCountPriceAndLevelFallBack() throws Exception {
        start();
        // Count x and level x fall back to 1, and the missing coinName leaves an empty field in
        // the checkout line.
        String product = "{\"productId\":\"p1\",\"productName\":\"钻石\",\"productCount\":\"x\",\"price\":\"6.00\"}";
        activity.pay(product);
        activity.logRoleLevel("{\"roleLevel\":\"x\"}");
        activity.logPayFinish(product); // a decimal price is reported in whole yuan
        activity.logPayFinish(product.replace("6.00", "y")); // a price that is no number drops the report
        FNToolConfig.isLogPayAuto = true;
        app.pause(); // and the decimal price is reported at the pause too
        assertEquals(records("checkout 钻石,钻石,p1,1,true,,CNY,true", "updateLevel 1",
                "purchase 钻石,钻石,p1,1,,CNY,true,6", "onPause", "purchase 钻石,钻石,p1,1,,CNY,true,6"), TeaAgent.records);
    }

    @Test
    public void logHooksAndLifecycleReachThePlugin() throws Exception {
        start();
        activity.logLoginFinish("10001");
        activity.logRoleLevel("{\"roleLevel\":\"5\",\"serverId\":\"s1\"}");
        // logout records a null user id.
        activity.logout();
        app.pause().resume();
        assertEquals(records("userUniqueID 10001", "login account true", "updateLevel 5", "userUniqueID null",
                "onPause", "onResume"), TeaAgent.records);
    }
}
