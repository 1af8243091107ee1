/*
 * Shows a single-choice list of banks fetched from the server and returns the chosen bank to the
 * caller. onCreate sets up the inherited list view and confirm button, then requests the bank
 * list. The callback wraps each HZBankObj2 in an HZBankItem and loads these rows into
 * ListActivity's listItemList and listItemAdapter. Tapping a row toggles it and unchecks every
 * other row, so at most one row is checked. Confirm maps the checked row's position back into
 * hzBankObj2s and finishes with RESULT_OK, passing the object in the "hzBankObj2" extra.
 */
package com.telnolin.erwang.ui.agency;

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
import com.telnolin.erwang.network.Response.HZBankObj2;
import com.telnolin.erwang.network.Response.Response500_hzBank;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency87SelectHzBankActivity<T> extends ListActivity<T> {

    private static String TAG = Agency87SelectHzBankActivity.class.getSimpleName();

    /**
     * Raw server list, filled from the same response and in the same order as listItemList, so a
     * row's index in listItemList is also its index here. Null until a successful response
     * arrives.
     */
    private List<HZBankObj2> hzBankObj2s;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView uses the inherited listView and cofirmBtn, so it runs after super.onCreate.
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择银行");
        return actionBarConfig;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        // Until data arrives, or if the server sent an empty list, the button does nothing.
        if (hzBankObj2s == null || hzBankObj2s.size() == 0) {
            return;
        }
        HZBankObj2 hzBankObj2 = null;
        // Takes the first checked row and stops, and the row click handler keeps at most one
        // checked. Example: if the third row is checked, indexOf gives 2 and hzBankObj2s.get(2) is
        // returned.
        for (ListItem listItem : listItemList) {
            if (((HZBankItem) listItem).isCheck()) {
                // Bounds guard so a row without a matching bank object leaves hzBankObj2 null
                // instead of throwing.
                if (listItemList.indexOf(listItem) < hzBankObj2s.size()) {
                    hzBankObj2 = hzBankObj2s.get(listItemList.indexOf(listItem));
                }
                break;
            }
        }
        // With nothing checked, the screen stays open and sets no result.
        if (hzBankObj2 == null) return;

        Intent result = new Intent();
        result.putExtra("hzBankObj2", hzBankObj2);
        this.setResult(RESULT_OK, result);
        this.finish();
    }

    private void initView() {
        // dipToPx turns 10 dp into pixels for the current screen density, which gives the gap
        // between rows.
        listView.setDividerHeight(dipToPx(10));
        cofirmBtn.setVisibility(View.VISIBLE);
    }

    private void getData() {
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        // Both callbacks dismiss the loading dialog shown just above, whether the request succeeds
        // or fails.
        RetrofitService.getAgencyHZBank(new Callback<Response500_hzBank>() {
            @Override
            public void onResponse(Call<Response500_hzBank> call, Response<Response500_hzBank> response) {
                Utils.dissLoadingDialog();
                // A missing body or a non-zero result code counts as failure, and the current rows
                // stay as they are.
                if (response.body() == null || response.body().getResult() != 0)
                    return;
                hzBankObj2s = response.body().getList();
                if (hzBankObj2s == null || hzBankObj2s.size() == 0) return;
                List<ListItem> newListItemList = new ArrayList<>();
                for (HZBankObj2 hzBankObj2 : hzBankObj2s) {
                    HZBankItem item = new HZBankItem(hzBankObj2);
                    newListItemList.add(item);
                }
                // The inherited list is refilled in place instead of reassigned, because confirm
                // and the row click handlers iterate this same field.
                listItemList.clear();
                listItemList.addAll(newListItemList);
                listItemAdapter.replaceAll(newListItemList);
                listItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Response500_hzBank> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Row model for one bank. isCheck is the selection state that fillData draws into the
     * checkbox.
     */
    private class HZBankItem implements ListItem {
        public HZBankObj2 hzBankObj2;
        public boolean isCheck = false;

        public HZBankItem(HZBankObj2 item) {
            this.hzBankObj2 = item;
        }

        @Override
        public long id() {
            return 0;
        }

        /**
         * Inflates a new row and stores its child views in a holder under the view tag, so
         * fillView can reuse them when the list recycles the row.
         */
        @Override
        public View getView(LayoutInflater inflater) {
            View convertView = inflater.inflate(R.layout.item_agency87_hzbank, null);
            HZBankViewHolder holder = new HZBankViewHolder();
            holder.checkCb = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
            holder.idTv = (TextView) convertView.findViewById(R.id.tv_id);
            fillData(holder);
            // Toggles this row and then unchecks all others, giving radio-button behaviour.
            // Tapping the checked row again unchecks it, which leaves nothing selected. The
            // adapter is then refreshed so every row redraws.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem item : listItemList) {
                        // Skips itself so its own new state is not overwritten by the loop.
                        if (item == HZBankItem.this) continue;
                        ((HZBankItem) item).setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            convertView.setTag(holder);
            return convertView;
        }

        @Override
        public View fillView(View convertView) {
            HZBankViewHolder holder = (HZBankViewHolder) convertView.getTag();
            // The listener is attached again because a recycled view still carries the listener of
            // the item it showed before. That old listener would toggle the wrong item.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem item : listItemList) {
                        if (item == HZBankItem.this) continue;
                        ((HZBankItem) item).setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            fillData(holder);
            return convertView;
        }

        public void fillData(HZBankViewHolder holder) {
            // If there is no bank object, a recycled row keeps showing the values it held before.
            if (hzBankObj2 == null) {
                return;
            }
            holder.checkCb.setChecked(isCheck);
            holder.nameTv.setText(hzBankObj2.getBankName());
            holder.idTv.setText(hzBankObj2.getBankId());
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    private final class HZBankViewHolder {
        public CheckBox checkCb;
        public TextView nameTv;
        public TextView idTv;
    }
}
