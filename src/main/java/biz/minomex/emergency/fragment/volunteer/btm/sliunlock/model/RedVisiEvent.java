/*
 * Carries one public, mutable boolean flag, set at construction.
 */
package biz.minomex.emergency.fragment.volunteer.btm.sliunlock.model;

public class RedVisiEvent {

    public boolean infoVisi;

    public RedVisiEvent(boolean infoVisi) {
        this.infoVisi = infoVisi;
    }
}
