package biz.minomex.emergency.activity.main.model;

/**
 * Event: station positions changed, the map refetches them.
 */
public class LocationBean {

    private int type;

    public LocationBean(int type) {
        this.type = type;
    }
}
