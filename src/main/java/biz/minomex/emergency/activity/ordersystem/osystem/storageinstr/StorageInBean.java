/*
 * The three-argument constructor records sites, id and check state. The one-argument form sets
 * only the check flag and leaves sites 0 and id null, so its receivers should read only isIscheck.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

/**
 * 入库前的器材快照；也作为"强制入库"确认事件
 */
public class StorageInBean {

    private int sites;
    private String id;
    private boolean ischeck;

    public StorageInBean(int sites, String id, boolean ischeck) {
        this.sites = sites;
        this.id = id;
        this.ischeck = ischeck;
    }

    public StorageInBean(boolean ischeck) {
        this.ischeck = ischeck;
    }

    public int getSites() {
        return sites;
    }

    public String getId() {
        return id;
    }

    public boolean isIscheck() {
        return ischeck;
    }
}
