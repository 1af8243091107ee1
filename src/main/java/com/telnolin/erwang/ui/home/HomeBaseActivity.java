/*
 * Serves as the home screen once a user is logged in. It builds a bottom tab bar and a stack of
 * dashboard cards whose buttons carry count badges. onCreate marks the session as logged in and
 * lays out the screen. It then creates the download folders, wires the buttons, may prompt for a
 * password change, and registers for push. Every onResume asks for runtime permissions, and once
 * they are granted it checks for an app update and starts location. It also refetches the message,
 * to-do and dashboard counts. The dashboard counts live in int fields that getPanelList reads, so
 * the cards are rebuilt after each successful fetch.
 */
package com.telnolin.erwang.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.R;
import com.telnolin.erwang.common.BaseAdapterHelper;
import com.telnolin.erwang.common.QuickAdapter;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.network.Response.Response124_AppVersion;
import com.telnolin.erwang.network.Response.Response125_dbsyNum;
import com.telnolin.erwang.network.Response.Response126_msgNum;
import com.telnolin.erwang.network.Response.Response252_CountInfo;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.service.UpdateManager;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonChangePasswordActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.common.CytSettingActivity;
import com.telnolin.erwang.ui.common.RemindListActivity;
import com.telnolin.erwang.ui.erwang.ErWang011AgencyCarListActivity;
import com.telnolin.erwang.ui.erwang.ErWang015AgencyCarSoldActivity;
import com.telnolin.erwang.ui.erwang.ErWang24ToDosActivity;
import com.telnolin.erwang.ui.erwang.ErWang42AssociateConfitmActivity;
import com.telnolin.erwang.ui.erwang.ErWang49BondListActivity;
import com.telnolin.erwang.ui.erwang.ErWang51OwnedCarActivity;
import com.telnolin.erwang.ui.erwang.ErWang52OwnedCarSoldActivity;
import com.telnolin.erwang.ui.guide.GuideRetaskActivity;
import com.telnolin.erwang.ui.guide.GuideTaskListActivity;
import com.telnolin.erwang.ui.task.Task17RetakeActivity;
import com.telnolin.erwang.ui.task.Task2TaskListActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.IntentsParameters;
import com.telnolin.erwang.utils.MPermissionUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.MainNavigateTabBar;
import com.google.common.collect.ImmutableMap;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The protected members are the points a subclass can override or reach: the tab bar, the
 * separator layout, the panel list, the settings and publish handlers, and the adapter.
 */
public class HomeBaseActivity extends BaseActivity {

    @BindView(R.id.mainTabBar)
    protected MainNavigateTabBar mNavigateTabBar;
    @BindView(R.id.tab_publish_iv_add)
    LinearLayout addLayout;
    @BindView(R.id.fl_action)
    FrameLayout flAction;
    @BindView(R.id.tab_publish_iv)
    ImageView publicBtn;
    @BindView(R.id.tab_publish_iv1)
    ImageView publicBtn1;
    @BindView(R.id.tab_publish_iv_sep)
    protected LinearLayout sepLayout;
    @BindView(R.id.home_action_settings)
    ImageView settingBtn;
    @BindView(R.id.home_main_scrollview)
    ScrollView mScrollview;
    @BindView(R.id.panel_list_ll)
    LinearLayout pannelLinear;
    @BindView(R.id.home_action_num)
    TextView numTv;

    /**
     * These eight badge counts start at 0 and are only overwritten by getData when the server
     * sends a non-empty value. A missing field keeps the count from the previous fetch instead of
     * resetting it.
     */
    private int car_spottest_num;// 车辆拍照
    private int remake_num;// 退回重拍
    private int eb_num;// 关联确认
    private int car_num;// 在库
    private int sellNum;// 已售
    private int butNum;//已赎
    private int selfCarNum;// 在库
    private int selfSellNum;// 已售
    /**
     * The denial callback in checkPermissionM sets this flag, and the next onResume clears it. The
     * flag is therefore true for exactly one resume.
     */
    private boolean mSkipPermissionCheck;

    /**
     * These are used as the text labels of the first and third tabs in configTabBar.
     */
    protected static final String TAG_PAGE_TODO = "待办";
    protected static final String TAG_PAGE_MORE = "更多";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView. Android throws once
        // content has been added, so this line cannot move below the layout call.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        new UpdateManager().getVersion();
        setContentView(R.layout.activity_home);
        // Binding must follow setContentView so the @BindView fields resolve against the inflated
        // layout. Every later step in onCreate uses those fields.
        ButterKnife.bind(this);
        // This flag is raised for the life of this screen and cleared again in onDestroy.
        CytApplication.getInstance().setLoginSuccess(true);
        // 创建下载文件路径
        IOs.createFile(ConstUtil.DOWNLOAD_FILE_PATH);
        IOs.createFile(ConstUtil.ASSOCIATE_FILE_PATH);
        setMessageListener();

        // The tab bar and the panels are set up before any network callback can arrive. initCount
        // and getData, started from onResume, write into mNavigateTabBar and rebuild the panels.
        configTabBar(savedInstanceState);
        initPanelListView();
        // The separator layout is shown and the add layout hidden on this screen. setPublishButton
        // is not called from onCreate, so publicBtn gets no listener here.
        sepLayout.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
        configSetting();
        // The password dialog appears only when the stored flag is exactly 0. The default of -1
        // covers a missing value, so no prompt shows in that case, and the prompt repeats on every
        // onCreate while the flag stays 0.
        if (AccountPrefs.getInt("Origpwdflag", -1) == 0) {
            showDialog();
        }
        initXGPush();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //设置登录标识
        CytApplication.getInstance().setLoginSuccess(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume except the one that directly follows a refusal, so after the user
        // returns from a settings screen the permissions are checked again, and the update check
        // and location service start once all are granted.
        // If the user refuses, nothing happens.
        if (mSkipPermissionCheck) {
            mSkipPermissionCheck = false;
        } else {
            checkPermissionM();
        }
        // Both fetches are asynchronous and run on every resume, not just the first. Counts
        // changed in a child screen therefore show up when the user returns here.
        initCount();
        getData();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 打开消息界面
     */
    private void setMessageListener() {
        // The reminder list opens only when Utils.checkDoubleClickTime returns false. The same
        // guard wraps every navigation in this class.
        flAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(RemindListActivity.class);
                }
            }
        });
    }

    /**
     * 显示修改默认密码Dialog
     */
    public void showDialog() {
        // Both buttons dismiss the dialog. Confirm opens the password change screen, and cancel
        // only shows a toast, so the flag that triggered the prompt is left as it was.
        new CommonDialog(this, R.style.dialog, "您还没有修改默认登录密码，请尽快修改。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    if (!Utils.checkDoubleClickTime()) {
                        gotoActivity(CommonChangePasswordActivity.class);
                    }
                } else {
                    Toast.makeText(HomeBaseActivity.this, "你取消了修改默认密码。", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        }).setTitle("修改默认登录密码").show();
    }

    /******** begin 权限申请 *********/
    protected String[] permissionList = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,};

    /**
     * Request code 1 identifies this request when results come back through
     * onRequestPermissionsResult. Only the grant path runs checkUpdate and initDBLocation, so with
     * any permission refused neither the update check nor LocationService starts on that pass.
     */
    private void checkPermissionM() {
        MPermissionUtils.requestPermissionsResult(this, 1, permissionList, new MPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                checkUpdate();
                initDBLocation();
            }

            @Override
            public void onPermissionDenied() {
                // The flag makes the resume that follows this refusal skip checkPermissionM, so
                // the user is not asked again straight away.
                mSkipPermissionCheck = true;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant results go to MPermissionUtils, the helper that issued the request in
        // checkPermissionM, and then to the default handling in the superclass.
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /******** end 权限申请 *********/

    protected void configSetting() {
        // The settings screen opens behind the same double-click guard as the other buttons.
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(CytSettingActivity.class);
                }
            }
        });
    }

    /**
     * This ties publicBtn to onClickPublish, so a subclass that overrides onClickPublish changes
     * what the button does.
     */
    protected void setPublishButton() {
        publicBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onClickPublish(view);
            }
        });
    }

    /**
     * Tabs are added in a fixed order: More, then an empty placeholder with no icons, then To-do.
     * initCount relies on this order, since it puts the to-do badge on index 2.
     */
    protected void configTabBar(Bundle savedInstanceState) {
        mNavigateTabBar.onRestoreInstanceState(savedInstanceState);
        mNavigateTabBar.addTab(null, new MainNavigateTabBar.TabParam(
                R.drawable.home_nav_more, R.drawable.home_nav_more, TAG_PAGE_MORE));
        mNavigateTabBar.addTab(null, new MainNavigateTabBar.TabParam(
                0, 0, " "));    //占位Tab
        mNavigateTabBar.addTab(null, new MainNavigateTabBar.TabParam(
                R.drawable.home_nav_todo, R.drawable.home_nav_todo, TAG_PAGE_TODO));
        // Only tabIndex values 0 and 1 lead anywhere, to the More screen and the to-do list. Any
        // other index does nothing.
        mNavigateTabBar.setTabSelectListener(new MainNavigateTabBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(MainNavigateTabBar.ViewHolder tabViewHolder) {
                if (!Utils.checkDoubleClickTime()) {
                    if (tabViewHolder.tabIndex == 0) {
                        gotoActivity(MoreActionBaseActivity.class);
                    } else if (tabViewHolder.tabIndex == 1) {
                        gotoActivity(ErWang24ToDosActivity.class);
                    }
                }
            }
        });
    }

    @Override
    protected void configActionBar() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab bar state is saved into the same bundle that configTabBar reads back through
        // onRestoreInstanceState on recreation.
        mNavigateTabBar.onSaveInstanceState(outState);
    }

    /**
     * This is protected so a subclass can send the publish action somewhere other than
     * PopupLayerBaseActivity.
     */
    protected void onClickPublish(View view) {
        if (!Utils.checkDoubleClickTime()) {
            gotoActivity(PopupLayerBaseActivity.class);
        }
    }

    /**
     * A PanelItem is one dashboard card with a title and up to five buttons. The adapter reads
     * item1 without a null check, so item1 must always be set. item2 to item4 may be null, and
     * item5 fills an optional second row.
     */
    public class PanelItem {
        public String title;
        public PanelButtonItem item1;
        public PanelButtonItem item2;
        public PanelButtonItem item3;
        public PanelButtonItem item4;
        public PanelButtonItem item5;
    }

    /**
     * _color left at 0 means the badge is drawn with the helper's default colour. convert only
     * reads _color for item1; the other slots always use the default.
     */
    public class PanelButtonItem {
        public PanelButtonItem(String text, int imageResId, int markedNumber, View.OnClickListener listener) {
            _text = text;
            _imageResId = imageResId;
            _listener = listener;
            _markedNumber = markedNumber;
        }

        public void setColor(int color) {
            _color = color;
        }

        public String _text;
        public int _color;
        public int _imageResId;
        public int _markedNumber;
        public View.OnClickListener _listener;
    }

    /**
     * initPanelListView replaces this adapter on every refresh, and bindLinearLayout reads its
     * rows.
     */
    protected QuickAdapter<PanelItem> adapter;

    /**
     * Each call builds new items from the current count fields, so the counts are copied in when
     * the list is made. A card shows a new count only after this method runs again. The result
     * always holds four cards with 3, 3, 2 and 1 buttons. For example, the third card leaves item3
     * and item4 null, so those two slots render invisible.
     */
    protected List<PanelItem> getPanelList() {
        List<PanelItem> list = new ArrayList<>();
        PanelItem panelItem1 = new PanelItem();
        panelItem1.title = "我的任务";
        panelItem1.item1 = new PanelButtonItem("车辆拍照", R.drawable.home_panel_shot, car_spottest_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the stored ew_guide_take value is 0, the guide screen opens with index 0
                // and ew_or_dist 0. Any other value goes straight to the task list in
                // TakePhotoForCar mode.
                if (TaskPhotoPrefs.getInt("ew_guide_take", 0) == 0) {
                    if (!Utils.checkDoubleClickTime()) {
                        gotoActivity(GuideTaskListActivity.class, ImmutableMap.of("index", 0, "ew_or_dist", 0));
                        TaskPhotoPrefs.putValue("ew_guide_take_flag", 1);
                    }
                } else {
                    if (!Utils.checkDoubleClickTime()) {
                        gotoActivity(Task2TaskListActivity.class, ImmutableMap.of("ActivityFuncationality",
                                IntentsParameters.ActivityFunctionalityType.TakePhotoForCar.name()));
                    }
                }

            }
        });
        panelItem1.item2 = new PanelButtonItem("退回重拍", R.drawable.home_illegal_photo, remake_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This mirrors the photo button. A stored guide_retask_list value of 0 opens the
                // retake guide, and any other value opens the retake list in RePhotoForCar mode.
                if (TaskPhotoPrefs.getInt("guide_retask_list", 0) == 0) {
                    if (!Utils.checkDoubleClickTime()) {
                        gotoActivity(GuideRetaskActivity.class, ImmutableMap.of("index", 0));
                    }
                } else {
                    if (!Utils.checkDoubleClickTime()) {
                        gotoActivity(Task17RetakeActivity.class, ImmutableMap.of("ActivityFuncationality",
                                IntentsParameters.ActivityFunctionalityType.RePhotoForCar.name()));
                    }
                }

            }
        });
        panelItem1.item3 = new PanelButtonItem("关联确认", R.drawable.img_action_associate, eb_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(ErWang42AssociateConfitmActivity.class);
                }
            }
        });


        PanelItem panelItem2 = new PanelItem();
        panelItem2.title = "车辆管理";
        panelItem2.item1 = new PanelButtonItem("在库", R.drawable.home_panel_agency, car_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(ErWang011AgencyCarListActivity.class);
                }
            }
        });
        panelItem2.item2 = new PanelButtonItem("已售", R.drawable.home_panel_sold, sellNum, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(ErWang015AgencyCarSoldActivity.class);
                }
            }
        });
        panelItem2.item3 = new PanelButtonItem("已赎", R.drawable.home_car_but, butNum, new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!Utils.checkDoubleClickTime()) {
                    // This opens the same screen as the sold button. The only difference is the
                    // extra ew_car_type_flag set to 0.
                    Map<String, Object> paramMap = ImmutableMap.of("ew_car_type_flag", 0);
                    gotoActivity(ErWang015AgencyCarSoldActivity.class, paramMap);
                }
            }
        });

        PanelItem panelItem3 = new PanelItem();
        panelItem3.title = "自有车管理";
        panelItem3.item1 = new PanelButtonItem("在库", R.drawable.home_panel_selfcar_agency, selfCarNum, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(ErWang51OwnedCarActivity.class);
                }
            }
        });
        panelItem3.item2 = new PanelButtonItem("已售", R.drawable.home_panel_selfcar_sold, selfSellNum, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(ErWang52OwnedCarSoldActivity.class);
                }
            }
        });

        PanelItem panelItem4 = new PanelItem();
        panelItem4.title = "业务管理";
        // The deposit button is given a fixed badge number of 0 and has no count field, so getData
        // never changes it.
        panelItem4.item1 = new PanelButtonItem("保证金", R.drawable.home_agency_deposit, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkDoubleClickTime()) {
                    gotoActivity(ErWang49BondListActivity.class);
                }
            }
        });


        list.add(panelItem1);
        list.add(panelItem2);
        list.add(panelItem3);
        list.add(panelItem4);
        return list;
    }

    /**
     * The adapter is rebuilt from a fresh getPanelList, and every row is re-added to the layout.
     * This runs from onCreate and again after each successful getData. The null check only matters
     * for an override that returns null; the list built here never is null.
     */
    protected void initPanelListView() {
        List<PanelItem> pList = getPanelList();
        if (pList == null) {
            return;
        }
        adapter = new QuickAdapter<PanelItem>(this, R.layout.item_four_button, pList) {
            @Override
            protected void convert(BaseAdapterHelper helper, PanelItem panelItem) {
                // The title and item1 are set unconditionally, which is why every card needs a
                // non-null item1.
                helper.setText(R.id.panel_title, panelItem.title);
                helper.setText(R.id.first_button_tv, panelItem.item1._text);
                helper.setImageResource(R.id.first_button_iv, panelItem.item1._imageResId);
                // A zero colour takes the two-argument overload and its default badge colour.
                // Otherwise the colour set through setColor is passed on.
                if (panelItem.item1._color == 0) {
                    helper.setMarkedImageLabelNum(R.id.first_button_iv, panelItem.item1._markedNumber);
                } else {
                    helper.setMarkedImageLabelNum(R.id.first_button_iv, panelItem.item1._markedNumber, panelItem.item1._color);
                }
                helper.setOnClickListener(R.id.first_button_ll, panelItem.item1._listener);
                if (panelItem.item2 != null) {
                    helper.setText(R.id.second_button_tv, panelItem.item2._text);
                    helper.setImageResource(R.id.second_button_iv, panelItem.item2._imageResId);
                    helper.setMarkedImageLabelNum(R.id.second_button_iv, panelItem.item2._markedNumber);
                    helper.setOnClickListener(R.id.second_button_ll, panelItem.item2._listener);
                } else {
                    // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining
                    // buttons stay in their columns.
                    helper.setVisible(R.id.second_button_ll, View.INVISIBLE);
                }
                if (panelItem.item3 != null) {
                    helper.setText(R.id.third_button_tv, panelItem.item3._text);
                    helper.setImageResource(R.id.third_button_iv, panelItem.item3._imageResId);
                    helper.setMarkedImageLabelNum(R.id.third_button_iv, panelItem.item3._markedNumber);
                    helper.setOnClickListener(R.id.third_button_ll, panelItem.item3._listener);
                } else {
                    helper.setVisible(R.id.third_button_ll, View.INVISIBLE);
                }
                if (panelItem.item4 != null) {
                    helper.setText(R.id.fourth_button_tv, panelItem.item4._text);
                    helper.setImageResource(R.id.fourth_button_iv, panelItem.item4._imageResId);
                    helper.setMarkedImageLabelNum(R.id.fourth_button_iv, panelItem.item4._markedNumber);
                    helper.setOnClickListener(R.id.fourth_button_ll, panelItem.item4._listener);
                } else {
                    helper.setVisible(R.id.fourth_button_ll, View.INVISIBLE);
                }
                // The second-row container is only switched visible here. When item5 is null
                // nothing changes its visibility, so it keeps whatever the row layout gives it.
                if (panelItem.item5 != null) {
                    helper.setVisible(R.id.item_container_ll2, View.VISIBLE);
                    helper.setText(R.id.fifth_button_tv, panelItem.item5._text);
                    helper.setImageResource(R.id.fifth_button_iv, panelItem.item5._imageResId);
                    helper.setMarkedImageLabelNum(R.id.fifth_button_iv, panelItem.item5._markedNumber);
                    helper.setOnClickListener(R.id.fifth_button_ll, panelItem.item5._listener);
                }
            }
        };
        bindLinearLayout();
        // The scroll view returns to the top after every rebuild, including rebuilds triggered by
        // a count refresh.
        mScrollview.smoothScrollTo(0, 0);
    }

    /**
     * The rows go into a plain LinearLayout inside the ScrollView. removeAllViews runs first so
     * that repeated refreshes replace the rows instead of appending duplicates.
     */
    protected void bindLinearLayout() {
        pannelLinear.removeAllViews();
        final int adapterCount = adapter.getCount();
        for (int i = 0; i < adapterCount; i++) {
            // Passing a null convertView and null parent asks the adapter for a new row each time,
            // with no recycling between refreshes.
            View templateView = adapter.getView(i, null, null);
            pannelLinear.addView(templateView);
        }
    }

    /**
     * 获取首页待办数据.
     */
    protected void getData() {
        RetrofitService.homePageCount(new Callback<Response252_CountInfo>() {
            @Override
            public void onResponse(Call<Response252_CountInfo> call, Response<Response252_CountInfo> response) {
                // Only a non-null body with result 0 is used. Any other response leaves every
                // count and the panels as they were.
                if (response.body() != null && response.body().getResult() == 0) {
                    Response252_CountInfo bean = response.body();
                    if (!TextUtils.isEmpty(bean.getCar_spottest_num())) {
                        // Integer.valueOf parses the decimal string, so "12" becomes 12. A
                        // non-numeric string throws NumberFormatException inside this callback.
                        car_spottest_num = Integer.valueOf(bean.getCar_spottest_num());
                    }
                    if (!TextUtils.isEmpty(bean.getRemake_num())) {
                        remake_num = Integer.valueOf(bean.getRemake_num());
                    }
                    if (!TextUtils.isEmpty(bean.getEb_num())) {
                        eb_num = Integer.valueOf(bean.getEb_num());
                    }
                    if (!TextUtils.isEmpty(bean.getCar_num())) {
                        car_num = Integer.valueOf(bean.getCar_num());
                    }
                    if (!TextUtils.isEmpty(bean.getSell_num())) {
                        sellNum = Integer.valueOf(bean.getSell_num());
                    }
                    if (!TextUtils.isEmpty(bean.getBuy_num())) {
                        butNum = Integer.valueOf(bean.getBuy_num());
                    }
                    if (!TextUtils.isEmpty(bean.getSelf_car_num())) {
                        selfCarNum = Integer.valueOf(bean.getSelf_car_num());
                    }
                    if (!TextUtils.isEmpty(bean.getSelf_sell_num())) {
                        selfSellNum = Integer.valueOf(bean.getSelf_sell_num());
                    }
                    // The panels are rebuilt because getPanelList copies the count fields only
                    // when it is called.
                    initPanelListView();
                }

            }

            @Override
            public void onFailure(Call<Response252_CountInfo> call, Throwable t) {
                // A transport failure only logs and shows the network error toast. Counts from the
                // previous fetch stay on screen.
                t.printStackTrace();
                ToastUtils.show(HomeBaseActivity.this, getString(R.string.net_work_error));
            }
        });

    }


    private void initCount() {
        // 消息数量及待办数量获取
        RetrofitService.getMsgCount(new Callback<Response126_msgNum>() {
            @Override
            public void onResponse(Call<Response126_msgNum> call, Response<Response126_msgNum> response) {
                // The message badge is touched only on result 0. A failed or rejected fetch leaves
                // the old number showing.
                if (response.body() != null && response.body().getResult() == 0) {
                    int msgCount = response.body().getMsgNum();
                    setMsgCount(msgCount);
                }

            }

            @Override
            public void onFailure(Call<Response126_msgNum> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(HomeBaseActivity.this, getString(R.string.net_work_error));
            }
        });

        RetrofitService.getDbsyNum(new Callback<Response125_dbsyNum>() {
            @Override
            public void onResponse(Call<Response125_dbsyNum> call, Response<Response125_dbsyNum> response) {
                if (response.body() != null && response.body().getResult() == 0) {
                    // 设置待办事项数量
                    mNavigateTabBar.setMessageCount(2, response.body().getDbsyNum());
                }
            }

            @Override
            public void onFailure(Call<Response125_dbsyNum> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(HomeBaseActivity.this, getString(R.string.net_work_error));
            }
        });

    }

    /**
     * 设置消息数量
     *
     * @param msgCount
     */
    private void setMsgCount(int msgCount) {
        // Zero hides the badge entirely. Any other value, for example 5, shows as the text "5".
        if (msgCount == 0) {
            numTv.setVisibility(View.GONE);
        } else {
            numTv.setVisibility(View.VISIBLE);
            numTv.setText(msgCount + "");
        }
    }

    /**
     * 数字拍照开启地图定位
     */
    private void initDBLocation() {
        // Only fine location is checked here, although checkPermissionM asked for the whole list.
        // When that permission is granted, LocationService is started with a plain intent.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Intent mIntent = new Intent(this, LocationService.class);
            startService(mIntent);
        }
    }

    /**
     * 初始化xg push
     */
    private void initXGPush() {
        // 设置时将Token注册到信鸽云推
        XGPushManager.registerPush(getApplicationContext(), "*");
        // The default is an empty string, so with nothing stored bindAccount below receives "".
        String account = AccountPrefs.getString("xg_account_name", "");
        // 开启logcat调试，发布时，请关闭调试
        XGPushConfig.enableDebug(getApplicationContext(), true);
        // This registration's callback only logs the device token or the error code. Nothing else
        // depends on its result.
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        Log.d("TPush", "账户电话：" + account);
        // The account is bound right after registration is requested, without waiting for the
        // callback above.
        XGPushManager.bindAccount(getApplicationContext(), account);
    }

    /**
     * 检测是否有新的版本
     */
    private void checkUpdate() {
        // 只有当拥有读写权限时才会检测版本信息
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below Android M, permissions are granted at install time, so only M and later need
            // this runtime check. Without write access, checkUpdate returns before any request is
            // sent.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        RetrofitService.getAppVersion(new Callback<Response124_AppVersion>() {
            @Override
            public void onResponse(Call<Response124_AppVersion> call, Response<Response124_AppVersion> response) {
                // The dialog path continues only for an HTTP success whose body reports result 0.
                if (!response.isSuccessful() || response.body().getResult() != 0) {
                    return;
                }
                String versionNum = Utils.getVersionNum(HomeBaseActivity.this, null);

                // The installed version name is compared with the server's version. Only a
                // negative result opens the update dialog; zero or positive does nothing.
                int versionNumLevel = Utils.compareVersion(versionNum, response.body().getVersion());
                Log.d("MainActivity", "version=" + versionNum + "verson = " + response.body().getVersion() + "versionNumLevel = " + versionNumLevel);
                if (versionNumLevel < 0) {
                    // 需要更新
                    showUpdateApkDialog();
                }
            }

            @Override
            public void onFailure(Call<Response124_AppVersion> call, Throwable t) {
                t.printStackTrace();
            }
        });

    }


    /**
     * The dialog cannot be dismissed by back or an outside touch and has a single button.
     * Confirming hands packageName to Utils.gotoMarket before dismissing.
     */
    private void showUpdateApkDialog() {
        final String currentPackageName = Utils.getPackageName(HomeBaseActivity.this);
        final String packageName = "1".equals("0") ? "com.telnolin.erwang" : currentPackageName;
        CommonDialog dialog = new CommonDialog(HomeBaseActivity.this, R.style.dialog, getString(R.string.tx_download_content_txt),
                new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // 调用应用商店下载apk
                            Utils.gotoMarket(HomeBaseActivity.this, packageName);
                        }
                        dialog.dismiss();
                    }
                });
        dialog.setTitle(getString(R.string.tx_update_app_title));
        dialog.setCustomCancelable(false);// dialog屏幕back时，会dismiss,不响应back事件，不消失dialog.
        dialog.setCustomCanceledOnTouchOutside(false); // 触摸屏幕其它地方不dismiss dialog.
        dialog.setSingleButton(true);
        dialog.setShowUpdateIcon(true);
        dialog.setPositiveButton(getString(R.string.label_ok)); // 去应用商店下载
        dialog.show();

    }


}
