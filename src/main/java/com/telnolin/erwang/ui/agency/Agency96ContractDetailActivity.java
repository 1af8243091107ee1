/*
 * Shows one contract's header fields and its photos. The BankDistCreditListObj from the "item"
 * extra fills four read-only labelled fields. RetrofitService.getContractPhoto then fetches the
 * photo list by contract id, and ImagesAdapter shows the URLs in the grid. The right action-bar
 * button "二网合同" passes the same item on to Agency95EwContractListActivity. onCreate sets the
 * layout, then fills the fields, then starts the request, and each step needs the one before it.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Context;
import android.content.Intent;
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
import com.telnolin.erwang.network.Response.BankDistCreditListObj;
import com.telnolin.erwang.network.Response.DistSpottestListObj;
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

public class Agency96ContractDetailActivity extends BaseActivity {

    @BindView(R.id.contract_image_grid)
    GridView contractGrid;

    @BindView(R.id.tv_agency_name)
    LabelInputView agencet_name;
    @BindView(R.id.tv_bank_name)
    LabelInputView bank_name;
    @BindView(R.id.tv_start_date)
    LabelInputView start_date;
    @BindView(R.id.tv_end_date)
    LabelInputView end_date;
    /**
     * Photo URLs collected from the response, in response order; ImagesAdapter reads this same
     * list.
     */
    ArrayList<String> iamgeList = new ArrayList<>();

    private static String TAG = Agency96ContractDetailActivity.class.getSimpleName();

    protected QuickAdapter<DistSpottestListObj> adapter;
    /**
     * Read once in onCreate and used by initData, getData and the action-bar button, so the screen
     * needs an "item" extra.
     */
    private BankDistCreditListObj item;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency96_contract);
        item = (BankDistCreditListObj) getIntent().getSerializableExtra("item");
        // Disabled so the four fields only display the contract data and cannot be edited.
        agencet_name.setEnabled(false);
        bank_name.setEnabled(false);
        start_date.setEnabled(false);
        end_date.setEnabled(false);
        // Fills the fields without a network call, so they show before any photos arrive.
        initData();
        getData();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Text-right style puts the "二网合同" button to the right of the title 协议照片.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "协议照片");
        config.setRightText("二网合同");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                Intent intent = new Intent();
                // Passes on the same BankDistCreditListObj under "item", the extra
                // Agency95EwContractListActivity reads for its bank and brand ids.
                intent.putExtra("item", item);
                intent.setClass(Agency96ContractDetailActivity.this, Agency95EwContractListActivity.class);
                startActivity(intent);
            }
        });
        return config;
    }

    private void initData() {
        agencet_name.setText(item.getDistributor_name());
        bank_name.setText(item.getBank_name());
        start_date.setText(item.getContract_startdate());
        end_date.setText(item.getContract_enddate());

    }

    private void getData() {
        // Only the contract id is sent; the photos come back as EwBankDetailObj entries.
        RetrofitService.getContractPhoto(item.getContract_id(), new Callback<Response24_ContractDetail>() {
            @Override
            public void onResponse(Call<Response24_ContractDetail> call, Response<Response24_ContractDetail> response) {
                // An empty photo list shows "无三方协议照片~" and returns without setting an adapter, so
                // the grid stays empty.
                if (!response.isSuccessful()) {
                    return;
                }
                if(response.isSuccessful() && response.body().getList().size()==0){
                    ToastUtils.show(Agency96ContractDetailActivity.this,"无三方协议照片~");
                    return;
                }
                // Takes only each entry's photo URL, in response order.
                for (EwBankDetailObj ewBankDetailObj : response.body().getList()) {
                    iamgeList.add(ewBankDetailObj.getPhoto());
                }
                // A new adapter is set on every response over the shared iamgeList, which is not
                // cleared first.
                contractGrid.setAdapter(new ImagesAdapter(Agency96ContractDetailActivity.this, iamgeList));
            }

            @Override
            public void onFailure(Call<Response24_ContractDetail> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(Agency96ContractDetailActivity.this,t.getMessage());

            }
        });


    }

    /**
     * Grid adapter over a list of image URLs: one cell per URL, with the cell's position as its
     * id.
     */
    public class ImagesAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<String> imageUrls;

        public ImagesAdapter(Context context, ArrayList<String> thumbNails) {
            this.context = context;
            this.imageUrls = thumbNails;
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused; a new cell is inflated from item_grid_image only when
            // there is none to reuse.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            final String url = imageUrls.get(position);
            // An empty or null URL skips the Picasso load, so the cell's pending load is cancelled
            // and its image cleared.
            if (!TextUtils.isEmpty(url)) {
                Picasso.with(context).load(url).into(imageView);
            } else {
                Picasso.with(context).cancelRequest(imageView);
                imageView.setImageDrawable(null);
            }
            // A listener is set on every getView call, so a recycled cell always opens the URL for
            // its current position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Utils.showPhoto gets the captured URL, including an empty one.
                    Utils.showPhoto(Agency96ContractDetailActivity.this,url);
                }
            });

            return convertView;
        }
    }


}
