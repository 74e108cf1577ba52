/*
 * Shows the user's phone number, passed through PhotoUtils.phoneRepla, with the title hidden. The
 * modify button opens ModifyNowActivity with "type" set to true so it runs the phone-change flow,
 * and the back image finishes the screen.
 */
package biz.minomex.emergency.activity.modifyphone;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ModifyNowActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.PhotoUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class ModifyPhoneActivity extends MVPBaseActivity<ModifyPhoneContract.View, ModifyPhonePresenter> implements ModifyPhoneContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_modify_phone)
    TextView tvPhone;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initActivityView() {

    }

    @Override
    protected void initActivityOperate() {
        tvTitle.setVisibility(View.GONE);
        // The number comes from AppApplication.AppPhone as it stands when this setup runs.
        String phone = PhotoUtils.phoneRepla(AppApplication.AppPhone);
        tvPhone.setText(phone);

    }

    @OnClick({R.id.img_back, R.id.btn_modify_now})
    public void getOnClick(View view) {
        // Both bound views share this handler, which tells them apart by view id.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_modify_now:
                Intent intent = new Intent(this, ModifyNowActivity.class);
                // true selects the phone-change flow in ModifyNowActivity, including the
                // CellPhoneFragment step.
                intent.putExtra("type", true);
                startActivity(intent);
                break;
        }
    }
}
