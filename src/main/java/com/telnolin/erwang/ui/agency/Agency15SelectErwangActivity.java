/*
 * Shows a paged, searchable list of second-tier dealers that a car can be moved to, lets the user
 * tick one, and submits a move application for that car. onCreate reads the car id and control
 * flags from the intent. getData then pages through RetrofitService.sureMoveEw, adding each page
 * to mModelList and rebuilding the row list from it. On confirm, the checked row's position is
 * used as an index into mModelList. Depending on tag, moveFlag and the first digit of moveControl,
 * the move is either submitted at once or goes through a quota check first, which may show a
 * dialog. A successful submission opens one of two vehicle screens, chosen by tag.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response248_SureMoveEw;
import com.telnolin.erwang.network.Response.SureMoveEwObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.ListActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.SearchBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 机构 选择合作的二网
 */
public class Agency15SelectErwangActivity<T> extends ListActivity<T> {
    private static String TAG = Agency15SelectErwangActivity.class.getSimpleName();
    @BindView(R.id.ll_search_bar)
    SearchBar mSearchBar;

    /**
     * Read from the "car_id" extra and sent as carId in both the list query and the move
     * submission; it stays null if the intent lacks the extra.
     */
    private String car_id;
    //标识是够可以移动该二网的标识
    private int moveControl;
    //超量标志
    private int overMoveControl;
    //车辆转入标识
    private int moveFlag;
    //标识是申请转入（0）申请转出（1）的标识
    private int tag;
    /**
     * Holds every page loaded since the last refresh, in order. Rows are rebuilt from it one to
     * one, so a row's position in listItemList is its index here.
     */
    private List<SureMoveEwObj> mModelList = new ArrayList<>();
    /**
     * Empty by default, so the first load sends an empty ewName. The search bar replaces it, and
     * each search restarts from page 1.
     */
    private String mSearchEwName = "";
    /**
     * Set from the chosen entry when confirm is pressed.
     */
    private String ew_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read before initView and loadMore because getData needs car_id. The defaults
        // matter when an extra is absent. over_move_control 2 selects the quota-full dialog.
        // move_control_type 22 begins with "2", so it leads to the quota check. tag -1 is treated
        // like transfer-in on confirm, but leads to the own-vehicle screen after submission.
        Intent intent = getIntent();
        if (intent != null) {
            car_id = intent.getStringExtra("car_id");
            overMoveControl = intent.getIntExtra("over_move_control", 2);
            moveFlag = intent.getIntExtra("Flag", 0);
            moveControl = intent.getIntExtra("move_control_type", 22);
            tag = intent.getIntExtra("tag", -1);
        }
        initView();
        loadMore();
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {

        // Returns silently when nothing has loaded or no row is checked.
        if (mModelList == null || mModelList.size() == 0) {
            return;
        }
        SureMoveEwObj sureMoveEwObj = null;
        // Only the first checked row is used; the row click handler allows at most one to be
        // checked anyway.
        for (ListItem item : listItemList) {
            CooperateEwItem ewItem = (CooperateEwItem) item;
            if (ewItem.isCheck()) {
                if (listItemList.indexOf(item) < mModelList.size()) {
                    int index = listItemList.indexOf(item);
                    sureMoveEwObj = mModelList.get(index);
                }
                break;
            }
        }
        if (sureMoveEwObj == null) {
            return;
        }
        String ewId = sureMoveEwObj.getEw_id();
        ew_name = sureMoveEwObj.getEw_name();
        // The control value is tested by its first digit. With moveFlag 2, a value of 15 gives
        // "15", which starts with "1" and submits directly. A value of 22 gives "22", which goes
        // to the quota check.
        String mCar_control = String.valueOf(moveControl);
        // tag 1 (transfer out) skips the quota check and submits straight away.
        if (tag == 1) {
            submitMoveCar(ewId);
        } else {
            if (moveFlag == 2 && (mCar_control.startsWith("1") || mCar_control.startsWith("3"))) {
                submitMoveCar(ewId);
            } else {
                moveQuotaCheckEw(car_id, ewId);

            }
        }

    }

    private void initView() {
        listView.setDividerHeight(dipToPx(10));
        cofirmBtn.setVisibility(View.VISIBLE);
        mSearchBar.setVisibility(View.VISIBLE);
        mSearchBar.setHintText(getString(R.string.move_car_select_ew_hint_text));
        // A search stores the text and calls refresh, which clears loaded data and reloads from
        // page 1 with the new ewName.
        mSearchBar.setSearchViewListener(new SearchBar.SearchViewListener() {
            @Override
            public void onSearch(String text) {
                mSearchEwName = text;
                refresh();
            }

            @Override
            public void onRefreshAutoComplete(String text) {
            }
        });
    }

    @Override
    public void refresh() {
        // Resetting the page and the last-page flag lets loadMore fetch again. The list on screen
        // is only replaced when the response arrives.
        mModelList.clear();
        this.currentPage = 1;
        isLastPage = false;
        loadMore();
    }

    @Override
    public void loadMore() {

        // Once the last page is reached, pulling up only shows a toast and stops the loading
        // indicator, without a request.
        if (isLastPage) {
            ToastUtils.show(this, "已经加载到最后一页");
            pullToRefreshLayout.finishLoadMore();
        } else {
            getData();
        }
    }

    private void getData() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Pages are 1-based with 10 entries each; currentPage moves on only after a result-0
        // response.
        params.put("pageNum", currentPage);
        params.put("pageSize", 10);
        params.put("carId", car_id);
        params.put("ewName", mSearchEwName);
        RetrofitService.sureMoveEw(params, new Callback<Response248_SureMoveEw>() {
            @Override
            public void onResponse(Call<Response248_SureMoveEw> call, Response<Response248_SureMoveEw> response) {
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        pullToRefreshLayout.finishLoadMore();
                        pullToRefreshLayout.finishRefresh();
                        ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.no_data_in_service));
                        return;
                    }
                    // Entries are appended only when result is 0; a non-zero result still redraws
                    // the list.
                    if (response.body().getResult() == 0) {
                        mModelList.addAll(response.body().getList());
                    }
                    if (response.body().getPage() != null) {
                        isLastPage = response.body().getPage().isLastPage();
                    }
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                    // Every row is rebuilt from the whole model list on each response. New items
                    // start unchecked, so any selection is cleared whenever a page loads.
                    List<ListItem> addEwItems = new ArrayList<>();
                    for (SureMoveEwObj model : mModelList) {
                        CooperateEwItem ewItem = new CooperateEwItem(model);
                        addEwItems.add(ewItem);
                    }
                    listItemList.clear();
                    listItemList.addAll(addEwItems);
                    listItemAdapter.replaceAll(addEwItems);
                    listItemAdapter.notifyDataSetChanged();


                    if (response.body() != null && response.body().getPage() != null &&
                            response.body().getPage().isLastPage())
                        isLastPage = true;
                    // Advances only when result was 0, so a failed page is requested again on the
                    // next load.
                    if (response.body().getResult() == 0) {
                        currentPage++;
                    }


                } else {
                    // On an HTTP error the page number is left unchanged, so the next load asks
                    // for the same page.
                    pullToRefreshLayout.finishLoadMore();
                    pullToRefreshLayout.finishRefresh();
                    ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.net_work_error));
                }


            }

            @Override
            public void onFailure(Call<Response248_SureMoveEw> call, Throwable t) {
                // A transport failure shows no toast; it only stops the refresh and load-more
                // indicators.
                t.printStackTrace();
                pullToRefreshLayout.finishLoadMore();
                pullToRefreshLayout.finishRefresh();

            }
        });

    }

    /**
     * Asks the server whether the car is checked out for this dealer. Result 0 submits the move.
     * Result 1 shows the quota-full dialog when overMoveControl is 2 and otherwise asks for
     * confirmation. Any other result shows the server message. The loading dialog is dismissed
     * first, because submitMoveCar shows its own.
     */
    public void moveQuotaCheckEw(String carId, final String ewID) {
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        RetrofitService.carIsCheckOut(carId, ewID, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();

                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.no_data_in_service));
                        return;
                    }
                    if (response.body().getResult() == 0) {
                        submitMoveCar(ewID);
                    } else if (response.body().getResult() == 1) {
                        if (overMoveControl == 2) {
                            showMoveOverDialog();
                        } else {
                            showCheckOutDialog(ewID);
                        }
                    } else {

                        ToastUtils.show(Agency15SelectErwangActivity.this, response.body().getMsg());
                    }

                } else {
                    ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.net_work_error));


            }
        });
    }

    /**
     * 显示车辆已结账提示框，并提供“取消”、“确定” 两个按钮
     */
    private void showCheckOutDialog(final String ewID) {
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, getString(R.string.car_is_check_out), new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog closes on either button; the move is submitted only when confirm was
                // pressed.
                dialog.dismiss();
                if (confirm) {
                    //确认是否转库
                    submitMoveCar(ewID);
                }
            }
        });
        dialog.setTitle(getString(R.string.car_check_out_notify));
        dialog.setPositiveButton(getString(R.string.tv_confirm));
        dialog.setNegativeButton(getString(R.string.tv_cancel));
        dialog.setContentGravity(Gravity.LEFT);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * 显示二网移动额度已满的提示框，只提供“确定”按钮
     */
    private void showMoveOverDialog() {
        String hintText = "该二网移动额度已满，请发起续作或释放额度后再尝试！\n如有疑问请联系人工客服【4000000000】";
        CommonDialog dialog = new CommonDialog(this, R.style.dialog, hintText, new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Only closes the dialog; nothing is submitted and the user stays on the list.
                dialog.dismiss();
            }
        });
        dialog.setTitle(getString(R.string.dialog_notify));
        // Single-button mode, so only the confirm button set below is shown.
        dialog.setSingleButton(true);
        dialog.setPositiveButton(getString(R.string.tv_confirm));
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Submits the move of car_id to the chosen dealer. On result 0, tag 0 opens the pledge vehicle
     * screen; every other tag, including the default -1, opens the own-vehicle screen.
     */
    private void submitMoveCar(final String ewId) {
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        RetrofitService.addAndSubmitApply(car_id, ewId, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // Navigation happens only when the server returns a message and result 0; a
                    // success with no message leaves the user on this screen.
                    if (response.body() != null && response.body().getMsg() != null) {

                        ToastUtils.show(Agency15SelectErwangActivity.this, response.body().getMsg());
                        // A non-zero result still shows the server message but keeps the user on
                        // this screen.
                        if (response.body().getResult() != 0) {
                            return;
                        }
                        if (tag == 0) {
                            gotoActivity(Agency10PledgeVehicleActivity.class);
                        } else {
                            gotoActivity(Agency17OwnVehicleActivity.class);
                        }

                    }


                } else {

                    // An HTTP error gets a generic service error toast, and nothing else happens.
                    ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.error_int_service));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency15SelectErwangActivity.this, getString(R.string.net_work_error));
            }
        });

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Default action bar style with the fixed title "选择二网".
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "选择二网");
        return config;
    }

    /**
     * Left empty because selection is handled by the click listener each row sets on its own view
     * in getView and fillView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * One list row wrapping a dealer entry and its check state. A click toggles this row and
     * unchecks every other one, so at most one row is checked. The adapter is then redrawn so the
     * checkboxes match.
     */
    public class CooperateEwItem implements ListItem {

        public boolean isCheck = false;
        private SureMoveEwObj sureMoveEwObj;

        public CooperateEwItem(SureMoveEwObj model) {
            this.sureMoveEwObj = model;
        }

        /**
         * Inflates a new row and stores its holder in the view tag, so that fillView can refill a
         * recycled view without looking up the child views again.
         */
        public View getView(LayoutInflater inflater) {
            View view = inflater
                    .inflate(R.layout.item_agency15_select_ew, null);
            CooperateEwViewHolder holder = new CooperateEwViewHolder();
            holder.checkCb = (CheckBox) view.findViewById(R.id.cb_check);
            holder.ewNameTv = (TextView) view.findViewById(R.id.tv_ew_name);
            holder.ewAddreTv = (TextView) view.findViewById(R.id.tv_ew_address);
            holder.ewContactTv = (TextView) view.findViewById(R.id.tv_ew_contact);
            holder.ewStatus = (TextView) view.findViewById(R.id.tv_ew_status);
            fillData(holder);
            view.setTag(holder);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checked row again unchecks it, which leaves no selection.
                    isCheck = !isCheck;
                    for (ListItem item : listItemList) {
                        CooperateEwItem ewItem = (CooperateEwItem) item;
                        if (item == CooperateEwItem.this) {
                            continue;
                        }
                        ewItem.setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        @Override
        public View fillView(View view) {
            // A recycled view may have belonged to another item. Its click listener is therefore
            // set again here so that a tap toggles this item.
            CooperateEwViewHolder holder = (CooperateEwViewHolder) view.getTag();
            fillData(holder);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isCheck = !isCheck;
                    for (ListItem item : listItemList) {
                        CooperateEwItem ewItem = (CooperateEwItem) item;
                        if (item == CooperateEwItem.this) {
                            continue;
                        }
                        ewItem.setCheck(false);
                    }
                    listItemAdapter.replaceAll(listItemList);
                    listItemAdapter.notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * Runs on every draw. An entry with stopon 1 is forced unchecked here, so a tap can
         * briefly set it, but the redraw after the tap clears it again. Such a dealer therefore
         * cannot stay selected.
         */
        public void fillData(final CooperateEwViewHolder holder) {
            if (sureMoveEwObj == null)
                return;
            // 1 表示禁止移动
            if (sureMoveEwObj.getStopon() == 1) {
                isCheck = false;
                holder.ewStatus.setText("状态:禁止移动");
            } else {
                holder.ewStatus.setText("状态:可以移动");
            }
            holder.checkCb.setChecked(isCheck);
            holder.ewNameTv.setText(sureMoveEwObj.getEw_name());
            holder.ewAddreTv.setText("地址：" + sureMoveEwObj.getEwAddress());
            holder.ewContactTv.setText("联系人：" + sureMoveEwObj.getEwOperatorName());

        }

        @Override
        public long id() {
            // Every row reports the same id, 0.
            return 0;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }


    /**
     * Caches the checkbox and the four text views of one row, kept in the row view's tag.
     */
    private final class CooperateEwViewHolder {

        public CheckBox checkCb;
        public TextView ewNameTv;
        public TextView ewAddreTv;
        public TextView ewContactTv;
        public TextView ewStatus;
    }

}
