/*
 * Shows one car-move task in two tabs and, when started with Flag 1, lets the user reject or
 * confirm it. initView reads the MoveCarListHistObj from the launching Intent and passes one
 * Bundle holding it to both tab fragments. Reject calls moveTaskRemove. Confirm runs checkQueue
 * first for move types 1 and 3 and goes straight to submitApply for other types; checkQueue then
 * either submits or asks through showCheckOutDialog. Each request shows a loading dialog that its
 * callback dismisses, and a result of 0 opens Agency21CarMoveActivity and finishes this screen.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.MoveCarListHistObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.fragment.Agency22CarInfoFragment;
import com.telnolin.erwang.ui.agency.fragment.Agency22TaskInfoFragment;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.TabHeader;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency22MoveTaskDetailActivity extends BaseActivity {

    /**
     * Bound to tv_left_btn. A click runs tvRejectClick, and the label becomes the reject text when
     * Flag is 1.
     */
    @BindView(R.id.tv_left_btn)
    TextView mBtnReject;
    @BindView(R.id.tv_next)
    TextView mBtnSubmit;
    /**
     * Holds the two action buttons. It keeps the visibility set in the layout unless Flag is 1,
     * which makes it visible.
     */
    @BindView(R.id.main1)
    View main1;

    /**
     * Tab pages and their titles are kept in the same order, so index 0 is task info and index 1
     * is car info when handed to TabHeader.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<Fragment>();
    private ArrayList<String> mTitleList = new ArrayList<String>();
    /**
     * The task passed in under the extra key moveCarListHistObj. Every request below reads its ids
     * from this object, so the Intent must carry it before any button is pressed.
     */
    private MoveCarListHistObj moveCarListHistObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency22_move_task_detail);
        initView();
    }

    private void initView()
    {
        Agency22TaskInfoFragment taskInfoFragment = new Agency22TaskInfoFragment();
        Agency22CarInfoFragment carInfoFragment = new Agency22CarInfoFragment();

        mFragmentList.add(taskInfoFragment);
        mFragmentList.add(carInfoFragment);
        mTitleList.add("任务信息");
        mTitleList.add("车辆信息");

        TabHeader tabHeader = (TabHeader) findViewById(R.id.tab_header);
        // The fragments are registered with the tab layout before their arguments are set below.
        // Both receive the same Bundle instance.
        tabHeader.setupTabLayout(
                mTitleList,
                mFragmentList,
                getSupportFragmentManager(),
                false
        );


        Intent intent = getIntent();
        moveCarListHistObj = (MoveCarListHistObj)intent.getExtras().getSerializable("moveCarListHistObj");

        // Flag is 0 when the extra is absent. Only a caller that passes 1 shows the buttons and
        // relabels them as reject and confirm.
        int flag = intent.getIntExtra("Flag",0);

        if(flag == 1)
        {
            main1.setVisibility(View.VISIBLE);
            mBtnReject.setText(getString(R.string.btn_reject_text));
            mBtnSubmit.setText(getString(R.string.btn_confirm_text));
        }

        //传到Fragment中去
        Bundle arguments = new Bundle();
        // The key matches the one this activity was started with, so the fragments read the task
        // under the same name.
        arguments.putSerializable("moveCarListHistObj",moveCarListHistObj);

        taskInfoFragment.setArguments(arguments);
        carInfoFragment.setArguments(arguments);

    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "移动任务详情");
        return config;
    }

    @OnClick(R.id.tv_left_btn)
    public void tvRejectClick()
    {
        Utils.showLoadingDialog(Agency22MoveTaskDetailActivity.this,getString(R.string.uploading_task_dialog),true);
        RetrofitService.moveTaskRemove(moveCarListHistObj.getMoveId(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0)
                     {
                         gotoActivity(Agency21CarMoveActivity.class);
                         finish();
                    }
                    else {
                         ToastUtils.show(response.body().getMsg());
                     }
                }
                else {
                    ToastUtils.show((getString(R.string.error_server_interface_exception)));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // A network failure hides the loading dialog, shows a message and the screen
                // stays open.
                Utils.dissLoadingDialog();
                ToastUtils.show(getString(R.string.error_server_interface_exception));
            }
        });
    }

    @OnClick(R.id.tv_next)
    public void tvSubmitClick()
    {
        //需要判断有没有被领车
        if(moveCarListHistObj.getMoveType() == 1 || moveCarListHistObj.getMoveType() == 3)
        {
            checkQueue();
        }
        else {
            submitApply();
        }
    }

    /**
     * Calls carIsCheckOut with the car id and getMoveInEw(). Result 0 means the check passed and
     * submission follows. Any other result opens the warning dialog instead of submitting, and an
     * HTTP error only toasts.
     */
    private void checkQueue()
    {
        Utils.showLoadingDialog(Agency22MoveTaskDetailActivity.this,getString(R.string.uploading_task_dialog),true);
        RetrofitService.carIsCheckOut(moveCarListHistObj.getCar_id(),moveCarListHistObj.getMoveInEw(),new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // Dismissed before submitApply runs, because submitApply opens its own loading
                // dialog for the second request.
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    CYTResponse res = response.body();
                    if(res.getResult() == 0)
                    {
                        submitApply();
                    }
                    else {
                        //检查没有通过
                        showCheckOutDialog();
                    }

                } else {
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(getString(R.string.error_server_interface_exception));
            }
        });
    }

    /**
     * Submits the move by its move id. Success returns to Agency21CarMoveActivity and finishes,
     * the same way a rejection does.
     */
    private void submitApply()
    {
        Utils.showLoadingDialog(Agency22MoveTaskDetailActivity.this,getString(R.string.uploading_task_dialog),true);
        RetrofitService.submitApply(moveCarListHistObj.getMoveId(), new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0)
                    {
                        gotoActivity(Agency21CarMoveActivity.class);
                        finish();
                    }
                    else {
                        ToastUtils.show(response.body().getMsg());
                    }

                } else {
                    ToastUtils.show((getString(R.string.error_server_interface_exception)));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(getString(R.string.error_server_interface_exception));
            }

        });

    }

    /**
     * Warns that the car has been checked out and lets the user continue anyway. Confirm dismisses
     * the dialog and calls submitApply; cancel only dismisses it.
     */
    private void showCheckOutDialog()
    {
        CommonDialog dialog = new CommonDialog(Agency22MoveTaskDetailActivity.this, R.style.dialog, getString(R.string.car_is_check_out),
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            submitApply();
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

}
