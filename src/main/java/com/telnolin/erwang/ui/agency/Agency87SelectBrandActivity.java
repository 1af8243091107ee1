/*
 * Lets the user pick one brand for a bank and returns it to the calling screen as an activity
 * result. onCreate reads the "bankId" extra, shows the confirm button, then requests the brands
 * for that bank and for the department id kept in Prefs. Each returned object is wrapped in an
 * HZBankHZBrandItem and put into the inherited listItemList and adapter. Tapping a row flips its
 * check flag and clears all other rows. The confirm click maps the checked row's position back
 * into hzBankHZBrandObjs and returns that object under "hzBankHZBrandObj".
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.HZBankHZBrandObj;
import com.telnolin.erwang.network.Response.Response501_hzBankHzBrand;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Agency87SelectBrandActivity<T> extends ListActivity<T> {
    private static String TAG = Agency87SelectBrandActivity.class.getSimpleName();

    /**
     * Brands from the last response that had result 0, in the same order as the rows built from
     * them, so a row's index in listItemList is also its index here.
     */
    private List<HZBankHZBrandObj> hzBankHZBrandObjs;
    private String bankId;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData has to run before getData, because getData reads bankId and stops early when it
        // is empty.
        initData();
        initView();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择品牌");
        return config;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Sets RESULT_OK with the checked brand and closes the screen. If nothing has loaded or no row
     * is checked, it returns without a result and the screen stays open.
     */
    @OnClick(R.id.btn_confirm) public void onClick(View v) {
        if (hzBankHZBrandObjs == null || hzBankHZBrandObjs.size() == 0) {
            return;
        }
        HZBankHZBrandObj hzBankHZBrandObj = null;
        // The loop stops at the first checked row; the row click handlers keep at most one row
        // checked.
        for (ListItem listItem : listItemList) {
            if (((HZBankHZBrandItem) listItem).isCheck()) {
                // The index guard covers a mismatch between the two lists. For example, with 3
                // brands a checked row at index 3 would leave the brand null, and the click would
                // then do nothing.
                if (listItemList.indexOf(listItem) < hzBankHZBrandObjs.size()) {
                    hzBankHZBrandObj = hzBankHZBrandObjs.get(listItemList.indexOf(listItem));
                }
                break;
            }
        }
        if (hzBankHZBrandObj == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("hzBankHZBrandObj", hzBankHZBrandObj);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void initData() {
        bankId = getIntent().getStringExtra("bankId");
    }

    private void initView() {
        listView.setDividerHeight(dipToPx(10));
        cofirmBtn.setVisibility(View.VISIBLE);
    }

    private void getData() {
        if (TextUtils.isEmpty(bankId)) {
            return;
        }
        // The department id comes from preferences, with "" as the default. When it is missing, no
        // request is sent and no loading dialog appears.
        String departmentId = Prefs.getString("DepartmentId", "");
        if (TextUtils.isEmpty(departmentId)) {
            return;
        }
        // The dialog is dismissed in both onResponse and onFailure, so it closes whichever way the
        // call ends.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getHzBankHzBrand(bankId, departmentId, new retrofit2.Callback<Response501_hzBankHzBrand>() {
            @Override public void onResponse(Call<Response501_hzBankHzBrand> call,
                Response<Response501_hzBankHzBrand> response) {
                Utils.dissLoadingDialog();
                // A null body, or a result code other than 0, leaves the list as it was and shows
                // no message.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getResult() != 0) {
                    return;
                }
                // The field is assigned before the empty check. An empty response therefore
                // replaces the stored brands but leaves the rows on screen, and confirm then
                // returns early.
                hzBankHZBrandObjs = response.body().getList();
                if (hzBankHZBrandObjs == null || hzBankHZBrandObjs.size() == 0) {
                    return;
                }
                List<ListItem> listItems = new ArrayList<>();
                for (HZBankHZBrandObj obj : hzBankHZBrandObjs) {
                    listItems.add(new HZBankHZBrandItem(obj));
                }
                // The new rows go into both listItemList and the adapter. The confirm handler
                // reads the selection from listItemList, while the adapter drives what is
                // displayed.
                listItemList.clear();
                listItemList.addAll(listItems);
                listItemAdapter.replaceAll(listItems);
                listItemAdapter.notifyDataSetChanged();
            }

            @Override public void onFailure(Call<Response501_hzBankHzBrand> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Holds the row's views. It is stored in the view tag so that fillView can update a reused row
     * without looking the views up again.
     */
    private final class HZBankViewHolder {
        public CheckBox checkCb;
        public TextView nameTv, idTv;
    }

    /**
     * Pairs one brand with the selection flag that its row's checkbox shows.
     */
    private class HZBankHZBrandItem implements ListItem {
        public HZBankHZBrandObj hzBankHZBrandObj;
        public boolean isCheck = false;

        public HZBankHZBrandItem(HZBankHZBrandObj hzBankHZBrandObj) {
            this.hzBankHZBrandObj = hzBankHZBrandObj;
        }

        /**
         * Inflates a new row without a parent, fills it, and stores the holder in the tag for
         * fillView to read back.
         */
        @Override public View getView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_agency87_hzbank, null);
            HZBankViewHolder holder = new HZBankViewHolder();
            holder.checkCb = (CheckBox) view.findViewById(R.id.cb_check);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            holder.idTv = (TextView) view.findViewById(R.id.tv_id);
            fillData(holder);
            // Flipping this row and unchecking every other row makes the list single-select. For
            // example, tapping row 2 while row 0 is checked leaves only row 2 checked; tapping row
            // 2 again leaves none checked. The adapter is then refreshed so the checkboxes redraw.
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem listItem : listItemList) {
                        if (listItem == HZBankHZBrandItem.this) {
                            continue;
                        }
                        ((HZBankHZBrandItem) listItem).setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            view.setTag(holder);
            return view;
        }

        /**
         * Every row reports id 0.
         */
        @Override public long id() {
            return 0;
        }

        @Override public View fillView(View view) {
            HZBankViewHolder holder = (HZBankViewHolder) view.getTag();
            // The listener is replaced on a reused view so that a tap acts on this item, not on
            // the item that the row showed before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem listItem : listItemList) {
                        if (listItem == HZBankHZBrandItem.this) {
                            continue;
                        }
                        ((HZBankHZBrandItem) listItem).setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            fillData(holder);
            return view;
        }

        /**
         * Sets the checkbox and the name and id texts. It does nothing when the wrapped brand is
         * null.
         */
        public void fillData(HZBankViewHolder holder) {
            if (hzBankHZBrandObj == null) {
                return;
            }
            holder.checkCb.setChecked(isCheck);
            holder.nameTv.setText(hzBankHZBrandObj.getBrandName());
            holder.idTv.setText(hzBankHZBrandObj.getBrandId());
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
