/*
 * Shows a list of SafetyBean.DataBean entries as RecyclerView rows, each labelled with the entry's
 * name. Tapping a row does not call back into a listener object; it posts that entry on the
 * default EventBus, so whichever subscriber accepts a DataBean (here SafetyFragment) handles the
 * tap. The list given to the constructor is kept as is and read for both the row count and
 * binding.
 */
package biz.minomex.emergency.fragment.Modif.safety;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SafetyAdapter extends RecyclerView.Adapter<SafetyAdapter.MainHolder> {

    private Context mContext;
    /**
     * getItemCount calls size() on this list, so it must not be null.
     */
    private List<SafetyBean.DataBean> mBeans;

    public SafetyAdapter(Context mContext, List<SafetyBean.DataBean> mBeans) {
        this.mContext = mContext;
        this.mBeans = mBeans;
    }

    @NonNull
    @Override
    public SafetyAdapter.MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_safety, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MainHolder mainHolder, int i) {
        SafetyBean.DataBean dataBean = mBeans.get(i);
        mainHolder.tvName.setText(dataBean.getName());
        // A new listener is attached on every bind, so a recycled holder posts the entry for its
        // current position, not one it showed earlier.
        mainHolder.llSafety.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public class MainHolder extends RecyclerView.ViewHolder {

        public LinearLayout llSafety;
        public TextView tvName;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            // Both ids must exist in item_layout_safety, or these fields stay null and binding
            // fails.
            tvName = itemView.findViewById(R.id.tv_item_safety);
            llSafety = itemView.findViewById(R.id.ll_item_safety);

        }
    }
}
