/*
 * Shows a read-only profile form, fills it from the server and lets the user open the stored
 * photos and video and resubmit a few fields. onViewCreated starts initData, which fetches the
 * profile via RetrofitService.getEwInfo, fills and disables each field and starts
 * DownloadMediaAsyncTask. That task saves the remote media to local files, writes upload IDs to
 * Prefs and passes decoded bitmaps to onMediaDownloaded on the main thread. The selection fields
 * open the one shared RadioButtonDialog or a DatePickerDialog; brand and group lists are fetched
 * on first use and cached. saveProfile re-reads media paths from Prefs, checks required fields and
 * sends the form through updateEwOtherInfo.
 */
package com.telnolin.erwang.ui.erwang.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.constants.ConstantUtils;
import com.telnolin.erwang.network.Response.BlocInfoObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarInfoObj;
import com.telnolin.erwang.network.Response.Response115_BlocInfo;
import com.telnolin.erwang.network.Response.Response11_CarInfo;
import com.telnolin.erwang.network.Response.Response226_ewInfo;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.ui.widget.RadioButtonDialog;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.widget.LabelInputView;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类名称: ErWang39MyProfileFragment
 * 类功能: 我的二网信息界面/修改信息
 */

public class ErWang39MyProfileFragment extends Fragment {

    private static String TAG = ErWang39MyProfileFragment.class.getSimpleName();
    /**
     * 上下文对象
     */
    private Context activityThis;
    /**
     * 演示区域面积
     */
    @BindView(R.id.associate_exhibition_area)
    LabelInputView exhibitionArea;
    /**
     * 车辆停位
     */
    @BindView(R.id.associate_car_amount)
    LabelInputView carAmount;
    /**
     * 注册资本
     */
    @BindView(R.id.associate_register_money)
    LabelInputView registerMoney;
    /**
     * 成立时间
     */
    @BindView(R.id.associate_create_date)
    TextView createDate;
    /**
     * 出资人姓名
     */
    @BindView(R.id.associate_funded_name)
    LabelInputView fundedName;
    /**
     * 出资人身份证号
     */
    @BindView(R.id.fund_person_id)
    LabelInputView fundedPersonId;
    /**
     * 出资人联系方式
     */
    @BindView(R.id.fund_contact_phone)
    LabelInputView fundedPhone;
    /**
     * 经营性质
     */
    @BindView(R.id.associate_operator_nature)
    TextView businessNatue;
    /**
     * 土地性质
     */
    @BindView(R.id.associate_land_nature)
    TextView landNature;
    /**
     * Created on the first showDataPicker call and reused afterwards, so the same listener and
     * dialog serve every later date pick.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * 加盟集团信息
     */
    @BindView(R.id.associate_group_info)
    TextView groupInfo;
    /**
     * 主营品牌
     */
    @BindView(R.id.associate_main_band)
    TextView mainBand;
    /**
     * 营业执照照片
     */
    @BindView(R.id.iv_camera_shot_lf)
    ImageView licenseImageView;
    /**
     * 营业执照照片地址
     */
    private String licensePhotoPath;
    /**
     * 门店影像
     */
    @BindView(R.id.iv_camera_shot_rt)
    ImageView frontDoorImageView;
    /**
     * 门店影像地址
     */
    private String frontDoorPhotoPath;
    /**
     * 门店视屏
     */
    @BindView(R.id.img_vedio_shot)
    ImageView videoImageView;
    /**
     * Seeded from Prefs in onViewCreated, replaced by the server URL when the profile arrives, and
     * read from Prefs again in saveProfile; the video click handler plays whatever value it holds
     * at that moment.
     */
    private String videoPath;
    /**
     * 集团名称
     */
    @BindView(R.id.associate_group_name)
    TextView groupName;
    /**
     * 公司名称
     */
    @BindView(R.id.company_name)
    LabelInputView companyName;
    /**
     * 各种类型的数字标识
     */
    private int landNatureSelect = -1, businessNatureSelect = -1;

    /**
     * 联系人名字
     */
    @BindView(R.id.associate_contactor_name)
    LabelInputView personName;
    /**
     * 联系人电话
     */
    @BindView(R.id.associate_contactor_phone)
    LabelInputView personPhone;
    /**
     * 公司地址
     */
    @BindView(R.id.associate_area)
    TextView companyAdress;
    /**
     * 公司地址
     */
    @BindView(R.id.associate_area_detail)
    LabelInputView areaDetail;
    /**
     * 法定代表人名字
     */
    @BindView(R.id.associate_corporation)
    LabelInputView corporationName;
    /**
     * 法人地址地址
     */
    @BindView(R.id.associate_legal_person_address)
    LabelInputView personAddress;
    /**
     * 组织机构代码
     */
    LabelInputView organizationCode;
    /**
     * 保存资料
     */
    TextView tvConfirm;
    /**
     * 营业地址
     */
    @BindView(R.id.business_address)
    LabelInputView business_address;
    /**
     * Hold the date the picker was last opened on or set to; showDataPicker resets them to today
     * before each show.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * A null list means the options have not been fetched yet; getMainBrand and getGroupInfos use
     * that to decide between a network call and showing the cached list.
     */
    private List<String> groupInfos, mainBrands;
    /**
     * One dialog instance serves land nature, business nature, brand and group choices; each show
     * replaces its choices and both listeners, so only the latest picker's callbacks are active.
     */
    private RadioButtonDialog rbDialog;
    /**
     * Kept in the same order as groupInfos, so a dialog index picks the matching entry in both
     * lists.
     */
    private List<BlocInfoObj> blocInfoObjs;
    private List<CarInfoObj> mainBrandCarInfoObjs;
    /**
     * Defaults to 0, so if the group list was fetched but the dialog was dismissed without a
     * choice, saveProfile submits the first group's id.
     */
    private int blocInfoSelectIndex;
    /**
     * Null until the profile response arrives; saveProfile sends it unchanged as "ew_id".
     */
    private String ewId;
    /**
     * Like blocInfoSelectIndex, starts at 0 and indexes both mainBrands and mainBrandCarInfoObjs.
     */
    private int brandSelectIndex;

    /**
     * 二网ewId
     * @param ewId
     * @return
     */
    public static ErWang39MyProfileFragment newInstance(Serializable ewId) {
        // Puts the id into the arguments bundle under "data", so the framework restores it when it
        // recreates the fragment.
        ErWang39MyProfileFragment fragment = new ErWang39MyProfileFragment();
        Bundle args = new Bundle();
        args.putSerializable("data", ewId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置控件
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_erwang_my_profile, null);
        // Every view field is assigned here by hand; the @BindView annotations do not assign
        // fields by themselves, and organizationCode and tvConfirm have no annotation at all.
        corporationName = (LabelInputView) rootView.findViewById(R.id.associate_corporation);
        companyName = (LabelInputView) rootView.findViewById(R.id.company_name);
        personName = (LabelInputView) rootView.findViewById(R.id.associate_contactor_name);
        personPhone = (LabelInputView) rootView.findViewById(R.id.associate_contactor_phone);
        companyAdress = (TextView) rootView.findViewById(R.id.associate_area);
        business_address = (LabelInputView) rootView.findViewById(R.id.business_address);
        areaDetail = (LabelInputView) rootView.findViewById(R.id.associate_area_detail);
        mainBand = (TextView) rootView.findViewById(R.id.associate_main_band);
        groupInfo = (TextView) rootView.findViewById(R.id.associate_group_info);
        groupName = (TextView) rootView.findViewById(R.id.associate_group_name);
        exhibitionArea = (LabelInputView) rootView.findViewById(R.id.associate_exhibition_area);
        carAmount = (LabelInputView) rootView.findViewById(R.id.associate_car_amount);
        registerMoney = (LabelInputView) rootView.findViewById(R.id.associate_register_money);
        createDate = (TextView) rootView.findViewById(R.id.associate_create_date);
        fundedName = (LabelInputView) rootView.findViewById(R.id.associate_funded_name);
        fundedPersonId = (LabelInputView) rootView.findViewById(R.id.fund_person_id);
        fundedPhone = (LabelInputView) rootView.findViewById(R.id.fund_contact_phone);
        businessNatue = (TextView) rootView.findViewById(R.id.associate_operator_nature);
        landNature = (TextView) rootView.findViewById(R.id.associate_land_nature);
        licenseImageView = (ImageView) rootView.findViewById(R.id.iv_camera_shot_lf);
        frontDoorImageView = (ImageView) rootView.findViewById(R.id.iv_camera_shot_rt);
        videoImageView = (ImageView) rootView.findViewById(R.id.img_vedio_shot);
        organizationCode = (LabelInputView) rootView.findViewById(R.id.associate_organization_code);
        tvConfirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        // The field stays hidden, yet initData still writes the group id into it.
        organizationCode.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * 设置数据
     * @param view
     * @param savedInstanceState
     */

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The profile request runs asynchronously, so its text, images and paths arrive after the
        // local image loads below have been started.
        initData();
        // Each task gets a file name, a Prefs key and the target view; the three views can later
        // also be written by Picasso and by onMediaDownloaded, and whichever finishes last decides
        // what is shown.
        BasicUploadImageActivity.DataCollect prefsDataCollect = new BasicUploadImageActivity.DataCollect("StoreLicensePhoto.JPG",
                "StoreLicensePhotoPath", licenseImageView, null);
        new BasicUploadImageActivity.LoadSaveImageAsyncTask().execute(prefsDataCollect);

        BasicUploadImageActivity.DataCollect prefsDataCollectRtImgShot = new BasicUploadImageActivity.DataCollect("StoreFrontDoorPhoto.JPEG",
                "StoreFrontDoorPhotoPath", frontDoorImageView, null);
        new BasicUploadImageActivity.LoadSaveImageAsyncTask().execute(prefsDataCollectRtImgShot);

        BasicUploadImageActivity.DataCollect prefsDataCollectImgVedioShot = new BasicUploadImageActivity.DataCollect("StoreFrontDoorVideoFirstFramePath",
                "StoreFrontDoorVideoFirstFrame.JPEG", videoImageView, null);
        new BasicUploadImageActivity.LoadSaveImageAsyncTask().execute(prefsDataCollectImgVedioShot);
        // Read now so the preview and player clicks have a path before the server response
        // replaces them.
        videoPath = Prefs.getString("StoreFrontDoorVideoPath", "");
        frontDoorPhotoPath = Prefs.getString("StoreFrontDoorPhotoPath", "");
        licensePhotoPath = Prefs.getString("StoreLicensePhotoPath", "");

        mainBand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMainBrand();
            }
        });

        groupInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGroupInfos();
            }
        });

        createDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDataPicker();
            }
        });

        landNature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list order fixes the index passed to onYesClick: choosing "租赁" gives which =
                // 1, which is looked up as key "1" in ConstantUtils.LandNature for the label and
                // kept as the int sent on save.
                List<String> types = new ArrayList<>();
                types.add("自有");
                types.add("租赁");
                showRadioButtonDialog(types, new RadioButtonDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(int which) {
                        landNatureSelect = which;
                        // The shown text comes from the ConstantUtils map rather than from the
                        // list entry, so the map's labels must be keyed by the string form of
                        // these indices.
                        String _LandNature = ConstantUtils.LandNature.get(String.valueOf(which)).toString();
                        landNature.setText(_LandNature);
                        rbDialog.dismiss();
                    }
                }, new RadioButtonDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        rbDialog.dismiss();
                    }
                });
            }
        });

        businessNatue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme as land nature: index 0 or 1 becomes the key "0" or "1" in
                // ConstantUtils.BusinessNature and is stored in businessNatureSelect.
                List<String> types = new ArrayList<>();
                types.add("自营");
                types.add("非自营");
                showRadioButtonDialog(types, new RadioButtonDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(int which) {
                        businessNatureSelect = which;
                        String businessNature = ConstantUtils.BusinessNature.get(String.valueOf(which)).toString();
                        businessNatue.setText(businessNature);
                        rbDialog.dismiss();
                    }
                }, new RadioButtonDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        rbDialog.dismiss();
                    }
                });
            }
        });

        // The @OnClick and @OnLongClick methods are reached through these hand-made listeners,
        // which call them directly.
        licenseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStoreLicenseImageViewClicked(view);
            }
        });
        frontDoorImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStoreFrontDoorImageViewClicked(view);
            }
        });
        videoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStoreFrontDoorVideoImageViewClicked(view);
            }
        });
        // Returning true from the long-click handler consumes the event, so a long press does not
        // also fire the click that opens the player.
        videoImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return onStoreFrontDoorVideoImageViewLongClicked(view);
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveProfile(view);
            }
        });
        // Built after the listeners are set but before any click can run; it depends on
        // activityThis, which onAttach sets before the view is created.
        rbDialog = new RadioButtonDialog(activityThis);
    }


    /**
     * 重新确定上下文
     * @param context
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for toasts and for constructing rbDialog.
        this.activityThis = context;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        RetrofitService.getEwInfo(new Callback<Response226_ewInfo>() {
            @Override
            public void onResponse(Call<Response226_ewInfo> call, Response<Response226_ewInfo> response) {
                // An absent response or empty body leaves the form blank and starts no media
                // download.
                if (response == null) {return;}
                if (response.body() == null) {return;}
                final Response226_ewInfo response226EwInfo = response.body();
                // Each field is filled and then disabled, which leaves the server values in view
                // while blocking edits and picker clicks on it.
                corporationName.setText(response.body().getCorporation_name());
                corporationName.setEnabled(false);
                companyName.setText(response.body().getEw_name());
                companyName.setEnabled(false);
                personName.setText(response.body().getEw_operator_name());
                personName.setEnabled(false);
                personPhone.setText(response.body().getEw_operator_tel());
                personPhone.setEnabled(false);
                fundedName.setText(response.body().getEw_manager_name());
                fundedName.setEnabled(false);
                fundedPersonId.setText(response.body().getEw_manager_idnum());
                fundedPersonId.setEnabled(false);
                fundedPhone.setText(response.body().getEw_manager_tel());
                fundedPhone.setEnabled(false);
                business_address.setText(response.body().getBusiness_address());
                business_address.setEnabled(false);
                companyAdress.setText(response.body().getArea_id());
                companyAdress.setEnabled(false);
                areaDetail.setText(response.body().getEw_address());
                areaDetail.setEnabled(false);
                mainBand.setText(response.body().getBrand());
                mainBand.setEnabled(false);
                // The capital is not a string in the response, so it is converted before display.
                registerMoney.setText(String.valueOf(response.body().getRegistered_capital()));
                registerMoney.setEnabled(false);
                createDate.setText(response.body().getFound_date());
                createDate.setEnabled(false);
                carAmount.setText(response.body().getParking_num());
                carAmount.setEnabled(false);
                exhibitionArea.setText(response.body().getDisplay_area());
                exhibitionArea.setEnabled(false);
                // The server sends a code that is used as the key into
                // ConstantUtils.BusinessNature; the same lookup turns land and cooperation codes
                // into labels, and the cooperation label goes into groupName.
                String businessNature = ConstantUtils.BusinessNature.get(response.body().getBusiness_nature()).toString();
                businessNatue.setText(businessNature);
                businessNatue.setEnabled(false);
                String landNature_ = ConstantUtils.LandNature.get(response.body().getLand_nature()).toString();
                landNature.setText(landNature_);
                landNature.setEnabled(false);
                String cooperationNature = ConstantUtils.CooperationNature.get(response.body().getCooperation_nature()).toString();
                groupName.setText(cooperationNature);
                groupName.setEnabled(false);
                organizationCode.setText(response.body().getOwned_group_id());
                organizationCode.setEnabled(false);
                groupInfo.setText(response.body().getOwned_group_name());
                groupInfo.setEnabled(false);
                ewId = response.body().getEw_id();
                // Each remote image loads only when its URL is non-empty, with a camera
                // placeholder shown until Picasso finishes.
                if (!TextUtils.isEmpty(response.body().getLicense_path())) {
                    Picasso.with(getContext()).load(response.body().getLicense_path()).placeholder(R.drawable.img_camera_shot).into(licenseImageView);
                }
                if (!TextUtils.isEmpty(response.body().getStore_photo_path())) {
                    Picasso.with(getContext()).load(response.body().getStore_photo_path()).placeholder(R.drawable.img_camera_shot).into(frontDoorImageView);
                }
                if (!TextUtils.isEmpty(response.body().getStore_video_path())) {
                    // From here on the video click handler plays the remote URL rather than the
                    // path read from Prefs.
                    videoPath = response.body().getStore_video_path();
                    Picasso.with(getContext()).load(response.body().getStore_video_path()).placeholder(R.drawable.img_video_shot).into(videoImageView);
                }

                // Keys match the Prefs names used elsewhere, and only non-empty URLs are added, so
                // the background task skips media the server did not provide.
                Map<String, String> mediaDataMap = new HashMap<>();
                if (!Strings.isNullOrEmpty(response226EwInfo.getLicense_path())) {
                    mediaDataMap.put("StoreLicensePhotoPath", response226EwInfo.getLicense_path());
                }
                if (!Strings.isNullOrEmpty(response226EwInfo.getStore_photo_path())) {
                    mediaDataMap.put("StoreFrontDoorPhotoPath", response226EwInfo.getStore_photo_path());
                }
                if (!Strings.isNullOrEmpty(response226EwInfo.getStore_video_path())) {
                    mediaDataMap.put("StoreFrontDoorVideoPath", response226EwInfo.getStore_video_path());
                }

                // Upload IDs are collected under the Prefs keys they are saved to;
                // DownloadMediaAsyncTask writes them once its downloads are done.
                Map<String, String> mediaSucceedIdMap = new HashMap<>();
                if (!Strings.isNullOrEmpty(response226EwInfo.getLicense_id())) {
                    mediaSucceedIdMap.put("UploadStoreLicensePhotoSucceedID", response226EwInfo.getLicense_id());
                }
                if (!Strings.isNullOrEmpty(response226EwInfo.getStore_photo())) {
                    mediaSucceedIdMap.put("UploadStoreFrontDoorPhotoSucceedID", response226EwInfo.getStore_photo());
                }
                if (!Strings.isNullOrEmpty(response226EwInfo.getStore_video())) {
                    mediaSucceedIdMap.put("UploadStoreFrontDoorVideoSucceedID", response226EwInfo.getStore_video());
                }

                DownloadMediaAsyncTask downloadMediaAsyncTask = new DownloadMediaAsyncTask();
                // Order matters: doInBackground reads media URLs from index 0 and upload IDs from
                // index 1, and returns an empty map unless exactly two maps arrive.
                downloadMediaAsyncTask.execute(mediaDataMap, mediaSucceedIdMap);
            }

            @Override
            public void onFailure(Call<Response226_ewInfo> call, Throwable t) {
                // Only a network-level failure reaches here; HTTP errors arrive in onResponse with
                // a null body.
                ToastUtils.show(getActivity(),"获取信息失败");
            }
        });

    }



    @OnClick(R.id.iv_camera_shot_lf)
    protected void onStoreLicenseImageViewClicked(View view) {
        // The toast shows the current path; the viewer opens only when the path is non-empty, and
        // the path may be a Prefs value, a download path set by the background task, or a value
        // re-read in saveProfile.
        ToastUtils.show(activityThis, "video path" + licensePhotoPath);
        if (!TextUtils.isEmpty(licensePhotoPath)) {
            Intent intent = new Intent(getActivity(), CommonPhotoViewActivity.class);
            intent.putExtra("url", licensePhotoPath);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_camera_shot_rt)
    protected void onStoreFrontDoorImageViewClicked(View view) {
        // Same rule as the license photo: the viewer opens only for a non-empty
        // frontDoorPhotoPath.
        ToastUtils.show(activityThis, "video path" + frontDoorPhotoPath);
        if (!TextUtils.isEmpty(frontDoorPhotoPath)) {
            Intent intent = new Intent(getActivity(), CommonPhotoViewActivity.class);
            intent.putExtra("url", frontDoorPhotoPath);
            startActivity(intent);
        }

    }

    @OnClick(R.id.img_vedio_shot)
    protected void onStoreFrontDoorVideoImageViewClicked(View view) {
        Prefs.getString("StoreFrontDoorVideoPath", "");
        // Opens the player for a non-empty videoPath, then shows a hint that a long press is for
        // recording again.
        ToastUtils.show(activityThis, "video path" + videoPath);
        if (!TextUtils.isEmpty(videoPath)) {
            Intent intent = new Intent(getActivity(), CommonVidioPlayerACtivity.class);
            intent.putExtra("url", videoPath);
            startActivity(intent);
            ToastUtils.show(activityThis, "即将播放, 长按重新拍摄。");
        }
    }

    @OnLongClick(R.id.img_vedio_shot)
    protected boolean onStoreFrontDoorVideoImageViewLongClicked(View view) {
        // Returns true so the long press is consumed and no click follows it.
        return true;
    }

    @OnClick(R.id.tv_confirm)
    protected void saveProfile(View view) {
        // Re-reading Prefs replaces any paths the download task set, so after saving the preview
        // clicks use the stored Prefs values.
        videoPath = Prefs.getString("StoreFrontDoorVideoPath", "");
        frontDoorPhotoPath = Prefs.getString("StoreFrontDoorPhotoPath", "");
        licensePhotoPath = Prefs.getString("StoreLicensePhotoPath", "");
        // Fields are checked in form order and the first empty one shows its toast and stops the
        // save.
        if (Strings.isNullOrEmpty(exhibitionArea.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.fill_exhibition_area));
            return;
        }
        if (Strings.isNullOrEmpty(carAmount.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.fill_car_num));
            return;
        }
        if (Strings.isNullOrEmpty(registerMoney.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.fill_register_money));
            return;
        }
        if (Strings.isNullOrEmpty(createDate.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.choose_date));
            return;
        }
        if (Strings.isNullOrEmpty(businessNatue.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.choose_date));
            return;
        }
        if (Strings.isNullOrEmpty(landNature.getText().toString())) {
            ToastUtils.show(getActivity(), getString(R.string.choose_land_nature));
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("display_area", exhibitionArea.getText().toString());
        map.put("parking_num", carAmount.getText().toString());
        map.put("registered_capital", registerMoney.getText().toString());
        map.put("found_date", createDate.getText().toString());
        // Sends -1 when the brand list was never fetched; once fetched, sends the info_id at
        // brandSelectIndex, for example index 0 when the dialog was cancelled.
        map.put("brand", mainBrandCarInfoObjs == null? -1: mainBrandCarInfoObjs.get(brandSelectIndex).getInfo_id());
        // Same rule for the group: -1 when the group list was never loaded, otherwise the group_id
        // at blocInfoSelectIndex.
        map.put("owned_group_id", blocInfoObjs == null? -1: blocInfoObjs.get(blocInfoSelectIndex).getGroup_id());
        map.put("business_nature", businessNatureSelect);
        map.put("land_nature", landNatureSelect);
        map.put("ew_id", ewId);
        RetrofitService.updateEwOtherInfo(map, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                if (response == null) {
                    return;
                }
                // Retrofit's Response.message() is the HTTP status message, not text from the
                // response body, so the toast shows that status text.
                ToastUtils.show(getActivity(), response.message());
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Shows the exception text of a network-level failure.
                ToastUtils.show(getContext(), t.toString());
            }
        });
    }


    /**
     * 下载多媒体数据完成时触发。
     *
     * @param bitmaps
     */
    private void onMediaDownloaded(Map<String, Bitmap> bitmaps) {
        // Only these three keys are read, and each view changes only when its bitmap is non-null,
        // so a failed download leaves the earlier image in place.
        Bitmap storeLicenseBitmap = bitmaps.get("StoreLicensePhotoPath");
        Bitmap storeFrontDoorBitmap = bitmaps.get("StoreFrontDoorPhotoPath");
        Bitmap storeVideoThumbnailBitmap = bitmaps.get("StoreFrontDoorVideoFirstFramePath");
        if (storeLicenseBitmap != null) {
            licenseImageView.setImageBitmap(storeLicenseBitmap);
        }
        if (storeFrontDoorBitmap != null) {
            frontDoorImageView.setImageBitmap(storeFrontDoorBitmap);
        }
        if (storeVideoThumbnailBitmap != null) {
            videoImageView.setImageBitmap(storeVideoThumbnailBitmap);
        }
    }

    /**
     * 下载媒体任务。
     */
    public class DownloadMediaAsyncTask extends AsyncTask<Map<String, String>, Integer, Map<String, Bitmap>> {
        /**
         * Runs on the main thread, which lets onMediaDownloaded touch the image views directly.
         */
        @Override
        protected void onPostExecute(Map<String, Bitmap> bitmaps) {
            super.onPostExecute(bitmaps);
            onMediaDownloaded(bitmaps);
        }

        @Override
        protected Map<String, Bitmap> doInBackground(Map<String, String>... values) {
            Map<String, Bitmap> resultMap = new HashMap<>();
            // Guards against a call with the wrong number of maps; an empty result changes no
            // image in onMediaDownloaded.
            if (values == null || values.length != 2) {
                return resultMap;
            }

            Map<String, String> mediaDataMap = values[0];
            final String mediaStoreLicensePhotoPath = mediaDataMap.get("StoreLicensePhotoPath");
            final String mediaStoreFrontDoorPhotoPath = mediaDataMap.get("StoreFrontDoorPhotoPath");
            final String mediaStoreFrontDoorVideoPath = mediaDataMap.get("StoreFrontDoorVideoPath");

            String storagePathRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
            // These two fragment fields are written from the background thread, so after this
            // point the preview clicks may open the local download paths.
            licensePhotoPath = ConstUtil.DOWNLOAD_FILE_PATH + "StoreLicensePhoto.JPG";
            frontDoorPhotoPath = ConstUtil.DOWNLOAD_FILE_PATH + "StoreFrontDoorPhoto.JPEG";
            final String mediaStoreFrontDoorVideoBackupPath = ConstUtil.DOWNLOAD_FILE_PATH + "StoreFrontDoorVideo.MP4";
            // The thumbnail is saved under a name the local image loader in onViewCreated can find
            // again on a later visit.
            final String mediaStoreFrontDoorVideoThumbnailPath = storagePathRoot + ConstUtil.DOWNLOAD_FILE_PATH + "StoreFrontDoorVideoFirstFrame.JPEG";
            // step 1: download store license photo path.
            boolean isSucceed = false;
            // A URL is downloaded only when present, and a bitmap is decoded and returned only
            // when the save reports success.
            if (!Strings.isNullOrEmpty(mediaStoreLicensePhotoPath)) {
                isSucceed = IOs.saveFile(mediaStoreLicensePhotoPath, licensePhotoPath);
            }
            if (isSucceed) {
                Bitmap licenseBitmap = IOs.getBitmapFromFile(licensePhotoPath);
                resultMap.put("StoreLicensePhotoPath", licenseBitmap);
            }

            isSucceed = false;
            // Same pattern for the storefront photo: skip on empty URL, decode only after a
            // successful save.
            if (!Strings.isNullOrEmpty(mediaStoreFrontDoorPhotoPath)) {
                isSucceed = IOs.saveFile(mediaStoreFrontDoorPhotoPath, frontDoorPhotoPath);
            }
            if (isSucceed) {
                Bitmap frontDoorBitmap = IOs.getBitmapFromFile(frontDoorPhotoPath);
                resultMap.put("StoreFrontDoorPhotoPath", frontDoorBitmap);
            }

            // step 2: download store front video and extract resultImage list.
            // 2.1 download store front door video path.
            isSucceed = false;
            if (!Strings.isNullOrEmpty(mediaStoreFrontDoorVideoPath)) {
                // The video is stored as a local MP4 so a frame can be taken from a file on the
                // device.
                isSucceed = IOs.saveFile(mediaStoreFrontDoorVideoPath, mediaStoreFrontDoorVideoBackupPath);
            }
            if (isSucceed) {
                Bitmap frontDoorVideoFrameBitmap = IOs.getBitmapFromFile(mediaStoreFrontDoorVideoBackupPath);
                resultMap.put("StoreFrontDoorVideoPath", frontDoorVideoFrameBitmap);
            }
            // 2.2 extract an resultImage frame from store front door video bitmap.
            isSucceed = false;
            if (!Strings.isNullOrEmpty(mediaStoreFrontDoorVideoPath)) {
                isSucceed = IOs.saveFile(mediaStoreFrontDoorVideoPath, mediaStoreFrontDoorVideoBackupPath);
            }
            if (isSucceed) {
                // Takes a full-screen-size frame from the local video copy; the frame is returned
                // to the UI only if it is also written to the thumbnail JPEG.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mediaStoreFrontDoorVideoBackupPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                isSucceed = false;
                if (!Strings.isNullOrEmpty(mediaStoreFrontDoorVideoThumbnailPath)) {
                    isSucceed = IOs.saveBitmapToFile(mediaStoreFrontDoorVideoThumbnailPath, bitmap, Bitmap.CompressFormat.JPEG);
                }
                if (isSucceed) {
                    resultMap.put("StoreFrontDoorVideoFirstFramePath", bitmap);
                }
            }

            // step 4: put the map to shared preferences.
            Map<String, String> mediaSucceedIdMap = values[1];
            // The upload IDs are written whether or not any download above succeeded.
            Prefs.putKeysAndValues(mediaSucceedIdMap);

            return resultMap;
        }
    }

    @SuppressLint("WrongConstant")
    private void showDataPicker() {
        // The picker opens on today's date each time, not on the date currently shown in
        // createDate.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), mdateListener, mYear, mMonth, mDay);
        } else {
            // The existing dialog is moved to the new date instead of being rebuilt, so its
            // listener stays the same.
            datePickerDialog.updateDate(mYear, mMonth, mDay);
        }
        datePickerDialog.show();

    }

    /**
     * DatePicker months are zero-based, so month + 1 is shown: month 2 and day 5 become "Y-3-5",
     * with no zero padding.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            createDate.setText(String.format("%d-%d-%d", mYear, mMonth+1, mDay));
        }
    };

    private void showRadioButtonDialog(List<String> lists, RadioButtonDialog.onYesOnclickListener yesOnclickListener, RadioButtonDialog.onNoOnclickListener noOnclickListener) {
        // Does nothing while rbDialog is null, before onViewCreated has created it; otherwise
        // shows the dialog and then swaps in the new choices and listeners.
        if (rbDialog != null) {
            rbDialog.show();
            rbDialog.setChoice(lists);
            rbDialog.setNoOnclickListener(noOnclickListener);
            rbDialog.setYesOnclickListener(yesOnclickListener);
        }
    }

    private void getMainBrand() {
        // The first click fetches the list with argument 0 and opens the dialog only after a
        // successful response; later clicks reuse the cached names.
        if (mainBrands == null) {
            RetrofitService.getCarInfo(0, new Callback<Response11_CarInfo>() {
                @Override
                public void onResponse(Call<Response11_CarInfo> call, Response<Response11_CarInfo> response) {
                    // A result of 0 marks success. An HTTP error has no body and is ignored
                    // like a non-zero result.
                    if (response.body() != null && response.body().getResult() == 0) {
                        mainBrandCarInfoObjs = response.body().getList();
                        mainBrands = new ArrayList<>();
                        // Names are built in the same order as mainBrandCarInfoObjs so a dialog
                        // index maps to both lists.
                        for (CarInfoObj carInfoObj : mainBrandCarInfoObjs) {
                            mainBrands.add(carInfoObj.getInfo_name());
                        }
                        showMainBrandRadioDialog();
                    } else {
                        return;
                    }
                }

                @Override
                public void onFailure(Call<Response11_CarInfo> call, Throwable t) {
                }
            });
        } else {
            showMainBrandRadioDialog();
        }
    }

    private void showMainBrandRadioDialog() {
        showRadioButtonDialog(mainBrands, new RadioButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int which) {
                // The label comes from the cached list, and the index is kept for saveProfile to
                // look up the brand id.
                mainBand.setText(mainBrands.get(which));
                brandSelectIndex = which;
                rbDialog.dismiss();
            }
        }, new RadioButtonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                rbDialog.dismiss();
            }
        });
    }

    private void getGroupInfos() {
        // Same lazy fetch as getMainBrand: load the group list once, cache the names, and show the
        // dialog from the cache after that.
        if (groupInfos == null) {
            RetrofitService.blocInfo(new Callback<Response115_BlocInfo>() {
                @Override
                public void onResponse(Call<Response115_BlocInfo> call, Response<Response115_BlocInfo> response) {
                    // A result of 0 marks success; any other result leaves groupInfos null so the
                    // next click asks again.
                    if (response.body().getResult() == 0) {
                        blocInfoObjs = response.body().getList();
                        groupInfos = new ArrayList<>();
                        for (BlocInfoObj blocInfoObj : blocInfoObjs) {
                            groupInfos.add(blocInfoObj.getGroup_name());
                        }
                        showGroupInfoRadioDialog();
                    } else {
                        return;
                    }
                }

                @Override
                public void onFailure(Call<Response115_BlocInfo> call, Throwable t) {
                }
            });
        } else {
            showGroupInfoRadioDialog();
        }
    }

    private void showGroupInfoRadioDialog() {
        showRadioButtonDialog(groupInfos, new RadioButtonDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int which) {
                // Shows the chosen group name and stores its index for saveProfile's group_id
                // lookup.
                groupInfo.setText(groupInfos.get(which));
                blocInfoSelectIndex = which;
                rbDialog.dismiss();
            }
        }, new RadioButtonDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                rbDialog.dismiss();
            }
        });
    }
}
