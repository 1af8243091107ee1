/*
 * Lets the user pick one cooperating distributor and returns it to the caller. getData fetches the
 * distributor list and builds one checkable CooperateAgencyItem per entry, in the same order.
 * Index i in listItemList therefore matches index i in ewDistListObjs. Tapping a row toggles its
 * check and clears all the others. The confirm button returns the checked distributor as the
 * "EwDistListObj" extra and finishes.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwDistListObj;
import com.telnolin.erwang.network.Response.Response219_EwDistList;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ErWangCooperateSelectActivity<T> extends ListActivity<T> {
    private static String TAG = "ErWangCooperateSelectActivity";

    /**
     * Filled only by a successful reply; until then confirm does nothing.
     */
    private List<EwDistListObj> ewDistListObjs;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "合作经销商");

        return config;
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View view) {
        if (ewDistListObjs == null || ewDistListObjs.size() == 0) {
            return;
        }

        EwDistListObj model = null;
        // Takes the first checked row. For example, with rows A, B, C and B checked, A is skipped,
        // B sits at index 1, and ewDistListObjs.get(1) is returned.
        for (ListItem listItem : listItemList) {
            if (!((CooperateAgencyItem) listItem).isCheck()) {
                continue;
            }

            // The bounds check keeps a mismatch between the two lists from throwing.
            if (listItemList.indexOf(listItem) < ewDistListObjs.size()) {
                model = ewDistListObjs.get(listItemList.indexOf(listItem));
            }
            break;
        }

        // With nothing checked, the screen stays open and sets no result.
        if (model == null) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("EwDistListObj", model);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initView() {
        listView.setDividerHeight(dipToPx(10.0F));
        // Shows the base screen's confirm button, which this screen needs to return a choice.
        cofirmBtn.setVisibility(View.VISIBLE);
    }

    private void getData() {
        RetrofitService.getEwDistributorList(new retrofit2.Callback<Response219_EwDistList>() {
            @Override
            public void onResponse(Call<Response219_EwDistList> call, Response<Response219_EwDistList> response) {
                if (response.body() != null && response.body().getResult() == 0) {
                    // A null or empty reply returns before the rows are touched.
                    ewDistListObjs = response.body().getList();
                    if (ewDistListObjs == null || ewDistListObjs.size() == 0) {
                        return;
                    }

                    List<ListItem> list = new ArrayList<>();
                    for (EwDistListObj model : ewDistListObjs) {
                        list.add(new CooperateAgencyItem(model));
                    }

                    listItemList.clear();
                    listItemList.addAll(list);
                    listItemAdapter.replaceAll(list);
                    listItemAdapter.notifyDataSetChanged();

                }
            }

            // A failure only prints the stack trace, so the list stays empty and confirm does
            // nothing.
            @Override
            public void onFailure(Call<Response219_EwDistList> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    private class CooperateAgencyItem implements ListItem {
        public EwDistListObj ewDistListObj;
        public boolean isCheck = false;

        public CooperateAgencyItem(EwDistListObj ewDistListObj) {
            this.ewDistListObj = ewDistListObj;
        }

        @Override
        public long id() {
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            CooperateAgencyViewHolder viewHolder = null;
            View view = inflater.inflate(R.layout.item_erwang_cooperate_check, null);

            viewHolder = new CooperateAgencyViewHolder();
            viewHolder.checkCb = (CheckBox) view.findViewById(R.id.cb_check);
            viewHolder.nameTv = (TextView) view.findViewById(R.id.tv_review_type);
            viewHolder.moneyTv = (TextView) view.findViewById(R.id.tv_assure_money);
            viewHolder.removeCountTv = (TextView) view.findViewById(R.id.tv_move_count);

            fillData(viewHolder);
            // Keeps at most one row checked. It flips this row and unchecks every other row, so
            // tapping a checked row unchecks it. It then redraws so fillData updates each
            // checkbox. The cast is valid because getData adds only CooperateAgencyItem rows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CooperateAgencyItem item = ((CooperateAgencyViewHolder) v.getTag()).item;
                    item.isCheck = !item.isCheck;
                    for (ListItem listItem : listItemList) {
                        if (listItem == item) {
                            continue;
                        }

                        ((CooperateAgencyItem) listItem).setCheck(false);
                    }

                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            view.setTag(viewHolder);
            return view;
        }

        @Override
        public View fillView(View view) {
            CooperateAgencyViewHolder viewHolder = (CooperateAgencyViewHolder) view.getTag();
            fillData(viewHolder);

            return view;
        }


        public void fillData(CooperateAgencyViewHolder viewHolder) {
            viewHolder.item = this;
            if (ewDistListObj == null) {
                return;
            }

            viewHolder.checkCb.setChecked(isCheck);
            viewHolder.nameTv.setText(ewDistListObj.getDistributor_name());
            viewHolder.moneyTv.setText("保证金：" + ewDistListObj.getBond_sum());
            // %d needs getCar_sum to return an integer type; any other type throws when
            // formatting.
            String removeCount = String.format("移动车辆：%d辆", ewDistListObj.getCar_sum());
            viewHolder.removeCountTv.setText(removeCount);
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    private final class CooperateAgencyViewHolder {
        public CooperateAgencyItem item;
        public CheckBox checkCb;
        public TextView nameTv;
        public TextView moneyTv;
        public TextView removeCountTv;
    }
}
