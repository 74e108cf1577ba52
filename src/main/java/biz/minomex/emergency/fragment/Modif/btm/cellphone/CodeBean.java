package biz.minomex.emergency.fragment.Modif.btm.cellphone;

/**
 * Reply of seekHelp/newPhone and seekHelp/yz: code 100 on success, otherwise error holds the reason.
 */
public class CodeBean {
    private int code;
    private String error;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
