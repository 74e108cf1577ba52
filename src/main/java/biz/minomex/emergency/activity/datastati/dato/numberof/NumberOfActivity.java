/*
 * Shows volunteer counts. On view setup the activity hands itself to the presenter, which starts
 * the request at once. When the presenter calls countUser, the activity builds a list whose header
 * row shows two totals summed over all entries. The title and the back button are wired
 * separately, and the layout comes from getLayoutResId.
 */
package biz.minomex.emergency.activity.datastati.dato.numberof;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

/**
 * 志愿者人数
 */
public class NumberOfActivity extends MVPBaseActivity<NumberOfContract.View, NumberOfPresenter> implements NumberOfContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_unlock)
    RecyclerView rView;

    @Override
    protected void initActivityView() {
        // Stores this view and starts the network request right away; countUser runs later, from
        // the request callback.
        getPresenter().NumberOfPresenter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rView.setLayoutManager(manager);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("志愿者人数");
    }

    @OnClick(R.id.img_back)
    public void backOnClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Running totals shown in the header row; both start at zero.
     */
    private int numZE = 0;//责任志愿者
    private int numPO = 0;//普通

    @Override
    public void countUser(List<NumberOfBean.DataBean> dataBeans) {

        View vHead = LayoutInflater.from(this).inflate(R.layout.item_number_head, null);
        TextView tv01 = vHead.findViewById(R.id.tv_number_01);
        TextView tv02 = vHead.findViewById(R.id.tv_number_02);

        NumberOfAdapter aptr = new NumberOfAdapter(this, dataBeans);
        aptr.setHeaderView(vHead);
        rView.setAdapter(aptr);

        // Adds up the per-entry counts; role is parsed from a string, so a non-numeric value
        // throws NumberFormatException. For example, entries with role "2" and "3" and rylx 1 and
        // 4 give numPO 5 and numZE 5.
        for (NumberOfBean.DataBean dataBean : dataBeans) {
            Integer role = Integer.valueOf(dataBean.getRole());
            numPO += role;
            numZE += dataBean.getRylx();
        }

        // tv_number_01 receives the rylx total and tv_number_02 the role total.
        tv01.setText(String.valueOf(numZE));
        tv02.setText(String.valueOf(numPO));

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_number_of;
    }
}
