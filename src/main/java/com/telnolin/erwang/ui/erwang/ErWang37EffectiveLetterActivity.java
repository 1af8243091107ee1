/*
 * Lets the user photograph effective letters for one bank record, uploads each shot, then either
 * submits the bank confirmation or moves on to the package step. onCreate reads the bank record
 * from the intent. onResume fills the grid once, from the record's server photos or else from JSON
 * that saveDataToSp stored in task prefs. Three parts share imageRes (grid rows holding a "path")
 * and uploadList (path to upload id): the camera callback, the adapter's delete button and
 * nextStep. They must stay in step so each shown photo has an id. A successful submit clears
 * caches and closes the screen through an EventBus event.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwBranchObj;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.UploadPhotoUtil;
import com.telnolin.erwang.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang37EffectiveLetterActivity extends BaseActivity {

    private final String TAG = ErWang37EffectiveLetterActivity.class.getSimpleName();

    @BindView(R.id.gw_effective_letter)
    GridView gwEffectiveLetter;

    private EffectiveLetterAdapter effectiveLetterAdapter;
    /**
     * Task-photo prefs, read in onCreate, onResume and submitEwConfirmConn for the bank id, the
     * saved grid state and the upload ids of other photos.
     */
    private SharedPreferences sp;
    /**
     * Suffix of the saved-state keys and part of each photo's file path; it is "" when the pref is
     * absent, so the keys then end with nothing.
     */
    private String ew_bank_id;
    /**
     * Prefix of every photo file name built in getView.
     */
    private final String IMAGE_NAME = "effective_letter_name";
    /**
     * Placed between the prefix and the random part of photo file names; set to "" in onCreate.
     */
    private String IMAGE_NAME_KEY = "";
    /**
     * Scratch reference; onResume assigns a fresh map on each loop pass, so rows never share a
     * map.
     */
    private Map<String, Object> params;
    Gson gson = new Gson();

    /**
     * Grid rows, each a map whose "path" is a local file path or a URL; the adapter is handed this
     * same list, so changes here show after a notify.
     */
    private List<Map<String, Object>> imageRes = new ArrayList<>();
    private List<Map<String, Object>> newImageRes = new ArrayList<>();
    /**
     * Maps each photo path to its upload id; paths serve as keys so that deleting a row can drop
     * its id, and the map is turned into the submitted id list by Utils.getUploadPhotoIdGroupBy.
     */
    private TreeMap<String, String> uploadList = new TreeMap<>();

    /**
     * Copied from bankItem in onCreate; it gates the fee fields sent by submitEwConfirmConn.
     */
    private int isfirst;
    /**
     * Bank record from the intent extra "bankItem"; it is passed on unchanged to
     * ErWang34AddPackageActivity.
     */
    private Response213_EwBankDetail bankItem;
    private List<EwBranchObj> rentalList = new ArrayList<>();
    /**
     * Built when the activity is constructed on the main thread, so runnables posted from the
     * photo-saving thread run on the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wang37_effective_letter);

        sp = TaskPhotoPrefs.getPref();
        ew_bank_id = sp.getString("ErWangConfirmBankContract", "");
        // The intent must carry a serializable "bankItem" extra; if there are no extras,
        // getExtras() returns null and this line fails.
        bankItem = (Response213_EwBankDetail) getIntent().getExtras().getSerializable("bankItem");
        isfirst = bankItem.getIsfirst();

        // The photo folder must exist before takePhoto saves into it.
        IOs.createFile(ConstUtil.EFFECTIVE_LETTER_PATH);

        // The adapter gets imageRes itself, not a copy, so later additions to imageRes reach the
        // grid on notify.
        effectiveLetterAdapter = new EffectiveLetterAdapter(this, imageRes);
        gwEffectiveLetter.setAdapter(effectiveLetterAdapter);
        IMAGE_NAME_KEY = "";

        // 使用银行详情中传来的储点照片
        List<EwBranchObj> rental_list = bankItem.getRental_list();
        // Throws if getRental_list returns null; an empty list keeps rentalList empty so onResume
        // falls back to saved prefs.
        if (rental_list.size() > 0)
            this.rentalList = rental_list;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The grid is loaded only while imageRes is empty, so coming back from the camera or the
        // next screen does not add the same rows again.
        if (imageRes.size() == 0) {
            // Photos sent with the bank record take priority over grid state saved earlier on this
            // device.
            if (rentalList != null && rentalList.size() > 0) {
                for (EwBranchObj item : rentalList) {
                    // 服务器返回的照片直接显示，并保留其上传 id
                    uploadList.put(item.getRetal_id_path(), item.getRetal_id());
                    params = new HashMap<>();
                    params.put("path", item.getRetal_id_path());
                    imageRes.add(params);
                }
                effectiveLetterAdapter.notificationChangeData(imageRes);
                Utils.setListViewHeightBasedOnChildren(gwEffectiveLetter);
            } else {
                // These keys match the ones written by saveDataToSp, including their spelling.
                String json = sp.getString("EffecativeLetterJsonId" + ew_bank_id, "");
                String preId = sp.getString("EffectiveLetterIdsBack" + ew_bank_id, "");
                if (!TextUtils.isEmpty(json)) {
                    // This replaces imageRes with a new list, and notificationChangeData then
                    // hands that list to the adapter.
                    imageRes = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    if (imageRes.size() > 0) {
                        effectiveLetterAdapter.notificationChangeData(imageRes);
                        Utils.setListViewHeightBasedOnChildren(gwEffectiveLetter);

                    }
                }

                // Restores the path-to-id map, so nextStep can count photos uploaded in an earlier
                // visit.
                if (!TextUtils.isEmpty(preId)) {
                    uploadList = gson.fromJson(preId, new TypeToken<TreeMap<String, String>>() {
                    }.getType());
                }
            }
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK, getString(R.string.take_photo_for_effective));
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                // The back arrow saves state before finishing, the same as onBackPressed, so the
                // photos come back on the next visit.
                saveDataToSp();
                finish();

                Log.d(TAG, "click_finish");
            }
        });
        return config;
    }

    /**
     * iv_show_photo is the camera cell, which shows the preview at once; fileName comes from
     * getView, for example effective_letter_name_ followed by 10 random characters.
     */
    private void takePhoto(ImageView iv_show_photo, String fileName) {
        CameraManager.getInstance().takePhoto(ErWang37EffectiveLetterActivity.this, new CameraManager.CapturePhotoCallBack() {

            @Override
            public void onSuccess(final Bitmap bmp) {
                if (bmp != null) {
                    iv_show_photo.setImageBitmap(bmp);
                }
                // The JPEG is written off the main thread, and the row is added only after the
                // file exists.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // For bank id 12, the file is EFFECTIVE_LETTER_PATH + "12" + Separate +
                        // fileName + ".jpg", so photos of different banks do not collide.
                        final String filePath = ConstUtil.EFFECTIVE_LETTER_PATH + ew_bank_id + ConstUtil.Separate + fileName + ".jpg";
                        IOs.saveBitmapToFile(filePath, bmp, Bitmap.CompressFormat.JPEG);
                        final Map<String, Object> map = new HashMap<>();
                        map.put("path", filePath);
                        // imageRes is changed on the main thread inside the post, right before
                        // notificationChangeData runs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageRes.add(map);
                                effectiveLetterAdapter.notificationChangeData(imageRes);
                                Utils.setListViewHeightBasedOnChildren(gwEffectiveLetter);
                                //上传图片
                                UploadPhotoUtil.uploadPhotoNoLocation(filePath, ErWang37EffectiveLetterActivity.this, new UploadPhotoUtil.UploadPhotoGetValue() {
                                    // If the user deletes the photo before the id arrives, map is
                                    // gone from imageRes and the id is not stored.
                                    @Override
                                    public void getValue(String uploadId) {
                                        // The path is the key, so deleting a photo can drop its id
                                        // by the same path; a failed upload removes the photo
                                        // from the grid and tells the user.
                                        if (imageRes.contains(map))
                                            uploadList.put(filePath, uploadId);
                                    }

                                    @Override
                                    public void uploadFailure(Throwable t) {
                                        // Removal works by map equality, so it drops the row
                                        // holding this path.
                                        imageRes.remove(map);
                                        effectiveLetterAdapter.notificationChangeData(imageRes);
                                        Utils.setListViewHeightBasedOnChildren(gwEffectiveLetter);
                                        ToastUtils.show(ErWang37EffectiveLetterActivity.this, getString(R.string.upload_task_failed_check_network));
                                    }
                                });
                            }
                        });
                    }
                }).start();

            }

            @Override
            public void onFailure(String errorMsg) {

            }

        });
    }

    @OnClick(R.id.btn_action_associate)
    public void nextStep() {
        // Any stored value other than 1 counts as not retaken.
        int ifRetake = TaskPhotoPrefs.getInt("if_retaked", 0);
        ifRetake = (ifRetake == 1) ? 1 : 0;

        // A photo whose upload has not answered yet has a row but no id, so while it is the only
        // photo the user is still asked to take one.
        if (imageRes.size() == 0 || uploadList.size() == 0) {
            ToastUtils.show(this, getString(R.string.please_take_photo));
            return;
        }

        int courier_number_status = TaskPhotoPrefs.getInt("ew_courier_number_status", -1);
        // The courier status defaults to -1, so it must be stored as 0 for the direct submit;
        // otherwise the grouped ids go into "ActivityFuncationality", the state is saved and
        // bankItem is passed on.
        if (((bankItem.getIsfirst() == 1) || (bankItem.getState() == 30)) && (ifRetake == 0) && (0 == courier_number_status))
            submitEwConfirmConn();
        else {
            TaskPhotoPrefs.putValue("ActivityFuncationality", Utils.getUploadPhotoIdGroupBy(uploadList));
            saveDataToSp();
            Intent intent = new Intent(ErWang37EffectiveLetterActivity.this, ErWang34AddPackageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("bankItem", bankItem);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    private void submitEwConfirmConn() {
        String useraccount = Prefs.getString("UserAccountId", "");
        String bankName = bankItem.getBank_name();
        String distName = bankItem.getDistributor_name();
        String brandId = bankItem.getBrand_id();
        // Index 0 gives the pref keys for the deposit and operation fields of this account, bank,
        // distributor and brand; indexes 1, 2, 4 and 5 below give the keys of the ID and signature
        // upload ids.
        AssociateTaskFilesManager.AssoPhotoProp props = AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 0);
        String ew_bankid = sp.getString("ErWangConfirmBankContract", "");
        String depositCount = sp.getString(props.depositCount, "");
        // -2 is the default and marks that no deposit type was stored; the fee block below tests
        // for it.
        int depositType = sp.getInt(props.deposittype, -2);
        String depositCountPer = "";
        if (depositType == 2) {
            depositCountPer = sp.getString(props.depositCountPer, "");
        }

        int flag = 0;
        String pic_id = TaskPhotoPrefs.getString("DeclFileJsonId", "");

        AssociateTaskFilesManager.AssoPhotoProp id_front_props = AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 1);
        AssociateTaskFilesManager.AssoPhotoProp id_back_props = AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 2);
        AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 3);
        AssociateTaskFilesManager.AssoPhotoProp id_pic_props = AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 4);
        AssociateTaskFilesManager.AssoPhotoProp sign_pic_props = AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 5);
        AssociateTaskFilesManager.getPhotoProp(useraccount, bankName, distName, brandId, 6);

        String id_front = sp.getString(id_front_props.uploadId, "");
        String id_back = sp.getString(id_back_props.uploadId, "");
        String id_pic = sp.getString(id_pic_props.uploadId, "");
        String sign_pic = sp.getString(sign_pic_props.uploadId, "");

        int local_operation_type = sp.getInt(props.operation_type, 0);
        String local_operation_amount = sp.getString(props.operation_amount, "");

        // 本地没有上传 id 时使用银行详情中的值
        id_front = TextUtils.isEmpty(id_front) ? String.valueOf(bankItem.getId_front()) : id_front;
        id_back = TextUtils.isEmpty(id_back) ? String.valueOf(bankItem.getId_back()) : id_back;
        id_pic = TextUtils.isEmpty(id_pic) ? String.valueOf(bankItem.getId_pic()) : id_pic;
        sign_pic = TextUtils.isEmpty(sign_pic) ? String.valueOf(bankItem.getSign_pic()) : sign_pic;

        Map<String, Object> params = new HashMap<>();
        params.put("ew_bank_id", ew_bankid);
        params.put("flag", flag);
        params.put("video_id", bankItem.getVideo_id());
        params.put("pic_id", pic_id);
        params.put("id_front", id_front);
        params.put("id_back", id_back);
        params.put("id_pic", id_pic);
        params.put("sign_pic", sign_pic);
        params.put("post_no", "");
        // Carries this screen's upload ids, grouped by Utils from uploadList.
        params.put("rental", Utils.getUploadPhotoIdGroupBy(uploadList));
        params.put("ifRetaked", 0);

        int ewBankSatus = TaskPhotoPrefs.getInt("ErWangConfirmBankStatus", -1);
        int ewBoundStatus = TaskPhotoPrefs.getInt("ErWangConfirmBoundStatus", -1);
        // Deposit fields go in when the bank status is 10 or 30 or the bound status is 0;
        // each_money is added only for deposit type 2.
        if (ewBankSatus == 10 || (ewBankSatus == 30) || (ewBoundStatus == 0)) {
            params.put("deposit_type", depositType);
            params.put("deposit_amount", depositCount);
            if (depositType == 2) {
                params.put("each_money", depositCountPer);
            }
        }

        // 广告费类型为 -1 时不提交广告费信息
        if (isfirst == 1 && (depositType != -1)) {
            if (depositType == -2) { // 本地没有保存广告费类型，使用传入的数据
                params.put("deposit_type", bankItem.getBond_get_type());
            } else {  // 使用本地保存的操作类型与金额
                params.put("operation_type", local_operation_type);
                params.put("operation_amount", local_operation_amount);
            }
        }

        // The dialog stays up until one of the two callbacks dismisses it.
        Utils.showLoadingDialog(ErWang37EffectiveLetterActivity.this, getString(R.string.uploading_data_dialog), true);
        RetrofitService.confirmEwBankInfo(params, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                // An HTTP error status gets a generic message; only a successful response is read
                // for its result code.
                if (response.isSuccessful()) {
                    // Result 0 is success; caches are cleared first, then EW_CONFIRM_CONNECT is
                    // posted, which onEventBusCome turns into finish.
                    if (response.body().getResult() == 0) {
                        //清私有化属性图片文件的id
                        DelSpUtil.deleteEffectivePhotoCacheData(ew_bank_id);
                        //清所有sp
                        deleteAssociateCache();
                        //通知上传完成
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT));

                    } else {
                        ToastUtils.show(ErWang37EffectiveLetterActivity.this, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(ErWang37EffectiveLetterActivity.this, getString(R.string.error_server_interface_exception));
                }

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(ErWang37EffectiveLetterActivity.this, getString(R.string.upload_task_failed_check_network));
            }
        });
    }


    /**
     * Shows one cell per row of data followed by a camera cell, capped at imageSize cells in all.
     */
    public class EffectiveLetterAdapter extends BaseAdapter {
        /**
         * The cap counts the camera cell: with 19 photos the 20th cell is still the camera, and
         * with 20 photos there is no camera cell.
         */
        private int imageSize = 20;
        private Context mContext;
        private List<Map<String, Object>> data;

        public EffectiveLetterAdapter(Context mContext, List<Map<String, Object>> data) {
            this.data = data;
            this.mContext = mContext;
        }

        public int getMaxIamgeSize() {
            return imageSize;
        }

        public void setImageSize(int imageSize) {
            this.imageSize = imageSize;
        }

        /**
         * This swaps the list reference; callers pass imageRes, so the adapter and the activity
         * keep sharing one list.
         */
        private void notificationChangeData(List<Map<String, Object>> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        /**
         * Example: 3 photos give 4 cells, null data gives 1, and 25 photos give 20.
         */
        @Override
        public int getCount() {
            // 照片数加一个拍照入口，最多 imageSize 个
            return ((this.data == null) ? 1 : (this.data.size() + 1)) >= imageSize ? imageSize : ((this.data == null) ? 1 : (this.data.size() + 1));
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agency83_image, viewGroup, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Any position past the last row is the camera cell, which is also the only cell when
            // data is null.
            if ((this.data == null) || (position >= this.data.size())) {
                Glide.with(mContext).load(R.drawable.img_camera_shot)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .into(viewHolder.ivImageView);
                viewHolder.ivImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.btnDel.setVisibility(View.GONE);

                // A new random name is made on each bind, so every shot taken from this cell gets
                // its own file.
                final String imageName = IMAGE_NAME + "_" + IMAGE_NAME_KEY + Utils.getRandomString(10);
                viewHolder.ivImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto((ImageView) v, imageName);
                    }
                });
            } else {
                final String filePath = this.data.get(position).get("path").toString();
                final File f = new File(filePath);
                Bitmap bitmap;

                // A path containing "http" is taken as a server photo and loaded by Glide; any
                // other path is decoded from local storage.
                if (filePath.contains("http")) {
                    Glide.with(mContext)
                            .load(filePath)
                            .into(viewHolder.ivImageView);
                } else {
                    bitmap = BitmapFactory.decodeFile(filePath, Utils.getBitmapOption(2));
                    viewHolder.ivImageView.setImageBitmap(bitmap);
                }

                viewHolder.btnDel.setVisibility(View.VISIBLE);
                viewHolder.btnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Server photos have URL paths, so no local file exists and only the row
                        // and the id are removed.
                        if (f.exists()) {
                            f.delete();
                        }
                        // position was captured at bind time; notifyDataSetChanged rebinds every
                        // cell, so the later cells get their shifted positions.
                        data.remove(position);
                        // data is the same list as imageRes after notificationChangeData, and this
                        // keeps the activity field pointing at it.
                        imageRes = data;
                        // The id is dropped by the same path key it was stored under, so the
                        // deleted photo is not submitted.
                        uploadList.remove(filePath);
                        Log.d(TAG, "imageRes = " + imageRes);
                        Log.d(TAG, "uploadList = " + uploadList);
                        notifyDataSetChanged();
                    }
                });

                viewHolder.ivImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(filePath)) {
                            Utils.showPhoto(mContext, filePath);
                        }
                    }
                });

            }
            return convertView;
        }

        /**
         * Holds the cell's views in the row tag, so a reused cell skips findViewById.
         */
        public class ViewHolder {
            public final ImageView ivImageView;
            public final Button btnDel;
            public final View root;

            public ViewHolder(View root) {
                this.ivImageView = (ImageView) root.findViewById(R.id.iv_image);
                this.btnDel = (Button) root.findViewById(R.id.bt_del);
                this.root = root;
            }
        }
    }

    /**
     * Both parts are saved together, so that after a restore in onResume the shown rows and their
     * ids match.
     */
    private void saveDataToSp() {
        String uploadIdsJson = gson.toJson(uploadList);
        TaskPhotoPrefs.putValue("EffectiveLetterIdsBack" + ew_bank_id, uploadIdsJson);
        String json = gson.toJson(imageRes);
        TaskPhotoPrefs.putValue("EffecativeLetterJsonId" + ew_bank_id, json);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // State is saved here as well as on the back arrow, so both ways of leaving keep the
        // photos.
        saveDataToSp();
    }

    /**
     * Clears the cached associate data kept for this account, bank, distributor and brand.
     */
    private void deleteAssociateCache() {
        DelSpUtil.deleteAssociateCache(Prefs.getString("UserAccountId", ""),
                bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel model) {
        // EW_CONFIRM_CONNECT is posted after a successful submit; closing on it also closes other
        // subscribed screens that handle the same code.
        if (model.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
