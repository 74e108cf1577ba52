package biz.minomex.emergency.fragment.Modif.btm.cellphone;

/**
 * Reply of getExitPhoneCode; code is a string here ("100" = sent), detail the message.
 */
public class PhoneCodeBean {
    private String code;
    private String detail;

    public String getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }
}
