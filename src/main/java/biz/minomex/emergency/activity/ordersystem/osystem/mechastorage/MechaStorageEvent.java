/*
 * Data passed through EventBus. The one-argument constructor leaves pos at its default of 0.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

public class MechaStorageEvent {
    public int type;
    public int pos;

    public MechaStorageEvent(int type) {
        this.type = type;
    }

    public MechaStorageEvent(int type, int pos) {
        this.type = type;
        this.pos = pos;
    }
}
