/*
 * Shows one work order's details and lets the user post a single comment on it or hand the order
 * off to the repair screen. initActivityView reads the order id from the intent, hands this view
 * to the presenter and asks it to load the order. The presenter then calls back wosInfo,
 * showComment and showSite in that order, and those callbacks fill the fields, the two image grids
 * and the comment list. The comment box's length drives the character counter and whether the
 * report button can be clicked. A posted comment or a result code of 1 from the repair screen
 * closes the activity.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.wkorderdetail;

import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.mechastorage.MechaStorageAdapter;
import biz.minomex.emergency.activity.ordersystem.osystem.repairsitu.RepairSituActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WkOrderDetailActivity extends MVPBaseActivity<WkOrderDetailContract.View, WkOrderDetailPresenter>
        implements WkOrderDetailContract.View, TextWatcher {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wk_order_01)
    TextView tv01;
    @BindView(R.id.tv_wk_order_02)
    TextView tv02;
    @BindView(R.id.tv_wk_order_03)
    TextView tv03;
    @BindView(R.id.tv_wk_order_04)
    TextView tv04;
    @BindView(R.id.tv_wk_order_055)
    LinearLayout tv055;
    @BindView(R.id.tv_wk_order_05)
    TextView tv05;
    @BindView(R.id.tv_wk_order_06)
    TextView tv06;
    @BindView(R.id.tv_wk_order_07)
    TextView tv07;
    @BindView(R.id.ll_wk_order_info_01)
    LinearLayout ll01;
    @BindView(R.id.ll_wk_order_info_03)
    LinearLayout ll03;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_report)
    TextView btnReport;
    @BindView(R.id.rv_report)
    RecyclerView rView;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.rv_report_01)
    RecyclerView rView1;
    @BindView(R.id.rv_report_02)
    RecyclerView rView2;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.ll_repair_results)
    LinearLayout llRepairResults;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_repair_content)
    TextView tvRepairContent;

    /**
     * Stored value read through Tool.getValue; it chooses which of the two info blocks
     * initActivityOperate shows.
     */
    private String codeType;
    /**
     * Work order id from the launching intent; it is used to load the order, as the uid of a
     * posted comment, and as the "repairUser" extra for the repair screen.
     */
    private String id;
    private MechaStorageAdapter adapter;
    private MechaStorageAdapter adapter2;
    /**
     * Image path maps keyed "0", "1", … and filled by setDataImage: mBitmaps holds the guarantee
     * images and mBitmaps2 the repair images.
     */
    private HashMap<String, String> mBitmaps = new HashMap<>();
    private HashMap<String, String> mBitmaps2 = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_wk_order_detail;
    }

    @Override
    protected void initActivityView() {
        WkOrderDetailActivity.this.codeType = Tool.getValue(WkOrderDetailActivity.this,"codeType");
        WkOrderDetailActivity.this.id = WkOrderDetailActivity.this.getIntent().getStringExtra("id");
        // The presenter must get this view before wosInfo is called, because its callbacks use
        // that stored reference.
        WkOrderDetailActivity.this.getPresenter().WkOrderDetailPresenter(WkOrderDetailActivity.this);
        WkOrderDetailActivity.this.getPresenter().wosInfo(WkOrderDetailActivity.this.id);
        // The guarantee and repair image grids use two columns; the comment list uses a single
        // column.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(WkOrderDetailActivity.this,2);
        rView.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager2= new GridLayoutManager(WkOrderDetailActivity.this,2);
        rView2.setLayoutManager(gridLayoutManager2);
        GridLayoutManager gridLayoutManager1= new GridLayoutManager(WkOrderDetailActivity.this,1);
        rView1.setLayoutManager(gridLayoutManager1);
        // From here on every text change, including the programmatic setText in showComment, goes
        // through afterTextChanged and updates the counter and the button.
        etContent.addTextChangedListener(this);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("工单详情");
        // This relies on codeType already having been read by initActivityView. "1" shows ll03
        // only, "2" and "5" show ll01 only, and any other value leaves the layout's own visibility
        // in place.
        switch (WkOrderDetailActivity.this.codeType) {
            case "1":
                ll01.setVisibility(View.GONE);
                ll03.setVisibility(View.VISIBLE);
                break;
            case "2":
                ll01.setVisibility(View.VISIBLE);
                ll03.setVisibility(View.GONE);
                break;
            case "5":
                ll01.setVisibility(View.VISIBLE);
                ll03.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.btn_report, R.id.btn_login})
    public void backOnclick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                WkOrderDetailActivity.this.finish();
                break;
            case R.id.btn_report:
                // The button is only clickable while the text is 1–150 characters long, and
                // getTextNumber enforces that.
                String content = etContent.getText().toString();
                WkOrderDetailActivity.this.getPresenter().wosComment(WkOrderDetailActivity.this.id, content);
                break;
            case R.id.btn_login:
                Intent intent = new Intent(WkOrderDetailActivity.this, RepairSituActivity.class);
                intent.putExtra("repairUser",id);
                // Request code 1; onActivityResult reacts only to the result code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any returned result code of 1 closes this screen as
        // well.
        if (resultCode == 1) {
            WkOrderDetailActivity.this.finish();
        }
    }

    @Override
    public void wosInfo(WkOrderDetailBean.DataBean.WoBean woBean) {
        // creationTime and repairTime arrive as millisecond epoch strings and are shown in the
        // device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置时间格式
        long l = Long.valueOf(woBean.getCreationTime());
        String dateTime = sdf.format(new Date(l));
        tv01.setText(dateTime);
        tv02.setText(woBean.getNo());
        tv03.setText(woBean.getFounder());
        String status = "";
        // "3" (pending) shows the button that opens the repair screen and hides the repair
        // results. "4" and "5" show the results and hide that button. Any other status leaves the
        // label empty and the visibility unchanged.
        switch (woBean.getStatus()) {
            case "3":
                status = "待办";
                tv04.setTextColor(getResources().getColor(R.color.c_orange_4));
                WkOrderDetailActivity.this.tv055.setVisibility(View.GONE);
                WkOrderDetailActivity.this.btnLogin.setVisibility(View.VISIBLE);
                WkOrderDetailActivity.this.llRepairResults.setVisibility(View.GONE);
                break;
            case "4":
                status = "已检修";
                WkOrderDetailActivity.this.llRepairResults.setVisibility(View.VISIBLE);
                WkOrderDetailActivity.this.btnLogin.setVisibility(View.GONE);
                break;
            case "5":
                status = "已办结";
                WkOrderDetailActivity.this.llRepairResults.setVisibility(View.VISIBLE);
                WkOrderDetailActivity.this.btnLogin.setVisibility(View.GONE);
                break;
        }
        // The maps are not cleared first, so a reload overwrites entries that have the same index
        // keys, and the adapter gets the map's size as its item count.
        setDataImage(woBean.getGuaranteeImg(), mBitmaps);
        adapter = new MechaStorageAdapter(WkOrderDetailActivity.this, mBitmaps.size(), mBitmaps);
        rView.setAdapter(adapter);
        setDataImage(woBean.getRepairImg(), mBitmaps2);
        adapter2 = new MechaStorageAdapter(WkOrderDetailActivity.this, mBitmaps2.size(), mBitmaps2);
        rView2.setAdapter(adapter2);
        WkOrderDetailActivity.this.tvRepairContent.setText((!TextUtils.isEmpty(woBean.getRepair())) ? woBean.getRepair() : "无");
        tv04.setText(status);
        // An empty repairTime shows an empty string instead of being parsed.
        String dateT = (!TextUtils.isEmpty(woBean.getRepairTime())) ? sdf.format(new Date(Long.valueOf(woBean.getRepairTime()))) : "";
        tv05.setText(dateT);
        tv06.setText(woBean.getSite());
        tv07.setText((!TextUtils.isEmpty(woBean.getGuarantee())) ? woBean.getGuarantee() : "无");
    }

    @Override
    public void showSite(WkOrderDetailBean.DataBean.SiteBean site) {

    }

    @Override
    public void showComment(List<WkOrderDetailBean.DataBean.CommentBean> list) {
        // An empty list shows the placeholder text instead of the list.
        if (list.size() == 0) {
            tvComment.setVisibility(View.VISIBLE);
            rView1.setVisibility(View.GONE);
            return;
        } else {
            rView1.setVisibility(View.VISIBLE);
            tvComment.setVisibility(View.GONE);

            // If a comment's id matches AppApplication.USERID, this user's earlier comment is
            // loaded into the editor and posting is locked. The setText call fires
            // afterTextChanged and then getTextNumber runs again, and either can re-enable the
            // button. That is why the lock lines come after them.
            for (WkOrderDetailBean.DataBean.CommentBean commentBean : list) {
                if (commentBean.getId().equals(AppApplication.USERID)) {
                    String content = commentBean.getContent();
                    etContent.setText(content);
                    getTextNumber(content.length());
                    btnReport.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
                    btnReport.setClickable(false);
                    btnReport.setText("已发表");
                    // Focusing or touching the editor now only hides the soft keyboard.
                    etContent.setOnFocusChangeListener(focus_listener_noIM);
                    etContent.setOnTouchListener(touch_listener_noIM);
                }
            }

            WKCommentAdapter wkCommentAdapter = new WKCommentAdapter(WkOrderDetailActivity.this, list);
            rView1.setAdapter(wkCommentAdapter);
        }
    }

    /**
     * Splits a comma-separated string into map entries keyed by position. For "a,b,c",
     * appearNumber gives 2. The loop stores "0"→"a" and "1"→"b" and leaves "c", which is then
     * stored under "2". A string with no comma becomes the single entry "0"→whole string. An empty
     * or null string adds nothing.
     */
    private void setDataImage(String pars, HashMap<String, String> bitmaps) {
        if (!TextUtils.isEmpty(pars)) {
            int i = pars.indexOf(",");
            int length = appearNumber(pars, ",");
            for (int j = 0; j < length; j++) {
                String substring = pars.substring(0, i);
                System.out.println(length + "---" + substring);
                bitmaps.put(String.valueOf(j), substring);
                int a = i + 1;
                pars = pars.substring(a, pars.length());
                i = pars.indexOf(",");
            }
            bitmaps.put(String.valueOf(length), pars);
        }
    }

    /**
     * Counts non-overlapping matches of findText. It is compiled as a regular expression, so
     * characters with regex meaning are not counted literally; a plain "," is. For example,
     * "a,b,c" gives 2.
     */
    public static int appearNumber(String srcText, String findText) {
        int count = 0;
        Pattern p = Pattern.compile(findText);
        Matcher m = p.matcher(srcText);
        while (m.find()) {
            count++;
        }
        return count;
    }

    @Override
    public void success() {
        ToastWUtils.showShortMessage(this, "评论成功");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int number = s.length();
        getTextNumber(number);
    }

    /**
     * Renders "n/150" and sets the button state. Over 150 (for example 151) shows a red count and
     * disables the button. Exactly 0 shows a grey count and disables it. Values from 1 to 150 show
     * a dark count and enable it.
     */
    private void getTextNumber(int number) {
        String color;
        if (number > 150) {
            color = "<font color='#FF0000'>" + number + "</font>/150";
            btnReport.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            btnReport.setClickable(false);
        } else if (number == 0) {
            color = "<font color='#8a8a8a'>" + number + "</font>/150";
            btnReport.setBackgroundResource(R.drawable.shape_login_btn_orange_bg_pressed);
            btnReport.setClickable(false);
        } else {
            color = "<font color='#434343'>" + number + "</font>/150";
            btnReport.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
            btnReport.setClickable(true);
        }
        tvNum.setText(Html.fromHtml(color));
    }


    /**
     * Attached only once the user's own comment is shown, so the keyboard is hidden whenever the
     * editor gains focus.
     */
    private View.OnFocusChangeListener focus_listener_noIM = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                hideIM(v);
            }
        }
    };
    private View.OnTouchListener touch_listener_noIM = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                hideIM(v);
            }
            // Returning false lets the EditText still handle the touch normally after the keyboard
            // is hidden.
            return false;
        }
    };

    private void hideIM(View v) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            IBinder windowToken = v.getWindowToken();
            // A view that is not attached has no window token, so hiding is skipped; any exception
            // is logged rather than thrown.
            if (windowToken != null) {
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        } catch (Exception e) {
            Log.e("HideInputMethod", "failed:" + e.getMessage());
        }
    }
}
