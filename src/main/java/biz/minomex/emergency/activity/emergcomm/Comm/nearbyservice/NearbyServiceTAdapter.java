/*
 * Adapter for the area grid. Each cell shows one UrbanBean name, and exactly one cell is styled as
 * selected. A tap moves the selection, redraws the grid and posts the chosen UrbanBean on
 * EventBus, where NearbyServiceFragment.nearByEvent reloads the list for that area.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearbyServiceTAdapter extends RecyclerView.Adapter<NearbyServiceTAdapter.NSTViewHodler> {

    private List<NearbyServiceBean.DataBean.UrbanBean> mBeans;
    private Context context;

    public NearbyServiceTAdapter(Context context, List<NearbyServiceBean.DataBean.UrbanBean> mBeans) {
        this.context = context;
        this.mBeans = mBeans;
        // Marks index 0 as selected at the start. The fragment puts its "全部" entry there, so that
        // entry starts highlighted.
        isClicks = new ArrayList<>();
        for (int i = 0; i < mBeans.size(); i++) {
            isClicks.add(i == 0);
        }
    }

    @NonNull
    @Override
    public NSTViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_nst_item, parent, false);
        return new NSTViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NSTViewHodler hodler, final int position) {
        final NearbyServiceBean.DataBean.UrbanBean urbanBean = mBeans.get(position);
        hodler.tvNst.setText(urbanBean.getName());
        hodler.tvNst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag and then sets the tapped one. notifyDataSetChanged rebinds all
                // cells so that only one shows orange.
                for (int i = 0; i < isClicks.size(); i++) {
                    isClicks.set(i, false);
                }
                isClicks.set(position, true);
                notifyDataSetChanged();
                Log.d("NearbyServiceTAdapter", urbanBean.toString());
                // Delivered to the registered fragment, which reads getCode as the new region.
                EventBus.getDefault().post(urbanBean);
            }
        });

        // Styling is applied on every bind, because recycled holders keep the look of whatever
        // cell they showed before.
        if (isClicks.get(position)) {
            setOnClickTrue(hodler.tvNst);
        } else {
            setOnClickFalse(hodler.tvNst);
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }




    class NSTViewHodler extends RecyclerView.ViewHolder {
        public TextView tvNst;

        public NSTViewHodler(@NonNull View itemView) {
            super(itemView);
            tvNst = itemView.findViewById(R.id.tv_nst_item);
        }
    }




    /**
     * One flag per bean, in the same order as mBeans. It is sized once in the constructor.
     */
    private List<Boolean> isClicks;

    public void setOnClickFalse(TextView button){
        setOnClick(button,R.drawable.btn_back_bg_select_07_pressed,R.color.c_gray_6);
    }

    public void setOnClickTrue(TextView button){
        setOnClick(button,R.drawable.shape_login_btn_orange_bg_lf_12,R.color.c_orange_4);
    }

    /**
     * The same resource pairs as the presenter's helpers, so grid cells and type buttons look
     * alike.
     */
    public void setOnClick(TextView button,int i,int i1){
        button.setBackground(context.getResources().getDrawable(i));
        button.setTextColor(context.getResources().getColor(i1));
    }
}
