/*
 * Read-only holder for a push message with an int status, a text and an id; status is 0 when it is
 * never set.
 */
package biz.minomex.emergency.activity.main.model;

/**
 * Push payload: {"status":int,"str":"…","id":"…"}.
 */
public class AppBean {

    private int status;
    private String str;
    private String id;

    public int getStatus() {
        return status;
    }

    public String getStr() {
        return str;
    }

    public String getId() {
        return id;
    }
}
