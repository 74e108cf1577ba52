/*
 * Upload response with only getters: the result code and data as a single string.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.mechastorage;

/**
 * /wos/Upload 图片上传结果，data 为图片相对路径
 */
public class ImageMechaBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
