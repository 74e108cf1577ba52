// Stand-in for the Getui push SDK's internal state values (used by com/igexin/push/core/c/aa.java).
package com.igexin.push.core;

public class f {

    public static String y = "";
    public static long q_2;
    public static String r = "";
}
