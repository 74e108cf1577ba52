/*
 * Shows the result of a hazard check. The category name and the count of ticked items arrive as
 * extras and become a sentence with the count in colour. The screen also searches study entries by
 * the nick extra and keeps the first result's id. The confirm button posts that id on the EventBus
 * in a ListenerEvent and closes the screen. Because the search runs asynchronously, a confirm
 * tapped before it returns posts the default id.
 */
package biz.minomex.emergency.activity.riskinve;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.http.callback.ApiCallBack;
import biz.minomex.emergency.http.callback.utils.HttpUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 排查结果界面
 */
public class TroubResultsActivity extends AppCompatActivity {
    private int numBer;
    private String nick;
    /**
     * Replaced by the first search result's id when the search returns any entries.
     */
    private String id = "";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_troub_content)
    TextView tvContent;
    private static final String TAG = "TroubResultsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troub_results);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        String name = getIntent().getStringExtra("name");
         nick = getIntent().getStringExtra("nick");
        // Defaults to 0 when the extra is absent, which selects the zero-count wording below.
        numBer = getIntent().getIntExtra("numBer",0);
        String content = getResources().getString(R.string.troub_content);
        String src = String.format(content,name,String.valueOf(numBer));
        // A count of zero and a non-zero count get different sentences; for example, 2 produces
        // the sentence saying 2 items carry risk, with the 2 in colour.
        if (numBer ==0){
            src = "恭喜，您的【"+name+"】存在风险暂为<font color='#F46C39'>"+numBer+"</font> 项，可多看看应急知识，为自身健康提供更多的保障";
        }else {
            src = "经排查，您的【"+name+"】有<font color='#F46C39'>"+numBer+"</font> 项存在风险，建议去看看应急知识，为自身健康提供更多的保障";
        }
        // Html.fromHtml is needed so the font tag colours the count instead of appearing as text.
        tvContent.setText(Html.fromHtml(src));
        // Runs after the text is set; the id it looks up arrives later through the callback.
        dicts(nick);
    }

    @OnClick({R.id.btn_troub_result,R.id.img_back})
    public void onClickBack(View view){
        switch (view.getId()){
            case R.id.btn_troub_result:
                Log.d("EmergLearnActivity","TroubResultsActivity:"+id);
                // Posts the id as it stands when the button is tapped, so the result depends on
                // whether the search has already returned.
                EventBus.getDefault().post(new ListenerEvent(15,id));
                finish();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
    public void dicts(String name) {
        String dictsUrl = String.format("%s/study/list", "http://203.0.113.10:8080");
        Log.e("MallPresenter",dictsUrl);
        HashMap<String, String> params = new HashMap<>();
        params.put("title",name);
        httpNetRequest(dictsUrl,params);
    }

    private void httpNetRequest(String val, HashMap params) {
        HttpUtil.doApiReQuest(AppApplication.TOKEN, val, params, new ApiCallBack() {

            @Override
            public void onSuccess(String result) {
                Log.d(TAG, "onSuccess:"+result);
                // The response is parsed as a bare JSON array of RuskInveBean.
                List<RuskInveBean> ruskInveBeans = new Gson().fromJson(result, new TypeToken<List<RuskInveBean>>() {}.getType());
                Log.d(TAG, "onSuccess:"+ Arrays.toString(ruskInveBeans.toArray()));
                // keep the default id when the search finds nothing
                if (ruskInveBeans.isEmpty()) {
                    return;
                }
                // Only the first match is kept.
                id = ruskInveBeans.get(0).getId();
                Log.d(TAG, "id:"+id);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
