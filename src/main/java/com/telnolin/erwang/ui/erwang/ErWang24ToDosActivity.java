/*
 * Shows the user's pending to-do entries from the server and routes a tapped entry to the screen
 * that handles its code. initData runs from onResume, so the list is reloaded every time the
 * screen returns to the foreground, with a loading dialog shown until the request finishes either
 * way. The first successful load creates the QuickAdapter, and later loads hand the new list to
 * replaceAll. A tap reads the entry's code and opens the matching screen; for some codes it also
 * writes preference values.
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
import com.telnolin.erwang.network.Response.DbsyEntryObj;
import com.telnolin.erwang.network.Response.Response121_dbsyEntryList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency34CarExhibitionListActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang24ToDosActivity extends BaseActivity {
    private static String TAG = ErWang24ToDosActivity.class.getSimpleName();

    /**
     * Replaced by the server's list on each successful load rather than filled in place, so it
     * refers to the latest response's list.
     */
    private List<DbsyEntryObj> mModelList = new ArrayList<>();
    private ListView mReviewListView;

    protected QuickAdapter<DbsyEntryObj> adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_erwang24_todos);
        initView();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "待办事宜");
        return config;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means that returning from a handled task shows the
        // updated to-do list.
        initData();
    }

    private void initView() {
        mReviewListView = (ListView) findViewById(R.id.lv_today_review);
    }

    private void initData() {
        // The dialog is dismissed in both callbacks, so every outcome of the request closes it.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.dbsyEntry(new retrofit2.Callback<Response121_dbsyEntryList>() {
            @Override
            public void onResponse(Call<Response121_dbsyEntryList> call, Response<Response121_dbsyEntryList> response) {
                Utils.dissLoadingDialog();
                // Result 0 marks success; any other result or an unsuccessful HTTP code leaves the
                // current list as it is and only closes the loading dialog.
                if (response.isSuccessful() && response.body().getResult() == 0) {
                    mModelList.clear();
                    mModelList = response.body().getList();
                    if (adapter == null) {
                        adapter = new QuickAdapter<DbsyEntryObj>(ErWang24ToDosActivity.this, R.layout.item_erwang2526_message, mModelList) {
                            @Override
                            protected void convert(BaseAdapterHelper helper, DbsyEntryObj model) {
                                if (model != null) {
                                    helper.setText(R.id.tv_car_id, model.getTitle());
                                    helper.setText(R.id.tv_date, "");
                                    helper.setText(R.id.tv_content, model.getDescribe());
                                }
                            }
                        };
                    }else{
                        // replaceAll swaps the fresh list into the existing adapter instead of
                        // building a new adapter on each resume.
                        adapter.replaceAll(mModelList);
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

        // A new listener replaces the previous one on every load, so only one handler is active at
        // a time.
        mReviewListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped entry's code picks the destination; any code other than the three
                // below does nothing.
                String code = adapter.getItem(position).getCode();
                switch (code){
                    case "E00001":
                        ImmutableBiMap.Builder<String, String> flagValues = ImmutableBiMap.builder();
                        // For E00001, a flag and the entry's num stored as AuditId are written
                        // before the photo screen opens; an entry with num 42, for example, stores
                        // "42".
                        flagValues.put("Flag_E00001", "E00001");
                        Prefs.putKeysAndValues(flagValues.build());
                        ImmutableMap.Builder<String, String> auditIdValues = ImmutableMap.builder();
                        auditIdValues.put("AuditId", String.valueOf(mModelList.get(position).getNum()));
                        Prefs.putKeysAndValues(auditIdValues.build());
                        gotoActivity(ErWang41TakephotoActivity.class);
                        break;
                    case "E00002":
                        gotoActivity(ErWang42AssociateConfitmActivity.class);
                        break;
                    case "J00004":
                        gotoActivity(Agency34CarExhibitionListActivity.class);
                        // The value is written just after the start request, but the new screen is
                        // created only after this handler returns, so it can still read the value
                        // while starting up.
                        Prefs.putValue("CarExhibition", 2);
                        break;
                }
            }
        });
    }

}
