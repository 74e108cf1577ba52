/*
 * Shows one mall item, fetched by the id passed in the launching intent, and lets the user pick a
 * quantity and pay through WeChat. On setup the activity registers with EventBus, attaches itself
 * to PurResultPresenter and asks it for the item, whose reply arrives in showCommodity. The
 * purchase button opens PayTypeDialog. Its payment button posts BeanEvent type 1, which
 * DataBeanEvent turns into a presenter wxPay call with the shown quantity, and the reply's fields
 * become a PayReq sent through the WeChat API. Payment outcomes come back either as WxPayEven
 * events, handled by wxPayEvent, or as SDK responses in onResp.
 */
package biz.minomex.emergency.activity.purresult;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.purchase.PurchaseActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.LogUtil;
import biz.minomex.emergency.util.ToastUtils;
import biz.minomex.emergency.util.ToastWUtils;
import biz.minomex.emergency.wxapi.WxPayEven;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买结果
 */
public class PurResultActivity extends MVPBaseActivity<PurResultContract.View, PurResultPresenter> implements PurResultContract.View, IWXAPIEventHandler {


    /**
     * PurResultActivity_ViewBinding assigns these views, so each one is null until binding runs
     * and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_result_name)
    TextView tvName;
    @BindView(R.id.tv_result_price)
    TextView tvPrice;

    @BindView(R.id.tv_result_content)
    WebView wvContent;
    @BindView(R.id.tv_result_takecare)
    TextView tvTakeCare;
    @BindView(R.id.tv_pru_duihuan)
    TextView tvDuiHuan;
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_item_num)
    TextView tvItemNum;

    @BindView(R.id.btn_pur_result)
    Button btnResult;
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.tv_kecun)
    TextView tvKucun;
    /**
     * Item id from the launching intent, reused as the item id in the payment request.
     */
    private String id;
    private DecimalFormat df;
    private IWXAPI api;
    private PayTypeDialog dialog;
    /**
     * Order number from the last accepted wxPay reply; wxPayEvent forwards it to PurchaseActivity.
     */
    private String out_trade_no;

    /**
     * Stock limit from the item reply; the quantity buttons compare the shown count against it,
     * and 0 disables buying.
     */
    private int max;
    private double priceS;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pur_result;
    }

    @Override
    protected void initActivityView() {
        // This registration is paired with the unregister in onDestroy, and both Subscribe methods
        // depend on it.
        EventBus.getDefault().register(this);

        // Must come before info, because the presenter's callbacks report to the view stored by
        // this call.
        getPresenter().PurResultPresenter(this);
        id = getIntent().getStringExtra("id");

        // The reply arrives later in showCommodity, or in showEmpty on failure.
        getPresenter().info(id);
        Log.d("PurResultActivity", id);

        // Two fixed decimals with at least one integer digit: 12.5 becomes 12.50 and 0.5 becomes
        // 0.50.
        df = new DecimalFormat("#0.00");
    }

    @Override
    protected void initActivityOperate() {
        //跳页面展示选择支付
        dialog = new PayTypeDialog(this);
        /**
         * 微信支付
         */
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Passes any WeChat callback carried by the launch intent to onReq or onResp; wxPay and
        // onNewIntent use the api created here.
        api.handleIntent(getIntent(), this);
    }

    @SuppressLint("NewApi")
    private void WebViewClient() {

        // 设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = wvContent.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setTextZoom(100); //文字缩放比例

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 开启DOM
        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // 设置缓存地址
        String cacheDirPath = getFilesDir().getAbsolutePath() + "app_cacahe_dirname";
        LogUtil.i("EmergLearnActivity", "cacheDirPath=" + cacheDirPath);
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);

        wvContent.requestFocus();
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        wvContent.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.d("EmergLearnActivity", "url:" + url);
                if (!TextUtils.isEmpty(url)){
                    return  false;
                }
                view.loadUrl(url);
                return true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        wvContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                        String acceptType, String capture) {

            }

        });
    }

    // ************************微信支付监听**********************
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one, then lets the SDK
        // dispatch its callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信支付的监听
     *
     * @param req
     */
    @Override
    public void onReq(BaseReq req) {


    }

    // 微信支付的监听
    @Override
    public void onResp(final BaseResp resp) {
        Log.d("PurResultActivity", "onPayFinish, errCode = " + resp.errCode);
        // Only payment responses are handled, and the activity finishes whether errCode reports
        // success (0) or not.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCord = resp.errCode;
            Log.d("PurResultActivity", "errCord:" + errCord);
            if (errCord == 0) {
                Log.d("PurResultActivity", "支付成功！");
            } else {
                Log.d("PurResultActivity", "支付失败");
            }
            finish();
        }
    }

    // ******************************************************************************************

    @Override
    public void showCommodity(final MallPayBean.DataBean.CommodityBean commodity, int max) {
        Log.d("PurResultActivity", "showCommodity:"+commodity.toString());

        priceS = commodity.getPrice();
        this.max = max;
        String price = df.format(commodity.getPrice());
        tvPrice.setText("￥" + price);
        String titleStr = commodity.getName();
        try {
            // Shortens the title to 20 units as counted by bSubstring; on any exception, such as a
            // null name, titleStr keeps its unshortened value.
            titleStr = bSubstring(titleStr, 20);

        } catch (Exception e) {
            e.printStackTrace();

        }
        tvTitle.setText(titleStr);
        tvName.setText(commodity.getName());
        Log.d("PurResultActivity", Tool.getValue(this, "htmlContent"));
        // The item's content is rendered as HTML with no base URL.
        wvContent.loadDataWithBaseURL(null, commodity.getContent(), "text/html", "UTF-8", null);
        tvTakeCare.setText(commodity.getTakeCare());


        String path = "http://203.0.113.10:8080" + "/";
        String strUrl = path + commodity.getImg();
        // The image path from the reply is appended to the server root and loaded by Glide.
        Glide.with(this).load(strUrl).into(imgResult);
        String str = getResources().getString(R.string.duihuanliucheng);
        // The string resource is a format pattern whose placeholder receives the item name.
        tvDuiHuan.setText(String.format(str, commodity.getName()));
        // With no stock the count is set to 0, and neither the add icon nor the purchase button
        // takes clicks.
        if (this.max == 0) {
            tvItemNum.setText("0");
            tvKucun.setVisibility(View.VISIBLE);
            tvKucun.setText("暂无库存");
            imgAdd.setClickable(false);
            imgAdd.setImageResource(R.mipmap.icon_add01);
            btnResult.setClickable(false);
            btnResult.setBackground(getDrawable(R.drawable.shape_login_btn_orange_bg_pressed));
        }

    }

    @Override
    public void wxPay(WxPayBean.DataBean wxPayBean) {
        // A non-empty error or success text in the reply is shown as a toast, and no payment
        // request is sent.
        if (!TextUtils.isEmpty(wxPayBean.getError())) {
            ToastUtils.showLongMessage(this, wxPayBean.getError());
            return;
        }
        if (!TextUtils.isEmpty(wxPayBean.getSuccess())) {
            ToastUtils.showLongMessage(this, wxPayBean.getSuccess());
            return;
        }
        // Kept for wxPayEvent, which passes it on after a successful payment.
        out_trade_no = wxPayBean.getOut_trade_no();
        PayReq request = new PayReq();
        request.appId = wxPayBean.getAppid();
        request.partnerId = wxPayBean.getPartnerid();
        request.prepayId = wxPayBean.getPrepayid();
        request.nonceStr = wxPayBean.getNoncestr();
        request.timeStamp = wxPayBean.getTimestamp();
        // This is the fixed package value the WeChat app-pay request expects; the other fields
        // come from the server reply.
        request.packageValue = "Sign=WXPay";
        request.sign = wxPayBean.getSign();
        api.sendReq(request);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.btn_pur_result, R.id.img_add, R.id.img_back, R.id.img_minus})
    public void getBackLintenr(View view) {
        // All four clickable views share this handler and are told apart by id.
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_pur_result:
                dialog.setShowDialog();
                break;
            case R.id.img_add:
                // Parses the shown count; text that is not a number throws NumberFormatException.
                String itemNumStr = tvItemNum.getText().toString();
                Integer itemNum = Integer.valueOf(itemNumStr);
                itemNum = itemNum + 1;
                // The count is not capped: with max 3, tapping add at 3 shows 4, reveals the stock
                // notice and disables purchase.
                if (itemNum > max) {
                    tvKucun.setVisibility(View.VISIBLE);
                    btnResult.setClickable(false);
                    btnResult.setBackground(getDrawable(R.drawable.shape_login_btn_orange_bg_pressed));
                }
                tvItemNum.setText(itemNum + "");

                break;
            case R.id.img_minus:
                String itemNumStr1 = tvItemNum.getText().toString();
                Integer itemNum1 = Integer.valueOf(itemNumStr1);
                // The count never drops below 1 here, but a shown 0 stays 0.
                if (itemNum1 > 1) {
                    itemNum1 = itemNum1 - 1;
                }

                // Purchase is enabled again once the count is back within 1..max. With max 3,
                // minus from 4 gives 3 and enables it; with max 0, a shown 0 stays disabled.
                if (itemNum1 <= max && itemNum1 > 0) {
                    tvKucun.setVisibility(View.GONE);
                    tvKucun.setText("库存不足");
                    btnResult.setBackground(getDrawable(R.drawable.shape_login_btn_orange_bg));
                    btnResult.setClickable(true);
                }
                tvItemNum.setText(itemNum1 + "");


                break;
            default:
                break;
        }
    }

    /**
     * 调接口
     *
     * @param beanEvent
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void DataBeanEvent(BeanEvent beanEvent) {
        // Delivered on an EventBus background thread. Only type 1, which the dialog's payment
        // button posts, starts a request, and it uses the quantity shown at that moment.
        if (beanEvent.type == 1) {
            String numStr = tvItemNum.getText().toString();
            getPresenter().wxPay(id, Integer.valueOf(numStr));
        }
    }

    /**
     * 支付成功刷新界面
     *
     * @param resultBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(WxPayEven resultBean) {
        // A code of 0 opens PurchaseActivity with the saved order number and closes this screen;
        // -1 and -2 show failure and cancel toasts; any other code is ignored.
        int errCord = resultBean.errCode;
        Log.d("PurResultActivity", "errCode:" + errCord);
        if (errCord == 0) {
            Intent intent = new Intent(this, PurchaseActivity.class);
            intent.putExtra("id", out_trade_no);
            startActivity(intent);
            finish();
        } else if (errCord == -1) {
            ToastWUtils.showShortMessage(this, "支付失败");
        } else if (errCord == -2) {
            ToastWUtils.showShortMessage(this, "取消支付");
        }
    }


    /**
     * Cuts s to at most length units, counting each UTF-16 code unit as 1 when its high byte is
     * zero and 2 otherwise. The "Unicode" charset writes a two-byte byte-order mark first, so
     * scanning starts after it and the mark is kept for decoding. Example: "a中" with length 2
     * reaches n = 2 on 中's high byte at index 4 and leaves the loop with i = 5. The code then
     * steps back to 4 and returns "a".
     */
    public static String bSubstring(String s, int length) throws Exception {

        byte[] bytes = s.getBytes("Unicode");

        int n = 0; // 表示当前的字节数

        int i = 2; // 要截取的字节数，从第3个字节开始

        // The loop stops once n reaches length or the bytes run out, leaving i one past the last
        // counted byte.
        for (; i < bytes.length && n < length; i++) {

            // 奇数位置，如3、5、7等，为UCS2编码中两个字节的第二个字节

            if (i % 2 == 1) {

                n++; // 在UCS2第二个字节时n加1

            } else {

                // 当UCS2编码的第一个字节不等于0时，该UCS2字符为汉字，一个汉字算两个字节

                if (bytes[i] != 0) {

                    n++;

                }

            }

        }

        // 如果i为奇数时，处理成偶数

        if (i % 2 == 1) {

            // 该UCS2字符是汉字时，去掉这个截一半的汉字

            if (bytes[i - 1] != 0)

                i = i - 1;

            // 该UCS2字符是字母或数字，则保留该字符

            else

                i = i + 1;

        }

        // Decoding from index 0 includes the byte-order mark, which tells the decoder the byte
        // order. i is even here, so only whole code units are decoded.
        return new String(bytes, 0, i, "Unicode");

    }


    @Override
    public void showEmpty(String msg) {
        // Shows the message the presenter reports on a failed request or an error reply.
        ToastWUtils.showShortMessage(this, msg);

    }

    @Override
    public void mallPay(MallPayBean.DataBean mallPayDataBean) {
        // The reply is only logged.
        Log.d("PurResultActivity", "mallPay:"+mallPayDataBean.toString());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and closes the screen only when there is no
        // earlier page.
        if (wvContent.canGoBack()) {
            wvContent.goBack();
        } else {
            finish();
        }
    }
}
