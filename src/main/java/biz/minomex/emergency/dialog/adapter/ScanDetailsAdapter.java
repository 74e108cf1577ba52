/*
 * RecyclerView adapter that lists goods as checkboxes with multi-select state in
 * mSelectedPositions, keyed by adapter position. Each bind restores a box's checked state and
 * attaches a click handler that toggles its mark. getSelectedItem walks the current list and
 * returns the beans whose positions are marked. updateDataSet swaps the list and clears every
 * mark.
 */
package biz.minomex.emergency.dialog.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import biz.minomex.emergency.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanDetailsAdapter extends RecyclerView.Adapter<ScanDetailsAdapter.MainViewHolder> {

    private Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private ScanAdapterListener listener;

    private List<GoodsBean.DataBean> mBeans;
    private Context mContext;
    /**
     * Positions never written count as unchecked, because SparseBooleanArray.get returns false by
     * default.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private int checkedPosition = -1;//记录选项
    private boolean mIsSelectable = false;
    private boolean onBind;

    public ScanDetailsAdapter(Context mContext, List<GoodsBean.DataBean> mBeans) {
        this.mContext = mContext;
        this.mBeans = mBeans;
        map.put(0, true);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Callers can use this to preselect items. It only changes the mark; the box shows it on its
     * next bind.
     */
    public void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    /**
     * Discarding the old array matters because its positions would otherwise point at different
     * beans in the new list.
     */
    public void updateDataSet(ArrayList<GoodsBean.DataBean> mBeans) {
        this.mBeans = mBeans;
        mSelectedPositions = new SparseBooleanArray();
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean mIsSelectable) {
        this.mIsSelectable = mIsSelectable;
    }

    /**
     * With 4 beans and positions 1 and 3 marked, this returns beans 1 and 3 in list order. Marks
     * at positions past the list size are ignored.
     */
    public ArrayList<GoodsBean.DataBean> getSelectedItem() {
        ArrayList<GoodsBean.DataBean> selectedItem = new ArrayList<>();
        for (int i = 0; i < mBeans.size(); i++) {
            if (isItemChecked(i)) {
                selectedItem.add(mBeans.get(i));
            }
        }
        return selectedItem;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_details, parent, false);
        return new MainViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  final MainViewHolder holder,final int position) {
        GoodsBean.DataBean dataBean = mBeans.get(position);
        holder.mCheckBox.setText(dataBean.getGoodsName());
        // The state is restored from the array on every bind, so a recycled holder does not carry
        // over the previous row's tick.
        holder.mCheckBox.setChecked(isItemChecked(position));
        // The CheckBox flips its own display on click, and this handler flips the stored mark for
        // the position captured at bind time, so view and array stay in step.
        holder.mCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the list size, and an empty list yields no rows.
        return mBeans.size() > 0 ? mBeans.size() : 0;
    }

    public class MainViewHolder extends RecyclerView.ViewHolder {
        public CheckBox mCheckBox;

        public MainViewHolder(@NonNull View v) {
            super(v);
            // Expects a CheckBox with ID checkBox in item_scan_details.
            mCheckBox = (CheckBox) v.findViewById(R.id.checkBox);
        }
    }

    public interface ScanAdapterListener {
        void ScanAdapterOrder(String goodsId);
    }

    public void setListener(ScanAdapterListener listener) {
        this.listener = listener;
    }
}
