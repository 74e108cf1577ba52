/*
 * Describes a payment reply: a code and a DataBean holding error and success messages, the trade
 * number, and the appid, partnerid, prepayid, noncestr, timestamp and sign values. Every value,
 * timestamp included, is a read-only String, so each can be handed on unchanged. The getter for
 * out_trade_no keeps the underscore: getOut_trade_no.
 */
package biz.minomex.emergency.activity.purresult;

public class WxPayBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String error;
        private String success;
        private String out_trade_no;
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getError() {
            return error;
        }

        public String getSuccess() {
            return success;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
