/*
 * Lets the user photograph a signed declaration or effective-letter file, upload each photo, and
 * then either confirm the contract at once or move on to a following screen. The bank item arrives
 * as an intent extra, and its existing pictures fill the grid in onResume. Each new shot from
 * takePhoto is saved as a JPEG on a worker thread, shown, and uploaded, and the returned id is
 * kept in uploadList under the file path. The confirm button compares those ids with the original
 * ones to choose between submitEwConfirmConn and the next screen. A successful submit clears the
 * task's files and caches and posts EW_CONFIRM_CONNECT, which onEventBusCome answers by finishing.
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
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EwBankPicObj;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.UploadPhotoUtil;
import com.telnolin.erwang.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 二网签约确认 声明文件 上传照片
 */
public class ErWang35DeclPhotoActivity extends BasicUploadImageWithLocation1Activity {

    public static final String TAG = "ErWang35DeclPhotoActivity";
    /**
     * Prefix of every captured photo's file name; getView appends IMAGE_NAME_KEY and ten random
     * characters to it.
     */
    private final String IMAGE_NAME = "decl_photo_name";
    private String IMAGE_NAME_KEY = "";
    /**
     * Comma-joined ids of the pictures already on the bank item, so ids 11 and 12 give "11,12";
     * the confirm handler compares it with the current upload ids to detect a retake.
     */
    private String rawPicId = "";
    private Response213_EwBankDetail bankItem;
    @BindView(R.id.declGridView)
    GridView declGridView;
    Gson gson = new Gson();
    private TextView tvConfirm;
    private ImageView ivMinusSide;
    /**
     * Each map holds one "path" key; notificationChangeData makes this list the adapter's data,
     * and delete, capture and restore all change it.
     */
    private List<Map<String, Object>> imageRes = new ArrayList<>();//缓存图片路径
    private List<Map<String, Object>> newImageRes = new ArrayList<>();//新增图片路径
    /**
     * Pictures that came with the bank item; it stays empty when there were none, so onResume
     * falls back to the saved prefs.
     */
    private List<EwBankPicObj> pic_list = new ArrayList<>();
    private DeclarationFileAdapter declFileAdapter;
    /**
     * Maps each shown photo's path to its uploaded id, ordered by path as a TreeMap; confirm
     * refuses to proceed while it is empty.
     */
    private TreeMap<String, String> uploadList = new TreeMap<>();
    private String ew_bank_id;
    /**
     * Reused in onResume for each restored picture; a new HashMap per picture keeps the grid
     * entries separate.
     */
    private Map<String, Object> params;
    /**
     * Created with the activity on the main thread, so runnables posted from the save thread in
     * takePhoto run on the UI thread.
     */
    Handler handler = new Handler();
    private String departmentId;
    private SharedPreferences sp;
    /**
     * Copied from bankItem in onCreate; submitEwConfirmConn reads it to decide whether deposit or
     * operation fields are added.
     */
    private int isfirst;

    /**
     * Type-6 photo property for this contract's account, bank, distributor and brand, set in
     * onCreate.
     */
    private AssociateTaskFilesManager.AssoPhotoProp photoPropF;

    @BindView(R.id.take_photo_sign_file)
    TextView takePhotoSignFile;
    @BindView(R.id.take_photo_sign_file_desc)
    TextView takePhotoSignFileDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang36_delc_photos);
        ivMinusSide = (ImageView) findViewById(R.id.iv_minus_side);
        ivMinusSide.setVisibility(View.GONE);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // Department id length picks the flow: 7 characters switches the labels to the effective
        // letter and, on confirm, leads to ErWang37EffectiveLetterActivity, while 5 leads to the
        // add-package screen.
        departmentId = Prefs.getString("DepartmentId", "");
        if (departmentId.length() == 7) {
            takePhotoSignFile.setText(R.string.take_photo_sign_effective_letter);
            takePhotoSignFileDesc.setText(R.string.take_photo_sign_effective_letter_desc);
        }
        // Only a 5-character department id keeps the declare title; every other length gets the
        // effective-letter title.
        setTitle(getString(departmentId.length() == 5 ? R.string.take_photo_sign_declare : R.string.take_photo_sign_effective_letter_declare));

        Bundle bundle = getIntent().getExtras();
        // Requires a "bankItem" extra; with no extras or a null item the calls below throw.
        bankItem = (Response213_EwBankDetail) bundle.getSerializable("bankItem");

        // Builds rawPicId from the original pictures in list order, with commas only between ids.
        if (bankItem.getPic_list().size() > 0) {
            pic_list = bankItem.getPic_list();
            StringBuilder rawPicIds = new StringBuilder();
            for (int j = 0; j < pic_list.size(); j++) {
                rawPicIds.append(pic_list.get(j).getPic_id());
                if (j + 1 < pic_list.size()) {
                    rawPicIds.append(",");
                }
            }
            rawPicId = rawPicIds.toString();
        }
        Logger.t(TAG).d(bankItem);
        isfirst = bankItem.getIsfirst();
        // Called on DECLARATION_FILE_PATH, the base folder under which takePhoto saves its JPEGs.
        IOs.createFile(ConstUtil.DECLARATION_FILE_PATH);

        // One photo is allowed unless the item's statement flag is 1, which raises the limit to
        // 12; the adapter uses this as its cell cap.
        int maxPhotoLength = 1;
        if (bankItem.getStatementPhotonumFlag() == 1) {
            maxPhotoLength = 12;
        }
        declFileAdapter = new DeclarationFileAdapter(this, imageRes, maxPhotoLength);
        declGridView.setAdapter(declFileAdapter);

        photoPropF = AssociateTaskFilesManager.getPhotoProp(TaskPhotoPrefs.getString("UserAccountId", ""), bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 6);
        // TaskPhotoPrefs store from which submitEwConfirmConn and onResume read saved ids, amounts
        // and JSON.
        sp = TaskPhotoPrefs.getPref();
        sp.getString("ErWangConfirmBankContract", "");

        // 二次激活或已失效、图片未重拍、部门编号长度为5且快递单号状态为0时直接提交，否则进入下一步
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Both must be non-empty: a photo still uploading is already in imageRes but has
                // no id in uploadList yet.
                if (ErWang35DeclPhotoActivity.this.imageRes.size() == 0 || uploadList.size() == 0) {
                    ToastUtils.show(ErWang35DeclPhotoActivity.this, getString(R.string.please_take_photo));
                    return;
                }

                String uploadedPicIds = Utils.getUploadPhotoIdGroupBy(uploadList);
                // Any difference between the original and current id strings counts as a retake,
                // including adding or deleting a photo.
                boolean ifRetaked = !rawPicId.equals(uploadedPicIds);

                // -1 when no courier status was saved, which never takes the direct path.
                int courier_number_status = TaskPhotoPrefs.getInt("ew_courier_number_status", -1);
                // For example isfirst 0, state 30, unchanged ids, a 5-character department and
                // courier status 0 submit at once; changing a photo sends the user on instead.
                if ((bankItem.getIsfirst() == 1 || bankItem.getState() == 30)
                        && ifRetaked == false
                        && (departmentId.length() == 5)
                        && courier_number_status == 0) {
                    // 直接提交确认
                    submitEwConfirmConn();
                } else {
                    // Stores the current id string and the retake flag as 1 or 0 under fixed keys
                    // before leaving the screen.
                    TaskPhotoPrefs.putValue("DeclFileJsonId", Utils.getUploadPhotoIdGroupBy(uploadList));
                    TaskPhotoPrefs.putValue("if_retaked", ifRetaked == true ? 1 : 0);

                    // A department id of any length other than 5 or 7 saves these prefs but opens
                    // nothing.
                    if (departmentId.length() == 5) {
                        // 跳转到二网加包界面
                        Intent intent = new Intent(ErWang35DeclPhotoActivity.this, ErWang34AddPackageActivity.class);
                        Bundle bundle = new Bundle();
                        // The same bankItem is passed on so the next screen works on this
                        // contract.
                        bundle.putSerializable("bankItem", ErWang35DeclPhotoActivity.this.bankItem);
                        intent.putExtras(bundle);
                        ErWang35DeclPhotoActivity.this.startActivity(intent);
                    } else if (departmentId.length() == 7) {

                        Intent intent = new Intent(ErWang35DeclPhotoActivity.this, ErWang37EffectiveLetterActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bankItem", ErWang35DeclPhotoActivity.this.bankItem);
                        intent.putExtras(bundle);
                        ErWang35DeclPhotoActivity.this.startActivity(intent);
                    }
                }
            }
        });

    }

    /**
     * Assembles the confirmation request from saved prefs and the bank item, posts it with
     * confirmEwBankInfo, and on result 0 clears local files and caches and posts the finish event;
     * any other result or a failure shows a toast and keeps the screen open.
     */
    private void submitEwConfirmConn() {
        String accountId = Prefs.getString("UserAccountId", "");
        String bankName = bankItem.getBank_name();
        String distributorName = bankItem.getDistributor_name();
        String brandId = bankItem.getBrand_id();
        // The type-0 prop supplies the deposit and operation keys; -2 from getInt marks a deposit
        // type that was never saved.
        AssociateTaskFilesManager.AssoPhotoProp photoPropD = AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 0);
        String ew_bank_contract_id = sp.getString("ErWangConfirmBankContract", "");
        String deposit_count = sp.getString(photoPropD.depositCount, "");
        int deposit_type = sp.getInt(photoPropD.deposittype, -2);

        String perAmount = "";
        if (deposit_type == 2) {
            perAmount = sp.getString(photoPropD.depositCountPer, "");
        }
        String uploadedPicIds = Utils.getUploadPhotoIdGroupBy(uploadList);

        // This local photoPropF (type 1) shadows the field, so both the front-ID upload key and
        // the folder deleted on success come from type 1, not 6.
        AssociateTaskFilesManager.AssoPhotoProp photoPropF = AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 1);
        AssociateTaskFilesManager.AssoPhotoProp photoPropIDB = AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 2);
        AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 3);
        AssociateTaskFilesManager.AssoPhotoProp photoPropHead = AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 4);
        AssociateTaskFilesManager.AssoPhotoProp photoPropDecl = AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 5);
        AssociateTaskFilesManager.getPhotoProp(accountId, bankName, distributorName, brandId, 6);

        // Saved upload ids for the front and back of the ID, the head photo and the signature;
        // each is empty when nothing was uploaded locally.
        String id_front = sp.getString(photoPropF.uploadId, "");
        String id_back = sp.getString(photoPropIDB.uploadId, "");
        String id_pic = sp.getString(photoPropHead.uploadId, "");
        String sign_pic = sp.getString(photoPropDecl.uploadId, "");

        int operationType = sp.getInt(photoPropD.operation_type, 0);
        String operationAmount = sp.getString(photoPropD.operation_amount, "");

        // 本地没有上传记录时使用原有图片id
        if (TextUtils.isEmpty(id_front)) {
            id_front = String.valueOf(bankItem.getId_front());
        }
        if (TextUtils.isEmpty(id_back)) {
            id_back = String.valueOf(bankItem.getId_back());
        }
        if (TextUtils.isEmpty(id_pic)) {
            id_pic = String.valueOf(bankItem.getId_pic());
        }
        if (TextUtils.isEmpty(sign_pic)) {
            sign_pic = String.valueOf(bankItem.getSign_pic());
        }

        Map<String, Object> params = new HashMap<>();
        params.put("ew_bank_id", ew_bank_contract_id);
        params.put("flag", 0);
        params.put("video_id", bankItem.getVideo_id());
        // pic_id carries the declaration photo ids taken from uploadList.
        params.put("pic_id", uploadedPicIds);
        params.put("id_front", id_front);
        params.put("id_back", id_back);
        params.put("id_pic", id_pic);
        params.put("sign_pic", sign_pic);
        params.put("post_no", "");
        // Always "0" here, since this method is reached only when the ids are unchanged.
        params.put("ifRetaked", "0");

        int confirmStatus = TaskPhotoPrefs.getInt("ErWangConfirmBankStatus", -1);
        int allowFlag = TaskPhotoPrefs.getInt("ErWangConfirmBoundStatus", -1);
        // Deposit fields are added when the saved confirm status is 10 or 30 or the bound status
        // is 0.
        if (confirmStatus == 10
                || confirmStatus == 30
                || allowFlag == 0) {

            params.put("deposit_type", deposit_type);
            params.put("deposit_amount", deposit_count);
            if (deposit_type == 2) {
                params.put("each_money", perAmount);
            }
        }

        // For a first-time item the deposit type decides the rest: -1 adds nothing, -2 replaces
        // deposit_type with the item's bond type, and any other value adds operation_type and
        // operation_amount. With status 10 and type -2, the -2 put above is overwritten by
        // getBond_get_type().
        if (isfirst == 1) {
            if (deposit_type != -1) {
                if (deposit_type == -2) {
                    // 未设置保证金方式时使用原有的方式
                    params.put("deposit_type", bankItem.getBond_get_type());
                } else {
                    params.put("operation_type", operationType);
                    params.put("operation_amount", operationAmount);
                }
            }
        }

        // Both callbacks dismiss this dialog first.
        Utils.showLoadingDialog(this, getString(R.string.uploading_data_dialog), true);

        RetrofitService.confirmEwBankInfo(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {

                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // A result of 0 is success; any other result shows the server's message.
                    if (response.body().getResult() == 0) {
                        // Deletes the task's media folder and cached prefs, then broadcasts
                        // EW_CONFIRM_CONNECT, which closes this screen and any other subscriber
                        // that handles it.
                        new DelMediaFileAsyncTaskUtil().execute(photoPropF.taskCategoryPath);

                        deleteAssociateCache();
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT));

                    } else {
                        ToastUtils.show(ErWang35DeclPhotoActivity.this, response.body().getMsg());
                    }
                } else {
                    // An HTTP error status shows a generic interface error instead.
                    ToastUtils.show(ErWang35DeclPhotoActivity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                // On a network or parse failure the screen stays open, so the user can confirm
                // again.
                ToastUtils.show(ErWang35DeclPhotoActivity.this, getString(R.string.upload_task_failed_check_network));
            }
        });
    }

    /**
     * Grid adapter showing each photo in data followed by one camera tile, capped at the photo
     * limit; tapping the tile starts takePhoto, and the delete button removes a photo from the
     * list, the disk and uploadList.
     */
    public class DeclarationFileAdapter extends BaseAdapter {
        private Context mContext;
        private List<Map<String, Object>> data;
        /**
         * Default of 12, replaced by the constructor's limit.
         */
        private int imageSize = 12;

        public DeclarationFileAdapter(Context context, List<Map<String, Object>> data, int imgsize) {
            this.data = data;
            this.mContext = context;
            this.imageSize = imgsize;
        }

        public int getMaxIamgeSize() {
            return imageSize;
        }

        public void setImageSize(int imgeSize) {
            this.imageSize = imgeSize;
        }

        /**
         * Replaces the list reference, which is needed when onResume restores imageRes as a new
         * list from JSON.
         */
        private void notificationChangeData(List<Map<String, Object>> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Adds one cell for the camera tile, capped at imageSize: with limit 12 and 3 photos
            // the count is 4, and with limit 1 and one photo it is 1, so the tile disappears.
            int mCount = 1;
            if (data != null) {
                mCount += data.size();
            }
            if (mCount >= imageSize) {
                return imageSize;
            }
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Reuses the recycled view's holder when there is one.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agency84_declaration, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Positions within data show a photo; the position past the end is the camera tile.
            if (data != null && position < data.size()) {
                final String file = data.get(position).get("path").toString();
                final File f = new File(file);
                // Paths containing "http" load through Glide; others are decoded from local disk
                // with Utils.getBitmapOption(2).
                if (file.contains("http")) {
                    Glide.with(mContext).load(file).into(holder.ivImageView);
                } else {
                    Bitmap bm = BitmapFactory.decodeFile(file, Utils.getBitmapOption(2));
                    holder.ivImageView.setImageBitmap(bm);
                }
                holder.btnDel.setVisibility(View.VISIBLE);
                holder.btnDel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Removes the local file, the grid entry and its uploaded id together, so
                        // the confirm check and the submitted ids no longer include it; position
                        // is the one bound when this cell was last drawn.
                        if (f.exists()) {
                            f.delete();
                        }
                        data.remove(position);
                        // Points imageRes at the adapter's list so both keep referring to the same
                        // data.
                        imageRes = data;
                        uploadList.remove(file);
                        Log.d(TAG, "imageRes = " + String.valueOf(imageRes));
                        Log.d(TAG, "uploadList = " + String.valueOf(uploadList));
                        notifyDataSetChanged();
                    }
                });
                holder.ivImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(file)) {
                            Utils.showPhoto(mContext, file);
                        }
                    }
                });

            } else {
                Glide.with(mContext)
                        .load(R.drawable.img_camera_shot)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .into(holder.ivImageView);
                holder.ivImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // The camera tile has no delete button.
                holder.btnDel.setVisibility(View.GONE);
                // The name is fixed when the tile is bound; the ten random characters keep
                // separate captures apart.
                final String fileName = IMAGE_NAME + "_" + IMAGE_NAME_KEY + Utils.getRandomString(10);
                holder.ivImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto((ImageView) v, fileName);
                    }
                });
            }

            return convertView;
        }

        /**
         * Holds the cell's views once per inflated layout, so recycled cells skip findViewById.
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
     * Fills the grid only while imageRes is empty, so returning from the camera or a later screen
     * adds nothing twice. The item's own pictures come first; without them, the list and ids are
     * restored from JSON in sp.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // 优先使用已有图片，其次读取本地缓存
        if (imageRes.size() == 0) {
            if (pic_list != null && pic_list.size() > 0) {
                for (EwBankPicObj entify : pic_list) {
                    // Keyed by the remote path so that deleting the cell also removes its id, and
                    // valued with the original picture id.
                    uploadList.put(entify.getPic_id_path(), entify.getPic_id() + "");
                    params = new HashMap<>();
                    params.put("path", entify.getPic_id_path());
                    imageRes.add(params);
                }
                declFileAdapter.notificationChangeData(imageRes);
                Utils.setListViewHeightBasedOnChildren(declGridView);

            } else {
                String bankid = ew_bank_id;
                // Both keys end with ew_bank_id; the list JSON and the id map are read separately,
                // so either may be restored without the other.
                String DECL_JSON_DATA = sp.getString("DeclFileJsonId" + bankid, "");
                String DECL_IDS_ARRAY = sp.getString("DeclFileIdsBack" + bankid, "");
                if (!TextUtils.isEmpty(DECL_JSON_DATA)) {
                    // Gson builds a new list; if it is empty, the adapter stays on its previous
                    // list.
                    imageRes = gson.fromJson(DECL_JSON_DATA, new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                    if (imageRes.size() > 0) {
                        declFileAdapter.notificationChangeData(imageRes);
                        Utils.setListViewHeightBasedOnChildren(declGridView);
                    }
                }
                if (!TextUtils.isEmpty(DECL_IDS_ARRAY)) {
                    // Replaces uploadList with the saved path-to-id map.
                    uploadList = gson.fromJson(DECL_IDS_ARRAY, new TypeToken<TreeMap<String, String>>() {
                    }.getType());
                }
            }
        }
    }

    /**
     * Captures a photo via CameraManager and shows it in the tapped cell at once. It then saves
     * the photo as a JPEG on a new thread, and back on the main thread adds it to the grid and
     * uploads it.
     */
    private void takePhoto(final ImageView imageView, final String fileName) {
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bmp) {

                if (bmp != null) {
                    // A null bitmap skips the preview but is still passed on to the save.
                    imageView.setImageBitmap(bmp);
                }
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The path is the declaration folder, ew_bank_id, ConstUtil.Separate, then
                        // the file name and ".jpg".
                        final String path = ConstUtil.DECLARATION_FILE_PATH + ew_bank_id + ConstUtil.Separate + fileName + ".jpg";
                        IOs.saveBitmapToFile(path, bmp, Bitmap.CompressFormat.JPEG);

                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                final HashMap map = new HashMap<>();
                                map.put("path", path);
                                // Added on the main thread just before the refresh.
                                imageRes.add(map);
                                declFileAdapter.notificationChangeData(imageRes);
                                Utils.setListViewHeightBasedOnChildren(declGridView);
                                UploadPhotoUtil.uploadPhotoNoLocation(path, ErWang35DeclPhotoActivity.this, new UploadPhotoUtil.UploadPhotoGetValue() {
                                    @Override
                                    public void getValue(String modelphotoid) {
                                        // The id is recorded only when the upload succeeds and
                                        // the photo is still shown; failures remove the photo
                                        // from the grid and tell the user.
                                        if (imageRes.contains(map)) {
                                            uploadList.put(path, modelphotoid);
                                        }
                                    }

                                    @Override
                                    public void uploadFailure(Throwable t) {
                                        // Removing the map drops the cell; no id was stored, so
                                        // uploadList needs no change.
                                        imageRes.remove(map);
                                        declFileAdapter.notificationChangeData(imageRes);
                                        Utils.setListViewHeightBasedOnChildren(declGridView);
                                        ToastUtils.show(ErWang35DeclPhotoActivity.this, getString(R.string.upload_task_failed_check_network));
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

    /**
     * Default-style action bar titled with the effective-letter declare string.
     */
    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig cytActionBarConfig = new BaseActivity.CytActionBarConfig();
        cytActionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT,
                getString(R.string.take_photo_sign_effective_letter_declare));
        return cytActionBarConfig;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        // EW_CONFIRM_CONNECT is posted after a successful confirmation.
        if (event.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Clears the cached prefs for this account, bank, distributor and brand after a successful
     * confirm.
     */
    private void deleteAssociateCache() {
        DelSpUtil.deleteAssociateCache(Prefs.getString("UserAccountId", ""), bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id());
    }
}
