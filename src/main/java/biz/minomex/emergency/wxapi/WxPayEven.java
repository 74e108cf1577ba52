package biz.minomex.emergency.wxapi;

/**
 * WeChat pay result, posted by WXPayEntryActivity. errCode: 0 paid, -1 failed, -2 cancelled.
 */
public class WxPayEven {
    public int errCode;

    public WxPayEven(int errCode) {
        this.errCode = errCode;
    }
}
