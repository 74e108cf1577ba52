/*
 * Runs the waiting screen for one help request. It either creates the request with callHelpAway or
 * polls an existing help id through DialogWaitingPresenter's timer. It passes ids, phone and the
 * helper list from each poll to a DialogWaitingImp. The imp must be set before any response
 * arrives, because every callback uses it. Polling stops when the server reports the request ended
 * or when the fragment is destroyed.
 */
package biz.minomex.emergency.fragment.helper.top.dialogwaiting;

import android.text.TextUtils;
import android.widget.LinearLayout;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.modifynow.ListenerEvent;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.AddBean;
import biz.minomex.emergency.fragment.helper.top.dialogwaiting.bean.RescueSituationBean;
import biz.minomex.emergency.util.GsonUtil;
import biz.minomex.emergency.util.LogUtil;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class DialogWaitingFragment extends MVPBaseFragment<DialogWaitingContract.View, DialogWaitingPresenter> implements DialogWaitingContract.View {

    @BindView(R.id.ll_dialog_waiting)
    LinearLayout lldiawit;
    private String typeId;
    private DialogWaitingImp waitingImp;
    private String helpId;
    private double[] doubleArray;
    /**
     * Rebuilt from scratch on every status response, so it holds only the latest poll's entries.
     */
    private ArrayList<RescueSituationBean.DataBean.USetBean> mList;

    public void setWaitingImp(DialogWaitingImp waitingImp){
        this.waitingImp = waitingImp;
    }

    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        lldiawit.setVisibility(android.view.View.VISIBLE);
        // Hands this view and the context to the presenter. Every presenter callback uses that
        // view, so this call must come before any request.
        getPresenter().DialogWaitingPresenter(this,context);
        typeId = getArguments().getString("typeId");
        helpId = getArguments().getString("helpId");
        doubleArray = getArguments().getDoubleArray("_double_");
        LogUtil.d("DialogWaitingFragment",typeId);
        LogUtil.d("DialogWaitingFragment",helpId);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().post(new ListenerEvent(13));
    }

    @Override
    protected void initFragmentOperate() {
        // Uses typeId, helpId and the coordinates read in onFragmentViewCreated. With no helpId it
        // creates a new request, and with one it starts polling that id.
        if(TextUtils.isEmpty(helpId)){
            getPresenter().callHelpAway(typeId,doubleArray);
        }else{
            getPresenter().startTime(helpId);
        }

    }

    @Override
    public void showAddData(AddBean.DataBean aResult) {
        String heipId = aResult.getId();
        String groupId = aResult.getIm().getGroupId(); //发送聊天id
        waitingImp.sendWaitHelpId(heipId,groupId);
        // After a new request is created, its id goes to the imp with the chat group id, then
        // polling starts on that id.
        getPresenter().startTime(heipId);
    }

    @Override
    public void rescueSituation(RescueSituationBean.DataBean aResult) {
        mList = new ArrayList<>();
        LogUtil.d("DialogWaitingFragment","data:"+aResult);
        waitingImp.getPhone(aResult.getPhone());
        // USet is a map whose keys are ignored. Each value is turned back into JSON and parsed as
        // a USetBean, so every entry becomes a typed bean.
        Map<String, Object> mapUser = aResult.getUSet();
        Set set1=mapUser.entrySet();
        Iterator iterator1=set1.iterator();
        while (iterator1.hasNext()) {
            Map.Entry<String, Object> mapEntry1 = (Map.Entry<String, Object>) iterator1.next();
            Object userBean = mapEntry1.getValue();
            LogUtil.d("DialogWaitingFragment","userBean:"+userBean);
           RescueSituationBean.DataBean.USetBean SetBean = GsonUtil.GsonToBean(GsonUtil.GsonString(userBean), RescueSituationBean.DataBean.USetBean.class);
           mList.add(SetBean);
            LogUtil.d("DialogWaitingFragment",SetBean.toString());

        }

        // If USet is empty the imp gets only the phone number for this poll, and rescueSituation
        // is not called.
        if (mList.size() > 0) {
            waitingImp.rescueSituation(aResult.getId(),aResult.getGroupId(),mList);
        }
    }

    @Override
    public void rescueSituationError(String aResult) {
        LogUtil.d("DialogWaitingFragment", "error:"+aResult);
        // Stops polling before telling the imp the request ended, so no further status requests
        // follow.
        getPresenter().stopTimer();
        waitingImp.gnoticEend(true);
    }

    @Override
    public void showLoading() {
        super.showLoading();
        showLoadingDiaLog();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoadingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no status requests run after the fragment is gone.
        getPresenter().stopTimer();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_dialog_waiting;
    }
}
