/*
 * Feeds a ListView with AMap search Tip entries, one row per tip showing its name, district and
 * address, and passes a tapped tip to the registered TipLinstenr. The list is kept by reference:
 * setmCurrentTipList swaps it and asks the ListView to redraw, and a null list yields no rows.
 * Rows are recycled with a Holder kept in each view's tag, so getView inflates only when no old
 * row is offered. setLinstenr must be called before any row is tapped.
 */
package biz.minomex.emergency.activity.searchpoi;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.util.LogUtil;

import com.amap.api.services.help.Tip;

import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<Tip> mListTips;
    public interface  TipLinstenr{
        void TipData(Tip tip);
    }
    private TipLinstenr linstenr;
    public SearchResultAdapter(Context context, List<Tip> list){
        mContext = context;
        mListTips = list;
        layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setmCurrentTipList(List<Tip> list) {
        mListTips = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListTips == null ? 0:mListTips.size();
    }

    @Override
    public Object getItem(int position) {
        return mListTips == null ? null:mListTips.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        View view1 = view;
        Holder holder;
        try {
            if (view1 != null){
                holder = (Holder) view1.getTag();
            }else {
                holder = new Holder();
                // Inflating with a null parent means the root element's layout parameters from the
                // row layout are not applied.
                view1 = layoutInflater.inflate(R.layout.search_result_item,null);
                holder.mName = (TextView) view1.findViewById(R.id.name);
                holder.mAddress = (TextView) view1.findViewById(R.id.adress);
                holder.add_ = (TextView) view1.findViewById(R.id.add_);
                holder.contentLayout = view1.findViewById(R.id.ll);
                view1.setTag(holder);
            }
            if (mListTips == null){
                return view1;
            }
            holder.mName.setText(mListTips.get(i).getName());
            holder.add_.setText(mListTips.get(i).getDistrict());
            String text = mListTips.get(i).getAddress();
            // An empty or null address hides its line entirely; the else branch has to show it
            // again because a recycled row may have hidden it earlier.
            if (TextUtils.isEmpty(text)) {
                holder.mAddress.setVisibility(View.GONE);
            } else {
                holder.mAddress.setVisibility(View.VISIBLE);
                holder.mAddress.setText(text);
            }
            // A fresh listener is set on every bind so a recycled row reports its current
            // position; it reads the list at tap time, so after a swap index i points into the new
            // list.
            holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.d("SearchResultAdapter","mListTips.get(i):" +mListTips.get(i));
                    mListTips.get(i).getDistrict();
                    linstenr.TipData(mListTips.get(i));
                }
            });
        }catch (Throwable t){
            // binding errors leave the row as far as it got
        }
        return view1;
    }
    public void setLinstenr(TipLinstenr tipLinstenr){
        linstenr = tipLinstenr;
    }
    class Holder{
        TextView mName;
        TextView mAddress;
        TextView add_;
        LinearLayout contentLayout;
    }

}
