package biz.minomex.emergency.activity.loginvcode.model;

/**
 * Reply of getCode; msg is the text shown to the user.
 */
public class VCodeBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
