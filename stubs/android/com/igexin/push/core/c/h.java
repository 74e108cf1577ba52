// Stand-in for a Getui push SDK internal store (used by aa.java): values kept in memory by key.
package com.igexin.push.core.c;

import java.util.HashMap;
import java.util.Map;

public class h {

    private static final h instance = new h();

    private final Map<Integer, Object> values = new HashMap<>();

    public static h a() {
        return instance;
    }

    public static String a(h owner, String value) {
        return value;
    }

    public void a(Object db, int key, Object value) {
        values.put(key, value);
    }

    public void f() {
    }
}
