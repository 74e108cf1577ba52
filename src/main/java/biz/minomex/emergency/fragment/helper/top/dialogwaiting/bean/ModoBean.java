/*
 * Holds just the reply's integer status code, 0 when never filled.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean;

/**
 * Reply of wos/siteUp.
 */
public class ModoBean {

    private int code;

    public int getCode() {
        return code;
    }
}
