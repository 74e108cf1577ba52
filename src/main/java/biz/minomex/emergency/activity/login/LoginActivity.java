/*
 * Collects a phone number and moves on to the verification-code screen. Setup registers the
 * activity on the default EventBus and gives the presenter its view. The login button sends the
 * text to the presenter, which calls back nextLoginVCode only for an 11-character entry. A
 * LoginEvent on the bus closes this screen, and onDestroy unregisters so the bus stops delivering
 * to a finished activity. On Android 6.0 and later the screen also asks for location, storage and
 * camera permissions at start.
 */
package biz.minomex.emergency.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.loginvcode.LoginVCodeActivity;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.EdittextDataProcesUtils;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View, EdittextDataProcesUtils.EditableListener {


    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initActivityView() {
        // This pairs with the unregister in onDestroy; EventBus throws on a second registration of
        // the same subscriber, so this must run only once per instance.
        EventBus.getDefault().register(this);
        getPresenter().LoginPresenter(this);
        EdittextDataProcesUtils processUtils = new EdittextDataProcesUtils(this);
        // The watcher comes from EdittextDataProcesUtils, which is given this activity as its
        // EditableListener along with the clear icon and the login button.
        etPhone.addTextChangedListener(processUtils.getBtnType(etPhone, this, imgDel, btnLogin));
    }

    @Override
    protected void initActivityOperate() {
        initView();
    }

    @OnClick({R.id.img_del, R.id.btn_login})
    public void btnLoging(View view) {
        switch (view.getId()) {
            case R.id.img_del:
                // Only the text is cleared; the button's look changes only through the text
                // watcher.
                etPhone.setText("");
                break;
            case R.id.btn_login:
                String phone = etPhone.getText().toString();
                // The length check lives in the presenter, so a shorter or longer number does
                // nothing here.
                getPresenter().nextLoginVCode(phone);
                break;
        }
    }

    @Override
    public void nextLoginVCode(String phone) {
        Intent intent = new Intent(LoginActivity.this, LoginVCodeActivity.class);
        // The receiving screen must read the number under the key "_phone".
        intent.putExtra("_phone", phone);
        startActivity(intent);
    }

    @Override
    public void phoneListener() {
        String phone = etPhone.getText().toString();
        // 11 is the same length the presenter requires, so the orange background marks exactly the
        // entries the button will accept; a 10-digit entry keeps the plain background.
        if (phone.length()==11){
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_orange_bg));
        }else {
            btnLogin.setBackground(getResources().getDrawable(R.drawable.shape_login_btn_bg));
        }
    }


    private void initView() {
        // Runtime permission requests exist only from API 23 (M); older versions grant these
        // permissions at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermission();
        }
    }


    private void requestPermission() {
        // Request code 0 identifies this request in any result callback.
        ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginEvent loginEvent) {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
