/*
 * A report form with a station name field, a date field and three image grids. Clicking the name
 * asks the presenter for station data, which comes back through drawMapSite and is shown in a
 * selection dialog. Any AidStationBean.DataBean posted on EventBus then fills the name field. The
 * date field starts at the current time and opens a CustomDatePicker bounded by two string
 * resources. Each grid starts with two slots and grows by two per button press. Each grid's
 * adapter carries its own type (1, 2 or 3) into the click events it posts. The fragment registers
 * with EventBus during setup and unregisters in onDestroy.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.Modif.reportinspec.datepicker.CustomDatePicker;
import biz.minomex.emergency.fragment.Modif.reportinspec.datepicker.DateFormatUtils;
import biz.minomex.emergency.fragment.Modif.reportinspec.dialog.SelectBodyDialog;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportInspecFragment extends MVPBaseFragment<ReportInspecContract.View, ReportInspecPresenter>
        implements ReportInspecContract.View {

    @BindView(R.id.tv_report_01_name)
    TextView tvStatuName;
    @BindView(R.id.tv_report_01_time)
    TextView tvStatuTime;
    @BindView(R.id.rv_report07)
    RecyclerView rView07;
    @BindView(R.id.rv_report08)
    RecyclerView rView08;
    @BindView(R.id.rv_report09)
    RecyclerView rView09;
     
    /**
     * All three grids use the same adapter class. They differ only in the type each is given,
     * which tags their click events.
     */
    private ReportInspec07Adapter adapter07,adapter08,adapter09;
    //动态长度
    private int num07 = 2,num08 = 2,num09 = 2;
    //时间相关
    private CustomDatePicker mDatePicker;

    @Override
    protected void initFragmentOperate() {
        EventBus.getDefault().register(this);
        // Stores this fragment as the presenter's mView. The presenter's request callback reports
        // through that reference, so this must happen before the name field can be clicked.
        getPresenter().ReportInspecPresenter(this);

        // Each RecyclerView needs its own layout manager instance, since one manager cannot be
        // attached to two lists. Each grid has two columns.
        GridLayoutManager manager = new GridLayoutManager(context,2);
        GridLayoutManager manager1 = new GridLayoutManager(context,2);
        GridLayoutManager manager2 = new GridLayoutManager(context,2);

        rView07.setLayoutManager(manager);
        rView08.setLayoutManager(manager1);
        rView09.setLayoutManager(manager2);
        // Each map starts empty, so every slot shows the placeholder until addBitmap supplies
        // paths.
        adapter07 = new ReportInspec07Adapter(context, num07, new HashMap<String, String>(), 1);
        adapter08 = new ReportInspec07Adapter(context, num08, new HashMap<String, String>(), 2);
        adapter09 = new ReportInspec07Adapter(context, num09, new HashMap<String, String>(), 3);
        rView07.setAdapter(adapter07);
        rView08.setAdapter(adapter08);
        rView09.setAdapter(adapter09);

        // Must run during setup, because both the time-field click and onDestroy use mDatePicker.
        initDatePicker();
    }

    /**
     * The counters live here, not in the adapters, and each press adds exactly two. For example,
     * the first press on btn_report07 raises num07 from 2 to 4, giving two full rows in the
     * two-column grid.
     */
    @OnClick({R.id.tv_report_01_name,R.id.tv_report_01_time,R.id.btn_report07,R.id.btn_report08,R.id.btn_report09})
    public void btnOnClick(View view){
        switch (view.getId()){
            case R.id.tv_report_01_name:
                getPresenter().getLocation();
                break;
            case R.id.tv_report_01_time:
                // The field's current text is passed to the picker as its starting value.
                mDatePicker.show(tvStatuTime.getText().toString());
                break;
            case R.id.btn_report07:
                num07 = num07+2;
                adapter07.addView(num07);
                break;
            case R.id.btn_report08:
                num08 = num08+2;
                adapter08.addView(num08);
                break;
            case R.id.btn_report09:
                num09 = num09+2;
                adapter09.addView(num09);
                break;
        }
    }

    /**
     * Each call builds a new SelectBodyDialog for the returned list.
     */
    @Override
    public void drawMapSite(List<AidStationBean.DataBean> site) {
        new SelectBodyDialog(context).showListData(site);
    }

    /**
     * Receives every AidStationBean.DataBean posted on the default bus while registered, not only
     * ones from this screen's dialog. Runs on the main thread because it updates the name text and
     * switches its color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(AidStationBean.DataBean data){
        tvStatuName.setText(data.getName());
        tvStatuName.setTextColor(getResources().getColor(R.color.c_gray_9));
    }

    @Override
    public void onDestroy() {
        // The picker is destroyed unconditionally, which relies on initDatePicker having run
        // during setup.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDatePicker.onDestroy();
    }

    private void initDatePicker() {
        // The range comes from the star_time and end_time string resources. The current time is
        // used only for the initial text and is not checked against that range.
        long beginTimestamp = DateFormatUtils.str2Long(getString(R.string.star_time), false);
        long nowTimestamp = System.currentTimeMillis();
        long endTimestamp = DateFormatUtils.str2Long(getString(R.string.end_time), false);

        tvStatuTime.setText(DateFormatUtils.long2Str(nowTimestamp, false)); //赋初值
        tvStatuTime.setTextColor(getResources().getColor(R.color.c_gray_9));

        // The callback rewrites the time field using the same long2Str call and flag as the
        // initial value, so both texts share one format.
        mDatePicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {
            @Override
            public void onTimeSelected(long timestamp) {
                tvStatuTime.setText(DateFormatUtils.long2Str(timestamp, false));
            }
        }, beginTimestamp,endTimestamp);
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker.setCancelable(false);
        // 不显示时和分
        mDatePicker.setCanShowPreciseTime(false);
        // 允许循环滚动
        mDatePicker.setScrollLoop(true);
        // 不允许滚动动画
        mDatePicker.setCanShowAnim(false);
    }

    /**
     * 控制当前布局使用的布局文件
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_report_inspec;
    }



}
