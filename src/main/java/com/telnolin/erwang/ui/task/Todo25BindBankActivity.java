/*
 * Fetches a bank detail record for the id passed in the intent, fills the agency, bank, brand and
 * movement-limit rows from it, and saves several of its fields to preference stores for later
 * steps. requestData runs once from onCreate and again from the next button for as long as
 * bankItem is still null. bankItem is assigned only when a response succeeds with result 0, so
 * next moves on only after such a load. The left button opens the feedback screen whether or not
 * anything has loaded.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwBranchObj;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang29FeedbackActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the bank detail fetched for the "bank_id" intent extra and passes the loaded detail on to
 * the contract date step; it finishes itself when an event with code EW_CONFIRM_CONNECT arrives.
 */
public class Todo25BindBankActivity extends BaseActivity {

    public static final String TAG = Todo25BindBankActivity.class.getSimpleName();

    @BindView(R.id.tv_agency_name)
    TextView agencyName;
    @BindView(R.id.tv_bank_name)
    TextView bankName;
    @BindView(R.id.tv_brand_name)
    TextView brandName;
    @BindView(R.id.tv_move_count)
    TextView movecount;
    @BindView(R.id.linearLineMoveCount)
    LinearLayout linearLineMoveCount;
    @BindView(R.id.linearMoveCount)
    LinearLayout linearMoveCount;
    @BindView(R.id.mTvSetMoveCountOrMoneyName)
    TextView mTvSetMoveCountOrMoneyName;

    @BindView(R.id.tv_next)
    TextView button_next;

    @BindView(R.id.tv_left_btn)
    TextView button_left;

    private Response213_EwBankDetail bankItem;

    /**
     * Kept so that a tap on next can retry the request with the same id.
     */
    private String ew_bank_id;
    /**
     * Only its length is used: a 7-character id adds the shared-limit note to the limit text in
     * requestData.
     */
    private String departID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_todo25_bind_bankl);

        ew_bank_id = getIntent().getStringExtra("bank_id");
        departID = AccountPrefs.getString("account_depart_id", "");

        requestData(ew_bank_id);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {

        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,
                getString(R.string.confirm_ew_connect_count_one));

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
                // A null bankItem means no load has succeeded yet, so this tap retries the request
                // instead of navigating.
                if (bankItem != null) {
                    Intent intent = new Intent(this, Todo26ContractDateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankItem", bankItem);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    requestData(ew_bank_id);
                }
            }
            break;
        }
    }

    private void requestData(String id) {
        RetrofitService.getEwBankDetail(id, new Callback<Response213_EwBankDetail>() {
            @Override
            public void onResponse(Call<Response213_EwBankDetail> call, Response<Response213_EwBankDetail> response) {
                if (response.isSuccessful() && response != null) {
                    Response213_EwBankDetail obj = response.body();
                    // Result 0 is the only value handled as success; any other value falls through
                    // to the toast below.
                    if (obj != null && obj.getResult() == 0) {
                        agencyName.setText(obj.getDistributor_name());
                        agencyName.setSingleLine(false);
                        agencyName.setHorizontallyScrolling(false);
                        bankName.setText(obj.getBank_name());
                        brandName.setText(obj.getBrand_name());
                        int flag = response.body().getMovecontrol();// 21: limit by money, 22: limit by count
                        // Money limit example: move_money "50" with a 7-character departID shows
                        // "50万（与二网主店共享额度）"; with any other length it shows "50万".
                        if (flag == 21) {
                            mTvSetMoveCountOrMoneyName.setText(getString(R.string.ew_connect_confirm_dist_set_move_money_txt));
                            // With or without the shared-limit note an empty money value is
                            // shown as "0".
                            if (departID.length() == 7) {
                                String moveMoney = obj.getMove_money();
                                movecount.setText(String.format("%s万（与二网主店共享额度）", Strings.isNullOrEmpty(moveMoney) ? "0" : moveMoney));
                            } else
                                movecount.setText(String.format("%s万", Strings.isNullOrEmpty(obj.getMove_money()) ? "0" : obj.getMove_money()));
                        } else if (flag == 22) {
                            // Count limit example: move_num 3 shows "3（与二网主店共享额度）" for a
                            // 7-character departID and plain "3" otherwise.
                            if (departID.length() == 7) {
                                movecount.setText(String.format("%d（与二网主店共享额度）", obj.getMove_num()));
                            } else {
                                movecount.setText(String.valueOf(obj.getMove_num()));
                            }
                        } else {
                            // Any flag other than 21 or 22 hides both limit layouts instead of
                            // showing an empty value.
                            linearMoveCount.setVisibility(View.GONE);
                            linearLineMoveCount.setVisibility(View.GONE);
                        }
                        // An empty address leaves any earlier CurrentBankAddress value in place
                        // rather than clearing it.
                        if (!Strings.isNullOrEmpty(obj.getBank_address()))
                            TaskPhotoPrefs.putValue("CurrentBankAddress", obj.getBank_address());
                        // The face-sign flag is written on every successful load, unlike the
                        // address above.
                        TaskPhotoPrefs.putValue("CurrentFaceSignFlag", obj.getFacesignflag());

                        bankItem = obj;
                        List<EwBranchObj> mList = obj.getRental_list();
                        // An empty rental list leaves the previous "rental_list" JSON untouched.
                        if (mList.size() > 0) {
                            Prefs.putValue("rental_list", new Gson().toJson(mList));
                        }
                        // The flag is rewritten on every successful load: 1 only when state is 2
                        // and an id back path is present, otherwise 0.
                        if (obj.getState() == 2 && !TextUtils.isEmpty(obj.getId_back_path())) {
                            Prefs.putValue("IsShowExpressPage", 1);//1：快递页
                        } else {
                            Prefs.putValue("IsShowExpressPage", 0);
                        }
                    } else {
                        // With a result other than 0 the server's message is shown, or a fixed
                        // text when the body is null.
                        ToastUtils.show(obj != null ? obj.getMsg() : "数据错误〜");
                    }
                } else {
                    // Reached for a non-2xx HTTP status.
                    ToastUtils.show(Todo25BindBankActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response213_EwBankDetail> call, Throwable t) {
                t.printStackTrace();
                // Transport failure; bankItem and the displayed rows keep whatever they held
                // before.
                ToastUtils.show(Todo25BindBankActivity.this, "网络错误〜");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel eventModel) {
        // Only EW_CONFIRM_CONNECT is acted on; every other code is ignored.
        switch (eventModel.getCode()) {
            case E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT:
                finish();
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
