/*
 * Lets the user pick one ew record from a list fetched over the network and returns its name and
 * id to the caller. getData stores the raw records and builds one RelationEwItem per record in the
 * same order, so a row's position matches its record's index. Tapping a row toggles its check and
 * clears every other row. The confirm button maps the checked row back to its record and finishes
 * with that record's name and id as extras.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.RelationEwObj;
import com.telnolin.erwang.network.Response.Response239_RelationEw;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency67ChooseEwActivity<T> extends ListActivity<T> {

    /**
     * Raw records from the last successful response; getData replaces this wholesale, possibly
     * with null, and onClick reads it by index.
     */
    private List<RelationEwObj> relationEwObjs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择二网");
        return config;
    }

    private void initView() {
        // Sets a 10 dp gap between rows and makes the confirm button inherited from ListActivity
        // visible.
        listView.setDividerHeight(dipToPx(10));
        cofirmBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // Returns without a result when nothing has loaded, including when the server's list was
        // null.
        if (relationEwObjs == null || relationEwObjs.size() == 0) {
            return;
        }
        RelationEwObj relationEwObj = null;
        // Only the first checked item is considered
        for (ListItem listItem : listItemList) {
            RelationEwItem relationEwItem = (RelationEwItem) listItem;
            if (relationEwItem.isCheck()) {
                // The bounds check skips a row that has no matching record. Example: with rows A,
                // B and C and B checked, indexOf gives 1, and relationEwObjs.get(1) is B's record.
                if (listItemList.indexOf(listItem) < relationEwObjs.size()) {
                    relationEwObj = relationEwObjs.get(listItemList.indexOf(listItem));
                }
                break;
            }
        }
        if (relationEwObj == null) {
            return;
        }
        // The Intent only carries the extras. The caller's onActivityResult reads ew_name and
        // ew_id and checks only that data is non-null, so result code 0 still delivers the choice.
        Intent data = new Intent(this, Agency67NewMoveCarActivity.class);
        data.putExtra("ew_name", relationEwObj.getEw_name());
        data.putExtra("ew_id", relationEwObj.getEw_id());
        setResult(0, data);
        finish();
    }

    private void getData() {
        HashMap<String, Object> param = new HashMap<>();
        // Asks for page 1 with a page size of 10; no later page is requested here.
        param.put("pageNum", 1);
        param.put("pageSize", 10);
        RetrofitService.relationEw(param, new Callback<Response239_RelationEw>() {
            @Override
            public void onResponse(Call<Response239_RelationEw> call, retrofit2.Response<Response239_RelationEw> response) {
                // Only a body with result 0 is used; other results and failures leave the current
                // rows as they were.
                if (response.body() != null && response.body().getResult() == 0) {
                    relationEwObjs = response.body().getList();
                    if (relationEwObjs == null || relationEwObjs.size() == 0) {
                        return;
                    }
                    List<ListActivity.ListItem> listItems = new ArrayList<ListActivity.ListItem>();
                    for (RelationEwObj obj : relationEwObjs) {
                        RelationEwItem relationEwItem = new RelationEwItem(obj);
                        listItems.add(relationEwItem);
                    }
                    // listItemList is refilled in place; the row click handler and onClick both
                    // iterate this same list object.
                    listItemList.clear();
                    listItemList.addAll(listItems);
                    listItemAdapter.replaceAll(listItems);
                    listItemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Response239_RelationEw> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Row model for one record. It holds the check state, which outlives any row view because the
     * view only mirrors isCheck through fillData.
     */
    private class RelationEwItem implements ListActivity.ListItem {
        public RelationEwObj relationEwObj;
        public boolean isCheck = false;

        public RelationEwItem(RelationEwObj relationEwObj) {
            this.relationEwObj = relationEwObj;
        }

        @Override
        public long id() {
            return 0;
        }

        @Override
        public View getView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_agency67_choose_ew, null);
            RelationEwViewHolder holder = new RelationEwViewHolder();
            holder.checkCb = (CheckBox) view.findViewById(R.id.cb_check);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            holder.addressTv = (TextView) view.findViewById(R.id.tv_address);
            holder.idTv = (TextView) view.findViewById(R.id.tv_id);
            fillData(holder);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The item is read from the view's tag at click time rather than captured, so
                    // a reused view toggles whichever item fillView last bound to it.
                    RelationEwItem item = ((RelationEwViewHolder) v.getTag()).item;
                    item.isCheck = !item.isCheck;
                    // Clears every other row, so at most one row is checked; tapping a checked row
                    // unchecks it and leaves none checked.
                    for (ListItem listItem : listItemList) {
                        if (listItem == item) {
                            continue;
                        }
                        RelationEwItem relationEwItem = (RelationEwItem) listItem;
                        relationEwItem.setCheck(false);
                    }
                    // Reloads the adapter from the list so every visible checkbox redraws from the
                    // new isCheck values.
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View view) {
            // Reuses the holder stored by getView; fillData rebinds holder.item so the row's click
            // listener follows the new item.
            RelationEwViewHolder holder = (RelationEwViewHolder) view.getTag();
            fillData(holder);
            return view;
        }

        public void fillData(RelationEwViewHolder holder) {
            // holder.item is set before the null check, so a row without a record still toggles
            // the right item.
            holder.item = this;
            if (relationEwObj == null) {
                return;
            }
            holder.checkCb.setChecked(isCheck);
            holder.nameTv.setText(relationEwObj.getEw_name());
            holder.addressTv.setText(relationEwObj.getEwAddress());
            holder.idTv.setText("ID:" + relationEwObj.getEw_id());
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    private final class RelationEwViewHolder {
        public RelationEwItem item;
        public CheckBox checkCb;
        public TextView nameTv;
        public TextView addressTv;
        public TextView idTv;
    }
}
