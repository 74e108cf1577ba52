/*
 * Carries an event type and optional id over EventBus; type 1 requests payment.
 */
package biz.minomex.emergency.activity.purresult;

public class BeanEvent {

    public  int type;
    public String id;

    public BeanEvent(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public BeanEvent(int type) {
        this.type = type;
    }
}
