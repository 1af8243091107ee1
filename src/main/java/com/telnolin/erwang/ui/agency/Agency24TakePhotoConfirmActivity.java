/*
 * Lists spot-check time confirmations and opens ErWang46TimeConfirmActivity for the tapped one.
 * The list is fetched again in every onResume, so coming back from the detail screen reloads it.
 * Each successful response refills mModelList in place. Both the adapter and the click handler
 * read that list, so a row's position maps straight to the Serializable item passed on. Two
 * helpers build each row's title and message from spot_type and handleflag.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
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
import com.telnolin.erwang.ui.erwang.ErWang46TimeConfirmActivity;
import com.telnolin.erwang.ui.guide.GuideTakeConfirmActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency24TakePhotoConfirmActivity extends BaseActivity {
    private static String TAG = "Agency24TakePhotoConfirmActivity";
    private ListView mReviewListView;
    /**
     * The single list shared by the adapter and item clicks. It is cleared and refilled in place,
     * never reassigned, so the adapter keeps pointing at it.
     */
    private ArrayList<SpotTimeConfirmListObj> mModelList = new ArrayList<>();
    /**
     * Created on the first successful response and reused on later loads through replaceAll.
     */
    protected QuickAdapter<SpotTimeConfirmListObj> adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang24_todos);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // The right-hand text button opens GuideTakeConfirmActivity, and the left arrow acts as
        // back.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "抽查时间确认");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                onBackPressed();
            }
        });
        config.setRightText("新手指引");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                gotoActivity(GuideTakeConfirmActivity.class);
            }
        });
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }


    /**
     * Requests the list. On result 0 it builds the adapter the first time and replaces its rows on
     * later calls. A non-zero result toasts the server message, and a network failure toasts a
     * network error.
     */
    private void initData() {
        Utils.showLoadingDialog(this,this.getString(R.string.loading_data_dialog),true);
        RetrofitService.getSpotTimeConfirmList(new Callback<Response117_SpotTimeConfirmList>() {
            @Override
            public void onResponse(Call<Response117_SpotTimeConfirmList> call, Response<Response117_SpotTimeConfirmList> response) {
                Utils.dissLoadingDialog();
                if (!response.isSuccessful())
                {
                    ToastUtils.show(Agency24TakePhotoConfirmActivity.this,getString(R.string.error_server_interface_exception));
                    return;
                }

                Response117_SpotTimeConfirmList list = response.body();
                if(list.getResult() == 0)
                {
                    mModelList.clear();
                    mModelList.addAll(list.getList());

                    if (adapter == null)
                    {
                        adapter = new QuickAdapter<SpotTimeConfirmListObj>(Agency24TakePhotoConfirmActivity.this,R.layout.item_erwang2526_message,mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, SpotTimeConfirmListObj item) {
                                helper.setText(R.id.tv_car_id,getListItemTitle(item.getSpot_type(),item.getHandleflag()));
                                // tv_date shows the booked day from getBook_time(), while the hour
                                // inside tv_content comes from getSelf_book_time().
                                helper.setText(R.id.tv_date, Utils.millisecondToStandardDate(item.getBook_time().getTime()));
                                String hour = Utils.millisecondToStandardHour(item.getSelf_book_time().getTime());
                                helper.setText(R.id.tv_content, getListItemContext(hour,item.getHandleflag()));
                            }
                        };
                        mReviewListView.setAdapter(adapter);

                    }
                    else {
                        adapter.replaceAll(mModelList);
                    }
                }
                else {
                    ToastUtils.show(Agency24TakePhotoConfirmActivity.this,list.getMsg());
                }
            }

            @Override
            public void onFailure(Call<Response117_SpotTimeConfirmList> call, Throwable t) {
                ToastUtils.show(Agency24TakePhotoConfirmActivity.this,getString(R.string.net_work_error));
                Utils.dissLoadingDialog();
                t.printStackTrace();
            }
        });

        // These lines run right after the request is queued, before any response. On the first
        // call adapter is still null here, and the callback sets it once data arrives.
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(Agency24TakePhotoConfirmActivity.this, ErWang46TimeConfirmActivity.class);
                // position indexes mModelList directly because the adapter is built over that same
                // list.
                intent.putExtra("spotTimeItem", mModelList.get(position));
                startActivity(intent);
            }
        });
        mReviewListView.setAdapter(adapter);
    }

    /**
     * Builds the row title from the spot-check source and the handled state. For example,
     * spot_type 1 with handle_flag 0 gives the bank spot-check title followed by the unconfirmed
     * marker. A spot_type outside 0 to 3 adds no prefix and leaves only the marker.
     */
    private String getListItemTitle(int spot_type,int handle_flag)
    {
        StringBuilder title = new StringBuilder();
        if (spot_type == 0)
            title.append("自动抽查时间确认");
        else if (spot_type == 1)
            title.append("银行抽查时间确认");
        else if (spot_type == 2)
            title.append("平台抽查时间确认");
        else if (spot_type == 3)
            title.append("经销商抽查时间确认");

        // Any non-zero handle_flag counts as confirmed.
        if (handle_flag == 0)
            title.append("(未确认)");
        else
            title.append("(已确认)");

        return title.toString();
    }

    /**
     * Picks the message by handle_flag. A value of 0 asks the user to confirm they can take the
     * car photos at hour; any other value reminds them they already confirmed that hour.
     */
    private String getListItemContext(String hour,int handle_flag)
    {
        StringBuilder content = new StringBuilder();
        if (handle_flag == 0)
        {
            content.append("尊敬的用户你好，我们将在" + hour + "向你发送车辆拍照任务，请回复确认是否可以准时操作");
        }
        else
            content.append("尊敬的用户你好，你已经确认在" + hour + "执行车辆拍照任务，请准时操作，避免对你的信用造成影响");

        return content.toString();
    }
}
