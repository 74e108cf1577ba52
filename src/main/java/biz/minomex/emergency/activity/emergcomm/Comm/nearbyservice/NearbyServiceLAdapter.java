package biz.minomex.emergency.activity.emergcomm.Comm.nearbyservice;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.List;

/**
 * Adapter for the service list. Position 0 is always the header row, which the fragment supplies,
 * and each later position shows one LdBean's name and code. The bean list is held by reference and
 * swapped through refreshView.
 */
public class NearbyServiceLAdapter extends RecyclerView.Adapter<NearbyServiceLAdapter.NSLViewHodler> {

    private View mHeaderView;
    private List<NearbyServiceBean.DataBean.LdBean> mBeans;
    private Context context;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 2;

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Tells the RecyclerView that a row now sits at position 0, so the header appears without
        // a full refresh.
        notifyItemInserted(0);
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row.
     */
    public void refreshView(List<NearbyServiceBean.DataBean.LdBean> mBeans) {
        this.mBeans = mBeans;
        notifyDataSetChanged();
    }

    public NearbyServiceLAdapter(Context context, List<NearbyServiceBean.DataBean.LdBean> mBeans) {
        this.context = context;
        this.mBeans = mBeans;
    }

    @NonNull
    @Override
    public NSLViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(mHeaderView != null && viewType == TYPE_HEADER) {
            return new NSLViewHodler(mHeaderView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_nearby_service_item, parent, false);
        return new NSLViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NSLViewHodler hodler, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Layout position minus one when a header is set. For example, position 3 maps to bean
        // index 2.
        final int pos = getRealPosition(hodler);
        NearbyServiceBean.DataBean.LdBean ldBean = mBeans.get(pos);
        hodler.tv01.setText(ldBean.getName());
        hodler.tv02.setText(ldBean.getCode());
    }

    public  int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position-1;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows the filter controls.
        return mBeans.size()+1;
    }
    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_HEADER;
        }
        return TYPE_NORMAL;
    }


    class NSLViewHodler extends RecyclerView.ViewHolder {
        public TextView tv01;
        public TextView tv02;

        public NSLViewHodler(@NonNull View itemView) {
            super(itemView);
            // The header view has no tv01 or tv02, so the lookups are skipped. Binding returns
            // early for position 0.
            if(itemView == mHeaderView) {
                return;
            }else {
                tv01 = itemView.findViewById(R.id.tv01);
                tv02 = itemView.findViewById(R.id.tv02);
            }
        }
    }
}
