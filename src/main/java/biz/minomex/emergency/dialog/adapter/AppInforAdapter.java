/*
 * List adapter that shows one row per AddBean.DataBean, each row a single TextView. getView reuses
 * recycled rows through a ViewHolder stored in the view's tag and sets the text on every bind.
 * type is fixed at construction and read only inside getView.
 */
package biz.minomex.emergency.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.fragment.Modif.btm.appinfor.AddBean;

import java.util.List;

public class AppInforAdapter extends BaseAdapter {
    private List<AddBean.DataBean> data;
    private Context mContext;
    private int type;

    public AppInforAdapter(Context mContext, List<AddBean.DataBean> data, int type) {
        this.data = data;
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Returns the list size, and an empty list gives 0 rows.
        return data.size() > 0 ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflation and lookup happen only when no recycled row is supplied, and later binds fetch
        // the holder from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LinearLayout.inflate(mContext, R.layout.item_app_info, null);
            viewHolder.tvAdd = (TextView) convertView.findViewById(R.id.tv_add);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AddBean.DataBean dataBean = data.get(position);
        switch (type) {
            case 12:
            case 22:
                dataBean.getCityName();
                break;
            case 13:
            case 23:
                dataBean.getCountyName();
                break;
        }
        // Every type shows the name with its suffix
        String s = dataBean.getName() + dataBean.getSuffix();

        // The two strings are joined with nothing between them, so name "North" and suffix "Road"
        // show as "NorthRoad".
        viewHolder.tvAdd.setText(s);

        return convertView;
    }

    class ViewHolder {
        public TextView tvAdd;
    }
}
