/*
 * Screen for entering a new phone number and its code. Presenter text watchers call showEtTtpe,
 * which enables the code button at 11 characters and the next button once a code is also present.
 * Clicks send the cached phone and code to the presenter, which updates the countdown through
 * codeFalse and reports the outcome through nextActivity or showError. Both of those post a
 * ListenerEvent with 3 on the EventBus.
 */
package biz.minomex.emergency.fragment.Modif.btm.cellphone;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class CellPhoneFragment extends MVPBaseFragment<CellPhoneContract.View, CellPhonePresenter> implements CellPhoneContract.View {
    @BindView(R.id.et_cell_code)
    EditText etCode;
    @BindView(R.id.et_cell_phone)
    EditText etPhone;
    @BindView(R.id.btn_cell_vcode)
    Button btnVCode;
    @BindView(R.id.btn_next_step)
    Button btnNext;
    /**
     * Starts empty, so a click before any typing sends an empty string; it is re-read from the
     * field on every edit of either field.
     */
    private String phone ="";
    private String code;
    @Override
    public int getLayout() {
        return R.layout.fragment_cell_phone;
    }

    @Override
    protected void initFragmentOperate() {
        // Must run before the watchers are attached, because every keystroke calls back into the
        // view the presenter holds.
        getPresenter().CellPhonePresenter(this);
        etPhone.addTextChangedListener(getPresenter().getBtnTextWatcher(1));
        etCode.addTextChangedListener(getPresenter().getBtnTextWatcher(2));
        btnVCode.setClickable(false);
        btnNext.setClickable(false);
    }

    @OnClick({R.id.btn_cell_vcode, R.id.btn_next_step})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cell_vcode:
                getPresenter().getPhoneCode(phone);
                // Shows the full 60 at once; the presenter's first tick one second later replaces
                // it with 59.
                btnVCode.setText("重新获取60s");
                break;
            case R.id.btn_next_step:
                getPresenter().getPhoneNew(phone,code);
                break;
            default:
        }
    }

    @Override
    public void showEtTtpe(int type) {
        phone = etPhone.getText().toString();
        switch (type) {
            case 1:
                btnVCode.setText("获取验证码");
                // Only the length is checked, exactly 11 characters, so 10 or 12 leave both
                // buttons disabled.
                if (phone.length() == 11) {
                    btnVCode.setClickable(true);
                    btnVCode.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
                } else {
                    btnVCode.setClickable(false);
                    btnVCode.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
                if (phone.length() == 11 && !TextUtils.isEmpty(code)) {
                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
                break;
            case 2:
                // code is refreshed only here, so case 1 judges the next button on the code as of
                // the last code edit.
                code = etCode.getText().toString();
                if (phone.length() == 11 && !TextUtils.isEmpty(code)) {
                    btnNext.setClickable(true);
                    btnNext.setBackgroundResource(R.drawable.shape_login_btn_orange_bg);
                } else {
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.shape_login_btn_bg);
                }
                break;
            default:
        }
    }

    @Override
    public void codeFalse(int code) {
        btnVCode.setClickable(false);
        btnVCode.setText("重新获取" + code + "s");
        btnVCode.setBackgroundResource(R.drawable.shape_login_btn_bg);
    }

    @Override
    public void nextActivity() {
        // Posts 3 and 1 with an empty message; showError below posts 3 and 0 with the error text
        // instead.
        EventBus.getDefault().post(new ListenerEvent(3,1,""));
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        EventBus.getDefault().post(new ListenerEvent(3,0,error));
    }

    @Override
    public void onDestroyView() {
        // the code countdown must not outlive the views it updates
        ThreadPoolUtil.handler.removeMessages(0);
        super.onDestroyView();
    }
}
