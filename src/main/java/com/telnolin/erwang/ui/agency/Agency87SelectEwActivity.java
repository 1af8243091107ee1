/*
 * Lets the user pick one option for a bank and brand pair and returns it as the activity result.
 * onCreate reads the "bankId" and "brandId" extras, shows the confirm button, and requests the
 * options for both ids. Results are wrapped in GetEwOptionItem rows in the inherited listItemList
 * and adapter, and a toast appears when the HTTP response is not successful. Row taps keep a
 * single selection. confirmEw maps the checked row's position back into getEwOptionObjs and
 * returns that object under "getEwOptionObj".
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
import com.telnolin.erwang.network.Response.GetEwOptionObj;
import com.telnolin.erwang.network.Response.Response517_GetEwOption;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class Agency87SelectEwActivity<T> extends ListActivity<T> {
    private static String TAG = Agency87SelectEwActivity.class.getSimpleName();

    /**
     * Options from the last successful response, in the same order as the rows, so a row's index
     * in listItemList indexes this list too.
     */
    private List<GetEwOptionObj> getEwOptionObjs;
    private String bankId, brandId;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initData runs first because getData needs both ids and sends nothing if either is empty.
        initView();
        getData();
    }

    @Override protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择二网");
        return config;
    }

    @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    private void initView() {
        listView.setDividerHeight(dipToPx(10));
        cofirmBtn.setVisibility(View.VISIBLE);
    }

    private void initData() {
        bankId = getIntent().getStringExtra("bankId");
        brandId = getIntent().getStringExtra("brandId");
    }

    public void getData() {
        if (TextUtils.isEmpty(bankId) || TextUtils.isEmpty(brandId)) {
            return;
        }
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);
        RetrofitService.getEwOption(bankId, brandId, new retrofit2.Callback<Response517_GetEwOption>() {
            @Override
            public void onResponse(Call<Response517_GetEwOption> call, Response<Response517_GetEwOption> response) {
                Utils.dissLoadingDialog();
                // Only the HTTP status is checked here; no result code in the body is examined
                // before the list is read.
                if (response.isSuccessful()) {
                    // The field is assigned before the empty check. An empty list therefore
                    // replaces the stored options while the old rows stay on screen.
                    getEwOptionObjs = response.body().getList();
                    if (getEwOptionObjs == null || getEwOptionObjs.size() == 0) {
                        return;
                    }
                    List<ListItem> listItems = new ArrayList<>();
                    for (GetEwOptionObj getEwOptionObj : getEwOptionObjs) {
                        listItems.add(new GetEwOptionItem(getEwOptionObj));
                    }
                    // Both the row list and the adapter get the new items, because confirmEw reads
                    // the check flags from listItemList.
                    listItemList.clear();
                    listItemList.addAll(listItems);
                    listItemAdapter.replaceAll(listItems);
                    listItemAdapter.notifyDataSetChanged();
                } else {
                    // The toast is shown only for a non-successful HTTP status. A network failure
                    // goes to onFailure, which only prints the stack trace.
                    ToastUtils.show(Agency87SelectEwActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override public void onFailure(Call<Response517_GetEwOption> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns the checked option with RESULT_OK and finishes. With no data, or no row checked, it
     * returns and leaves the screen open.
     */
    @OnClick(R.id.btn_confirm) public void confirmEw(View v) {
        if (getEwOptionObjs == null || getEwOptionObjs.size() == 0) {
            return;
        }
        GetEwOptionObj getEwOptionObj = null;
        for (ListItem listItem : listItemList) {
            if (((GetEwOptionItem) listItem).isCheck()) {
                // The index guard covers a length mismatch. For example, with 2 options a checked
                // row at index 2 leaves the option null, and nothing is returned.
                if (listItemList.indexOf(listItem) < getEwOptionObjs.size()) {
                    getEwOptionObj = getEwOptionObjs.get(listItemList.indexOf(listItem));
                }
                break;
            }
        }
        if (getEwOptionObj == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("getEwOptionObj", getEwOptionObj);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Row views cached in the view tag so that fillView can refill a reused row.
     */
    private final class GetEwHolder {
        public CheckBox checkCb;
        public TextView nameTv, idTv;
    }

    /**
     * Pairs one option with the check flag shown by its row's checkbox.
     */
    private class GetEwOptionItem implements ListItem {
        private GetEwOptionObj getEwOptionObj;
        public boolean isCheck = false;

        public GetEwOptionItem(GetEwOptionObj getEwOptionObj) {
            this.getEwOptionObj = getEwOptionObj;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        /**
         * All rows report id 0.
         */
        @Override public long id() {
            return 0;
        }

        @Override public View getView(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_agency87_hzbank, null);
            GetEwHolder holder = new GetEwHolder();
            holder.checkCb = (CheckBox) view.findViewById(R.id.cb_check);
            holder.idTv = (TextView) view.findViewById(R.id.tv_id);
            holder.nameTv = (TextView) view.findViewById(R.id.tv_name);
            // Flipping this row and clearing every other row keeps at most one checked. For
            // example, tapping row 1 while row 3 is checked leaves only row 1 checked. Refreshing
            // the adapter redraws all checkboxes.
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem listItem : listItemList) {
                        if (listItem == GetEwOptionItem.this) {
                            continue;
                        }
                        ((GetEwOptionItem) listItem).setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            fillData(holder);
            // The tag is set after fillData, so the holder is in place before fillView can be
            // called with this view.
            view.setTag(holder);
            return view;
        }

        @Override
        public View fillView(View view) {
            GetEwHolder holder = (GetEwHolder) view.getTag();
            // The listener is rebound so that a reused row toggles this item and not the one it
            // showed before.
            view.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem listItem : listItemList) {
                        if (listItem == GetEwOptionItem.this) {
                            continue;
                        }
                        ((GetEwOptionItem) listItem).setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            fillData(holder);
            return view;
        }

        /**
         * Returns early only for a null holder; the wrapped option is read without a null check.
         */
        public void fillData(GetEwHolder holder) {
            if (holder == null) {
                return;
            }
            holder.checkCb.setChecked(isCheck);
            holder.nameTv.setText(getEwOptionObj.getText());
            holder.idTv.setText(getEwOptionObj.getId());
        }

        public boolean isCheck() {
            return isCheck;
        }
    }
}
