/*
 * Shows the list of ew records returned by RetrofitService.getAllEwList and offers a search that
 * opens a detail screen for one ew. The list is reloaded on every onResume, so coming back from a
 * screen opened here refreshes it. onCreate must run first, because initView looks up the ListView
 * that the network callbacks write into. Tapping a row stores that row's chain_store value in
 * TaskPhotoPrefs and opens TabbarViewPagerActivity with its id, name and bank count. The action
 * bar's add button opens an input dialog whose text goes to searchErwangName, which on success
 * hands the result to Agency48ErwangInfoActivity inside a SerializableHashMap.
 */
package com.telnolin.erwang.ui.agency;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.common.SerializableHashMap;
import com.telnolin.erwang.network.Response.AllEwListObj;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.Response.Response337_getAllEwList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.tabbar_pager.TabbarViewPagerActivity;
import com.telnolin.erwang.ui.common.CustomizeInputDialog;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency44ErwangManageActivity extends BaseActivity {
    private static final String TAG = Agency44ErwangManageActivity.class.getSimpleName();
    private ListView mReviewListView;
    /**
     * Created lazily on the first non-empty load and reused afterwards; it is built over
     * mModelList itself.
     */
    private QuickAdapter<AllEwListObj> adapter;
    /**
     * Holds the latest server list; it is cleared on each successful load and refilled with its rows,
     * and the same list object backs the adapter.
     */
    private ArrayList<AllEwListObj> mModelList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency44_erwang_manage);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so mReviewListView is already set; loading here rather than in
        // onCreate also picks up changes made on screens opened from this one.
        this.initData();
    }

    private void initData() {

        // The loading dialog is closed in both onResponse and onFailure, so every way the request
        // can end removes it.
        Utils.showLoadingDialog(Agency44ErwangManageActivity.this,
                getString(R.string.loading_data_dialog), true);
        RetrofitService.getAllEwList(new Callback<Response337_getAllEwList>() {
            @Override
            public void onResponse(Call<Response337_getAllEwList> call, Response<Response337_getAllEwList> response) {
                Utils.dissLoadingDialog();
                // A response that is not successful at the HTTP level only closes the dialog: no
                // message is shown and the list keeps its old rows.
                if (response.isSuccessful()) {
                    // A result of 0 in the body counts as success; any other value shows the
                    // server's msg as a toast.
                    if (response.body().getResult() == 0) {
                        List<AllEwListObj> list = response.body().getList();
                        // An empty list clears mModelList and any rows from an earlier load
                        // before returning.
                        if (list.size() == 0) {
                            mModelList.clear();
                            if (adapter != null) {
                                adapter.replaceAll(mModelList);
                            }
                            return;
                        }
                        mModelList.clear();
                        mModelList.addAll(list);
                        // The first load builds the adapter over mModelList; later loads call
                        // replaceAll with the list that was just refilled.
                        if (adapter == null) {

                            adapter = new QuickAdapter<AllEwListObj>(
                                    Agency44ErwangManageActivity.this,
                                    R.layout.item_agency44_erwang_manage, mModelList) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, AllEwListObj item) {
                                    // Null items are skipped, so the row keeps whatever text its
                                    // recycled view already held.
                                    if (item != null) {
                                        helper.setText(R.id.tv_erwang_name, item.getEw_name());
                                        // For example, an ew_id of "123" is shown as "ID:123".
                                        helper.setText(R.id.tv_erwang_id, "ID:" + item.getEw_id());
                                        helper.setText(R.id.tv_erwang_address, item.getEw_address());

                                        helper.setText(R.id.tv_reviewer_name, item.getOperator_name());
                                        helper.setText(R.id.tv_reviewer_phone, item.getOperator_tel());

                                        helper.setText(R.id.tv_bank_count, "银行：" + String.valueOf(item.getBank_num()));
                                        // getApply_time() must return a non-null date, since
                                        // getTime() is called on it; the millisecond value is then
                                        // formatted by Utils.
                                        helper.setText(R.id.tv_connect_time, "关联时间：" + Utils.millisecondToStandardDate(item.getApply_time().getTime()));
                                    }
                                }
                            };
                        } else {
                            adapter.replaceAll(mModelList);
                        }
                        // The adapter and the click listener are attached again on every
                        // successful load; each call replaces the one before.
                        mReviewListView.setAdapter(adapter);
                        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Row data is read through the adapter at the tapped position, so
                                // it matches the list currently on screen.
                                String ew_id = adapter.getItem(position).getEw_id();
                                int chain_store = adapter.getItem(position).getChain_store();
                                int bank_num=  adapter.getItem(position).getBank_num();
                                // CHAIN_STORE is stored before navigating so that later screens
                                // can read it from TaskPhotoPrefs; searchErwangName writes the
                                // same key.
                                TaskPhotoPrefs.putValue("CHAIN_STORE", chain_store);
                                String ew_name = adapter.getItem(position).getEw_name();
                                // Guava's ImmutableMap.of rejects null keys and values, so a row
                                // whose ew_id or ew_name is null makes this call throw.
                                gotoActivity(TabbarViewPagerActivity.class,
                                        ImmutableMap.of(
                                                "ew_id", ew_id,
                                                "ew_name", ew_name,
                                                "bank_num",bank_num
                                        ));
                            }
                        });
                    } else {
                        ToastUtils.show(Agency44ErwangManageActivity.this, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response337_getAllEwList> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(Agency44ErwangManageActivity.this, "网络错误〜");
            }
        });
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    /**
     * The left arrow closes the screen; the right add icon opens the search dialog.
     */
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFTRIGHT,
                getString(R.string.title_manage_ew));
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        config.configRightItem(R.drawable.btn_add, new CytActionBarRightListener() {
            @Override
            public void onClick() {
                showCustomizeDialog();
            }
        });
        return config;
    }
    /**
     * Builds the search input dialog. The positive button dismisses it only when the trimmed text
     * is non-empty; otherwise the dialog stays open and a toast asks for a name.
     */
    protected void showCustomizeDialog() {
        CustomizeInputDialog.Builder builder = new CustomizeInputDialog.Builder(this);
        builder.setTitle(getString(R.string.add_cooperation_ew));
        builder.setHint(getString(R.string.et_search_ew_hint));
        builder.setHintTextSize(13);
        builder.setPositiveButton(getString(R.string.btn_search_ew), new CustomizeInputDialog.CustomizeInputDialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, EditText editText, int which) {
                        // Trimming makes input of only spaces count as empty: "  " becomes "" and
                        // leads to the toast.
                        String searchString = editText.getText().toString().trim();
                        if(!TextUtils.isEmpty(searchString)){
                            searchErwangName(searchString);
                            dialog.dismiss();
                        }else{
                            ToastUtils.show(Agency44ErwangManageActivity.this,getString(R.string.please_input_ew_name));
                        }

                    }
                });

        builder.create().show();
    }

    /**
     * Looks up one ew by the typed text through getEwDetail and, on result 0, opens
     * Agency48ErwangInfoActivity with the bank-binding option hidden.
     */
    void searchErwangName(String searchString) {
        Utils.showLoadingDialog(this,getString(R.string.agency_search_ew_dialog_title),true);

        RetrofitService.getEwDetail(searchString, new Callback<Response335_getEwDetail>() {
            @Override
            public void onResponse(Call<Response335_getEwDetail> call, Response<Response335_getEwDetail> response) {
                Utils.dissLoadingDialog();

                // An HTTP failure or an empty body shows a generic server-error string resource
                // and stops.
                if(!response.isSuccessful()||response.body()==null){
                    ToastUtils.show(Agency44ErwangManageActivity.this, R.string.error_server_interface_exception);
                    return;
                }else{
                    Response335_getEwDetail responseObj = response.body();
                    if(responseObj!=null&&responseObj.getResult()==0){
                        // The detail object is put in a map under "erwang_result" and then wrapped
                        // in SerializableHashMap so it can travel as an Intent extra;
                        // Agency48ErwangInfoActivity reads it back using exactly these keys.
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("erwang_result",responseObj);
                        SerializableHashMap myMap=new SerializableHashMap();
                        myMap.setMap(map);
                        TaskPhotoPrefs.putValue("CHAIN_STORE",response.body().getChain_store());
                        Intent intent = new Intent(Agency44ErwangManageActivity.this,Agency48ErwangInfoActivity.class);
                        intent.putExtra("erwanginfo", myMap);
                        // Agency48ErwangInfoActivity passes this flag on to its info fragment.
                        intent.putExtra("isHideBindBank", true);
                        startActivity(intent);
                    }else{
                        ToastUtils.show(Agency44ErwangManageActivity.this, responseObj.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<Response335_getEwDetail> call, Throwable t) {
                Utils.dissLoadingDialog();
                // Network or parsing failures only show a toast; no screen is opened.
                ToastUtils.show(Agency44ErwangManageActivity.this, "查询出错");
            }
        });
    }
}
