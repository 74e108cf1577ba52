/*
 * Carries one public, mutable name string, set at construction.
 */
package biz.minomex.emergency.fragment.volunteer.top.volassistance;

public class VolAssEvent {
    public String name;

    public VolAssEvent(String name) {
        this.name=name;
    }
}
