/*
 * Shows the details of one order chosen in the order list. initActivityView stores this activity
 * as the presenter's view, reads the order passed in the intent, and asks the presenter to fetch
 * more details by the order's id and type. initActivityOperate fills the fields that come from the
 * passed order. When the presenter's request succeeds, showData fills the request-derived fields:
 * mobile id, description, elapsed time and evaluation.
 */
package biz.minomex.emergency.activity.orderdetail;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.orderform.OrderFormBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.view.RatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class OrderDetailActivity extends MVPBaseActivity<OrderDetailContract.View, OrderDetailPresenter> implements OrderDetailContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_wk_order_01)
    TextView tv01;
    @BindView(R.id.tv_wk_order_02)
    TextView tv02;
    @BindView(R.id.tv_wk_order_03)
    TextView tv03;
    @BindView(R.id.tv_wk_order_04)
    TextView tv04;
    @BindView(R.id.tv_wk_order_05)
    TextView tv05;
    @BindView(R.id.tv_wk_order_06)
    TextView tv06;
    @BindView(R.id.tv_wk_order_07)
    TextView tv07;
    @BindView(R.id.tv_wk_order_08)
    TextView tv08;
    @BindView(R.id.ll_09)
    LinearLayout ll09;
    @BindView(R.id.rb)
    RatingBar rb;
    @BindView(R.id.tv_com_num)
    TextView tvComNum;
    @BindView(R.id.et_content)
    TextView tvContent;
    /**
     * The order picked in the list, as posted by OrderFormAdapter and forwarded by
     * OrderFormActivity.mainEvent; initActivityOperate reads it, so it must be set first.
     */
    private OrderFormBean.DataBean bean;


    @Override
    protected void initActivityView() {
        // This must come before countSeekuser, because the presenter calls showLoading on the view
        // it stores here.
        getPresenter().OrderDetailPresenter(OrderDetailActivity.this);
        // The "event" extra is required: without it bean is null and the next line throws.
        bean = (OrderFormBean.DataBean) getIntent().getParcelableExtra("event");
        getPresenter().countSeekuser(bean.getId(), bean.getType());
    }

    @Override
    protected void initActivityOperate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvName.setText(bean.getType().equals("1") ? "求助单" : "救助单");
        // The creation time is a string of epoch milliseconds; a non-numeric value makes
        // Long.valueOf throw NumberFormatException.
        tv01.setText(sdf.format(new Date(Long.valueOf(bean.getCreationTime()))));
        tvTitle.setText("订单详情");
        String context = "";
        // Status codes "1" to "5" each map to a fixed label; any other code leaves tv05 empty.
        switch (bean.getStatus()) {
            case "1":
                context = "发起求救";

                break;
            case "2":
                context = "救助中";

                break;
            case "3":
                context = "已完成";

                break;
            case "4":
                context = "已退出";
                break;
            case "5":
                context = "已取消";
                break;
        }
        tv05.setText(context);
        tv06.setText(bean.getChatroom());
        tv07.setText(bean.getNo());
    }

    @OnClick(R.id.img_back)
    public void backOnclick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }


    /**
     * Called through the presenter's success callback with the parsed detail data, filling the
     * fields that initActivityOperate could not.
     */
    @Override
    public void showData(OrderDatailBean.DataBean bean) {
        tv02.setText(bean.getMobileId());
        // Commas in the description become slashes, so "a,b,c" is shown as "a/b/c".
        tv03.setText(bean.getSeekDescribe().replace(",", "/"));
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        // The difference is a duration, not a moment, so it is formatted in UTC to keep the local
        // offset out of the hours; 3,725,000 ms gives "01:01:05".
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        long times = Long.valueOf(bean.getReceiptTime()) - Long.valueOf(bean.getCreationTime());
        String format = sdf.format(new Date(times));
        tv04.setText(format);
        // An evaluation of 0 shows tv08 and hides the rating row ll09; any other value does the
        // reverse.
        if (bean.getEvaluate() == 0) {

            tv08.setVisibility(View.VISIBLE);
            ll09.setVisibility(View.GONE);
        } else {
            tv08.setVisibility(View.GONE);
            ll09.setVisibility(View.VISIBLE);

        }
        String comNum = "";
        // Ratings 1 to 5 pick a text label; 0 or any other value leaves tvComNum empty.
        switch (bean.getEvaluate()) {
            case 1:
                comNum = "非常不满意";
                break;
            case 2:
                comNum = "不太满意";
                break;
            case 3:
                comNum = "满意";
                break;
            case 4:
                comNum = "还算满意";
                break;
            case 5:
                comNum = "非常满意";
                break;
        }
        rb.setClickable(false);
        rb.setStar(bean.getEvaluate());
        tvComNum.setText(comNum);
        tvContent.setText(bean.getComment());
        tvContent.setOnFocusChangeListener(focus_listener_noIM);
        tvContent.setOnTouchListener(touch_listener_noIM);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_detail;
    }


    private View.OnFocusChangeListener focus_listener_noIM = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }
    };
    private View.OnTouchListener touch_listener_noIM = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            event.getAction();
            return false;
        }
    };

}
