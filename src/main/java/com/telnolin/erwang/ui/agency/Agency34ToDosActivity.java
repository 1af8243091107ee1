/*
 * Lists to-do entries from dbsyEntry and opens a matching screen when an entry is tapped. The list
 * is fetched again on every onResume, so returning from a destination screen shows fresh entries.
 * The adapter is created on the first successful response and refilled on later ones. Each entry's
 * code picks the destination, and J00007 opens the contract list in its out-of-date mode.
 */
package com.telnolin.erwang.ui.agency;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.network.Response.DbsyEntryObj;
import com.telnolin.erwang.network.Response.Response121_dbsyEntryList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency34ToDosActivity extends BaseActivity {
    private static String TAG = "Agency34ToDosActivity";

    /**
     * Stays null until the first successful response, and the click handler reads items from it.
     */
    protected QuickAdapter<DbsyEntryObj> adapter;

    /**
     * The list the adapter is first created with; it is cleared and refilled on each response.
     */
    private List<DbsyEntryObj> mModelList = new ArrayList<>();

    private ListView mReviewListView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang24_todos);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs each time the screen becomes visible, including right after onCreate.
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "待办事宜");
        return config;
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }



    private void getData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.dbsyEntry(new Callback<Response121_dbsyEntryList>() {
            @Override
            public void onResponse(Call<Response121_dbsyEntryList> call, Response<Response121_dbsyEntryList> response) {

                Utils.dissLoadingDialog();

                if (response.isSuccessful()) {
                    List<DbsyEntryObj> model = response.body().getList();
                    // Clearing before addAll keeps only the rows of the latest response.
                    if (mModelList.size() > 0) {
                        mModelList.clear();
                    }
                    mModelList.addAll(model);
                    if (adapter == null) {
                        adapter = new QuickAdapter<DbsyEntryObj>(Agency34ToDosActivity.this, R.layout.item_erwang24_todo, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, DbsyEntryObj item) {
                                if (item != null) {
                                    helper.setText(R.id.tv_todo_name, item.getTitle());
                                    // The date field is always set to an empty string; only the
                                    // title and description come from the entry.
                                    helper.setText(R.id.tv_todo_date, "");
                                    helper.setText(R.id.tv_todo_content, item.getDescribe());
                                }

                            }
                        };
                    } else {
                        // Later loads give the new list to the existing adapter instead of
                        // building a new one.
                        adapter.replaceAll(model);
                    }
                    mReviewListView.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<Response121_dbsyEntryList> call, Throwable t) {
                t.printStackTrace();
                Utils.dissLoadingDialog();
            }
        });
        // The listener is installed again on every getData call, replacing the earlier one. It
        // reads the adapter at click time, not at registration time.
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that Utils.checkDoubleClickTime reports as too close to the previous tap
                // are ignored.
                if(Utils.checkDoubleClickTime()){
                    return;
                }
                // A code not listed here causes no navigation. J00001 and J00006 open the same
                // profile screen.
                switch (adapter.getItem(position).getCode()) {
                    case "J00001":
                        gotoActivity(Agency36ProfileActivity.class);
                        break;

                    case "J00004":
                        gotoActivity(Agency34CarExhibitionListActivity.class);
                        // J00004 also stores 1 under CarExhibition in Prefs after starting the
                        // exhibition list.
                        Prefs.putValue("CarExhibition", 1);
                        break;

                    case "J00006":
                        gotoActivity(Agency36ProfileActivity.class);
                        break;

                    case "J00007":
                        // Passing isOutDate true makes Agency34EwContractActivity send the
                        // isTimeEnd filter instead of state 6.
                        gotoActivity(Agency34EwContractActivity.class, ImmutableMap.of("isOutDate", true));
                        break;
                    case "J00008":
                        gotoActivity(Agency34ConfirmMoneyActivity.class);
                        break;
                }
            }
        });
    }

}
