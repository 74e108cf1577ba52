/*
 * Carries an address string over EventBus to StaInfoFragment, which shows it in the address field
 * after removing any "null" text.
 */
package biz.minomex.emergency.fragment.Modif.stainfo;

public class StaInfoEvent {

    public String adInfo;

    public StaInfoEvent(String adInfo) {
        this.adInfo = adInfo;
    }

    @Override
    public String toString() {
        return "StaInfoEvent{" +
                "adInfo='" + adInfo + '\'' +
                '}';
    }
}
