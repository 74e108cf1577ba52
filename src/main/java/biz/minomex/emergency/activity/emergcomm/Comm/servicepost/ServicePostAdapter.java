/*
 * Binds a list of service posts to RecyclerView rows. Each row shows the title, the creation time
 * as a formatted date, and an image loaded with Glide. The adapter keeps the caller's list by
 * reference, so the owner changes that list and then calls notifyDataSetChanged. A tap on a row
 * posts that row's DataBean on the default EventBus, and whichever subscriber handles it does the
 * navigation.
 */
package biz.minomex.emergency.activity.emergcomm.Comm.servicepost;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServicePostAdapter extends RecyclerView.Adapter<ServicePostAdapter.SPViewHodler>{
    private Context context;
    private List<ServicePostBean.DataBean> data;
    private final SimpleDateFormat df;

    public ServicePostAdapter(Context context, List<ServicePostBean.DataBean> data ) {
        this.context = context;
        this.data = data;
        // One formatter is shared by all rows and formats in the device's default time zone.
        df= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public SPViewHodler onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_item_service_post, viewGroup, false);
        return new SPViewHodler(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final SPViewHodler hodler, int position) {
        final ServicePostBean.DataBean dataBean = data.get(position);
        hodler.tv01.setText(dataBean.getTitle());
        // The creation time is read as epoch milliseconds before formatting.
        hodler.tv02.setText(df.format(new Date(Long.valueOf(dataBean.getCreationTime()))));
        // The path from getLcon is appended to the server's base address, so it has to be relative
        // to that address.
        String imgUrl = "http://203.0.113.10:8080/"+dataBean.getLcon();

        Glide.with(context).load(imgUrl).into(hodler.img);
        hodler.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's bean as final, so a recycled holder posts the
                // bean it was last bound to.
                EventBus.getDefault().post(dataBean);
            }
        });

    }

    class SPViewHodler extends RecyclerView.ViewHolder {
        public TextView tv01;
        public TextView tv02;
        public ImageView img;
        public SPViewHodler(@NonNull View itemView) {
            super(itemView);
            tv01 = itemView.findViewById(R.id.tv01);
            tv02 = itemView.findViewById(R.id.tv02);
            img = itemView.findViewById(R.id.img);

        }
    }
}
