/*
 * Collects a name and an ID card number, enables the next-step button only when both are filled,
 * and hands them to VerifiedPresenter for checking. Each edit in either field goes through the
 * presenter's shared TextWatcher back to showEmpty, which resets colors and the prompt and
 * recomputes the button state. The presenter answers with showFailure on a mismatch or with
 * nextActivity, which posts a ListenerEvent(2) on EventBus so another component can advance the
 * flow.
 */
package biz.minomex.emergency.fragment.Modif.btm.verified;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.util.ToastWUtils;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class VerifiedFragment extends MVPBaseFragment<VerifiedContract.View, VerifiedPresenter> implements VerifiedContract.View {

    @BindView(R.id.et_verifi_name)
    EditText etName;
    @BindView(R.id.et_verifi_id)
    EditText etId;
    @BindView(R.id.btn_next_step)
    Button btnStep;
    @BindView(R.id.tv_verifi_prompt)
    TextView tvPrompt;

    @Override
    protected void initFragmentOperate() {
        // The watcher calls back into this view, so the presenter must hold the reference before
        // the listeners are added.
        getPresenter().VerifiedPresenter(this);
        etName.addTextChangedListener(getPresenter().btnTextWatcher);
        etId.addTextChangedListener(getPresenter().btnTextWatcher);
        // Starts unclickable because both fields begin empty; the first keystroke makes showEmpty
        // decide again.
        btnStep.setClickable(false);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        Log.d("VerifiedFragment", "showEmpty");
        String tvName = etName.getText().toString();
        String idCard = etId.getText().toString();
        // Each edit clears the red mismatch styling left by showFailure.
        etId.setTextColor(getResources().getColor(R.color.c_gray_9));
        etName.setTextColor(getResources().getColor(R.color.c_gray_9));
        tvPrompt.setTextColor(getResources().getColor(R.color.c_gray_6));
        tvPrompt.setText("请输入您的已实名信息");
        // Both fields must be non-empty; for example, a name with a blank ID keeps the grey
        // background and the button ignores clicks.
        if (!TextUtils.isEmpty(tvName) && !TextUtils.isEmpty(idCard)) {
            btnStep.setClickable(true);
            btnStep.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
        } else {
            btnStep.setClickable(false);
            btnStep.setBackgroundResource(R.drawable.shape_login_btn_bg);

        }
    }

    @OnClick({R.id.btn_next_step})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                String verifyName = etName.getText().toString();
                String verifyId = etId.getText().toString();
                getPresenter().Authentication(verifyName, verifyId);
                break;

        }
    }

    @Override
    public void showFailure() {
            etId.setTextColor(getResources().getColor(R.color.c_red_3));
            etName.setTextColor(getResources().getColor(R.color.c_red_3));
            tvPrompt.setTextColor(getResources().getColor(R.color.c_gray_9));
            tvPrompt.setText("您输入的信息与您的实名信息不符，请重新输入");
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        ToastWUtils.showShortMessage(context, msg);
    }

    @Override
    public void nextActivity() {
        EventBus.getDefault().post(new ListenerEvent(2));
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_verified;
    }
}
