/*
 * Fetches the bank list for the erwang id in the starting intent and shows each bank with a status
 * label, brand, move count and move amount. onCreate reads the id and name extras, binds the list
 * view and starts the request. The response callback fills mModelList, builds the adapter and
 * attaches a click handler. Depending on each row's status, that handler opens
 * Agency83NewAssociateStep2Activity through goActivity or shows a toast. The name extra also
 * serves as the action bar title.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.HZBankObj;
import com.telnolin.erwang.network.Response.Response348_hzBank;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Lists the banks returned for one erwang id and lets the user open the step-2 screen for rows
 * whose status allows it. Closes itself when an event with code DIST_EW_MANAGE_SEARCH_EW arrives.
 */
public class Agency83NewAssociateActivity extends BaseActivity {
    private ListView mBankListView;
    private String erwang_id;
    /**
     * Holds the row most recently tapped in the list.
     */
    private HZBankObj item;
    private String erwang_name;
    private QuickAdapter<HZBankObj> adapter;
    /**
     * Backing list for the adapter; rows are added only when the adapter is first built.
     */
    private ArrayList<HZBankObj> mModelList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so erwang_name, which getActionBarConfig uses
        // as the title, is already set whenever the bar config is asked for.
        Bundle extras = getIntent().getExtras();
        erwang_name = extras.getString("ew_name");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_list);
        erwang_id = extras.getString("ew_id");

        // initView has to run before requestData, because the response callback sets the adapter
        // on mBankListView.
        initView();
        requestData(erwang_id);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig cytActionBarConfig = new CytActionBarConfig();
        cytActionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, erwang_name);
        return cytActionBarConfig;
    }

    private void requestData(String erwang_id) {

        RetrofitService.getHZBankList(erwang_id, new retrofit2.Callback<Response348_hzBank>() {
            @Override
            public void onResponse(Call<Response348_hzBank> call, Response<Response348_hzBank> response) {
                // A non-successful HTTP answer shows the server-error toast and leaves the list as
                // it was; a successful answer with a null body returns silently.
                if (!response.isSuccessful()) {
                    ToastUtils.show(Agency83NewAssociateActivity.this, getString(R.string.error_server_interface_exception));
                    return;
                }
                Response348_hzBank body = response.body();
                if (null == body) {
                    return;
                }

                // Rows are added and the adapter built only on the first successful answer; if an
                // adapter already exists, it is reattached as it is, with no new rows.
                if (null == adapter) {
                    mModelList.addAll(body.getList());
                    adapter = new QuickAdapter<HZBankObj>(Agency83NewAssociateActivity.this, R.layout.item_agency83_bank_selection, mModelList) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, HZBankObj item) {
                            if (item != null) {
                                helper.setText(R.id.tv_bank_names, item.getBank_name());
                            // Status values that match no case clear tv_associate_state so a
                            // recycled row view does not keep its previous text.
                            switch (item.getStatus()) {
                                case -1:
                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_no_associated));
                                    break;
                                // The status 0 label depends on three flags: for example, receipt
                                // 1, isFirst 1 and canCancelContinue 1 give the
                                // click-to-continuation label, receipt 2 with isFirst 2 gives the
                                // bank-audit label, and receipt 1 with isFirst 2 gives the same
                                // not-associated label as status -1.
                                case 0://绑定成功

                                        if (item.getIs_confirm_receipt() == 1) {
                                            if(item.getIsFirst()==2){
                                                //待上传融资合同
                                                helper.setText(R.id.tv_associate_state, getString(R.string.status_no_associated));
                                            }else{
                                                if (item.getCanCancelContinue()==0){
                                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated));
                                                }else{
                                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated_click_to_continuation));
                                                }

                                            }

                                        } else {
                                            if(item.getIsFirst()==2){
                                                //待银行审核
                                                helper.setText(R.id.tv_associate_state, getString(R.string.status_no_associated_bank_audit));
                                            }else{
                                                //待交货
                                                helper.setText(R.id.tv_associate_state, getString(R.string.status_has_been_associated));
                                            }
                                        }

                                    break;
                                // Statuses 10 and 30 share the to-be-confirmed label, and 21, 22,
                                // 32, 33 and 40 share the pending label; the click handler below
                                // groups them the same way.
                                case 10:
                                case 30:
                                    helper.setText(R.id.tv_associate_state, getString(R.string.ew_to_be_confirmed));
                                    break;
                                case 11:
                                    helper.setText(R.id.tv_associate_state, getString(R.string.status_ew_confirm_not_pass));
                                    break;
                                case 21:
                                case 22:
                                case 40:
                                case 33:
                                case 32:
                                    helper.setText(R.id.tv_associate_state, getString(R.string.check_pending));
                                    break;
                                case 31:
                                    helper.setText(R.id.tv_associate_state, getString(R.string.check_unpass));
                                    break;
                                default:
                                    helper.setText(R.id.tv_associate_state, "");
                                    break;


                            }
                                // These three lines run for every non-null item, whatever its
                                // status. Move money goes through Double.toString, so 1500 shows
                                // as 1500.0, and values of ten million or more switch to exponent
                                // form, such as 1.0E7.
                                helper.setText(R.id.tv_brand_name, "品牌: "+item.getBrand_name());
                                helper.setText(R.id.tv_deposit_amount, "移动台数: "+Integer.toString(item.getMove_num()));
                                helper.setText(R.id.tv_ew_num, "移动金额: "+Double.toString(item.getMove_money()));
                            }
                        }
                    };
                }
                mBankListView.setAdapter(adapter);
                mBankListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The row is stored before any status check, so the field holds the last
                        // tapped row even when the tap leads to nothing.
                        item = adapter.getItem(position);
                        if (item != null) {
                            // Statuses 20 and 99 get an empty label in the list but still open
                            // step 2; statuses not listed here do nothing on tap.
                            switch (item.getStatus()) {
                                case -1:
                                case 11://已标记无效
                                case 20:
                                case 31://合同审核不通过
                                case 99://银行解绑
                                    goActivity(item);
                                    break;
                                case 0://绑定成功
                                    // A status 0 row opens step 2 only when courier_number_status
                                    // is not 1, is_confirm_receipt is 1 and isFirst is 2. For
                                    // example, courier 2, receipt 1 and isFirst 1 give neither an
                                    // action nor a toast, while courier 1 always gives the
                                    // not-operation toast.
                                    if (item.getCourier_number_status() == 1) {
                                        //是否已经填写快递单号，填写：1是，2否
                                        ToastUtils.show(Agency83NewAssociateActivity.this, getString(R.string.ew_associated_bank_not_operation));
                                    }else{
                                        if (item.getIs_confirm_receipt()==1){//是否确认已收货：1是，2否
                                            if(item.getIsFirst()==2){
                                                //待上传融资合同
                                                goActivity(item);
                                            }
                                        }
                                    }
                                    break;
                                case 10:
                                case 30:
                                    ToastUtils.show(Agency83NewAssociateActivity.this, getString(R.string.ew_to_be_confirmed));
                                    break;
                                case 21:
                                case 22:
                                case 40:
                                case 33:
                                case 32:
                                    ToastUtils.show(Agency83NewAssociateActivity.this, getString(R.string.check_pending));
                                    break;
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(Call<Response348_hzBank> call, Throwable t) {
                // Transport failures show a fixed message in a long toast, unlike the server-error
                // path above, which goes through ToastUtils.
                Toast.makeText(Agency83NewAssociateActivity.this, "网络错误", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void initView() {
        mBankListView = (ListView) findViewById(R.id.listview);
    }

    /**
     * Step 2 gets the bank row, the erwang id and name, and Flag 1; putExtra accepts HZBankObj
     * only as a Serializable or Parcelable, so its type must stay one of those.
     */
    public void goActivity(HZBankObj item) {
        Intent intent = new Intent(this, Agency83NewAssociateStep2Activity.class);
        intent.putExtra("bankItem", item);
        intent.putExtra("ew_id", erwang_id);
        //将item传到下一个页面
        intent.putExtra("ew_name", erwang_name);
        intent.putExtra("Flag", 1);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel evnetModel) {
        // Code DIST_EW_MANAGE_SEARCH_EW finishes this screen, so it is not left on the back stack.
        // Other codes are ignored.
        if (evnetModel.getCode() == E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
