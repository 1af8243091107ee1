/*
 * Receives the bank detail from the previous step, shows its contract start and end dates and a
 * grid of its contract photos, and sends the next tap to one of two money-count screens once the
 * declaration checkbox is ticked. Which screen opens depends on the detail's isfirst value and the
 * length of the stored department id. Grid cells load their photos with Picasso and open a full
 * preview when tapped. The screen finishes when an EW_CONFIRM_CONNECT event arrives.
 */
package com.telnolin.erwang.ui.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwBankDetailObj;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.common.WebviewActivity;
import com.telnolin.erwang.ui.erwang.ErWang29FeedbackActivity;
import com.telnolin.erwang.ui.erwang.ErWangTodo27MoneyCountContinuationActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.ImageUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Todo26ContractDateActivity extends BaseActivity {

    public static final String TAG = Todo26ContractDateActivity.class.getSimpleName();

    @BindView(R.id.tv_start_date)
    TextView startDate;
    @BindView(R.id.tv_end_date)
    TextView endDate;

    @BindView(R.id.contract_image_grid)
    GridView contractGrid;
    @BindView(R.id.action_uela_view)
    protected TextView actionUelaView;

    @BindView(R.id.checkBox)
    CheckBox checkBox;

    private Response213_EwBankDetail bankItem;

    private String[] from = new String[]{"image"};

    private int[] to = new int[]{R.id.image};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_todo26_contract_date);
        bankItem = (Response213_EwBankDetail) getIntent().getExtras().getSerializable("bankItem");
        initData();
        ArrayList<String> strings = new ArrayList<>();
        if (bankItem != null && bankItem.getList() != null) {
            for (EwBankDetailObj dto : bankItem.getList()) {
                // URLs are added in list order, empty ones included, so grid positions match the
                // detail list.
                strings.add(dto.getPhoto());
            }
            // With no photos no adapter is set and the grid stays empty.
            if (strings.size() > 0) {
                contractGrid.setAdapter(new ImagesAdapter(this, strings));
            }
        }
    }

    private void initData() {
        startDate.setText(bankItem.getStartdate());
        endDate.setText(bankItem.getEnddate());
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {

        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,
                "关联确认 " + "2/8");

        return config;
    }

    @OnClick({R.id.tv_next, R.id.tv_left_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left_btn: {
                gotoActivity(ErWang29FeedbackActivity.class);
            }
            break;
            case R.id.tv_next: {
                // Navigation needs the declaration checkbox ticked; otherwise only a reminder
                // toast appears.
                if (checkBox.isChecked()) {
                    Intent intent = null;
                    String departID = AccountPrefs.getString("account_depart_id", "");
                    if (bankItem.getIsfirst() == 0 || departID.length() == 7) {
                        intent = new Intent(this, Todo27MoneyCountActivity.class);
                    } else if (bankItem.getIsfirst() == 1 && departID.length() == 5) {
                        intent = new Intent(this, ErWangTodo27MoneyCountContinuationActivity.class);
                    }
                    // Any other combination leaves intent null, and nothing is started.
                    if (intent == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The same detail moves on to whichever screen was chosen, under the same key.
                    bundle.putSerializable("bankItem", bankItem);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.show(this, "请确认权责声明");
                }
            }
            break;
        }
    }

    @OnClick(R.id.action_uela_view)
    public void actionViewUela(TextView view) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel eventModel) {
        switch (eventModel.getCode()) {
            case E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT:
                finish();
                break;
        }
    }

    /**
     * Backs the contract grid with one cell per photo URL; an item's id is simply its position.
     */
    public class ImagesAdapter extends BaseAdapter {
        private Context context;

        private ArrayList<String> imageUrls;

        public ImagesAdapter(Context context, ArrayList<String> imageUrls) {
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
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View grid;

            // A recycled cell is reused and a new one is inflated only when none is given.
            if (view == null) {
                grid = View.inflate(context, R.layout.item_grid_image, null);
            } else {
                grid = view;
            }

            ImageView image = (ImageView) grid.findViewById(R.id.image);
            final String url = imageUrls.get(position);
            // An empty URL loads nothing, so a recycled cell is cleared instead of showing the
            // previous image.
            if (!TextUtils.isEmpty(url)) {
                // dp2px converts 250dp to pixels for the current screen, so each photo is decoded
                // as a square of that size and center-cropped to fill it.
                Picasso.with(context).load(url)
                        .resize(ImageUtil.dp2px(Todo26ContractDateActivity.this, 250.0f), ImageUtil.dp2px(Todo26ContractDateActivity.this, 250.0f))
                        .centerCrop()
                        .into(image);
            } else {
                Picasso.with(context).cancelRequest(image);
                image.setImageDrawable(null);
            }
            // The listener is set again on each bind and captures this position's url, so a
            // recycled cell opens its current photo.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //预览
                    Intent intent = new Intent();
                    intent.setClass(Todo26ContractDateActivity.this, CommonPhotoViewActivity.class);
                    // An empty url is passed to the preview unchanged.
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
            return grid;
        }
    }
}
