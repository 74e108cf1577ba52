/*
 * Response model that carries only a result code.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

/**
 * /wos/warehousing 入库结果
 */
public class MechastorageBean {

    private int code;

    public int getCode() {
        return code;
    }
}
