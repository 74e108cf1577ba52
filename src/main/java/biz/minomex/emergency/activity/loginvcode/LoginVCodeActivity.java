/*
 * Drives the screen where a user enters an SMS verification code for the phone number passed in
 * the launching intent, asks for a code and logs in. Clicks go through btnLoginVCode to the
 * presenter, which calls back into showVCodeResult, showSuccess, showError and the loading
 * methods. initActivityView gives the presenter this activity first, before any request can be
 * made. The login button turns orange only when the code has exactly six characters and the
 * agreement box is checked; phoneListener recomputes this.
 */
package biz.minomex.emergency.activity.loginvcode;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.login.LoginEvent;
import biz.minomex.emergency.activity.loginvcode.model.VCodeBean;
import biz.minomex.emergency.activity.main.MainActivity;
import biz.minomex.emergency.activity.useragree.UserAgreeActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.EdittextCodeDataProcesUtils;
import biz.minomex.emergency.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import org.greenrobot.eventbus.EventBus;

public class LoginVCodeActivity extends MVPBaseActivity<LoginVCodeContract.View, LoginVCodePresenter>
        implements LoginVCodeContract.View, EdittextCodeDataProcesUtils.EditableListener {
    private String phone;
    private Intent intent;

    @BindView(R.id.et_code)
    EditText edCode;
    @BindView(R.id.btn_login_vcode)
    Button btnVCode;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_login_useragre)
    TextView tvLoginUseragre;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_vcode;
    }

    @Override
    protected void initActivityView() {
        // Nothing else sets the presenter's context and view, so until this runs mView and
        // mContext are null and any request would throw.
        getPresenter().LoginVCodePresenter(this, this);
        intent = getIntent();
        phone = intent.getStringExtra("_phone");
        // 输入验证码改变事件
        EdittextCodeDataProcesUtils codeWatch = new EdittextCodeDataProcesUtils();
        codeWatch.setEditableListener(this);
        // The activity registers itself as the EditableListener so that text changes in the code
        // field can reach phoneListener and restyle the login button.
        edCode.addTextChangedListener(codeWatch.getBtnType(edCode, this, btnLogin));
    }

    @Override
    protected void initActivityOperate() {
        //用户协议文字下划线
        tvLoginUseragre.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * One handler serves all five clickable views and dispatches on the view ID.
     */
    @OnClick({R.id.btn_login_vcode, R.id.btn_login, R.id.tv_login_useragre, R.id.img_back,R.id.checkBox})
    public void btnLoginVCode(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String code = edCode.getText().toString();
                // Login is sent only when the code is exactly six characters and the box is
                // checked. Otherwise the click does nothing, for example with 12345 entered or
                // with the box unchecked.
                if (code.length() == 6 && checkBox.isChecked()) {
                    getPresenter().requestLogin(phone, code);
                }
                break;
            case R.id.btn_login_vcode:
                getPresenter().initLogin(phone, btnVCode);
                break;
            case R.id.checkBox:
                // The checkbox toggles before its click listener runs, so the colour reflects the
                // new checked state.
                phoneListener();//改变登录按钮颜色
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_login_useragre:
                //跳转用户协议
                Intent intent = new Intent(this, UserAgreeActivity.class);
                startActivity(intent);
                break;
        }
    }

    //登录成功
    @Override
    public void showSuccess(boolean bRet, String result) {

        // On success the presenter does not hide the loading indicator before calling this, so it
        // is hidden here.
        hideLoading();
        // Persists the raw login JSON with the user ID, CID and token that the presenter placed in
        // AppApplication just before calling this method.
        Tool.commit(this, "bean", result);
        //保存用户userID
        Tool.commit(this, "userid", AppApplication.USERID);
        //保存CID
        Tool.commit(this, "cid", AppApplication.CID);
        //保存TOKEN
        Tool.commit(this, "token", AppApplication.TOKEN);
        //保存手机号
        Tool.commit(this, "_phone", phone);
        // Other subscribers hear of the login before this screen starts MainActivity and finishes.
        EventBus.getDefault().post(new LoginEvent(1));
        //跳转首页
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //设置启动模式
        intent.putExtra("DATABEAN",result);
        startActivity(intent);
        finish();
    }

    //显示错误
    @Override
    public void showError(String msg) {
        super.showError(msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //显示获取结果
    @Override
    public void showVCodeResult(VCodeBean mBean) {
        ToastUtils.showShortMessage(this, mBean.getMsg());
    }

    //加载中
    @Override
    public void showLoading() {
        super.showLoading();
        // Adds this activity's loading dialog to the base behaviour; hideLoading dismisses it
        // again.
        showLoadingDiaLog();
    }

    //取消加载
    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoadingDialog();
    }

    //实现接口EdittextCodeDataProcesUtils.EditableListener，判断输入验证码长度，按钮变色
    @Override
    public void phoneListener() {

        // With the box checked and 123456 entered, the button gets the orange shape. With 12345
        // entered or the box unchecked, it gets the default shape.
        if (checkBox.isChecked()) {
            if (edCode.getText().toString().length() == 6) {
                btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_orange_bg));
            } else {
                btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
            }
        }else {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
        }

    }
}
