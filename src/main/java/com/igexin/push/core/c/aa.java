/*
 * Keeps an owner object; a() makes three calls on the object returned by h.a(), passing d with 2,
 * 1 and 20 and a value each, then calls f on the owner.
 */
package com.igexin.push.core.c;

class aa extends com.igexin.push.b.d {

    final h a;

    aa(h owner) {
        a = owner;
    }

    @Override
    public void a() {
        h instance = h.a();
        instance.a(d, 2, com.igexin.push.core.f.y);
        instance.a(d, 1, h.a(a, String.valueOf(com.igexin.push.core.f.q_2)));
        instance.a(d, 20, h.a(a, com.igexin.push.core.f.r));
        a.f();
    }
}
