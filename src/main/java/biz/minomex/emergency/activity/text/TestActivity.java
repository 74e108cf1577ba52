/*
 * Shows a test screen whose button sends a WeChat pay request, and acts as the event handler for
 * WeChat SDK callbacks. Both onCreate and onNewIntent pass the current intent to api.handleIntent,
 * which dispatches a delivered request or response to onReq or onResp. onResp logs the result code
 * and closes the screen when the response is a pay result.
 */
package biz.minomex.emergency.activity.text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import biz.minomex.emergency.R;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class TestActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_test_activity);
        LinearLayout view = findViewById(R.id.view);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Handling the launch intent here lets a response that arrives by starting this activity
        // reach onResp.
        api.handleIntent(getIntent(), this);
        Button btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click builds its own API object; only the field api is bound to this
                // activity as event handler.
                IWXAPI msgApi = WXAPIFactory.createWXAPI(TestActivity.this, APP_ID, false);

                msgApi.registerApp("wxAPPID");
                PayReq req = new PayReq();
                req.appId = APP_ID;
                msgApi.sendReq(req);
            }
        });
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the original
        // launch intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("coyc", "onPayFinish, errCode = " + resp.errCode);
        // Only pay responses close the activity; any other response type is just logged.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d("TestActivity", "errCord:" + resp.errCode);
            finish();
        }
    }
}
