/*
 * Shows the user's point total and opens a point screen for one of four categories. Setup hands
 * the activity to the presenter, whose method named IntegralPresenter stores the view and starts
 * the user-info request. The answer comes back through AppInfor, which writes the integral into
 * tvIntegral_. Each category row goes through pointOnClick, which maps the row to a label and a
 * type number from 1 to 4 and passes both to nextActivity as Intent extras.
 */
package biz.minomex.emergency.activity.integral;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.pointmanage.PointManageActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AppInfoBean;

import butterknife.BindView;
import butterknife.OnClick;

public class IntegralActivity extends MVPBaseActivity<IntegralContract.View, IntegralPresenter> implements IntegralContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_integral_)
    TextView tvIntegral_;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void initActivityView() {
        // This must run before any response can arrive, because the presenter keeps this reference
        // and calls AppInfor on it from its network callback.
        getPresenter().IntegralPresenter(this);
    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setText("积分");
    }

    @OnClick({R.id.img_back})
    public void OnClickBack(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @OnClick({R.id.ll_integral_01, R.id.ll_integral_02, R.id.ll_integral_04,R.id.ll_integral_03})
    public void pointOnClick(View view) {
        String _name = "";
        // If the id matches no case, these defaults go out unchanged.
        int _type = 0;
        switch (view.getId()) {
            case R.id.ll_integral_01:
                _name = "培训";
                _type = 1;
                break;
            case R.id.ll_integral_02:
                _name = "服务";
                _type = 2;
                break;
            // The annotation lists rows 04 and 03 out of order, but the type follows the id, so
            // row 03 always sends 3.
            case R.id.ll_integral_03:
                _name = "贡献";
                _type = 3;
                break;
            case R.id.ll_integral_04:
                _name = "管理";
                _type = 4;
                break;
        }

        nextActivity(_name,_type);
    }


    @Override
    public void AppInfor(AppInfoBean.DataBean data) {
        // The double is shown through String.valueOf, so a whole total such as 12 appears as
        // "12.0".
        double _integral = data.getUser().getIntegral();
        tvIntegral_.setText(String.valueOf(_integral));
    }


    public void nextActivity(String _name,int _type) {
        Intent intent = new Intent(IntegralActivity.this, PointManageActivity.class);
        // The extras travel under the keys "name" and "type", so any reader of this Intent must
        // use exactly those keys.
        intent.putExtra("name", _name);
        intent.putExtra("type", _type);
        startActivity(intent);
    }

}
