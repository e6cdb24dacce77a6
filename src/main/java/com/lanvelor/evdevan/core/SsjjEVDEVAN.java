/*
 * One shared instance loads tool plug-ins by reflection during init and then fans calls out to
 * them: pay, logout, the log hooks and the resume and pause hooks go to every plug-in in load
 * order, while invoke goes only to the first plug-in that claims the function. Two function names
 * are handled here instead: one registers a listener under event names, the other calls the
 * listeners registered for a name. Calls made before init reach no plug-in.
 */
package com.lanvelor.evdevan.core;

import android.app.Activity;

import com.lanvelor.evdevan.core.entity.SsjjFNProduct;
import com.lanvelor.evdevan.core.listener.SsjjFNInitListener;
import com.sy4399.jpfrjr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK entry the app calls. It loads the tool plug-ins named in the string fn_plugin_tool_list
 * and hands them its calls; it also passes FN events (reg, login, pay) from the platform side to
 * the listeners added for them.
 */
public class SsjjEVDEVAN {
    private static final String FUNC_addFNEventListener = "addFNEventListener"; // param eventName "a|b"
    private static final String FUNC_fireFNEvent = "fireFNEvent"; // params eventName, eventState, eventData, uid

    private static SsjjEVDEVAN instance;

    private final List<SsjjFNAdapter> tools = new ArrayList<>();
    /**
     * Keys are compared exactly, so "Login" and "login" are separate lists; a listener added twice
     * is called twice.
     */
    private final HashMap<String, List<SsjjFNListener>> eventListeners = new HashMap<>();
    private boolean inited;

    public static synchronized SsjjEVDEVAN getInstance() {
        if (instance == null) {
            instance = new SsjjEVDEVAN();
        }
        return instance;
    }

    public void init(Activity activity, SsjjFNInitListener initListener) {
        // The guard makes a second init, such as from a second activity, load nothing more, yet
        // onSucceed below still runs on every call.
        if (!inited) {
            inited = true;
            FNInfo.load(activity);
            for (String tag : activity.getString(R.string.fn_plugin_tool_list).split(",")) {
                try {
                    // Each comma-separated tag is trimmed into a class name, e.g. " toutiao_stat"
                    // becomes com.lanvelor.evdevan.tool.toutiao_stat.FNToolAdapter, which needs a
                    // no-argument constructor.
                    SsjjFNAdapter tool = (SsjjFNAdapter) Class.forName(
                            "com.lanvelor.evdevan.tool." + tag.trim() + ".FNToolAdapter").getDeclaredConstructor().newInstance();
                    // The tool joins the list before its own init, so if init throws, the failure
                    // is logged but the tool still gets every later call.
                    tools.add(tool);
                    tool.init(activity, initListener);
                } catch (Exception e) {
                    LogUtil.i("tool plug-in " + tag + " not loaded: " + e);
                }
            }
        }
        initListener.onSucceed();
    }

    public boolean invoke(Activity activity, String func, SsjjFNParams params, SsjjFNListener listener) {
        if (FUNC_addFNEventListener.equalsIgnoreCase(func)) {
            // Names are split on a literal pipe, e.g. "a|b" adds the same listener under "a" and
            // under "b"; the eventName value must be set.
            for (String name : params.get("eventName").split("\\|")) {
                List<SsjjFNListener> listeners = eventListeners.get(name);
                if (listeners == null) {
                    listeners = new ArrayList<>();
                    eventListeners.put(name, listeners);
                }
                listeners.add(listener);
            }
            return true;
        }
        if (FUNC_fireFNEvent.equalsIgnoreCase(func)) {
            // Listeners get code 1 and the event name as the message, with the whole params; false
            // means nobody listens for that name.
            List<SsjjFNListener> listeners = eventListeners.get(params.get("eventName"));
            if (listeners == null) {
                return false;
            }
            for (SsjjFNListener l : listeners) {
                l.onCallback(1, params.get("eventName"), params);
            }
            return true;
        }
        // Plug-ins are asked in load order and only the first one claiming func runs; its result
        // is returned as is.
        for (SsjjFNAdapter tool : tools) {
            if (tool.isSurportFunc(func)) {
                return tool.invoke(activity, func, params, listener);
            }
        }
        return false;
    }

    public void pay(Activity activity, SsjjFNProduct product) {
        for (SsjjFNAdapter tool : tools) {
            // Every plug-in receives the product with no pay listener.
            tool.pay(activity, product, null);
        }
    }

    public void logout(Activity activity) {
        for (SsjjFNAdapter tool : tools) {
            tool.logout(activity);
        }
    }

    public void logLoginFinish(String uid) {
        for (SsjjFNAdapter tool : tools) {
            tool.logLoginFinish(uid);
        }
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        for (SsjjFNAdapter tool : tools) {
            tool.logCreateRole(roleId, roleName, serverId, serverName);
        }
    }

    public void logRoleLevel(String roleLevel, String serverId) {
        for (SsjjFNAdapter tool : tools) {
            tool.logRoleLevel(roleLevel, serverId);
        }
    }

    public void onResume() {
        for (SsjjFNAdapter tool : tools) {
            tool.onResume();
        }
    }

    public void onPause() {
        for (SsjjFNAdapter tool : tools) {
            tool.onPause();
        }
    }
}
