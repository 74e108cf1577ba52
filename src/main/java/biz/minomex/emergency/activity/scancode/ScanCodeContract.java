/*
 * Pairs the scan screen's presenter and view interfaces: the presenter parses a scanned URL and
 * fetches item data, and the view shows that data or starts the scanned-link request.
 */
package biz.minomex.emergency.activity.scancode;

import biz.minomex.emergency.base.mvp.BasePresenter;
import biz.minomex.emergency.base.mvp.BaseView;
import biz.minomex.emergency.dialog.adapter.GoodsBean;

import java.util.List;

public class ScanCodeContract {

  public interface Presenter extends BasePresenter<ScanCodeContract.View> {
    void equipment(int no, String sn);

    void dataProcessing(String url);
  }


  public interface View extends BaseView {
    void showGoodsDetails(List<GoodsBean.DataBean> dataBeans, int no);

    void ScanLoginOrder(String goodId);

  }
}
