// Stand-in for a Getui push SDK internal task base (used by com/igexin/push/core/c/aa.java).
package com.igexin.push.b;

public abstract class d {

    protected Object d;

    public abstract void a();
}
