/*
 * Wraps a comment request's reply, keeping nothing but its integer result code.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

/**
 * /wos/comment 评论结果
 */
public class CommentBean {

    private int code;

    public int getCode() {
        return code;
    }
}
