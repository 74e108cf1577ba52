/*
 * Response model that carries only a result code.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

/**
 * /wos/add 巡检上报结果
 */
public class AddBean {

    private int code;

    public int getCode() {
        return code;
    }
}
