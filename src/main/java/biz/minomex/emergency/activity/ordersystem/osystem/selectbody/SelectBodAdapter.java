/*
 * Shows a list of DataBean items as one-line text rows, each row showing its item's name, and
 * turns a tap on a row into an EventBus post of that item, so a subscriber elsewhere can react
 * without holding the adapter. The list is held by reference and replaced as a whole through
 * refreshData, which redraws every row.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.selectbody;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectBodAdapter extends RecyclerView.Adapter<SelectBodAdapter.SBViewHodler>{

    private List<SelectBodyBean.DataBean> mBeans;
    private Context mContext;

    public SelectBodAdapter(Context mContext, List<SelectBodyBean.DataBean> mBeans) {
        this.mContext = mContext;
        this.mBeans = mBeans;
    }

    /**
     * Swaps the list reference instead of copying into it; beans must not be null, because
     * getItemCount calls size on it.
     */
    public void refreshData(List<SelectBodyBean.DataBean> beans){
        mBeans = beans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SBViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.iten_layout_select_bod, parent, false);
        return new SBViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SBViewHodler hodler, int position) {
        final SelectBodyBean.DataBean bean = mBeans.get(position);
        hodler.tv.setText(bean.getName());
        // A new listener is set on every bind, so a recycled holder posts the bean at its current
        // position, not the one it showed before.
        hodler.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    class SBViewHodler extends RecyclerView.ViewHolder {

        private final TextView tv;

        public SBViewHodler(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_select_item);

        }
    }
}
