/*
 * Shows a list of StorageInStrBean items as checkboxes and reports changes to the rest of the app
 * over EventBus. refresh swaps in a new list, sets whether the boxes can be changed, and rebuilds
 * isChecks, a map from position to checked state, from each bean's flag. A click flips the state
 * stored for that position, writes it back to the bean and posts the whole list to the default
 * EventBus.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.inspectionplan;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.ordersystem.osystem.storageinstr.StorageInStrBean;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ETViewHolder> {

    private Context mContext;

    private List<StorageInStrBean.DataBean> mPBeans;

    /**
     * When true every checkbox is drawn disabled.
     */
    private boolean disabled;
    /**
     * Checked state keyed by adapter position; entries are written only in refresh and in click
     * handlers.
     */
    private Map<Integer, Boolean> isChecks = new HashMap<>();

    public ReportAdapter(Context mContext, List<StorageInStrBean.DataBean> mPBeans) {
        this.mContext = mContext;
        this.mPBeans = mPBeans;
    }

    public void refresh(List<StorageInStrBean.DataBean> mPBeans, boolean b) {
        this.mPBeans = mPBeans;

        Log.d("ReportAdapter", Arrays.toString(mPBeans.toArray()));
        Log.d("ReportAdapter", "b:" + b);
        disabled = b;
        // For example, three beans flagged true, false, true give {0: true, 1: false, 2: true}.
        for (int i = 0; i < mPBeans.size(); i++) {
            isChecks.put(i, mPBeans.get(i).isIscheck());
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ETViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_report, viewGroup, false);
        return new ETViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ETViewHolder holder, final int position) {
        final StorageInStrBean.DataBean bean = mPBeans.get(position);
        holder.item.setText(bean.getName());
        // The box shows the bean's own flag, not the isChecks entry.
        holder.item.setChecked(bean.isIscheck());
        holder.item.setEnabled(!disabled);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound as the map key.
                isChecks.put(position, !isChecks.get(position));
                for (int i = 0; i < mPBeans.size(); i++) {
                    bean.setIscheck(isChecks.get(position));
                }
                // Subscribers receive the adapter's own list object, with the changed bean inside.
                EventBus.getDefault().post(mPBeans);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mPBeans.size();
    }

    class ETViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox item;

        public ETViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.cb_item);
        }
    }

}
