/*
 * Hosts the QR scanning screen. A scanner fragment decodes a code whose text is a URL, and the
 * next-to-last path segment decides the flow. A value of 5 posts the scanned URL straight back
 * with the user's mobile number. Any other value opens a login dialog, and its ScanLoginOOrder
 * callback hands the URL to the presenter, which loads item details for the details dialog. Server
 * replies either open the door dialog or show a message through the lock dialog, and the result,
 * typeId and dialog fields are shared across these callbacks.
 */
package biz.minomex.emergency.activity.scancode;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.scancode.dialog.SureLockDialog;
import biz.minomex.emergency.activity.scancode.model.OftenBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.common.APICommon;
import biz.minomex.emergency.dialog.OpenTheDoorDialog;
import biz.minomex.emergency.dialog.ScanDetailsDialog;
import biz.minomex.emergency.dialog.ScanLoginDialog;
import biz.minomex.emergency.dialog.adapter.GoodsBean;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.ToastWUtils;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 二维码扫描
 */
public class ScanCodeActivity extends MVPBaseActivity<ScanCodeContract.View, ScanCodePresenter>
  implements ScanCodeContract.View, SureLockDialog.HelpListenr,
  ScanDetailsDialog.ScanLoginListener, OpenTheDoorDialog.ScanLoginListener,
  ScanLoginDialog.ScanLoginOListener {

  private CaptureFragment captureFragment;

  private SureLockDialog dialog;
  private ScanDetailsDialog detailsDialog;
  private OpenTheDoorDialog openTheDoorDialog;
  private ScanLoginDialog scanLoginDialog;
  /**
   * Full decoded text of the last scan; it is used both as the request URL in ScanLoginOrder and
   * as the presenter's parsing input.
   */
  private String result;
  /**
   * Item type sent with an item request; it is set to 1 for the direct flow or taken from
   * ScanLoginOOrder.
   */
  private String typeId;
  private String no;
  /**
   * Torch state, static so it is not tied to one instance; it is reset to false each time the
   * scanner is set up.
   */
  public static boolean isOpen = false;
  @BindView(R.id.tv_richsacn_content)
  TextView mTvRichsacnContent;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_scan_code;
  }

  @Override
  protected void initActivityView() {
    // Gives the presenter its view reference; this must run before any scan reaches
    // dataProcessing, which reports through that reference.
    getPresenter().ScanCodePresenter(this);

    scanLoginDialog = new ScanLoginDialog(this);
    scanLoginDialog.setListener(this);
    /**
     * 首先获取ZxingLibrary提供的CaptureFragment
     */
    captureFragment = new CaptureFragment();
    /**
     * 设置扫码界面的布局文件的id
     */
    CodeUtils.setFragmentArgs(captureFragment, R.layout.scan_camera);
    detailsDialog = new ScanDetailsDialog(this);
    detailsDialog.setListener(this);

    openTheDoorDialog = new OpenTheDoorDialog(this);
    openTheDoorDialog.setListener(this);

    dialog = new SureLockDialog(this);
    dialog.setListenr(this);
  }

  /**
   * 扫描结果监听回调
   * 二维码扫描结果分析器的实例化
   * 扫描结果处理的回调接口的实现
   */
  CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
    @Override
    public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
      LogUtil.d("ScanCodeActivity", "result:" + result);
      // Stores the untrimmed text in the field, while the local parameter is trimmed below, so
      // later requests use the full URL.
      ScanCodeActivity.this.result = result;
      try {
        String substring = result.substring(result.lastIndexOf("/") + 1, result.length());
        // Example: for a/b/5/X the local becomes a/b/5 and no becomes 5; with no slash at all, no
        // is the whole text.
        if (result.lastIndexOf("/") >= 0) result = result.substring(0, result.lastIndexOf("/"));
        int i = result.lastIndexOf("/");
        no = result.substring(i + 1, result.length());
        if ("5".equals(no)) {
          // 联网请求
          ScanLoginOrder("");
          typeId = "1";
        } else {
          // Other codes first ask for the item type, and ScanLoginOOrder continues from there.
          scanLoginDialog.setShowDialog();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    @Override
    public void onAnalyzeFailed() {
      // A failed decode closes the screen rather than scanning again.
      finish();
    }
  };


  @Override
  protected void initActivityOperate() {
    isOpen = false;
    captureFragment.setAnalyzeCallback(analyzeCallback);
    // The callback is set before the fragment is placed in the container, so decoded results reach
    // analyzeCallback.
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linear1);
    linearLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Each tap flips the torch and swaps the label between two strings.
        if (!isOpen) {
          CodeUtils.isLightEnable(true);
          isOpen = true;
          mTvRichsacnContent.setText(getString(R.string.Ixrq2AHA));
        } else {
          CodeUtils.isLightEnable(false);
          isOpen = false;
          mTvRichsacnContent.setText(getString(R.string.Di8IMFNH));
        }

      }
    });

  }

  /**
   * 显示扫描到的物品详情
   *
   * @param dataBeans
   * @param no
   */
  @Override
  public void showGoodsDetails(List<GoodsBean.DataBean> dataBeans, int no) {
    LogUtil.d("ScanCodeActivity", Arrays.toString(dataBeans.toArray()));
    // no is the numeric code that the presenter parsed from the URL.
    detailsDialog.initData(dataBeans, no);
    detailsDialog.setShowDialog();

  }

  /**
   * 救援求助
   */
  @Override
  public void helpSeek() {
    finish();
  }

  @OnClick({R.id.iv_richsacn_back})
  public void imgOnClick(View view) {
    switch (view.getId()) {
      case R.id.iv_richsacn_back:
        finish();

        break;
    }
  }

  /**
   * 联网验证扫描之后的操作指令
   *
   * @param goodId 具体物品编号
   */
  @Override
  public void ScanLoginOrder(final String goodId) {
    LogUtil.d("ScanCodeActivity", "goodId:" + goodId);
    LogUtil.d("ScanCodeActivity", "typeId:" + typeId);
    // the user's phone number goes to the app's own server only
    if (!result.startsWith(APICommon.API_WEB_URL + "/")) {
      showError("该锁不存在");
      return;
    }
    // 联网请求
    ThreadPoolUtil.runTaskInThread(new Runnable() {
      @Override
      public void run() {
        HashMap<String, Object> param = new HashMap<String, Object>();
        // 手机号
        param.put("mobile", AppApplication.USERID);
        // An empty or null goodId sends the mobile number alone; goodId and type are always added
        // together.
        if (!TextUtils.isEmpty(goodId)) {
          // 物品编号
          param.put("goodId", goodId);
          // 物品类型
          param.put("type", typeId);
        }

        // Posts to the scanned URL itself, not to a fixed endpoint.
        HttpUtil.doApiPostRequest(result, param, new ApiCallBack() {
          @Override
          public void onFailure(String error) {
            LogUtil.d("ScanCodeActivity", "error:" + error);
            // Failure text is parsed as JSON, and its ee field is shown in the lock dialog.
            OftenBean oftenBean = GsonUtil.GsonToBean(error, OftenBean.class);
            dialog.setTellPhone(oftenBean.getEe());
          }

          @Override
          public void onSuccess(String result) {
            LogUtil.d("ScancodeActivity", "onSuccess:" + result);
            DataBean dataBean = GsonUtil.GsonToBean(result, DataBean.class);
            // The code is compared as the string 0; any other code shows detail instead.
            if ("0".equals(dataBean.getCode())) {
              openTheDoorDialog.setShowDialog(typeId);
            } else {
              dialog.setTellPhone(dataBean.getDetail());
            }
          }
        });
      }
    });

  }

  @Override
  public void showError(String info) {
    super.showError(info);
    // Messages containing 不存在 become a short toast; every other message goes to the lock dialog.
    if (info.contains("不存在")) {
      ToastWUtils.showShortMessage(this, info);
    } else {
      dialog.setTellPhone(info);
    }
  }

  @Override
  public void OpenDoorOrder() {
    finish();
  }

  /**
   * Gson target for the reply to ScanLoginOrder.
   */
  class DataBean {
    /**
     * code : "0" 表示成功，其他值时显示 detail
     * detail : 提示内容
     */

    private String code;
    private String detail;

    public String getCode() {
      return code;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public String getDetail() {
      return detail;
    }

    public void setDetail(String detail) {
      this.detail = detail;
    }
  }

  /**
   * 记录物品类型后解析扫描结果
   *
   * @param typeId
   */
  @Override
  public void ScanLoginOOrder(String typeId) {
    // Records the chosen type for the later item request, then has the presenter parse the stored
    // full URL.
    this.typeId = typeId;
    getPresenter().dataProcessing(result);
  }
}
