/*
 * Binds a list of storage-item beans to rows, each with a checkbox carrying the item name, a
 * quantity count with plus and minus buttons, and a shortage label. refreshView swaps in a new
 * list together with a flag that turns editing on or off, then rebinds every row. After binding,
 * each row's count TextView is the running quantity: plus and minus clicks parse that text, change
 * it, and report the new value through the add/minus listener. Checkbox clicks flip a per-position
 * flag and report the checkbox state through the selection listener. Both listeners are called on
 * click, so callers register them through the two setters.
 */
package biz.minomex.emergency.activity.ordersystem.osystem.storageinstr;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import java.util.List;

public class StorageInstrAdapter extends RecyclerView.Adapter<StorageInstrAdapter.SIViewHodler> {

    private Context mContext;
    /**
     * Replaced as a whole by refreshView; binding and getItemCount read it by adapter position.
     */
    private List<StorageInStrBean.DataBean> mBeans;

    private OnClickListenterModel onClickListenterModel = null;//监听
    private OnClickAddCloseListenter onClickAddCloseListenter = null;//监听

    /**
     * Keyed by adapter position, not by bean. A position that is absent reads as false, so the
     * first click on a row marks it selected. refreshView does not clear it.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();//单选
    /**
     * When false, the name checkbox and both buttons are disabled and the plus button shows its
     * alternate icon. It is set only through refreshView, so it is false until the first refresh.
     */
    private boolean isFoType;

    public StorageInstrAdapter(Context mContext, List<StorageInStrBean.DataBean> mBeans) {
        this.mContext = mContext;
        this.mBeans = mBeans;
    }

    /**
     * Stores the new list and editing flag, then rebinds every row, so the flag applies to rows
     * already on screen as well as new ones.
     */
    public void refreshView(List<StorageInStrBean.DataBean> mBeans, boolean isFoType) {
        this.mBeans = mBeans;
        this.isFoType=isFoType;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public SIViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item_storage_inster, parent, false);
        return new SIViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SIViewHodler hodler, final int position) {
        final StorageInStrBean.DataBean dataBean = mBeans.get(position);


        hodler.tvName.setText(dataBean.getName());

        // The initial checked state comes from the bean, but later clicks update
        // mSelectedPositions and never write back to the bean.
        hodler.tvName.setChecked(dataBean.isIscheck());

        // The count starts at the bean's sites value. After that, the TextView itself holds the
        // count that the button clicks change.
        hodler.tvNum.setText(String.valueOf(dataBean.getSites()));



        hodler.imgAdd.setImageResource(isFoType?R.mipmap.icon_add: R.mipmap.icon_add01);

        hodler.tvName.setEnabled(isFoType);
        hodler.imgAdd.setEnabled(isFoType);
        hodler.imgMinus.setEnabled(isFoType);

        // The label is hidden first because a reused holder may still show it from another row.
        hodler.tvKuCun.setVisibility(View.GONE);
        // Zero stock overrides the isFoType setup. Plus and the checkbox are disabled, the
        // checkbox is cleared, the count is forced to 0 and the shortage text is shown. Minus
        // keeps its isFoType state, and at count 0 its click does nothing.
        if(dataBean.getNumber()==0){
            hodler.imgAdd.setImageResource( R.mipmap.icon_add01);
            hodler.imgAdd.setEnabled(false);

            hodler.tvName.setEnabled(false);
            hodler.tvName.setChecked(false);

            hodler.tvKuCun.setVisibility(View.VISIBLE);
            hodler.tvNum.setText("0");
            hodler.tvKuCun.setText("库存不足");
        }
        // Shows the label when the preset count exceeds stock, e.g. sites 5 with number 3. With
        // number 0 the label is already visible from the block above.
        if(dataBean.getSites()>dataBean.getNumber()){
            hodler.tvKuCun.setVisibility(View.VISIBLE);
        }


        hodler.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }

                onClickListenterModel.onItemClick(hodler.tvName.isChecked(), arg0, position);
            }

        });

        // This listener replaces the one set just above, because a view holds a single click
        // listener. It toggles the position's flag, then reports the CheckBox's own checked state,
        // which the CheckBox has already flipped by the time onClick runs. position is the value
        // captured at bind time.
        hodler.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (isItemChecked(position)) {
                    setItemChecked(position, false);
                } else {
                    setItemChecked(position, true);
                }

                onClickListenterModel.onItemClick(hodler.tvName.isChecked(), arg0, position);
            }

        });

        hodler.imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The count is read back from the TextView, so it includes earlier clicks on this
                // row. For example, text 2 becomes 3.
                int num = Integer.valueOf(hodler.tvNum.getText().toString());
                num += 1;
                 // Shortage means the new count exceeds stock. With stock 3, a count of 4 shows
                 // the label and a count of 3 hides it.
                 boolean isKucun=dataBean.getNumber() < num ;
                Log.d("StorageInstrAdapter", dataBean.toString());

                if (isKucun) {
                    hodler.tvKuCun.setVisibility(View.VISIBLE);
                }else {
                    hodler.tvKuCun.setVisibility(View.GONE);
                }
                Log.d("StorageInstrAdapter", "value:" + num);
                hodler.tvNum.setText(String.valueOf(num));

                // Reports the new count by parsing the text that was just set.
                onClickAddCloseListenter.onItemClick(arg0, position, Integer.valueOf(hodler.tvNum.getText().toString()));
            }
        });
        hodler.imgMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int i = Integer.valueOf(hodler.tvNum.getText().toString());
                // Stops at zero: at count 0 nothing changes and no callback fires.
                if (i > 0) {
                    i--;
                    hodler.tvNum.setText(String.valueOf(i));

                    // Uses the same stock test as plus, so going from 4 to 3 against stock 3 hides
                    // the label.
                    boolean isKucun=dataBean.getNumber() < i ;
                    hodler.tvKuCun.setVisibility(isKucun?View.VISIBLE:View.GONE);

                    onClickAddCloseListenter.onItemClick(arg0, position, Integer.valueOf(hodler.tvNum.getText().toString()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    class SIViewHodler extends RecyclerView.ViewHolder {

        /**
         * A CheckBox whose text is the item name; its checked state is the row's selection.
         */
        public CheckBox tvName;
        public ImageView imgAdd;
        public ImageView imgMinus;
        public TextView tvNum;
        public TextView tvKuCun;

        public SIViewHodler(@NonNull View itemView) {
            super(itemView);

            tvName = (CheckBox) itemView.findViewById(R.id.tv_item_storage_instr);
            imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
            imgMinus = (ImageView) itemView.findViewById(R.id.img_minus);
            tvNum = (TextView) itemView.findViewById(R.id.tv_item_num);
            // Shortage label, shown when the count exceeds stock or stock is zero.
            tvKuCun = ((TextView) itemView.findViewById(R.id.tv_kecun));

        }
    }


    /*选择*/
    public interface OnClickListenterModel {
        /**
         * checked is the CheckBox state after the click; position is the adapter position captured
         * at bind time.
         */
        void onItemClick(boolean checked, View view, int position);
    }

    public void setOnClickListenterModel(OnClickListenterModel onClickListenterModel) {
        this.onClickListenterModel = onClickListenterModel;
    }

    /*加减*/
    public interface OnClickAddCloseListenter {
        /**
         * num is the row's count after the plus or minus change.
         */
        void onItemClick(View view, int position,  int num);
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter onClickAddCloseListenter) {
        this.onClickAddCloseListenter = onClickAddCloseListenter;
    }




    /**
     * 获取item位置
     */
    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a recycled holder is reused only for the
        // same position.
        return position;
    }




    /**
     * Records the selection flag for a position, overwriting any earlier value.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    private boolean isItemChecked(int position) {
        // SparseBooleanArray.get returns false for a position that has never been stored.
        return mSelectedPositions.get(position);
    }

}
