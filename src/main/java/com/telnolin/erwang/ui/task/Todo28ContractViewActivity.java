/*
 * Shows a contract-image screen in the bind flow. onCreate fills a grid through ImageAdapter,
 * starting from an empty URL list, and relabels the next button. The two buttons open the feedback
 * screen or the export-declaration step, with no extras. requestData fetches the bank detail
 * through RetrofitService and only logs the body on success, while server errors and network
 * failures become toasts.
 */
package com.telnolin.erwang.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang29FeedbackActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Todo28ContractViewActivity extends BaseActivity {

    @BindView(R.id.tv_next)
    TextView nextBtn;
    @BindView(R.id.gv_contract_imgs)
    GridView imageGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_todo28_contract_view);

        // The label is set in code, after the layout is inflated.
        nextBtn.setText("导出声明");
        // The adapter gets a fresh empty list and no other reference to it is kept, so the grid
        // starts with no items.
        imageGridView.setAdapter(new ImageAdapter(this, new ArrayList<String>()));
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "绑定二网");
        return cytActionBarConfig;
    }

    @OnClick({R.id.tv_left_btn, R.id.tv_next})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_left_btn:
                intent = new Intent(Todo28ContractViewActivity.this, ErWang29FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_next:
                intent = new Intent(Todo28ContractViewActivity.this, Todo30ExportDeclareActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void requestData(String bankCode) {
        RetrofitService.getEwBankDetail(bankCode, new retrofit2.Callback<Response213_EwBankDetail>() {
            @Override
            public void onResponse(Call<Response213_EwBankDetail> call, Response<Response213_EwBankDetail> response) {
                Response213_EwBankDetail responseObject = response.body();
                // A missing body or a result other than 0 counts as failure; the server msg is
                // shown when a body exists, otherwise a fixed message.
                if (responseObject == null || responseObject.getResult() != 0) {
                    ToastUtils.show(Todo28ContractViewActivity.this, responseObject != null ? responseObject.getMsg() : "数据错误〜");
                } else {
                    Logger.d("log result:" + response.body());
                }
            }

            @Override
            public void onFailure(Call<Response213_EwBankDetail> call, Throwable t) {
                // Called for transport failures, where no response arrived.
                ToastUtils.show(Todo28ContractViewActivity.this, "网络错误〜");
            }
        });
    }

    /**
     * Supplies one ImageView per URL, so the grid's item count is the list size.
     */
    public class ImageAdapter extends BaseAdapter {
        private Context mContext;
        // references to our images
        private List<String> imageUrls;

        public ImageAdapter(Context c, List<String> imgUrls) {
            mContext = c;
            imageUrls = imgUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the URL at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // New cells are 45 by 45 pixels with 8 pixels of padding and centre-cropped; a
            // recycled convertView is reused as it is.
            if (convertView == null) {
                imageView = new ImageView(mContext);
                imageView.setLayoutParams(new AbsListView.LayoutParams(45, 45));
                imageView.setAdjustViewBounds(false);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) convertView;
            }

            // Glide loads into the view on every call, so a recycled cell gets the image for its
            // new position.
            Glide.with(mContext).load(imageUrls.get(position)).into(imageView);
            return imageView;
        }
    }

}
