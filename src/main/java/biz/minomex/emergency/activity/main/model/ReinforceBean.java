/*
 * Read-only reply with an int code and an error text; code is 0 when it is never set.
 */
package biz.minomex.emergency.activity.main.model;

/**
 * Reply of seekHelp/addPeople.
 */
public class ReinforceBean {

    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
