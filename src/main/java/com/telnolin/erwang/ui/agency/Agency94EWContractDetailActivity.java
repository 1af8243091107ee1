/*
 * Shows a read-only contract record passed in the Intent extra "ewBankCreditListObj". initData
 * copies its agency, bank, start and end dates and brand into five disabled label inputs. getData
 * then fetches the contract photos for its ew_bank_id. Each returned photo URL is appended to
 * imageList, and ImagesAdapter reads that same list object to fill the grid. Tapping a cell opens
 * its photo through Utils.showPhoto.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.DistSpottestListObj;
import com.telnolin.erwang.network.Response.EwBankCreditListObj;
import com.telnolin.erwang.network.Response.EwBankDetailObj;
import com.telnolin.erwang.network.Response.Response24_ContractDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency94EWContractDetailActivity extends BaseActivity {
    /**
     * Read in onCreate before initData and getData, and both of them call its getters.
     */
    private EwBankCreditListObj item;
    private static String TAG = "Agency94EWContractDetailActivity";
    protected QuickAdapter<DistSpottestListObj> adapter;
    @BindView(R.id.tv_agency_name)
    LabelInputView agencet_name;
    @BindView(R.id.tv_bank_name)
    LabelInputView bank_name;
    @BindView(R.id.tv_start_date)
    LabelInputView start_date;
    @BindView(R.id.tv_end_date)
    LabelInputView end_date;
    @BindView(R.id.tv_brand_name)
    LabelInputView brand_name;

    @BindView(R.id.contract_image_grid)
    GridView contractGrid;
    /**
     * Filled by getData and handed by reference to ImagesAdapter, which keeps the same list
     * object.
     */
    ArrayList<String> imageList = new ArrayList<String>();


    @Override
    protected void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency94_contract);
        // All five fields are disabled before they are filled.
        agencet_name.setEnabled(false);
        bank_name.setEnabled(false);
        start_date.setEnabled(false);
        end_date.setEnabled(false);
        brand_name.setEnabled(false);
        // Must be read before initData and getData run.
        item = (EwBankCreditListObj) getIntent().getSerializableExtra("ewBankCreditListObj");
        initData();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig () {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "二网合同详情");
        return config;
    }

    private void getData () {
        RetrofitService.getEwBankPhoto(item.getEw_bank_id(), new Callback<Response24_ContractDetail>() {
            @Override
            public void onResponse (Call<Response24_ContractDetail> call, final Response<Response24_ContractDetail> response) {
                // A failed HTTP response or an empty photo list shows the no-data message, and
                // nothing is added to imageList.
                if (!response.isSuccessful() || (response.body().getList().size() == 0)) {
                    ToastUtils.show(Agency94EWContractDetailActivity.this, getString(R.string.no_data_in_service));
                    return;
                }

                for (EwBankDetailObj item1 : response.body().getList()
                        ) {
                    imageList.add(item1.getPhoto());
                }

                // The adapter is attached only once imageList holds at least one URL. Entries may
                // still be empty strings, which getView handles.
                if (imageList.size() > 0) {
                    contractGrid.setAdapter(new ImagesAdapter(Agency94EWContractDetailActivity.this, imageList));
                }
            }

            @Override
            public void onFailure (Call<Response24_ContractDetail> call, Throwable t) {
                t.printStackTrace();
                // A network failure shows the exception's own message.
                ToastUtils.show(Agency94EWContractDetailActivity.this, t.getMessage());
            }
        });
    }

    private void initData () {
        agencet_name.setText(item.getEw_name());
        bank_name.setText(item.getBank_name());
        start_date.setText(item.getStartdate());
        end_date.setText(item.getEnddate());
        brand_name.setText(item.getBrand_name());
    }

    /**
     * Grid adapter over a list of photo URLs, with one cell per entry.
     */
    public class ImagesAdapter extends BaseAdapter {
        private ArrayList<String> imageUrls;
        private Context context;

        public ImagesAdapter (Context context, ArrayList<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @Override
        public int getCount () {
            return imageUrls.size();
        }

        @Override
        public Object getItem (int position) {
            return imageUrls.get(position);
        }

        @Override
        public long getItemId (int position) {
            // The position doubles as the row id, since URLs have no id of their own.
            return position;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused. An empty URL skips Picasso and clears the reused
            // ImageView so it does not show the previous row's image.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image, null);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.image);
            final String url = imageUrls.get(position);
            if (! TextUtils.isEmpty(url)) {
                Picasso.with(context).load(url).into(image);
            } else {
                Picasso.with(context).cancelRequest(image);
                image.setImageDrawable(null);
            }

            // The listener is replaced on every getView call and captures this position's url, so
            // a reused cell opens the photo it currently shows.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    Utils.showPhoto(Agency94EWContractDetailActivity.this, url);
                }
            });

            return convertView;
        }
    }
}
