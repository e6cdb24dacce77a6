package com.lanvelor.evdevan.core;

import java.util.HashMap;

/**
 * String values of an SDK call, plus object values (a product, a function list) kept apart.
 */
public class SsjjFNParams extends HashMap<String, String> {
    private final HashMap<String, Object> objs = new HashMap<>();

    /**
     * An Object value goes to objs, not the map. get cannot see it, so read it back with getObj.
     */
    public void put(String key, Object obj) {
        objs.put(key, obj);
    }

    public Object getObj(String key) {
        return objs.get(key);
    }
}
