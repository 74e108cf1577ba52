/*
 * Carries a numeric command over EventBus with optional text; name stays null when the
 * one-argument constructor is used.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionmap;

public class InspectionMapEvent {

    public InspectionMapEvent(int type) {
        this.type = type;
    }

    public InspectionMapEvent(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int type;
    public String name;

}
