/*
 * Binds a flat list of response records and date rows to one item layout, showing one of two parts
 * of that layout per row. An entry whose data field is non-empty is shown as a date label. Every
 * other entry shows its mobile ID, its creation and receipt times as HH:mm:ss, and its chatroom. A
 * separate geoSearch method reverse-geocodes a point through AMap, writes street and number into a
 * given TextView, and posts the same text on the default EventBus.
 */
package biz.minomex.emergency.activity.datastati.dato.responsetime;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.fragment.Modif.stainfo.StaInfoEvent;
import biz.minomex.emergency.util.GetAddressUtil;
import biz.minomex.emergency.util.LogUtil;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResponseTimeAdapter extends RecyclerView.Adapter<ResponseTimeAdapter.ResTimeViewHodler> {

    private Context context;
    /**
     * Shared with the activity, which refills it in place before notifying.
     */
    private List<ResponseTimeBean.DataBean> data;
    private SimpleDateFormat df;
    private final GetAddressUtil instance;


    public ResponseTimeAdapter(Context context, List<ResponseTimeBean.DataBean> dataBeans) {
        this.context = context;
        this.data = dataBeans;

        df = new SimpleDateFormat("HH:mm:ss");

        instance = GetAddressUtil.getInstance(context);

    }

    @NonNull
    @Override
    public ResTimeViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Every row inflates the same layout; the bind step hides one of its two parts.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_restime, viewGroup, false);
        return new ResTimeViewHodler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResTimeViewHodler viewHodler, int i) {
        ResponseTimeBean.DataBean dataBean = data.get(i);

        final String time = dataBean.getData();
        // A non-empty data field marks a date row built by the activity; none of its other fields
        // are read.
        if (!TextUtils.isEmpty(time)) {
            viewHodler.tvTime.setText(dataBean.getData());

            viewHodler.tvTime.setVisibility(View.VISIBLE);
            viewHodler.llItem.setVisibility(View.GONE);
        } else {
            viewHodler.tvTime.setVisibility(View.GONE);
            viewHodler.llItem.setVisibility(View.VISIBLE);

            viewHodler.tv01.setText(dataBean.getMobileId());

            // Times are epoch-millisecond strings formatted to clock time only, since the day
            // appears on the date row.
            String format = df.format(new Date(Long.valueOf(dataBean.getCreationTime())));
            viewHodler.tv02.setText(format);

            // Receipt time may be missing; clearing the text keeps a recycled view from showing a
            // stale time.
            if (!TextUtils.isEmpty(dataBean.getReceiptTime())) {
                String format03 = df.format(new Date(Long.valueOf(dataBean.getReceiptTime())));
                viewHodler.tv03.setText(format03);
            } else {
                viewHodler.tv03.setText("");
            }

            String chatroom = dataBean.getChatroom();
            viewHodler.tv04.setText(chatroom);

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 查询地理信息
     */
    public void geoSearch(LatLonPoint latLonPoint, final TextView tv04) {

        //经纬度反地理编码
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        // The query covers a radius of 200 around the point, in AMap's coordinate system.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);

        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {


                StreetNumber streetNumber = regeocodeResult.getRegeocodeAddress().getStreetNumber();

                LogUtil.d("GetAddressUtil", "regeocodeResult.getRegeocodeQuery().getPoint():" + regeocodeResult.getRegeocodeQuery().getPoint());

                // Street and house number are joined with no separator between them.
                String    streeNumber = streetNumber.getStreet() + streetNumber.getNumber();
                LogUtil.e("GetAddressUtil", "反地理编码地址streetNumber：" + streeNumber);

                //发送地址
                EventBus.getDefault().post(new StaInfoEvent(streeNumber));
                // The string posted on the event bus above is the same one shown in the passed
                // view.
                tv04.setText(streeNumber);
                LogUtil.e("GetAddressUtil", "反地理编码地址：--->" + i);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });


    }

    class ResTimeViewHodler extends RecyclerView.ViewHolder {

        public LinearLayout llItem;
        public TextView tvTime;
        public TextView tv01;
        public TextView tv02;
        public TextView tv03;
        public TextView tv04;

        /**
         * Looks up all six views once per holder, so binding can switch visibility without
         * searching again.
         */
        public ResTimeViewHodler(@NonNull View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.ll_item_restime);
            tvTime = itemView.findViewById(R.id.tv_item_restime_time);
            tv01 = itemView.findViewById(R.id.tv_item_restime_01);
            tv02 = itemView.findViewById(R.id.tv_item_restime_02);
            tv03 = itemView.findViewById(R.id.tv_item_restime_03);
            tv04 = itemView.findViewById(R.id.tv_item_restime_04);
        }
    }
}
