/*
 * Shows the contract photos of one audit record in a grid, above the distributor, ew and brand
 * names. onCreate reads the EwAuditObj from the KEY_EW_AUDIT extra, fills the three names straight
 * from it, then requests Response402_EwBankPic by the audit id. When the response succeeds with
 * result 0 and a non-empty HtList, each entry's photo path goes into a list of URLs handed to
 * ImagesAdapter. Each grid cell loads its URL with Picasso and opens CommonPhotoViewActivity with
 * that URL when tapped.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwAuditObj;
import com.telnolin.erwang.network.Response.HtListObj;
import com.telnolin.erwang.network.Response.Response402_EwBankPic;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.ImageUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAssociationContractActivity extends BaseActivity {

    public static final String TAG = BankAssociationContractActivity.class.getSimpleName();
    /**
     * Intent extra key for the EwAuditObj; built from this class's own simple name, so it is not
     * interchangeable with the content screen's key.
     */
    public static final String KEY_EW_AUDIT = TAG + "_key_ew_audit";

    /**
     * Set once in initData; fillData and getData both do nothing when it is null.
     */
    private EwAuditObj ewAuditObj;

    @BindView(R.id.tv_agency_name)
    TextView tvAgencyName;
    @BindView(R.id.tv_erwang_name)
    TextView tvErWangName;
    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.gv_contract_pic)
    GridView gvContractPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_contract);

        // fillData uses only the intent extra, so the names appear before the request started by
        // getData returns.
        initData();
        fillData();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "合同照片");
        return actionBarConfig;
    }

    private void initData() {
        ewAuditObj = (EwAuditObj) getIntent().getSerializableExtra(KEY_EW_AUDIT);
    }

    private void fillData() {
        if (ewAuditObj == null) {
            return;
        }

        tvAgencyName.setText(ewAuditObj.getDistributorName());
        tvErWangName.setText(ewAuditObj.getEwName());
        tvBrandName.setText(ewAuditObj.getBrandName());
    }

    private void getData() {
        if (ewAuditObj == null) {
            return;
        }

        RetrofitService.getEwBankPic(String.valueOf(ewAuditObj.getId()),
                new Callback<Response402_EwBankPic>() {
                    @Override
                    public void onResponse(Call<Response402_EwBankPic> call, Response<Response402_EwBankPic> response) {
                        // A non-2xx HTTP status shows a toast and leaves the grid empty.
                        if (!response.isSuccessful()) {
                            ToastUtils.show(BankAssociationContractActivity.this, R.string.error_server_interface_exception);
                            return;
                        }
                        // Any non-zero result leaves the grid without an adapter, with no toast.
                        if (response.body().getResult() == 0) {
                            ArrayList<String> imageUrls = new ArrayList<>();
                            if (response.body().getHtList() != null) {
                                // Every entry adds one URL, null or empty paths included, so the
                                // cell count equals the HtList size; getView shows such cells
                                // empty.
                                for (HtListObj obj : response.body().getHtList()) {
                                    imageUrls.add(obj.getPhotoPath());
                                }
                                // An empty HtList leaves the grid without an adapter, so it shows
                                // no cells.
                                if (imageUrls.size() > 0) {
                                    gvContractPic.setAdapter(new ImagesAdapter(BankAssociationContractActivity.this, imageUrls));
                                }
                            }
                        }
                    }

                    // Network failures show an error toast.
                    @Override
                    public void onFailure(Call<Response402_EwBankPic> call, Throwable t) {
                        ToastUtils.show(BankAssociationContractActivity.this, R.string.error_server_interface_exception);
                    }
                });
    }

    /**
     * Grid adapter over a fixed list of image URLs; a position is both the item id and the index
     * into imageUrls.
     */
    public class ImagesAdapter extends BaseAdapter {

        private Context context;
        /**
         * Never changed after construction, so getCount and getItem always agree with the list
         * handed in.
         */
        private ArrayList<String> imageUrls;

        public ImagesAdapter(Context context, ArrayList<String> imageUrls) {
            super();
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the list has no other key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Cells are reused, so a recycled cell whose new URL is empty is cleared below.
                convertView = View.inflate(context, R.layout.item_grid_image, null);
            }
            // Looked up on each call without a view holder, so inflated and recycled cells are
            // handled the same way.
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            final String url = imageUrls.get(position);
            if (!TextUtils.isEmpty(url)) {
                // The image is resized to 250 dp square, converted to pixels by ImageUtil.dp2px,
                // then centre-cropped to fill it.
                Picasso.with(context).load(url).resize(ImageUtil.dp2px(BankAssociationContractActivity.this, 250.0F), ImageUtil.dp2px(BankAssociationContractActivity.this, 250.0F)).centerCrop().into(imageView);
            } else {
                // Cancelling stops an earlier load for a recycled cell from drawing its old image
                // after the drawable is cleared.
                Picasso.with(context).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }

            // A new listener is set on every bind, so a recycled cell opens the URL of its current
            // position, including an empty one.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(BankAssociationContractActivity.this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

}
