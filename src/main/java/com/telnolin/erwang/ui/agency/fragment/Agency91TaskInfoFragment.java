/*
 * Displays and edits the application details of one car exhibition task inside
 * Agency91CarExhibitionDetailActivity, and manages that task's grid of agreement photos. On each
 * resume it fetches the task detail from the server and fills the form. It then rebuilds the photo
 * list from SharedPreferences caches keyed by the exhibition id, or else from the server's
 * agreement list. A new photo is written to a local JPEG, appended to the cached path list and
 * uploaded with the device location. The server's reply value is stored per path in
 * uploadValueMap, which getInputInfo hands back with the dates, name and address. The status
 * passed in arguments decides which fields and grid actions are editable.
 */
package com.telnolin.erwang.ui.agency.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.common.DataTimePickerUtil;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.network.Response.CarExhibitionAgreementObj;
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.Response.Response510_CarExhibitionDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency91CarExhibitionDetailActivity;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LabelInputView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *  车展 申请时间任务信息填写
 */

public class Agency91TaskInfoFragment extends Fragment {
    public static final String TAG = "Agency91TaskInfoFragment";

    /**
     * ButterKnife binds these views in onCreateView, so they are only usable after the first
     * inflate.
     */
    @BindView(R.id.tv_dist_name)
    LabelInputView lipDistName;  //经销商名字
    @BindView(R.id.tv_bank_name)
    LabelInputView lipBankName;  //银行名字
    @BindView(R.id.tv_start_date)
    LabelInputView lipStartDate;  //开始时间
    @BindView(R.id.tv_end_date)
    LabelInputView lipEndDate; //结束时间
    @BindView(R.id.tv_exhibition_name)
    LabelInputView lipExhibitioName; //车展名字
    @BindView(R.id.tv_exhibition_address)
    LabelInputView lipExhibitioAdress; //车展地址
    @BindView(R.id.gw_car_exhibition_agreement)
    GridView gwCarExhibitionAgreement; //车展照片
    @BindView(R.id.exhibition_no_pass_ll)
    LinearLayout exhibuitionNoPassLL;  //车展审核不通过
    @BindView(R.id.reason_detail)
    TextView tvReasonDetail;

    /**
     * Cached root view: a later onCreateView returns it instead of inflating, binding and
     * initializing again.
     */
    private View view;
    /**
     * Host activity, cast in onAttach; attaching to any other activity type throws
     * ClassCastException.
     */
    private Agency91CarExhibitionDetailActivity mContext;
    private CarExhibitionObj carExhibitionObj;
    /**
     * Status copied once from the arguments; the adapter reads it to decide whether photos can be
     * added or deleted.
     */
    private int carExhibitionStatue;
    private SharedPreferences sp;
    /**
     * Text of whichever date field is about to change, shared by both date watchers so an invalid
     * date can be rolled back.
     */
    private String beforeText = "";
    private DataTimePickerUtil dataTimePickerUtil;
    /**
     * Fixed prefix of every photo file name built in the adapter's camera cell.
     */
    private final String IMAGE_NAME = "car_exhibition_agreement_submit";
    private String IMAGE_NAME_KEY = "";
    private CarExhibitionAgreementAdapter carExhibitionAgreementAdapter;
    private String imagePathListJson;
    /**
     * One map per photo with a single "path" key, holding a local file path or an http URL; the
     * adapter is always given this same list object.
     */
    private List<Map<String, String>> imagePathList = new ArrayList<>();
    /**
     * Photo path mapped to the value the server returned for it, or to the agreement id for photos
     * loaded from the server; sorted by path.
     */
    private TreeMap<String, String> uploadValueMap = new TreeMap<>();
    private String uploadValueJson;
    private Map<String,String> pathMap;
    Gson gson = new Gson();
    /**
     * Non-empty once the grid has been filled from server agreements or after a delete, which
     * stops addDataToMap from appending the server list again.
     */
    private List<Map<String, String>> tempImagePathList = new ArrayList<>();
    private List<CarExhibitionAgreementObj> carExhibitionList;
    /**
     * Created with the fragment, so it posts to the looper of the constructing thread; takePhoto
     * uses it to return to that thread after saving a file.
     */
    Handler mHandler = new Handler();

    /**
     * Stores the exhibition under the "carExhibitionObj" key that initData reads back.
     */
    public static Agency91TaskInfoFragment getInstance(CarExhibitionObj carExhibitionObj) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("carExhibitionObj", carExhibitionObj);
        Agency91TaskInfoFragment fragment = new Agency91TaskInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (Agency91CarExhibitionDetailActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation happens only once per fragment instance; initData must run before initView
        // because initView reads carExhibitionObj.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_agency91_task_info, null);
            ButterKnife.bind(this, view);
            initData();
            initView();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created here, after onCreateView, and before onResume triggers getData,
        // whose callback calls addDataToMap, which uses it.
        carExhibitionAgreementAdapter = new CarExhibitionAgreementAdapter(getActivity(), imagePathList);
        gwCarExhibitionAgreement.setAdapter(carExhibitionAgreementAdapter);
    }

    private void initData() {
        // Without arguments carExhibitionObj stays null; initView then returns early, but getData
        // in onResume dereferences it.
        if (getArguments() != null) {
            carExhibitionObj = (CarExhibitionObj) getArguments().getSerializable("carExhibitionObj");
            carExhibitionStatue = carExhibitionObj.getStatus();
        }
        // Shared preferences where the photo path list and upload values are cached per exhibition
        // id.
        sp = TaskPhotoPrefs.getPref();
    }



    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        // Distributor, bank and both date fields never accept typing; the dates can only be set
        // through the picker below.
        lipDistName.getEditText().setFocusable(false);  //经销商名字
        lipBankName.getEditText().setFocusable(false);
        lipStartDate.getEditText().setFocusable(false);  //开始时间
        lipEndDate.getEditText().setFocusable(false);
        lipDistName.getEditText().setFocusableInTouchMode(false);
        lipBankName.getEditText().setFocusableInTouchMode(false);
        lipStartDate.getEditText().setFocusableInTouchMode(false);
        lipEndDate.getEditText().setFocusableInTouchMode(false);
        // Leaves the remaining fields in their default state when no exhibition was passed in.
        if ( carExhibitionObj == null ) {
            return;
        }
        // Statuses 0, 3 and 9 keep name and address editable and enable the date pickers; every
        // other status locks all fields and greys them.
        if (carExhibitionObj.getStatus() == 0 || carExhibitionObj.getStatus() == 3 || carExhibitionObj.getStatus() == 9) {
            lipDistName.setTextColor(R.color.color777777);
            lipBankName.setTextColor(R.color.color777777);
            // The picker helper is created lazily and shared by both date fields.
            lipStartDate.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataTimePickerUtil == null){
                        dataTimePickerUtil = new DataTimePickerUtil();
                    }
                    dataTimePickerUtil.showDataPicker(getActivity(),lipStartDate.getEditText());
                }
            });
            lipEndDate.getEditText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dataTimePickerUtil == null){
                        dataTimePickerUtil = new DataTimePickerUtil();
                    }
                    dataTimePickerUtil.showDataPicker(getActivity(),lipEndDate.getEditText());
                }
            });
            // Watchers are attached only in the editable branch, so read-only statuses never
            // validate dates.
            listenerDateChange();

        } else {
            // Read-only branch: name and address also lose focus, so no field can be changed.
            lipExhibitioName.getEditText().setFocusable(false);   //车展名字
            lipExhibitioAdress.getEditText().setFocusable(false);    //车展地址
            lipExhibitioName.getEditText().setFocusableInTouchMode(false);
            lipExhibitioAdress.getEditText().setFocusableInTouchMode(false);
            lipDistName.setTextColor(R.color.color777777);
            lipBankName.setTextColor(R.color.color777777);
            lipStartDate.setTextColor(R.color.color777777);
            lipEndDate.setTextColor(R.color.color777777);
            lipExhibitioName.setTextColor(R.color.color777777);
            lipExhibitioAdress.setTextColor(R.color.color777777);
        }
    }

    private void getData() {
        // Skips the request when the exhibition has no id, leaving the form as initView left it.
        if ( TextUtils.isEmpty(carExhibitionObj.getId()) ) {
            return ;
        }
        // The loading dialog is dismissed in both onResponse and onFailure.
        Utils.showLoadingDialog(getActivity(), getString(R.string.loading_data_dialog), true);
        RetrofitService.lookTaskDetail(carExhibitionObj.getId(), new Callback<Response510_CarExhibitionDetail>() {
            @Override
            public void onResponse(Call<Response510_CarExhibitionDetail> call, Response<Response510_CarExhibitionDetail> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 means success; any other result shows the server message when
                    // one is present.
                    if (response.body().getResult() == 0) {
                        Response510_CarExhibitionDetail carExhibitionDetail = response.body();
                        lipDistName.setText(carExhibitionDetail.getDistributorName());
                        lipBankName.setText(carExhibitionDetail.getBankName());
                        lipStartDate.setText(carExhibitionDetail.getStartTime());
                        lipEndDate.setText(carExhibitionDetail.getEndTime());
                        lipExhibitioName.setText(carExhibitionDetail.getShowName());
                        lipExhibitioAdress.setText(carExhibitionDetail.getShowAddress());
                        // The rejection panel appears only for status 3 with a non-null remark; it
                        // is never hidden again here.
                        if (carExhibitionDetail.getStatus() == 3 && carExhibitionDetail.getRemark() != null ){
                            exhibuitionNoPassLL.setVisibility(View.VISIBLE);
                            tvReasonDetail.setText(carExhibitionDetail.getRemark());
                        }
                        // The agreement list is kept so addDataToMap can build the grid from it
                        // when no cached paths exist.
                        carExhibitionList = carExhibitionDetail.getAgreementIds();
                        addDataToMap();
                    } else {
                        if (!TextUtils.isEmpty(response.body().getMsg())){
                            ToastUtils.show(getActivity(), response.body().getMsg());
                        }
                    }
                } else {
                    ToastUtils.show(getActivity(), getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<Response510_CarExhibitionDetail> call, Throwable t) {
                // On network failure only the dialog is closed and the stack trace printed; the
                // user gets no message.
                Utils.dissLoadingDialog();
                t.printStackTrace();
            }
        });

    }

    /**
     * 开始时间与结束时间监听
     */
    private void listenerDateChange() {
        // Both watchers compare dates as milliseconds from Utils.dateToMillisecond and only when
        // both fields are non-empty.
        lipStartDate.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the old text before the change so onTextChanged can restore it.
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(lipEndDate.getText().toString())) {
                    // Example: end is 2020-05-10 and a start of 2020-05-12 is picked; start
                    // converts to more milliseconds, so the toast shows and the start text
                    // reverts.
                    if (Utils.dateToMillisecond(s.toString()) > Utils.dateToMillisecond(lipEndDate.getText().toString())) {
                        ToastUtils.show(getActivity(), "开始时间不能大于结束时间");
                        // Setting the text fires this watcher again, but the restored value passes
                        // the check unless the end date has since moved.
                        lipStartDate.setText(beforeText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        lipEndDate.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(lipStartDate.getText().toString())) {
                    if (Utils.dateToMillisecond(s.toString()) < Utils.dateToMillisecond(lipStartDate.getText().toString())) {
                        ToastUtils.show(getActivity(), "结束时间不能小于开始时间");
                        lipEndDate.setText(beforeText);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    public CarExhibitionObj getInputInfo() {
        // A new object carrying only the form values, not the one passed in through arguments;
        // dates are taken untrimmed, name and address trimmed.
        CarExhibitionObj carExhibition = new CarExhibitionObj();
        carExhibition.setStartTime(lipStartDate.getText().toString());
        carExhibition.setEndTime(lipEndDate.getText().toString());
        carExhibition.setShowName(lipExhibitioName.getText().toString().trim());
        carExhibition.setShowAddress(lipExhibitioAdress.getText().toString().trim());
        Log.d(TAG,"uploadValueMap = " +uploadValueMap);
        // Each entry maps a photo path to its server value, so photos whose upload failed are not
        // included.
        carExhibition.setIds(uploadValueMap);
        return carExhibition;
    }


    /********* 车展协议照片 *********/

    public void takePhoto(final ImageView mImageView, final String fileName) {
        // The preview is set on the tapped camera cell right away, before saving and uploading.
        CameraManager.getInstance().takePhoto(getActivity(), new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bmp) {
                if (null != bmp) {
                    mImageView.setImageBitmap(bmp);
                }
                // Saving the bitmap runs on a background thread; the list, cache and grid are
                // updated only after posting back through mHandler.
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Example: a fileName of car_exhibition_agreement_submit_ab12...
                                // becomes CAR_EXHIBITION_PATH_SUBMIT + id + Separate + that name +
                                // ".jpg".
                                final String filePath = ConstUtil.CAR_EXHIBITION_PATH_SUBMIT + carExhibitionObj
                                        .getId() + ConstUtil.Separate + fileName + ".jpg";
                                IOs.saveBitmapToFile(filePath, bmp, Bitmap.CompressFormat.JPEG);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("path", filePath);
                                        // Appending to imagePathList also grows the adapter's
                                        // list, since both refer to the same object.
                                        imagePathList.add(map);
                                        if (imagePathList.size() > 0) {
                                            imagePathListJson = gson.toJson(imagePathList);
                                            // The whole path list is re-cached as JSON so it
                                            // survives leaving and reopening the screen.
                                            TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_IMAGE_PATH_CACHE_SUBMIT" + carExhibitionObj.getId(), imagePathListJson);
                                        }
                                        carExhibitionAgreementAdapter.notificationChangeData(imagePathList);
                                        // GridView height is recalculated because the row count
                                        // may have changed.
                                        Utils.setListViewHeightBasedOnChildren(gwCarExhibitionAgreement);

                                        // The upload starts only after the file is written, since
                                        // it reads the file at that path.
                                        uploadPic(filePath,fileName);
                                    }
                                });
                            }
                        })
                        .start();
            }

            @Override
            public void onFailure(String error) {

            }
        });
    }


    public void uploadPic(final String path , String fileName){
        // Latitude, longitude and address come from the shared location manager at the moment of
        // upload.
        final DBLocationManager dbLocationManager = DBLocationManager.getInstance(getActivity());
        // Without a location fix the photo stays in the grid and the path cache but has no server
        // value.
        if ( ! Utils.checkLocation(getActivity())){
            ToastUtils.show(getActivity(),getString(R.string.location_failed_check_permission));
            return ;
        }
        RetrofitService.uploadFileAndLocations(
                IOs.createMultipartBodyPartFromFile(path),
                dbLocationManager.getLatitude(),
                dbLocationManager.getLongitude(),
                dbLocationManager.getLocatedAddress(),fileName, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                    @Override
                    public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                        if (response.isSuccessful()){
                            if (response.body().getResult() == 0){
                                // The local path is the key, so the delete button can later remove
                                // exactly this entry.
                                uploadValueMap.put(path, response.body().getValue());
                                if (uploadValueMap.size() > 0) {
                                    uploadValueJson = gson.toJson(uploadValueMap);
                                    TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_IMAGE_VALUE_CACHE_SUBMIT" + carExhibitionObj.getId(), uploadValueJson);
                                }
                            }
                            // The server message is shown for any HTTP success, whether or not the
                            // result was 0.
                            ToastUtils.show(getActivity(),response.body().getMsg());
                        }else{
                            ToastUtils.show(getActivity(),getString(R.string.error_server_interface_exception));
                        }

                    }

                    @Override
                    public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                        t.printStackTrace();
                        ToastUtils.show(getActivity(),getString(R.string.error_server_interface_exception));
                    }
                });

    }

    /**
     * Holds the image and delete button of one grid cell, stored as the cell's tag for reuse.
     */
    public class ViewHolder {
        public ImageView mImageView;
        public Button delButton;

        public ViewHolder(View convertView) {
            mImageView = convertView.findViewById(R.id.iv_image);
            delButton = convertView.findViewById(R.id.bt_del);
        }
    }

    /**
     * 将照片的id与图片的一一对应
     */
    public void addDataToMap() {
        // Cached upload values are restored first; if none are cached the current uploadValueMap
        // is kept.
        uploadValueJson = sp.getString("DIST_CAR_EXHIBITION_IMAGE_VALUE_CACHE_SUBMIT" + carExhibitionObj.getId(), "");
        if (!TextUtils.isEmpty(uploadValueJson)) {
            uploadValueMap = gson.fromJson(uploadValueJson, new TypeToken<TreeMap<String, String>>() {
            }.getType());
        }
        // Source order for the grid: cached path JSON, then the list already shown, then the
        // server agreement list, then the cache again.
        imagePathListJson = sp.getString("DIST_CAR_EXHIBITION_IMAGE_PATH_CACHE_SUBMIT" + carExhibitionObj.getId(), "");
        if (!TextUtils.isEmpty(imagePathListJson)) {
            // The cached list replaces imagePathList, so it must be passed to the adapter to keep
            // both on the same object.
            imagePathList = gson.fromJson(imagePathListJson, new TypeToken<List<Map<String, Object>>>() {
            }.getType());
            carExhibitionAgreementAdapter.notificationChangeData(imagePathList);
            Utils.setListViewHeightBasedOnChildren(gwCarExhibitionAgreement);
        }else if (tempImagePathList != null && tempImagePathList.size()> 0){
            carExhibitionAgreementAdapter.notificationChangeData(imagePathList);
            Utils.setListViewHeightBasedOnChildren(gwCarExhibitionAgreement);
        } else if (carExhibitionList != null && carExhibitionList.size() > 0) {
            for (CarExhibitionAgreementObj carExhibitionAgreementObj : carExhibitionList) {
                // Server photos are keyed by their path with the agreement id as value, the same
                // shape uploads produce.
                uploadValueMap.put(carExhibitionAgreementObj.getPath(), carExhibitionAgreementObj.getId());
                pathMap = new HashMap<>();
                pathMap.put("path",carExhibitionAgreementObj.getPath());
                imagePathList.add(pathMap);
            }
            // Marks the server list as loaded so a later resume takes the branch above.
            tempImagePathList = imagePathList;
            carExhibitionAgreementAdapter.notificationChangeData(tempImagePathList);
            Utils.setListViewHeightBasedOnChildren(gwCarExhibitionAgreement);
        } else {
            imagePathListJson = sp.getString("DIST_CAR_EXHIBITION_IMAGE_PATH_CACHE_SUBMIT" + carExhibitionObj.getId(), "");
            if (!TextUtils.isEmpty(imagePathListJson)) {
                imagePathList = gson.fromJson(imagePathListJson, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
                carExhibitionAgreementAdapter.notificationChangeData(imagePathList);
                Utils.setListViewHeightBasedOnChildren(gwCarExhibitionAgreement);
            }
        }
    }


    /**
     * Shows one cell per photo plus, when editing is allowed, a trailing camera cell that takes a
     * new photo.
     */
    public class CarExhibitionAgreementAdapter extends BaseAdapter {

        private Context mContext;
        private List<Map<String, String>> dataList;

        //每个GridView列表最多加载多少图片
        private int maxSize = 20;

        public CarExhibitionAgreementAdapter(Context mContext, List<Map<String, String>> dataList) {
            this.dataList = dataList;
            this.mContext = mContext;
        }

        /**
         * Swaps in a new list and redraws; callers pass imagePathList so deletes and additions act
         * on the shared list.
         */
        public void notificationChangeData(List<Map<String, String>> dataList) {
            this.dataList = dataList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // With no list there is one cell, the camera cell when editable.
            int count = 1;
            // Statuses 2, 4 and 1 show photos only; every other status gets the extra camera cell.
            if (carExhibitionStatue == 2 || carExhibitionStatue == 4 || carExhibitionStatue == 1) {
                if (null != dataList) {
                    count = dataList.size();       //不可以增加删除
                }
            } else {
                if (null != dataList) {
                    count = dataList.size() + 1;   //可以增加删除
                }
            }
            // Example: 20 photos while editable gives 21, over maxSize, so 20 is returned and the
            // camera cell disappears; in that case dataList is non-null.
            if (count > maxSize) {
                return dataList.size();
            }
            return count;
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agency83_image, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Positions inside the list are photo cells; the position equal to the list size is
            // the camera cell.
            if (dataList != null && position < dataList.size()) {
                final String filePath = dataList.get(position).get("path");
                final File file = new File(filePath);
                // Paths containing "http" are server images loaded by Glide; other paths are
                // decoded from local files.
                if (filePath.contains("http")) {
                    Glide.with(getActivity())
                            .load(filePath)
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .into(viewHolder.mImageView);
                } else {
                    // Local files are decoded with the options from Utils.getBitmapOption(2)
                    // rather than full default decoding.
                    Bitmap bmp = BitmapFactory.decodeFile(filePath, Utils.getBitmapOption(2));
                    viewHolder.mImageView.setImageBitmap(bmp);
                }
                viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(filePath)) {
                            Utils.showPhoto(getActivity(), filePath);
                        }
                    }
                });

                // The delete button is hidden for read-only statuses, matching getCount.
                if (carExhibitionStatue == 2 || carExhibitionStatue == 4 || carExhibitionStatue == 1) {
                    viewHolder.delButton.setVisibility(View.INVISIBLE);//不可以增加删除
                } else {
                    viewHolder.delButton.setVisibility(View.VISIBLE);
                }
                viewHolder.delButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A local file is removed from storage along with its entry.
                        if (file.exists()) {
                            file.delete();
                        }
                        // Removing the path drops its server value, so getInputInfo no longer
                        // submits it.
                        uploadValueMap.remove(filePath);  //删除服务器返回值
                        dataList.remove(position);
                        // Sets the marker that the list was edited, so addDataToMap does not
                        // rebuild from the server list.
                        tempImagePathList = dataList;
                        uploadValueJson = gson.toJson(uploadValueMap);
                        // imagePathList is the same object as dataList, so its JSON already lacks
                        // the removed photo.
                        imagePathListJson = gson.toJson(imagePathList);
                        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_IMAGE_VALUE_CACHE_SUBMIT" + carExhibitionObj.getId(), uploadValueJson);
                        TaskPhotoPrefs.putValue("DIST_CAR_EXHIBITION_IMAGE_PATH_CACHE_SUBMIT" + carExhibitionObj.getId(), imagePathListJson);

                        notifyDataSetChanged();
                    }
                });
            } else {
                // Read-only statuses leave the trailing cell empty; getCount does not add it for
                // them anyway.
                if (carExhibitionStatue == 2 || carExhibitionStatue == 4 || carExhibitionStatue == 1) {
                    //不可以增加删除
                } else {
                    Log.d(TAG, "glide");
                    Glide.with(mContext).load(R.drawable.img_camera_shot)
                            .centerCrop()
                            .priority(Priority.HIGH)
                            .into(viewHolder.mImageView);
                    viewHolder.delButton.setVisibility(View.INVISIBLE);
                    // A new random 10-character suffix is generated each time this cell is bound,
                    // giving each photo its own file name.
                    final String fileName = IMAGE_NAME + "_" + IMAGE_NAME_KEY + Utils.getRandomString(10);
                    viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            takePhoto((ImageView) v, fileName);
                        }
                    });
                }
            }
            return convertView;
        }


    }


}
