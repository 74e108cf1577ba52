/*
 * Shows a prompt saying the user has not passed real-name verification and must do so before
 * changing the phone number. Tapping the prompt opens IndexOActivity for a result, with request
 * code 99.
 */
package biz.minomex.emergency.fragment.Modif.btm.unrauthen;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.index.IndexOActivity;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class UnrAuthenFragment extends MVPBaseFragment<UnrAuthenContract.View, UnrAuthenPresenter> implements UnrAuthenContract.View {

    @BindView(R.id.tv_unr_phone)
    TextView tvUnrPhone;

    @Override
    protected void initFragmentOperate() {
        // Html.fromHtml renders the font color and underline tags so the link phrase stands out,
        // and the br tag splits the message over two lines.
        tvUnrPhone.setText(Html.fromHtml("检测到您当前未实名，请点击 <font color=\"#22B9FF\"><u>前往实名认证</u></font><br/>实名认证通过后，再申请修改手机号~"));

    }

    @OnClick({R.id.tv_unr_phone})
    public void getOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_unr_phone:
                Intent intent = new Intent(context, IndexOActivity.class);
                // The result of this launch comes back tagged with request code 99.
                startActivityForResult(intent, 99);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_unr_authen;
    }
}
