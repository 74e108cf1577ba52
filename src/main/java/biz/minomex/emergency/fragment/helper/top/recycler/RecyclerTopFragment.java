/*
 * Shows a list of type items with a status banner above it, driven by the two codes that
 * RecyclerPresenter fetches. When the view is created it registers with EventBus, gives the
 * presenter this view, builds the adapter from the "dictQzlx" argument list and starts the status
 * request; initFragmentOperate then lays out the list. Item taps and main-station taps go to the
 * RecyclerTopImp set through setTopImp. isAppoval turns the codes into banner text, colour and
 * visibility, reading boolean preferences through Tool, and the close button writes those same
 * keys, so a dismissed banner stays hidden or changes on the next response.
 */
package biz.minomex.emergency.fragment.helper.top.recycler;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import biz.minomex.emergency.AppApplication;
import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.index.IndexOActivity;
import biz.minomex.emergency.activity.loginvcode.model.LoginResultBean;
import biz.minomex.emergency.base.mvp.MVPBaseFragment;
import biz.minomex.emergency.common.Constants;
import biz.minomex.emergency.fragment.helper.top.recycler.adapter.RecyclerTopAdapter;
import biz.minomex.emergency.fragment.helper.top.recycler.model.Bean;
import biz.minomex.emergency.util.LogUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.qcloud.tim.uikit.utils.Tool;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecyclerTopFragment extends MVPBaseFragment<RecyclerContract.View,RecyclerPresenter> implements RecyclerContract.View,RecyclerTopAdapter.ItemClickListener {


    @BindView(R.id.lv_header_list)
    RecyclerView rlHeaderList;
    private RecyclerTopAdapter adapter;
    private ArrayList<LoginResultBean.DataBean.DictQzlxBean> dictQzlx;
    private RecyclerTopImp topImp;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.img_top_close)
    ImageView imgTopClose;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;

    /**
     * Must be called before any item or main-station tap, because both handlers call topImp
     * directly.
     */
    public void setTopImp(RecyclerTopImp recyclerImp) {
        this.topImp=recyclerImp;
    }
    @Override
    public void onFragmentViewCreated() {
        super.onFragmentViewCreated();
        EventBus.getDefault().register(this);
        getPresenter().RecyclerPresenter(this);
        Bundle arguments = getArguments();
        // The arguments must carry a parcelable list under "dictQzlx"; initFragmentOperate reads
        // its size, so this method has to run first.
        dictQzlx = arguments.getParcelableArrayList("dictQzlx");
        Log.d("RecyclerTopFragment",Arrays.toString(dictQzlx.toArray()));
        adapter = new RecyclerTopAdapter(dictQzlx,context);
        adapter.setItemInfo(this);
        // The request goes out last, after RecyclerPresenter(this), so that its callback can reach
        // isAppoval.
        getPresenter().isAppoval();
    }

    @Override
    protected void initFragmentOperate() {
        //不超过5项时按网格平铺，否则横向滚动
        if (dictQzlx.size()<=5){
            GridLayoutManager gridLayoutManager=new GridLayoutManager(context, dictQzlx.size());
            rlHeaderList.setLayoutManager( gridLayoutManager );
            rlHeaderList.setHasFixedSize( true );
        }else {
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            linearLayoutManager.setOrientation( LinearLayoutManager.HORIZONTAL );
            rlHeaderList.setLayoutManager( linearLayoutManager );
        }
        rlHeaderList.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_recycler_top;
    }

    @Override
    public void setItemInfo(int position, String disease_type, String disease_type_id) {
        topImp.diseaseTypeId(disease_type_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainOnClick1(Bean integer) {
        rlStation.setVisibility(integer.infoVisi?View.VISIBLE:View.GONE);
    }

    @OnClick({R.id.tv_main_station, R.id.rl_back, R.id.img_top_close})
    public void setMainOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_main_station:
                topImp.setMainOnclick();
                break;
            case R.id.rl_back:
                // Launched through the host activity with request code 99, so the result arrives
                // in that activity's onActivityResult.
                getActivity().startActivityForResult( new Intent(getActivity(),IndexOActivity.class),99);
                break;
            case R.id.img_top_close:
                rlBack.setVisibility( View.GONE );
                // The current banner text decides which key is set to false, and the first
                // matching phrase wins: a pending text containing both "请耐心等待" and "补全已提交" clears
                // only "shimingdengdaishenhe". isAppoval reads these keys on the next response.
                String top = tvTop.getText().toString();
                if (top.contains( "请耐心等待" )) {
                    Tool.commit( context, "shimingdengdaishenhe", false );
                } else if (top.contains( "尽情地使用" )) {
                    Tool.commit( context, "shimingdengchenggong", false );
                } else if (top.contains( "审核失败" )) {
                    Tool.commit( context, "shimingdengshibai", false );
                    rlBack.setVisibility( View.VISIBLE );
                    imgTopClose.setVisibility( View.GONE );
                    rlBack.setClickable( true );
                    rlBack.setBackgroundResource( R.color.c_orange_4 );
                    tvTop.getPaint().setFlags( 0 );
                    if (top.contains( "补全信息" )) {
                        Tool.commit( context, "shimingdengshibaiyingxiang", false );
                        tvTop.setText( "您的身份信息未补全，会影响到您后期操作，赶紧去补全吧" );
                    } else {
                        tvTop.setText( "只有实名认证的用户，才可以求助，并获得志愿者的帮助哦~" );
                        Tool.commit( context, "shimingdengshibaiyingxiang1", false );
                    }
                } else if (top.contains( "补全已提交" )) {
                    Tool.commit( context, "shimingdengbuquanyitijiao", false );
                }
                break;
        }
    }

    @Override
    public void isAppoval(int tenc, int tencDater) {
        LogUtil.d("RecyclerTopFragment","sanwan:"+tenc);
        LogUtil.d("RecyclerTopFragment","zaopian:"+tencDater);
        // Stores "未实名" as the default status; the branches below overwrite it with "审核中", "已实名" or
        // "实名失败".
        Tool.commit( context, Constants.isAppoval, "未实名" );//证件
        String top;
        // The tests run in order, so (2, 1) and (4, 1) count as uncertified before the pending
        // test sees tenc 2. (4, 2) is pending because tencDater is 2, and a pair such as (4, 3)
        // that matches no test falls through to the final default prompt.
        if (tenc == 1 || (tenc == 2 && tencDater == 1) || (tenc == 4 && tencDater == 1)) {//未认证
            Tool.commit(context,"isCertification",false);
            if (AppApplication.ISADMINISTRATOR) {
                top = "您的身份信息还未补全，会影响到您后期操作，赶紧去补全吧~";
            } else {
                top = "只有实名认证的用户，才可以求助，并获得志愿者的帮助哦~";
            }
            rlBack.setClickable( true );
        } else if (tenc == 2 || tencDater == 2) {//审核中
            Tool.commit( context, Constants.isAppoval, "审核中" );//证件
            rlBack.setClickable( false );
            imgTopClose.setVisibility( View.VISIBLE );
            Tool.commit(context,"isCertification",false);
            // When "shimingdengxinxibuquan" is false, as personnelReview leaves it, the supplement
            // text is shown whatever the role.
            if (Tool.getBooleanValue( context, "shimingdengxinxibuquan" )) {//补全
                if (AppApplication.ISADMINISTRATOR) {
                    top = "您的实名信息补全已提交，请耐心等待工作人员审核~";
                } else {
                    top = "您的实名认证信息已提交，请耐心等待工作人员审核~";
                }
            } else {
                top = "您的实名信息补全已提交，请耐心等待工作人员审核~";
            }
            boolean aFalseDaistatus = Tool.getBooleanValue(context, "shimingdengdaishenhe");
            boolean shimingdengbuquanyitijiao = Tool.getBooleanValue( context, "shimingdengbuquanyitijiao" );
            // The banner stays visible only when both "shimingdengdaishenhe" and
            // "shimingdengbuquanyitijiao" are true; closing the pending banner clears the first
            // key, so it stays hidden on later pending responses.
            if (!aFalseDaistatus||!shimingdengbuquanyitijiao) {
                rlBack.setVisibility(View.GONE );
            }
        } else if (tenc == 3 && tencDater == 1) {
            if (AppApplication.ISADMINISTRATOR) {
                top = "您的身份信息还未补全，会影响到您后期操作，赶紧去补全吧~";
            } else {
                top = "只有实名认证的用户，才可以求助，并获得志愿者的帮助哦~";
            }
            rlBack.setClickable( true );
            imgTopClose.setVisibility( View.GONE );
            Tool.commit(context,"isCertification",false);
        } else if (tenc == 3 && tencDater == 3) {//审核通过(已实名)
            Tool.commit( context, Constants.isAppoval, "已实名" );//证件
            // This key is read before anything is written. If it was false, the banner is shown
            // even when "shimingdengchenggong" is false, and the key is then set true, so later
            // responses follow the close state only.
            boolean aTrueDaistatus = Tool.getBooleanValue(context, "shimingdengdaishenhe");
            if (!Tool.getBooleanValue( context, "shimingdengxinxibuquan" ) && AppApplication.ISADMINISTRATOR) {
                top = "您的实名补全信息审核已过，您可以尽情地使用“微应急”了~";
            } else {
                top = "您的实名认证信息审核已过，您可以尽情地使用“微应急”了~";
            }
            rlBack.setClickable( false );
            imgTopClose.setVisibility( View.VISIBLE );
            Tool.commit(context,"isCertification",true);
            if (!Tool.getBooleanValue(context,"shimingdengchenggong")){
                rlBack.setVisibility(View.GONE);
            }
            if (!aTrueDaistatus){
                rlBack.setVisibility(View.VISIBLE);
                Tool.commit(context, "shimingdengdaishenhe",true);
            }
        } else if (tenc == 3 && tencDater == 4) {//审核不通过
            Tool.commit( context, Constants.isAppoval, "实名失败" );//证件
            rlBack.setClickable( true );
            rlBack.setVisibility( View.VISIBLE );
            Tool.commit(context,"isCertification",false);
            // "shimingdengshibai" is cleared when the failure banner is closed; while it is false,
            // only the plain prompt shows, without a close icon.
            if (!Tool.getBooleanValue( context, "shimingdengshibai" )) {
                if (!AppApplication.ISADMINISTRATOR) {
                    top = "只有实名认证的用户，才可以求助，并获得志愿者的帮助哦~";
                } else {
                    top = "您的身份信息未补全，会影响到您后期操作，赶紧去补全吧";
                }
                imgTopClose.setVisibility( View.GONE );
            } else {
                if (!AppApplication.ISADMINISTRATOR) {
                    top = "您的实名认证信息审核失败，请点击前往重新实名认证~";
                } else {
                    top = "您的实名补全信息审核失败，请点击前往重新补全信息~";
                }
                tvTop.getPaint().setAntiAlias( true );//抗锯齿
                if (tvTop.getPaint().getFlags() != Paint.UNDERLINE_TEXT_FLAG) {
                    tvTop.getPaint().setFlags( Paint.UNDERLINE_TEXT_FLAG ); //下划线
                }
                rlBack.setBackgroundResource( R.color.c_red_1 );
                imgTopClose.setVisibility( View.VISIBLE );
                // These two overrides run one after the other after the red failure styling, so
                // when both keys are false the second prompt wins. Either override removes the
                // "审核失败" phrase, so the underline markup below is not applied.
                if (!Tool.getBooleanValue( context, "shimingdengshibaiyingxiang" )) {
                    top = "您的身份信息还未补全，会影响到您后期操作，赶紧去补全吧~";
                    rlBack.setBackgroundResource( R.color.c_orange_4 );
                    tvTop.getPaint().setFlags( 0 );
                    imgTopClose.setVisibility( View.GONE );
                }
                if (!Tool.getBooleanValue( context, "shimingdengshibaiyingxiang1" )) {
                    top = "只有实名认证的用户，才可以求助，并获得志愿者的帮助哦~";
                    rlBack.setBackgroundResource( R.color.c_orange_4 );
                    tvTop.getPaint().setFlags( 0 );
                    imgTopClose.setVisibility( View.GONE );
                }
            }
        } else {
            top = "您的身份信息还未补全，会影响到您后期操作，赶紧去补全吧~";
        }
            LogUtil.d( "RecyclerTopFragment",top );
            // This style pass runs after every branch, for any text containing "请耐心等待".
            if (top.contains( "请耐心等待" )) {
                rlBack.setClickable( false );
                rlBack.setBackgroundResource( R.color.c_orange_4 );
                tvTop.getPaint().setFlags( 0 );
                imgTopClose.setVisibility( View.VISIBLE );
            }
        tvTop.setText( top );
        // The failure text is set a second time as HTML inside an underline tag, so the text
        // itself carries the underline.
        if (top.contains( "审核失败" )) {
            tvTop.setText( Html.fromHtml( "<u>" + top + "</u>" ) );
        }
    }

    /**
     * Clears "shimingdengxinxibuquan", so a later pending response in isAppoval chooses this same
     * supplement text.
     */
    public void personnelReview() {
        Tool.commit( context, "shimingdengxinxibuquan", false );
        tvTop.setText( "您的实名信息补全已提交，请耐心等待工作人员审核~" );
        rlBack.setClickable( false );
        imgTopClose.setVisibility( View.VISIBLE );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

}
