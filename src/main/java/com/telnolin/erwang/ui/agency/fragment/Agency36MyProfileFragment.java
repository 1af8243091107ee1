/*
 * Shows a distributor's stored profile as a mostly read-only form. onCreateView looks up every
 * view, then onViewCreated calls initData, which fetches the distributor detail through
 * RetrofitService, fills most fields and disables them, loads the storefront photo with Picasso
 * and hands the video URL to DownloadMediaAsyncTask to build a thumbnail. Images saved earlier on
 * the device are loaded at the same time, and the paths in videoPath and frontDoorPhotoPath are
 * shared with the click handlers that open a photo viewer or a video player. A land-nature radio
 * dialog and a date picker write their choice back into their text views. saveProfile posts a few
 * of the shown values as a modify request.
 */
package com.telnolin.erwang.ui.agency.fragment;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.constants.ConstantUtils;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response302_DistributorDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.ui.widget.RadioButtonDialog;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的经销商资料
 */

public class Agency36MyProfileFragment extends Fragment {

    /**
     * Created lazily on the first showDataPicker call and reused after that. Each later call
     * resets it to today's date with updateDate.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Starts at -1, meaning nothing chosen yet.
     */
    private int landNatureSelect = -1;
    private int businessNatureSelect = -1;
    /**
     * One dialog is reused for every radio choice. showRadioButtonDialog replaces its yes and no
     * listeners on each show, so only the latest caller's callbacks run.
     */
    private RadioButtonDialog rbDialog; // 弹窗

    /* views */
    @BindView(R.id.associate_area)
    EditText companyAdress;                    // 企业地址
    @BindView(R.id.associate_area_detail)
    LabelInputView areaDetail;                 // 经营地址
    @BindView(R.id.associate_corporation)
    LabelInputView corporationName;            // 企业简称
    @BindView(R.id.associate_contactor_name)
    LabelInputView personName;                 // 联系人姓名
    @BindView(R.id.associate_contactor_phone)
    LabelInputView personPhone;                // 联系人电话
    @BindView(R.id.associate_group_name)
    EditText groupName;                        // 经销商简称
    @BindView(R.id.associate_legal_person_address)
    LabelInputView personAddress;              // 企业负责人地址
    @BindView(R.id.associate_main_band)
    LabelInputView mainBand;                   // 主营品牌
    @BindView(R.id.associate_exhibition_area)
    LabelInputView exhibitionArea;             // 展示区面积
    @BindView(R.id.associate_car_amount)
    LabelInputView carAmount;                  // 展位车位数
    @BindView(R.id.associate_client_type)
    LabelInputView clientType;                 // 客户类型
    @BindView(R.id.associate_own_group_id)
    LabelInputView ownGroupId;                 // 归属集团号
    @BindView(R.id.associate_car_factory)
    LabelInputView carFactory;                 // 生产厂商
    @BindView(R.id.associate_deal_person)
    LabelInputView dealPerson;                 // 供货经理
    @BindView(R.id.associate_create_date)
    TextView createDate;                       // 创立时间
    @BindView(R.id.associate_register_money)
    LabelInputView registerMoney;              // 注册资金
    @BindView(R.id.associate_real_money)
    LabelInputView realMoney;                  // 实缴资金
    @BindView(R.id.associate_unicode)
    LabelInputView unicode;                    // 统一信用代码
    @BindView(R.id.pingan_bank)
    LabelInputView pinganBank;                 // 平安银行
    @BindView(R.id.cmb_bank)
    LabelInputView cmbBank;                    // 招商银行
    @BindView(R.id.iv_camera_shot_rt)
    ImageView rightImage;                      // 门头照片
    @BindView(R.id.img_vedio_shot)
    ImageView vedioShot;                       // 视频缩略图
    @BindView(R.id.associate_funded_name)
    LabelInputView fundedName;                 // 融资方姓名
    @BindView(R.id.associate_funded_phone)
    LabelInputView fundedPhone;                // 融资方手机
    @BindView(R.id.associate_gm)
    LabelInputView gm;                         // 总经理
    @BindView(R.id.associate_playground_nature)
    TextView playgroundNature;                 // 土地性质


    /**
     * Has no binding annotation, so it is filled only by findViewById in onCreateView.
     */
    private LabelInputView companyName;
    private Context activityThis;              // 上下文

    /**
     * Either a remote URL set by initData or a path read from Prefs. While it is empty, tapping
     * the video thumbnail does nothing.
     */
    private String videoPath;
    /**
     * Same sources as videoPath. It is passed to the photo viewer as its "url" extra.
     */
    private String frontDoorPhotoPath;
    private String licensePhotoPath;


    /**
     * Hidden in onCreateView, so the save listener set in onViewCreated only fires if the button
     * is made visible again.
     */
    private TextView tvConfirm;                     // 提交信息按钮

    /**
     * Stores the given value as a fragment argument under the key "data". Arguments survive
     * fragment re-creation.
     */
    public static Agency36MyProfileFragment newInstance(Serializable serializable) {
        Agency36MyProfileFragment fragment = new Agency36MyProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the returned view is not yet attached to the container.
        View view = inflater.inflate(R.layout.fragment_agency_my_profile, null);

        // Every view field is assigned here with findViewById, so the fields are usable without
        // any Butter Knife bind call.
        companyName = view.findViewById(R.id.company_name);
        corporationName = view.findViewById(R.id.associate_corporation);
        personName = view.findViewById(R.id.associate_contactor_name);
        personPhone = view.findViewById(R.id.associate_contactor_phone);
        companyAdress = view.findViewById(R.id.associate_area);
        areaDetail = view.findViewById(R.id.associate_area_detail);
        mainBand = view.findViewById(R.id.associate_main_band);
        groupName = view.findViewById(R.id.associate_group_name);
        exhibitionArea = view.findViewById(R.id.associate_exhibition_area);
        carAmount = view.findViewById(R.id.associate_car_amount);
        registerMoney = view.findViewById(R.id.associate_register_money);
        createDate = view.findViewById(R.id.associate_create_date);
        clientType = view.findViewById(R.id.associate_client_type);
        ownGroupId = view.findViewById(R.id.associate_own_group_id);
        carFactory = view.findViewById(R.id.associate_car_factory);
        dealPerson = view.findViewById(R.id.associate_deal_person);
        pinganBank = view.findViewById(R.id.pingan_bank);
        cmbBank = view.findViewById(R.id.cmb_bank);
        realMoney = view.findViewById(R.id.associate_real_money);
        unicode = view.findViewById(R.id.associate_unicode);
        rightImage = view.findViewById(R.id.iv_camera_shot_rt);
        vedioShot = view.findViewById(R.id.img_vedio_shot);
        fundedName = view.findViewById(R.id.associate_funded_name);
        fundedPhone = view.findViewById(R.id.associate_funded_phone);
        gm = view.findViewById(R.id.associate_gm);
        playgroundNature = view.findViewById(R.id.associate_playground_nature);
        // Built here, where getActivity() is already available, so showRadioButtonDialog can reuse
        // it later.
        rbDialog = new RadioButtonDialog(getActivity());
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvConfirm.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the network fetch before the two local image loads below. All three run
        // concurrently, so whichever finishes last decides what rightImage and vedioShot show.
        initData();
        // 加载已保存的门头照片
        new BasicUploadImageActivity.LoadSaveImageAsyncTask().execute(
                new BasicUploadImageActivity.DataCollect("StoreFrontDoorPhoto.JPEG", "StoreFrontDoorPhotoPath", rightImage, null));

        // 加载已保存的视频首帧
        new BasicUploadImageActivity.LoadSaveImageAsyncTask().execute(
                new BasicUploadImageActivity.DataCollect("StoreFrontDoorVideoFirstFramePath", "StoreFrontDoorVideoFirstFrame.JPEG", vedioShot, null));

        // Defaults to empty strings, which the click handlers treat as nothing to show until
        // initData supplies server values.
        videoPath = Prefs.getString("StoreFrontDoorVideoPath", "");
        frontDoorPhotoPath = Prefs.getString("StoreFrontDoorPhotoPath", "");
        licensePhotoPath = Prefs.getString("StoreLicensePhotoPath", "");

        // The annotated handler methods are also wired by hand here, so clicks reach them through
        // these listeners.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile(v);}
        });

        createDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDataPicker();
            }
        });
        playgroundNature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position of the chosen entry arrives as `which` and becomes a string key
                // into ConstantUtils.LandNature. For example, `which` 1 looks up key "1", and the
                // mapped text replaces the view's text.
                List<String> list = new ArrayList<>();
                list.add("自有");
                list.add("租赁");
                showRadioButtonDialog(list, new RadioButtonDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick(int which) {
                        landNatureSelect = which;
                        String nature = ConstantUtils.LandNature.get(String.valueOf(which)).toString();
                        playgroundNature.setText(nature);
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

        rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onStoreFrontDoorImageViewClicked(view);
            }
        });
        // Returning true consumes the long press, so a long press on the photo does not also open
        // the viewer.
        rightImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        vedioShot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStoreFrontDoorVideoImageViewClicked(v);
            }
        });
        vedioShot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onStoreFrontDoorVideoImageViewLongClicked(v);
            }
        });
    }

    @OnClick(R.id.iv_camera_shot_rt)
    protected void onStoreFrontDoorImageViewClicked(View v) {
        // When no path is known, the tap is ignored instead of opening an empty viewer.
        if (TextUtils.isEmpty(frontDoorPhotoPath)) return;
        Intent intent = new Intent(getActivity(), CommonPhotoViewActivity.class);
        intent.putExtra("url", frontDoorPhotoPath);
        startActivity(intent);
    }

    @OnLongClick(R.id.img_vedio_shot)
    protected boolean onStoreFrontDoorVideoImageViewLongClicked(View v) {
        return true;
    }

    @OnClick(R.id.img_vedio_shot)
    protected void onStoreFrontDoorVideoImageViewClicked(View v) {
        // Without a path there is nothing to play, so no toast appears and no activity starts.
        if (TextUtils.isEmpty(videoPath)) return;
        ToastUtils.show(getActivity(), "即将播放, 长按重新拍摄。");
        Intent intent = new Intent(getActivity(), CommonVidioPlayerACtivity.class);
        intent.putExtra("url", videoPath);
        startActivity(intent);
    }




    @OnClick(R.id.iv_camera_shot_lf)
    protected void onStoreLicenseImageViewClicked(View v) {

    }

    /**
     * Re-reads the three paths from Prefs first, replacing any server URLs that initData stored.
     * Later taps on the images therefore use the saved local paths. The request map holds six
     * keys, and the phone and manager values are read as text from the fields that initData filled
     * and disabled.
     */
    @OnClick(R.id.tv_confirm)
    protected void saveProfile(View v) {
        videoPath = Prefs.getString("StoreFrontDoorVideoPath", "");
        frontDoorPhotoPath = Prefs.getString("StoreFrontDoorPhotoPath", "");
        licensePhotoPath = Prefs.getString("StoreLicensePhotoPath", "");

        HashMap<String, Object> dataMap = new HashMap<>();
        dataMap.put("operator_name", dealPerson.getText().toString());              // 供货经理
        dataMap.put("operator_phone", personPhone.getText().toString());             // 联系电话

        dataMap.put("general_manager_name", gm.getText().toString());                // 总经理姓名
        dataMap.put("general_manager_tel", "1111111");                              // 总经理电话
        dataMap.put("financing_contactor_name", fundedName.getText().toString());    // 融资联系人姓名
        dataMap.put("financing_contactor_tel", fundedPhone.getText().toString());    // 融资联系人电话

        RetrofitService.applyDistModify(dataMap, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                // Retrofit's message() is the HTTP status message, not body content. It is shown
                // whether or not the call succeeded at HTTP level.
                if (response != null) ToastUtils.show(getActivity(), response.message());
            }
            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // Network or conversion errors are shown raw as the throwable's toString.
                ToastUtils.show(getContext(), t.toString());
            }
        });



    }


    /**
     * Fills the form from the distributor detail. When the body is null, for example on a non-2xx
     * reply, nothing is filled and no message is shown. Type codes are turned into text by looking
     * up String.valueOf(code) in the ConstantUtils maps, so a code of 2 looks up key "2".
     */
    private void initData() {
        RetrofitService.getDistributorDetail(new Callback<Response302_DistributorDetail>() {
            @Override
            public void onResponse(Call<Response302_DistributorDetail> call, Response<Response302_DistributorDetail> response) {
                if (response != null) {
                    if (response.body() != null) {
                        companyName.setText(response.body().getDistributor_name());
                        companyName.setEnabled(false);
                        corporationName.setText(response.body().getDistributor_name());  // 公司简称
                        corporationName.setEnabled(false);
                        String type = ConstantUtils.DistributorType.get(String.valueOf(response.body().getDistributor_type())).toString(); // 经销商类型
                        groupName.setText(type);
                        groupName.setEnabled(false);
                        areaDetail.setText(response.body().getBusiness_address());  // 经营地址
                        areaDetail.setEnabled(false);
                        String client = ConstantUtils.ClientType.get(String.valueOf(response.body().getCustomer_type())).toString();
                        clientType.setText(client);                              // 客户类型
                        clientType.setEnabled(false);
                        ownGroupId.setText(response.body().getOwned_group());    // 所属集团
                        ownGroupId.setEnabled(false);
                        companyAdress.setText(response.body().getArea_info());  // 地区信息
                        companyAdress.setEnabled(false);
                        // Only the first brand's name is shown. A null or empty list leaves the
                        // field blank.
                        List<Response302_DistributorDetail.Brand> brandList = response.body().getBrandlist();     // 生产厂商
                        if (brandList != null && brandList.size() > 0) {
                            carFactory.setText(brandList.get(0).getBrandName());
                        } else {
                            carFactory.setText("");
                        }
                        carFactory.setEnabled(false);
                        mainBand.setText(response.body().getBrand_info()); // 主营品牌
                        mainBand.setEnabled(false);
                        dealPerson.setText(response.body().getOperator_name());
                        dealPerson.setEnabled(false);     // 供货经理
                        personPhone.setText(response.body().getOperator_tel());  // 供货经理电话
                        personPhone.setEnabled(false);
                        // Overwrites the distributor name written into corporationName a few lines
                        // earlier. The cooperation name is the value that stays shown.
                        corporationName.setText(response.body().getCooperation_name());
                        corporationName.setEnabled(false);
                        createDate.setText(response.body().getFound_date());  // 创立时间
                        createDate.setEnabled(false);
                        // Numeric capitals are turned into text with String.valueOf before
                        // display.
                        registerMoney.setText(String.valueOf(response.body().getRegistered_capital()));   // 注册资金
                        registerMoney.setEnabled(false);
                        realMoney.setText(String.valueOf(response.body().getReal_registered_capital()));  // 实缴资金
                        realMoney.setEnabled(false);
                        unicode.setText(response.body().getDistributor_code());   // 统一信用代码
                        unicode.setEnabled(false);
                        fundedName.setText(response.body().getFinancing_contactor_name());  // 融资联系人姓名
                        fundedName.setEnabled(false);
                        fundedPhone.setText(response.body().getFinancing_contactor_tel());  // 融资联系人电话
                        fundedPhone.setEnabled(false);
                        gm.setText(response.body().getGeneral_manager());       // 总经理
                        gm.setEnabled(false);
                        String landNature = ConstantUtils.LandNature.get(String.valueOf(response.body().getLand_nature())).toString(); // 土地性质
                        playgroundNature.setText(landNature);
                        playgroundNature.setEnabled(false);
                        // Only a non-empty URL replaces the placeholder and the stored photo path,
                        // so the viewer then opens the remote image.
                        if (!TextUtils.isEmpty(response.body().getStore_photo())) {
                            Picasso.with(getContext()).load(response.body().getStore_photo()).placeholder(R.drawable.img_camera_shot).into(rightImage);
                            frontDoorPhotoPath = response.body().getStore_photo();
                        }
                        // The URL is kept for playback, and the video is downloaded only to
                        // extract a thumbnail frame.
                        if (!TextUtils.isEmpty(response.body().getStore_vedio())) {
                            videoPath = response.body().getStore_vedio();
                            new DownloadMediaAsyncTask().execute(response.body().getStore_vedio());
                        }
                    }
                }
            }
            @Override
            public void onFailure(Call<Response302_DistributorDetail> call, Throwable t) {
                ToastUtils.show(getActivity(), "获取信息失败");
            }
        });
    }

    /**
     * 显示单选弹窗
     */
    private void showRadioButtonDialog(List<String> dataList, RadioButtonDialog.onYesOnclickListener yesOnclickListener, RadioButtonDialog.onNoOnclickListener noOnclickListener) {
        // If the dialog was never created, nothing is shown and the listeners are not set.
        if (rbDialog != null) {
            rbDialog.show();
            rbDialog.setChoice(dataList);
            rbDialog.setNoOnclickListener(noOnclickListener);
            rbDialog.setYesOnclickListener(yesOnclickListener);
        }
    }


    /**
     * Starts from the current date every time, so an earlier pick is not used as the picker's
     * starting date.
     */
    @SuppressLint("WrongConstant")
    private void showDataPicker() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog(getActivity(), mdateListener, mYear, mMonth, mDay);
        } else {
            datePickerDialog.updateDate(mYear, mMonth, mDay);
        }
        datePickerDialog.show();
    }

    /**
     * Hold the most recent date. showDataPicker overwrites them with today's date, and the
     * listener overwrites them with the user's pick.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * DatePicker months are zero-based, hence the +1, and the parts are not zero-padded. Picking 5
     * March 2020 arrives as month 2 and shows "2020-3-5".
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            createDate.setText(String.format("%d-%d-%d", mYear, mMonth + 1, mDay));
        }
    };


    /**
     * Downloads a video to external storage and returns a frame from it as a Bitmap. onPostExecute
     * sets that bitmap on vedioShot even when it is null, which clears the image. As an inner
     * class, it holds a reference to the fragment while it runs.
     */
    public class DownloadMediaAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            vedioShot.setImageBitmap(bitmap);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            // Called without a URL, the task yields no bitmap.
            if (params == null || params.length <= 0 ) return null;

            String localPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/YCK/Download/"
                    + params[0].substring(params[0].lastIndexOf("/") + 1, params[0].length());

            // An empty URL or a failed download ends the task with a null bitmap before any
            // thumbnail work.
            if (Strings.isNullOrEmpty(params[0]) || !IOs.saveFile(params[0], localPath)) {
                return null;
            }

            // Reads a full-screen-kind frame from the downloaded file. This can be null if the
            // file cannot be decoded as a video.
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(localPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);

            if (!Strings.isNullOrEmpty(localPath) && bitmap != null) {
                // The JPEG thumbnail is written next to the downloaded video, at localPath + ".jpg".
                IOs.saveBitmapToFile(localPath + ".jpg", bitmap, Bitmap.CompressFormat.JPEG);
            }
            // The bitmap is returned whether or not the JPEG copy was written.
            return bitmap;
        }
    }

}
