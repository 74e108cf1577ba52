/*
 * Carries the row count the adapter now shows, for the empty panel.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.workorder;

public class WorkOrderEvent {
    public int size;

    public WorkOrderEvent(int s) {
        size = s;
    }
}
