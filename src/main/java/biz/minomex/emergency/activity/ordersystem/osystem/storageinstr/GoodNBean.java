/*
 * Immutable pair of an equipment id and its quantity; the quantity stays a string as given and is
 * never parsed.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

/**
 * 已入库器材：器材id 与数量
 */
public class GoodNBean {

    private String good;
    private String num;

    public GoodNBean(String good, String num) {
        this.good = good;
        this.num = num;
    }

    public String getGood() {
        return good;
    }

    public String getNum() {
        return num;
    }
}
