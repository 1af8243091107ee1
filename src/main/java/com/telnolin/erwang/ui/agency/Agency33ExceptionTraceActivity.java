/*
 * Loads the abnormal task list from the server and shows it. getData shows a loading dialog and
 * requests the list, and both the response and failure callbacks dismiss that dialog. A result
 * code of 0 binds the items through a QuickAdapter, and any other code shows the server's message.
 * A network failure shows a generic error toast.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.Response323_UnusualTaskList;
import com.telnolin.erwang.network.Response.UnusualTaskListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency33ExceptionTraceActivity extends BaseActivity {
    private static String TAG = Agency33ExceptionTraceActivity.class.getSimpleName();
    private ListView mReviewListView;
    private ArrayList<UnusualTaskListObj> mModelList = new ArrayList<>();
    protected QuickAdapter<UnusualTaskListObj> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the agency27 task layout with the own-review list, so that layout must provide
        // the lv_today_review ListView.
        setContentView(R.layout.activity_agency27_task);

        // initView must come first, because the callback sets the adapter on mReviewListView.
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "异常任务跟踪");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    public void getData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getUnusualTaskList(new Callback<Response323_UnusualTaskList>() {
            @Override
            public void onResponse(Call<Response323_UnusualTaskList> call, Response<Response323_UnusualTaskList> response) {
                Utils.dissLoadingDialog();
                // A non-2xx reply only dismisses the dialog and shows nothing else; on a 2xx reply
                // the body is read without a null check.
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        // Items are copied into mModelList only when the adapter is first created;
                        // if getData is called again, the existing adapter is reattached with its
                        // old rows.
                        if (adapter == null) {
                            mModelList.addAll(response.body().getList());
                            adapter = new QuickAdapter<UnusualTaskListObj>(Agency33ExceptionTraceActivity.this, R.layout.item_agency33_exception,
                                    mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, UnusualTaskListObj model) {
                                    if (model != null) {
                                        helper.setText(R.id.tv_car_id, model.getChassis_number());
                                        // String.format renders a null field as "null"; for
                                        // example, a missing spottask_id shows "编号：null".
                                        helper.setText(R.id.tv_car_state, String.format("编号：%s", model.getSpottask_id()));
                                        helper.setText(R.id.tv_car_type, String.format("车型车系：%s", model.getTrim_info()));
                                        helper.setText(R.id.tv_fail_reason, String.format("异常原因：%s", model.getUnusual_reason()));
                                        // review_time is turned into epoch milliseconds with
                                        // getTime() and then formatted by Utils, so each item must
                                        // carry a review_time.
                                        helper.setText(R.id.tv_review_date, String.format("任务时间：%s", Utils.millisecondToStandardDate(model.getReview_time().getTime())));
                                    }
                                }
                            };
                        }
                        mReviewListView.setAdapter(adapter);
                    } else {
                        ToastUtils.show(Agency33ExceptionTraceActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response323_UnusualTaskList> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency33ExceptionTraceActivity.this, getString(R.string.net_work_error));
            }
        });
    }
}
