package biz.minomex.emergency.activity.scancode.model;

/**
 * Error body of the cabinet request: {"ee":"…"}.
 */
public class OftenBean {

    private String ee;

    public String getEe() {
        return ee;
    }
}
