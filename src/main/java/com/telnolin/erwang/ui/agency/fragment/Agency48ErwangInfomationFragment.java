/*
 * Shows one erwang's details: the name, contact fields, the two addresses, and tappable photos and
 * a video opened by path. The record comes either from the arguments, as a Response335_getEwDetail
 * stored under "erwang_result" in a SerializableHashMap under "data", or from a fetch by ew_name
 * when "data" is absent. onCreate reads the flags, onCreateView inflates and binds once, and
 * onViewCreated and setUserVisibleHint both may call initView. The visibility flags decide when
 * that happens.
 */
package com.telnolin.erwang.ui.agency.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnolin.erwang.R;
import com.telnolin.erwang.common.SerializableHashMap;
import com.telnolin.erwang.network.Response.Response335_getEwDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency48ErwangInfomationFragment extends Fragment {
    private final String TAG = Agency48ErwangInfomationFragment.class.getSimpleName();
    @BindView(R.id.associate_erwang_name)
    TextView erwangName;
    @BindView(R.id.associate_legal_person_name)
    TextView personName;
    @BindView(R.id.associate_legal_person_contact)
    TextView personContact;
    @BindView(R.id.associate_legal_person_phone)
    TextView personPhone;
    @BindView(R.id.associate_legal_person_address)
    TextView personAddress;
    @BindView(R.id.associate_legal_company_address)
    TextView companyAdress;
    @BindView(R.id.iv_camera_shot_lf)
    ImageView leftImage;
    @BindView(R.id.iv_camera_shot_rt)
    ImageView rightImage;
    @BindView(R.id.img_vedio_shot)
    ImageView vedioShot;
    @BindView(R.id.ll_contract_phone)
    LinearLayout contractPhone;
    /**
     * Set only after a fetched reply with result 0; it stays null when the data came from the
     * arguments.
     */
    Response335_getEwDetail ewDetail;
    private boolean isHideBindBank = false;
    /**
     * The inflated view is cached, so when the fragment's view is recreated the same view, with
     * the same bindings and already filled text, is returned.
     */
    private View view;
    private Unbinder unbinder;
    private String leftPhotoPath;
    private String rightPhotoPath;
    private String videoPath;
    private Response335_getEwDetail result;
    /**
     * Boxed so it can be unset; onCreateView unboxes it, so initData must have set it from
     * non-null arguments first.
     */
    private Boolean isHiddenContractPhone;
    /**
     * Holds the last value passed to setUserVisibleHint.
     */
    private boolean mIsVisibleToUser;
    /**
     * Set in onViewCreated so that setUserVisibleHint knows the views exist before it fills them.
     */
    private boolean mViewIsVisible;
    /**
     * Set to true on each onViewCreated and cleared only by setUserVisibleHint after it loads.
     */
    private boolean mViewIsFirstVisible;
    private String ew_id;
    private String ew_name;

    /**
     * Stores only "data", so initData reads both flags as false and the contract phone row stays
     * visible.
     */
    public static Agency48ErwangInfomationFragment newInstance(Serializable serializable) {
        Agency48ErwangInfomationFragment fragment = new Agency48ErwangInfomationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", serializable);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isHiddenContractPhone is always put as true here, whatever isHideBindBank is, so this form
     * always hides the contract phone row.
     */
    public static Agency48ErwangInfomationFragment newInstance(Serializable serializable, boolean isHideBindBank) {
        Agency48ErwangInfomationFragment fragment = new Agency48ErwangInfomationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", serializable);
        bundle.putBoolean("isHideBindBank", isHideBindBank);
        bundle.putBoolean("isHiddenContractPhone", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Loads only when the fragment is visible, its view exists and it has not loaded through this
     * path yet. For example, if onViewCreated already loaded from "data", a later call with true
     * still finds mViewIsFirstVisible true and runs initView once more, then clears the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.t(TAG).i("isVisibleToUser = " + isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        if (mIsVisibleToUser && mViewIsVisible && mViewIsFirstVisible) {
            //加载数据等耗时操作
            initView();
            mViewIsFirstVisible = false;//防止重复加载
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating and binding happen only on the first call, so the unbinder always refers to
        // the first view.
        if (view == null) {
            view = inflater.inflate(com.telnolin.erwang.R.layout.fragment_erwang_infomation, null);
            unbinder = ButterKnife.bind(this, view);
            if (isHiddenContractPhone) {
                contractPhone.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewIsVisible = true;
        mViewIsFirstVisible = true;
        // When "data" is present, loading needs no visibility, because initView then only copies
        // fields and makes no request.
        if (mIsVisibleToUser || getArguments().get("data") != null) {
            //加载数据等耗时操作
            initView();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs here, before onCreateView, so isHiddenContractPhone is already set when it
        // is unboxed.
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits until onDestroy, not the view's destruction, because the cached view and
        // its bindings are reused across view recreation.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({R.id.iv_camera_shot_lf, R.id.iv_camera_shot_rt, R.id.img_vedio_shot})
    public void onClick(View view) {
        // Each tap does something only once initView or requestData has filled the matching path;
        // before that, taps are ignored.
        switch (view.getId()) {
            case R.id.iv_camera_shot_lf:
                if (!TextUtils.isEmpty(leftPhotoPath)) {
                    Utils.showPhoto(getActivity(), leftPhotoPath);
                }
                break;
            case R.id.iv_camera_shot_rt:
                if (!TextUtils.isEmpty(rightPhotoPath)) {
                    Utils.showPhoto(getActivity(), rightPhotoPath);
                }
                break;
            case R.id.img_vedio_shot:
                if (!TextUtils.isEmpty(videoPath)) {
                    Utils.showVideo(getActivity(), videoPath);
                }
                break;
        }
    }

    private void initData() {
        if (getArguments() == null) {
            return;
        }
        isHideBindBank = getArguments().getBoolean("isHideBindBank", false);
        isHiddenContractPhone = getArguments().getBoolean("isHiddenContractPhone", false);
    }

    private void initView() {
        // Without "data" the record is fetched by ew_name from the arguments, and the fields are
        // filled when the reply comes back.
        if (getArguments().get("data") == null) {
            ew_id = (String) getArguments().get("ew_id");
            ew_name = (String) getArguments().get("ew_name");
            requestData(ew_id, ew_name);
            return;
        }
        // "data" must be a SerializableHashMap whose map holds a Response335_getEwDetail under
        // "erwang_result", or the cast fails or ew is null.
        Response335_getEwDetail ew = (Response335_getEwDetail)((SerializableHashMap) getArguments().get("data")).getMap().get("erwang_result");
        ew_id = ew.getEw_id();
        ew_name = ew.getEw_name();
        erwangName.setText(ew.getEw_name());
        personName.setText(ew.getCorporation_name());
        personContact.setText(ew.getOperator_name());
        personPhone.setText(ew.getOperator_tel());
        // As in requestData, ew_address goes to companyAdress, and area_info goes to personAddress.
        companyAdress.setText(ew.getEw_address());
        personAddress.setText(ew.getArea_info());
        leftPhotoPath = ew.getLicense_photo();
        rightPhotoPath = ew.getStore_photo();
        videoPath = ew.getStore_video();
    }

    /**
     * Fills the same fields as initView from a fetched reply, but only when result is 0. A 2xx
     * reply with another result, or with a null body, shows nothing; a non-2xx reply shows the
     * server-error string.
     */
    private void requestData(String ew_id, String ew_name) {
        RetrofitService.getEwDetail(ew_name, new Callback<Response335_getEwDetail>() {
            @Override
            public void onResponse(Call<Response335_getEwDetail> call,
                                   Response<Response335_getEwDetail> response) {
                if (response.isSuccessful()) {
                    // The reply is kept in result even when its result code is not 0.
                    result = response.body();
                    Logger.d("log result:" + new Gson().toJson(result));
                    if (result != null && result.getResult() == 0) {
                        ewDetail = result;
                        erwangName.setText(result.getEw_name());
                        personName.setText(result.getCorporation_name());
                        personContact.setText(result.getOperator_name());
                        personPhone.setText(result.getOperator_tel());
                        personAddress.setText(result.getArea_info());
                        companyAdress.setText(result.getEw_address());
                        leftPhotoPath = result.getLicense_photo();
                        rightPhotoPath = result.getStore_photo();
                        videoPath = result.getStore_video();
                    }
                } else {
                    ToastUtils.show(getContext(), getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response335_getEwDetail> call, Throwable t) {
                ToastUtils.show(getContext(), "查询出错");
            }
        });
    }

    /**
     * Downloads the file at params[0] into "YCK/Download" under external storage, named after the
     * text after the last '/'. It makes a full-screen video thumbnail from it, writes that bitmap
     * as JPEG to the same path and shows it in vedioShot. For example, "x/y/clip.mp4" is saved as
     * ".../YCK/Download/clip.mp4".
     */
    public class DownloadMediaAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected Bitmap doInBackground(String... params) {
            if (params != null && params.length > 0) {
                String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YCK/Download/" + params[0].substring(params[0].lastIndexOf("/") + 1, params[0].length());
                if (!Strings.isNullOrEmpty(params[0])
                        && IOs.saveFile(params[0], fileName)) {
                    // createVideoThumbnail returns null when the file cannot be decoded, and that
                    // null is what onPostExecute receives.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(fileName, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    if (!Strings.isNullOrEmpty(fileName)) {
                        IOs.saveBitmapToFile(fileName, bitmap, Bitmap.CompressFormat.JPEG);
                    }
                    return bitmap;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // onPostExecute runs on the main thread, so the image view can be set here; a null
            // bitmap clears it.
            vedioShot.setImageBitmap(bitmap);
        }
    }
}
