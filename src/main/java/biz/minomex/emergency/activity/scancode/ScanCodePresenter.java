/*
 * Turns a scanned URL into an item-details request. dataProcessing takes the last path segment as
 * sn and the one before it as a numeric no. equipment posts both to the seekHelp/equipment
 * endpoint while loading is shown. httpNetRequest then hides loading and routes the reply back to
 * the view. The view reference is set by the ScanCodePresenter method rather than a constructor,
 * and it must be set before any other call.
 */
package biz.minomex.emergency.activity.scancode;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.base.mvp.BasePresenterImpl;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.dialog.adapter.GoodsBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class ScanCodePresenter extends BasePresenterImpl<ScanCodeContract.View> implements ScanCodeContract.Presenter {
  private ScanCodeContract.View mView;
  private String no;
  private String sn;

  /**
   * An ordinary method despite its name; it stores the view that every callback uses.
   */
  public void ScanCodePresenter(ScanCodeContract.View scanCodeActivity) {
    this.mView = scanCodeActivity;
  }

  @Override
  public void dataProcessing(String result) {
    LogUtil.d("ScanCodePresenter", "dataProcessing");
    try {
      int i = result.lastIndexOf("/");
      sn = result.substring(i + 1, result.length());
      // Example: for a/b/3/SN1, sn is SN1 and no is 3; a non-numeric no throws and reports the
      // lock as missing.
      if (i >= 0) result = result.substring(0, i);
      i = result.lastIndexOf("/");
      no = result.substring(i + 1, result.length());
      equipment(Integer.valueOf(no), sn);
    } catch (Exception e) {
      e.printStackTrace();
      mView.showError("该锁不存在");
    }


  }

  /**
   * 调取二维码中的物品详情
   *
   * @param no
   */
  @Override
  public void equipment(final int no, String sn) {
    mView.showLoading();
    String addPeopleUrl = APICommon.getApiWebUrl("seekHelp/equipment");
    LogUtil.e("ScanCodePresenter", "锁物品详情:" + addPeopleUrl);
    final HashMap paramer = new HashMap();
    paramer.put("no", no);
    paramer.put("sn", sn);
    // 打印所有参数列表
    for (Map.Entry<String, Object> entry : (Iterable<Map.Entry<String, Object>>) paramer.entrySet()) {
      String mapKey = entry.getKey();
      Object mapValue = entry.getValue();
      LogUtil.e("ScanCodePresenter", mapKey + "   " + mapValue);
    }
    // The addPeople tag selects the branch in httpNetRequest, and no is passed along so the view
    // gets it back.
    httpNetRequest(addPeopleUrl, paramer, "addPeople", no);
  }


  /**
   * 网络请求返回结果集
   */
  private void httpNetRequest(String type, HashMap paramer, final String userType, final int no) {

    // The type parameter holds the request URL, and the token from AppApplication is sent with it.
    HttpUtil.doApiReQuest(AppApplication.TOKEN, type, paramer, new ApiCallBack() {
      @Override
      public void onFailure(String error) {
        mView.hideLoading();
        mView.showError(error);
      }

      @Override
      public void onSuccess(String result1) {
        mView.hideLoading();
        // 结果展示
        switch (userType) {
          case "addPeople":
            LogUtil.d("ScanCodePresenter", "result:" + result1);
            GoodsBean goodsBean = GsonUtil.GsonToBean(result1, GoodsBean.class);
            // Only code 100 counts as success; any other code shows the server's error text.
            if (goodsBean.getCode() == 100) {
              LogUtil.d("ScanCodePresenter", "请求类型:" + goodsBean.toString());
              mView.showGoodsDetails(goodsBean.getData(), no);
            } else {
              mView.showError(goodsBean.getError());
            }
            break;
        }
      }
    });
  }

}
