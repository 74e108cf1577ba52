/*
 * Shows a list of aid station data beans as RecyclerView rows, one row per bean, with each row
 * displaying the bean's name. Tapping a row passes that row's bean to the DataListener registered
 * through setListener. The listener is called with no null check, so setListener must run before
 * any row can be tapped. The list is kept by reference rather than copied.
 */
package biz.minomex.emergency.fragment.Modif.reportinspec.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.main.model.AidStationBean;

import java.util.List;

public class SelectBodyAdapter extends RecyclerView.Adapter<SelectBodyAdapter.SBViewHolder>{

    private Context mContext;
    private List<AidStationBean.DataBean> data;
    private DataListener listener;


    public SelectBodyAdapter(Context mContext, List<AidStationBean.DataBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public SBViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView itself attaches the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_item_select_body, parent, false);
        return  new SBViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SBViewHolder holder, int position) {
        final AidStationBean.DataBean dataBean = data.get(position);
        holder.tvName.setText(dataBean.getName());
        // A new click listener is set on every bind so that a recycled holder reports the bean it
        // currently shows, not one from an earlier position.
        holder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.dataListener(dataBean);

            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so no click can reach the listener.
        return data.size();
    }

    class SBViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        public LinearLayout ll_item;

        public SBViewHolder(@NonNull View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_dialog_item_select_body);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the bean of the tapped row.
     */
    public  interface DataListener{
        void dataListener(AidStationBean.DataBean dataBean);
    }
}
