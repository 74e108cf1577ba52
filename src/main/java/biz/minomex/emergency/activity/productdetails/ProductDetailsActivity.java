/*
 * Shows the details of one inventory item passed in the launching Intent under the key "dataBean".
 * initActivityView reads the item, and initActivityOperate posts a UI-thread task that loads the
 * item's image with Glide from a fixed host plus the item's image path. onStart fills the title
 * and the five labelled text views. The image task reads dataBean directly, so it depends on
 * initActivityView having stored it first.
 */
package biz.minomex.emergency.activity.productdetails;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import biz.minomex.emergency.R;
import biz.minomex.emergency.activity.integemergsta.model.ItemInventoryBean;
import biz.minomex.emergency.base.mvp.MVPBaseActivity;
import biz.minomex.emergency.util.thread.ThreadPoolUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

public class ProductDetailsActivity extends MVPBaseActivity<ProductDetailsContract.View, ProductDetailsPresenter>
        implements ProductDetailsContract.View {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv01)
    TextView tv01;
    @BindView(R.id.tv02)
    TextView tv02;
    @BindView(R.id.tv03)
    TextView tv03;
    @BindView(R.id.tv04)
    TextView tv04;
    @BindView(R.id.tv05)
    TextView tv05;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Null when the Intent carries no "dataBean" extra; onStart then leaves every text view as the
     * layout defines it.
     */
    private ItemInventoryBean.DataBean dataBean;

    @Override
    protected void initActivityView() {
        Intent intent = getIntent();
        dataBean = intent.getParcelableExtra("dataBean");
    }

    @Override
    protected void initActivityOperate() {

        ThreadPoolUtil.runTaskInUIThread(new Runnable() {
            @Override
            public void run() {
                String ip = "http://203.0.113.10:8080";
                // For example, an image path of "upload/a.png" gives the host followed by
                // "/upload/a.png".
                String path = String.format("%s/%s", ip, dataBean.getImg());
                Glide.with(ProductDetailsActivity.this)
                        .load(path)
                        .into(img);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, so the texts are rewritten from the same
        // item each time.
        if (dataBean != null) {
            tvTitle.setText(dataBean.getName());
            tv01.setText("名称：" + dataBean.getName());
            tv01.getPaint().setFakeBoldText(true);
            tv02.setText("数量：" + dataBean.getSupplierId());
            tv03.setText("规格：" + dataBean.getSpecifications());
            tv04.setText("品牌：" + dataBean.getBrand());
            // The newline puts the description on its own line below the label.
            tv05.setText("使用说明:\n" + dataBean.getDescribe());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_details;
    }

    @OnClick(R.id.img_back)
    public void getOnClick(View view) {
        finish();
    }
}
