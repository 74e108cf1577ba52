/*
 * Receives the selected type id and main-station taps from RecyclerTopFragment.
 */
package biz.minomex.emergency.fragment.helper.top.recycler;

public interface RecyclerTopImp {
    //传递选中的diseaseTypeId
    void diseaseTypeId(String disease);
    void setMainOnclick();
}
