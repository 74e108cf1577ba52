/*
 * Shows the result of a mall purchase. initActivityView sets the title, hands the activity to the
 * presenter and requests order info for the "id" extra. The presenter then calls showCommodity and
 * showOrder with parts of the parsed response, and these fill the product and order views. A copy
 * button puts the displayed exchange code on the clipboard and briefly shows a ToastDialog.
 */
package biz.minomex.emergency.activity.purchase;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.purresult.MallPayBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PurchaseActivity extends MVPBaseActivity<PurchaseContract.View, PurchasePresenter>
        implements PurchaseContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pur_ticket_code)
    TextView tvCode;
    @BindView(R.id.tv_result_content)
    WebView wvContent;
    @BindView(R.id.tv_result_takecare)
    TextView tvTakeCare;
    @BindView(R.id.img_pur)
    ImageView img;
    @BindView(R.id.tv_pur_name)
    TextView tvName;
    @BindView(R.id.tv_pur_price)
    TextView tvPrice;
    @BindView(R.id.tv_pur_price1)
    TextView tvPrice1;
    @BindView(R.id.tv_pur_num)
    TextView tvNum;
    @BindView(R.id.tv_pur_time)
    TextView tvTime;
    @BindView(R.id.tv_pru_duihuan)
    TextView tvDuiHuan;

    /**
     * Holds the most recently formatted order time that showOrder displays.
     */
    private String format1;

    @Override
    protected void initActivityView() {
        tvTitle.setText("购买结果");

        // This is a plain method, not a constructor; it must run before mallPay, because mallPay
        // and its callbacks call the view it stores.
        getPresenter().PurchasePresenter(this);
        Intent intent = getIntent();
        // The id is passed on unchanged, so a missing extra sends null as the request's "id"
        // value.
        String id = intent.getStringExtra("id");
        //商品信息接口
        getPresenter().mallPay(id);
    }

    @Override
    protected void initActivityOperate() {

    }

    @Override
    public void showCommodity(MallPayBean.DataBean.CommodityBean commodity) {
        String ip = "http://203.0.113.10:8080";
        // For example, an image path of "pic/x.jpg" yields the host followed by "/pic/x.jpg".
        String path = ip + "/" + commodity.getImg();
        Glide.with(this).load(path).into(img);
        // The pattern always shows two decimals and at least one integer digit, so 3.5 becomes
        // "3.50" and 0.5 becomes "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        String format = df.format(commodity.getPrice());
        tvPrice.setText("￥" + format);
        tvName.setText(commodity.getName());
        // With a null base URL, relative links and images in the HTML are not resolved against the
        // server.
        wvContent.loadDataWithBaseURL(
                null, commodity.getContent(), "text/html", "UTF-8", null);
        tvTakeCare.setText(commodity.getTakeCare());
        String duihuancode = getResources().getString(R.string.duihuanliucheng);
        // The string resource is a format pattern whose placeholder receives the commodity name.
        String format12 = String.format(duihuancode, commodity.getName());
        tvDuiHuan.setText(format12);
    }

    @Override
    public void showOrder(MallPayBean.DataBean.OrderBean order) {
        Log.d("PurchaseActivity", "order:" + order.toString());
        tvCode.setText(order.getExchange());
        tvPrice1.setText("支付金额：" + order.getTotal() + "元");
        tvNum.setText("订单编号：" + order.getNo());
        String creationTime = order.getCreationTime();
        // The formatter uses the device's default time zone, so the displayed time depends on the
        // device setting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(creationTime)) {
            // creationTime is read as epoch milliseconds; a non-numeric value makes Long.valueOf
            // throw NumberFormatException.
            long time = Long.valueOf(creationTime);
            Date date = new Date(time);
            format1 = format.format(date);
        } else {
            // With no creation time, the current device time is shown instead of the order's time.
            Date date = new Date();
            format1 = format.format(date);
        }
        tvTime.setText("下单时间：" + format1);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_purchase;
    }

    @Override
    @OnClick({R.id.img_back, R.id.btn_click_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_click_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvCode currently shows, which is the layout's initial text if
                // showOrder has not run yet.
                ClipData clip = ClipData.newPlainText("Label", tvCode.getText().toString());
                cmb.setPrimaryClip(clip);
                // The ToastDialog constructor shows the dialog itself, so no reference needs to be
                // kept.
                new ToastDialog(this);
                break;
        }

    }
}
