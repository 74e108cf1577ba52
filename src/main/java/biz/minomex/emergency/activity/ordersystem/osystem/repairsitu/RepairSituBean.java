/*
 * Response model with a result code and an error string, both read-only.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.repairsitu;

/**
 * /wos/repair 检修结果
 */
public class RepairSituBean {

    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
