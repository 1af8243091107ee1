/*
 * Lists spot-check time confirmations fetched from the server and opens the time confirmation
 * screen when any row is tapped. onCreate finds the ListView before initData, so the view exists
 * when the request starts and the click listener is attached. The Retrofit callback builds a
 * QuickAdapter over mModelList only on the first successful response. Each row's title is composed
 * from the spot type and the handled flag, and its text from the booked hour. The request runs
 * once per creation of the screen, so returning to it does not refresh the list.
 */
package com.telnolin.erwang.ui.erwang;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.Response117_SpotTimeConfirmList;
import com.telnolin.erwang.network.Response.SpotTimeConfirmListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang24TakePhotoConfirmActivity extends BaseActivity {
    private static String TAG = ErWang24TakePhotoConfirmActivity.class.getSimpleName();

    /**
     * Backing list handed to the adapter; rows are appended only while no adapter exists yet.
     */
    private ArrayList<SpotTimeConfirmListObj> mModelList = new ArrayList<>();
    private ListView mReviewListView;

    protected QuickAdapter<SpotTimeConfirmListObj> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang24_todos);
        initView();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "抽查时间确认");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {
        RetrofitService.getSpotTimeConfirmList(new retrofit2.Callback<Response117_SpotTimeConfirmList>() {
            @Override
            public void onResponse(Call<Response117_SpotTimeConfirmList> call, Response<Response117_SpotTimeConfirmList> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    ToastUtils.show(ErWang24TakePhotoConfirmActivity.this, "网络无数据");
                    return;
                }
                // Only the first successful response fills the list and creates the adapter; a
                // later response that arrives when an adapter already exists is ignored.
                if (adapter == null) {
                    mModelList.addAll(response.body().getList());
                    adapter = new QuickAdapter<SpotTimeConfirmListObj>(ErWang24TakePhotoConfirmActivity.this, R.layout.item_erwang2526_message, mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, SpotTimeConfirmListObj model) {
                            helper.setText(R.id.tv_car_id, getListItemTitle(model.getSpot_type(), model.getHandleflag()));
                            // The date column uses the booking time's epoch milliseconds, while
                            // the content text below uses its hour field, so both come from the
                            // same book_time.
                            helper.setText(R.id.tv_date, Utils.getStandardDate(model.getBook_time().getTime()));
                            helper.setText(R.id.tv_content, getListItemContext(model.getBook_time().getHours(), model.getHandleflag()));
                        }
                    };
                    mReviewListView.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<Response117_SpotTimeConfirmList> call, Throwable t) {
                t.printStackTrace();
            }
        });

        // Every row opens the same screen regardless of position, and the tapped item is not
        // passed along.
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gotoActivity(ErWang46TimeConfirmActivity.class);
            }
        });


        // This runs right after the asynchronous request is started and before its callback, so on
        // first creation adapter is still null here and the list stays empty until onResponse sets
        // its adapter.
        mReviewListView.setAdapter(adapter);
    }

    /**
     * 根据获取的 spot_type 和 handleflag 得到 item 标题
     *
     * @param spot_type  spot_type==0 自动 ==1 银行 ==2 平台 ==3 经销商
     * @param handleflag // handleflag== (0未确认  1已确认)
     */
    private String getListItemTitle(int spot_type, int handleflag) {
        // The title is the spot-type label followed by the status in parentheses; for example,
        // spot_type 1 with handleflag 0 gives the bank label plus the unconfirmed suffix. A
        // spot_type outside 0 to 3 adds no label, leaving only the suffix.
        StringBuilder builder = new StringBuilder();
        if (spot_type == 0) {
            builder.append("自动抽查时间确认");
        } else if (spot_type == 1) {
            builder.append("银行抽查时间确认");
        } else if (spot_type == 2) {
            builder.append("平台抽查时间确认");
        } else if (spot_type == 3) {
            builder.append("经销商抽查时间确认");
        }

        // Any handleflag other than 0 counts as confirmed.
        if (handleflag == 0) {
            builder.append("(未确认)");
        } else {
            builder.append("(已确认)");
        }
        return builder.toString();
    }

    /**
     * 根据获取的 hour 和 handleflag 得到 Item 内容
     *
     * @param hour
     * @param handleflag // handleflag== (0未确认  1已确认)
     */
    private String getListItemContext(int hour, int handleflag) {
        StringBuilder builder = new StringBuilder();
        // hour is inserted as a bare integer, so a 9 o'clock booking reads as 9 with no minutes;
        // handleflag 0 asks the user to confirm, and any other value reminds them of the confirmed
        // time.
        if (handleflag == 0) {
            builder.append("尊敬的用户你好，我们将在" + hour + "点向你发送车辆拍照任务，请回复确认是否可以准时操作");
        } else {
            builder.append("尊敬的用户你好，你已经确认在" + hour + "执行车辆拍照任务，请准时操作，避免对你的信用造成影响");
        }
        return builder.toString();
    }
}
