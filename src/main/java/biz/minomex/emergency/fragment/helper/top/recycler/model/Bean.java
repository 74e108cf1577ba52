package biz.minomex.emergency.fragment.helper.top.recycler.model;

/**
 * Reply of seekHelp/isAppoval ({"code":100,"data":"c:t"}), and the event that shows or hides the
 * station entry.
 */
public class Bean {

    public boolean infoVisi;
    private int code;
    private String data;

    public Bean(boolean infoVisi) {
        this.infoVisi = infoVisi;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
