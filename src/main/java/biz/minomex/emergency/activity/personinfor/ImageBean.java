package biz.minomex.emergency.activity.personinfor;

/**
 * Reply of UploadForbase64: code 100 on success, data is the stored image's relative path.
 */
public class ImageBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
