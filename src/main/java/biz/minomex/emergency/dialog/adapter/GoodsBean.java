/*
 * Holds a code, an error message and a list of goods, each with a String id and name, all
 * read-only. Nothing here gives data a default, so getData can return null and callers should
 * check before iterating.
 */
package biz.minomex.emergency.dialog.adapter;

import java.util.List;

/**
 * Reply of seekHelp/equipment: the goods in a cabinet.
 */
public class GoodsBean {

    private int code;
    private String error;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goodsId;
        private String goodsName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
