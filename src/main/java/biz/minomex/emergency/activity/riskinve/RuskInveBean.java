/*
 * Keeps a single read-only String id for each entry of that list.
 */
package biz.minomex.emergency.activity.riskinve;

/**
 * /study/list 应急知识条目
 */
public class RuskInveBean {

    private String id;

    public String getId() {
        return id;
    }
}
