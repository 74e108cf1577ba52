/*
 * Carries one int, nunBer, set by the constructor and publicly writable afterwards.
 */
package biz.minomex.emergency.common;

public class NumBerBean {
    public NumBerBean(int nunBer) {
        this.nunBer = nunBer;
    }

    public int nunBer;
}
