/*
 * Turns a list of hazard items into checkbox rows and records which rows are ticked, by position,
 * in a SparseBooleanArray kept apart from the items. A click on the row or on the checkbox flips
 * the stored state for that position. getSelectedItem then walks the list in order and returns the
 * items whose position is marked.
 */
package biz.minomex.emergency.activity.riskinve;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import biz.minomex.emergency.R;
import biz.minomex.emergency.fragment.Modif.safety.SafetyBean;

import java.util.ArrayList;
import java.util.List;

class RiskInveAdapter extends RecyclerView.Adapter<RiskInveAdapter.ViewHolder> {
    private List<SafetyBean.DataBean> mBeans;
    /**
     * Positions that were never touched read as false, so a new adapter starts with nothing
     * ticked.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private Context mContent;

    public RiskInveAdapter(Context context, List<SafetyBean.DataBean> beans) {
        this.mContent = context;
        this.mBeans = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContent).inflate(R.layout.item_layout_inve, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SafetyBean.DataBean bean = mBeans.get(position);
        holder.checkBox.setText(bean.getName());
        // Re-applies the stored state because a recycled holder may still show the previous row's
        // tick.
        holder.checkBox.setChecked(isItemChecked(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            // The CheckBox toggles its own display when clicked, so only the stored state is
            // flipped here.
            @Override
            public void onClick(View v) {
                if (isItemChecked(position))
                    setItemChecked(position,false);
                else
                    setItemChecked(position,true);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position))
                    setItemChecked(position,false);
                else
                    setItemChecked(position,true);
                // A click outside the box leaves the CheckBox unchanged, so the row is rebound to
                // show the new state.
                notifyItemChanged(position);
            }
        });
    }

    public ArrayList<SafetyBean.DataBean> getSelectedItem() {
        ArrayList<SafetyBean.DataBean> dataBeans = new ArrayList<>();
        // Example: with four items and positions 1 and 3 ticked, this returns items 1 and 3 in
        // list order, a list of size 2.
        for (int i = 0; i < mBeans.size(); i++) {
            if (isItemChecked(i)) {
                dataBeans.add(mBeans.get(i));
            }
        }
        return dataBeans;
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);

    }

    private void setItemChecked(int position, boolean isChecked) {
        // Unticking stores false rather than removing the key, which reads the same as an absent
        // key.
        mSelectedPositions.put(position, isChecked);
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The view with id tv_item_name is cast to CheckBox, so the item layout must use a
            // CheckBox there.
            checkBox = (CheckBox) itemView.findViewById(R.id.tv_item_name);
        }
    }
}
