/*
 * Holds one public int type, set at construction.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

public class TypeBean {
    public int type;

    public TypeBean(int type) {
        this.type = type;
    }
}
