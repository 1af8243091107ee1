/*
 * Runs the guarantee-photo step for one record keyed by ew_id, brand, department and bank. A grid
 * shows each photo plus a camera cell, and each new capture is saved as a JPEG, added to imageList
 * and uploaded. valuesMap maps each photo path to its upload or server code, and the grid, camera
 * callback, upload callback and delete button all change these two shared collections. onResume
 * fills them from JSON in TaskPhotoPrefs or, when nothing was saved, from the server photo list.
 * Back navigation saves both; confirm needs a code for every photo, stores whether the codes
 * differ from the server's, then opens the package screen.
 */
package com.telnolin.erwang.ui.agency;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.AdditionalPhotoListObj;
import com.telnolin.erwang.network.Response.HZBankObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.erwang.ErWang34AddPackageActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.SpValuesUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.UploadPhotoUtil;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Agency83NewAssociateStep3Activity extends BaseActivity {

    private final String TAG = Agency83NewAssociateStep3Activity.class.getSimpleName();

    /**
     * Built once in onCreate around imageList; because onResume can swap imageList for a freshly
     * parsed list, notificationDataChange must be called after that to repoint the adapter.
     */
    private MyGridViewAdapter myGridViewAdapter;
    @BindView(R.id.mGridView)
    GridView mGridView;
    @BindView(R.id.action_confirm_and_next)
    TextView actionConfirmAndNext;

    /**
     * Each entry is a map with one "path" key holding a local file path or a server photo URL; an
     * entry's index is its grid cell position.
     */
    private List<Map<String, Object>> imageList = new ArrayList<>();
    /**
     * Keyed by the same path strings as imageList; the confirm check looks up every "path" here,
     * so a photo counts as done only once its code is stored under that exact path.
     */
    private TreeMap<String, String> valuesMap = new TreeMap<>();
    /**
     * Taken from the "Flag" extra (-1 when absent) and passed on unchanged to the next screen.
     */
    private int addFlag;
    private String ew_id;
    private HZBankObj bankObj;

    private String spNameKey;
    private SharedPreferences sp;
    private static final String IMAGE_NAME = "direct_contact_image";
    /**
     * Set in onCreate from ew_id, brand id, department id and bank id, e.g. "E1" + "B2" + "D3" +
     * "K4" gives "E1B2D3K4"; it suffixes both pref keys and every photo file name so records stay
     * apart.
     */
    private static String SP_NAME_KEY = "";
    private List<AdditionalPhotoListObj> additionalPhotoList;
    /**
     * ew_id followed by the department id; it is put into each new photo file name.
     */
    private String IMAGE_NAME_KEY = "";

    private Gson gson = new Gson();
    /**
     * Created with no Looper argument while the activity is being built, so it posts to the main
     * thread; takePhoto uses it to return from its worker thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds 1 when the local codes differ from the server codes and 0 otherwise.
     */
    private int ifRetaked = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency83_new_associate_step3);
        // The photo directory must exist before takePhoto writes a JPEG into it.
        IOs.createFile(ConstUtil.DIST_EW_MANAGE_DIRECT_STORE_GUARANTEE);
        addFlag = getIntent().getIntExtra("Flag", -1);
        // The intent must carry extras with a non-null HZBankObj, since its photo list and ids are
        // read right below.
        ew_id = getIntent().getExtras().getString("ew_id");
        bankObj = (HZBankObj) getIntent().getExtras().getSerializable("ADDITIONAL_PHOTO_LIST");
        spNameKey = getIntent().getExtras().getString("sp_name_key");

        additionalPhotoList = bankObj.getAdditionalPhotoList();

        sp = TaskPhotoPrefs.getPref();

        IMAGE_NAME_KEY = ew_id + SpValuesUtils.getDepartMentID();
        SP_NAME_KEY = ew_id + bankObj.getBrand_id() + SpValuesUtils.getDepartMentID() + bankObj.getBank_id();

        // The adapter keeps a reference to this same list object, so direct adds and removes show
        // up after a notify.
        myGridViewAdapter = new MyGridViewAdapter(imageList);
        mGridView.setAdapter(myGridViewAdapter);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK, getString(R.string.bind_ew));
        // The back arrow saves paths and codes before finishing so a later visit to the same
        // record restores them in onResume.
        actionBarConfig.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                saveImagePathToSp();
                saveImageValueToSP();
                finish();
            }
        });
        return actionBarConfig;
    }


    @OnClick(R.id.action_confirm_and_next)
    public void actionConfirmAndNext(View v) {
        // The check needs at least one photo and an upload result for every photo, so a photo
        // whose upload has not finished blocks going forward.
        if (checkPhotoValuesAndPath()) {
            // The TreeMap iterates in ascending path order, so the same photos give the same input
            // order whatever the capture order.
            String photoValues = Utils.getUploadPhotoIdGroupBy(valuesMap);

            // The retaken flag is written to prefs before the next screen starts.
            saveIfRetaked();
            // Passes status 3, the record key, the grouped codes, the flag and the bank id as
            // extras.
            gotoActivity(ErWang34AddPackageActivity.class, ImmutableMap.of("COURIER_NUMBER_STATUS", 3,
                    "sp_name_key", SP_NAME_KEY,
                    "CHAIN_STORE_GUARANTEE_PHOTO_VALUES", photoValues,
                    "Flag", addFlag, "bank_id", bankObj.getBank_id()));
        }
    }

    /**
     * Returns false and shows a toast when there are no photos or a photo has no upload value yet.
     */
    private boolean checkPhotoValuesAndPath() {
        boolean allUploaded = true;
        for (Map<String, Object> item : imageList) {
            // String.valueOf turns a missing path into "null", which fails the lookup. Example:
            // two photos with one upload done gives allUploaded false and the toast.
            if (!valuesMap.containsKey(String.valueOf(item.get("path")))) {
                allUploaded = false;
            }
        }
        // Extra keys in valuesMap do not block, but a photo without a key always does.
        if (imageList.size() == 0 || valuesMap.size() == 0 || !allUploaded) {
            ToastUtils.show(this, getString(R.string.take_photo_for_chain_store_guarantee));
            return false;
        }
        return true;
    }

    /**
     * Captures a photo into the tapped cell's ImageView, saves it under a name from fileName, then
     * adds it to the grid and uploads it.
     */
    public void takePhoto(final String fileName, final ImageView mImageView) {
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    mImageView.setImageBitmap(bitmap);
                    // Path is the directory, SP_NAME_KEY, a separator, "direct_contact_image", a
                    // separator, fileName and ".jpg".
                    final String filePath = ConstUtil.DIST_EW_MANAGE_DIRECT_STORE_GUARANTEE + SP_NAME_KEY + ConstUtil.Separate + IMAGE_NAME + ConstUtil.Separate + fileName + ".jpg";
                    // The JPEG is written on the calling thread before the worker thread starts,
                    // so the file exists when the upload reads it.
                    IOs.saveBitmapToFile(filePath, bitmap, Bitmap.CompressFormat.JPEG);
                    // The worker thread only builds the map; every change to imageList and the
                    // adapter happens in the runnable posted back to the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final Map<String, Object> map = new HashMap<>();

                            map.put("path", filePath);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // imageList is changed on the main thread and the adapter is
                                    // notified, so the new cell appears at once.
                                    imageList.add(map);
                                    Logger.t(TAG).d("success imageList size" + imageList);
                                    myGridViewAdapter.notificationDataChange(imageList);
                                    Utils.setListViewHeightBasedOnChildren(mGridView);
                                    //上传照片
                                    UploadPhotoUtil.uploadPhotoNoLocation(filePath, Agency83NewAssociateStep3Activity.this, new UploadPhotoUtil.UploadPhotoGetValue() {
                                        @Override
                                        public void getValue(String value) {
                                            // valuesMap is filled only when the upload succeeds and
                                            // the photo was not deleted meanwhile. A failed upload
                                            // leaves the photo in imageList with no value.
                                            if (new File(filePath).exists()) {
                                                valuesMap.put(filePath, value);
                                            }
                                        }

                                        @Override
                                        public void uploadFailure(Throwable throwable) {
                                            // On failure no code is stored, so the confirm check
                                            // stays blocked until this photo is deleted and
                                            // retaken.
                                            ToastUtils.show(Agency83NewAssociateStep3Activity.this, "图片上传失败，请删除后重新拍摄~");
                                        }
                                    });
                                }
                            });
                        }
                    }).start();
                }
            }

            // A failed capture adds no file, cell or code.
            @Override
            public void onFailure(String errMsg) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveImagePathToSp();
        saveImageValueToSP();
    }

    /**
     * Stores 1 or 0 under "if_retaked" in TaskPhotoPrefs from the current comparison with the
     * server codes.
     */
    private void saveIfRetaked() {
        ifRetaked = ((judgeIfRetaked()) == true ? 1 : 0);
        TaskPhotoPrefs.putValue("if_retaked", ifRetaked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, photos come from prefs first. Server-provided photos from
        // additionalPhotoList are used only when nothing was saved locally.
        if (imageList.size() == 0) {
            Logger.t(TAG).d("imageList is null");
            String imagesString = sp.getString("CHAIN_STORE_GUARANTEE_PHOTO" + SP_NAME_KEY, "");
            Logger.t(TAG).d(imagesString);
            if (!TextUtils.isEmpty(imagesString)) {
                // Gson builds a new list object, which is why the adapter is repointed below.
                imageList = gson.fromJson(imagesString, new TypeToken<List<Map<String, Object>>>() {
                }.getType());
            }
            Logger.t(TAG).d("imageList size=" + imageList);
            if (null != imageList && imageList.size() > 0) {
                myGridViewAdapter.notificationDataChange(imageList);
                Utils.setListViewHeightBasedOnChildren(mGridView);
            } else {
                if (null != additionalPhotoList && additionalPhotoList.size() > 0) {
                    for (AdditionalPhotoListObj obj : additionalPhotoList) {
                        if (obj.getCode() != null && obj.getPhoto() != null) {
                            // A server photo uses its URL as both the path and the valuesMap key,
                            // so it passes the confirm check without uploading.
                            valuesMap.put(obj.getPhoto(), obj.getCode());
                            Map<String, Object> map = new HashMap<>();
                            map.put("path", obj.getPhoto());
                            imageList.add(map);
                        }
                    }
                    myGridViewAdapter.notificationDataChange(imageList);
                    Utils.setListViewHeightBasedOnChildren(mGridView);
                }
            }
        } else {
            // Later resumes, such as returning from the camera, only refresh the grid and its
            // height.
            myGridViewAdapter.notificationDataChange(imageList);
            Utils.setListViewHeightBasedOnChildren(mGridView);
        }
        // Values saved in prefs are loaded only when nothing was filled in from additionalPhotoList
        // above, so server codes take precedence over saved ones.
        if (valuesMap.size() == 0) {
            String valuesString = sp.getString("CHAIN_STORE_GUARANTEE_PHOTO_VALUES" + SP_NAME_KEY, "");
            if (!TextUtils.isEmpty(valuesString)) {
                // Replaces valuesMap with the parsed TreeMap, keeping path order for the confirm
                // step.
                valuesMap = gson.fromJson(valuesString, new TypeToken<TreeMap<String, String>>() {
                }.getType());
                Logger.t(TAG).d(valuesMap);
            }
        }
    }

    private void saveImagePathToSp() {
        // Saved under "CHAIN_STORE_GUARANTEE_PHOTO" plus SP_NAME_KEY, the key onResume reads.
        String imageListStr = gson.toJson(imageList);
        TaskPhotoPrefs.putValue("CHAIN_STORE_GUARANTEE_PHOTO" + SP_NAME_KEY, imageListStr);
    }

    private void saveImageValueToSP() {
        // Saved under "CHAIN_STORE_GUARANTEE_PHOTO_VALUES" plus SP_NAME_KEY, the key onResume
        // reads.
        String valuesStr = gson.toJson(valuesMap);
        TaskPhotoPrefs.putValue("CHAIN_STORE_GUARANTEE_PHOTO_VALUES" + SP_NAME_KEY, valuesStr);
    }


    /**
     * Both code lists are sorted before they are compared, so the same codes in a different
     * order do not count as retaken.
     */
    private boolean judgeIfRetaked() {
        // Example: server codes [b, a] and local values {p1: a, p2: b} sort to equal lists and
        // return false; deleting p2 leaves [a] against [a, b] and returns true.
        List<String> localCodes = new ArrayList<>();
        List<String> serverCodes = new ArrayList<>();
        if (valuesMap != null) {
            for (String value : valuesMap.values()) {
                localCodes.add(String.valueOf(value));
            }
        }
        if (additionalPhotoList != null) {
            for (AdditionalPhotoListObj photoObj : additionalPhotoList) {
                // Entries skipped in onResume (no code or no photo) are skipped here as well.
                if (photoObj.getCode() != null && photoObj.getPhoto() != null) {
                    serverCodes.add(photoObj.getCode());
                }
            }
        }
        Collections.sort(localCodes);
        Collections.sort(serverCodes);

        return !(serverCodes.equals(localCodes));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventModel) {
        // Both listed codes close this screen; any other code is ignored.
        switch (eventModel.getCode()) {
            case E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST:
            case E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Shows one cell per photo followed by a camera cell; dataList is the activity's imageList, so
     * edits here are seen by the confirm check and by the saved prefs.
     */
    public class MyGridViewAdapter extends BaseAdapter {

        /**
         * Caps the cell count: 5 photos give 6 cells, 19 photos give 20 with the camera cell last,
         * and 20 or more give 20 photo cells and no camera cell.
         */
        private int maxSize = 20;
        private List<Map<String, Object>> dataList;

        public MyGridViewAdapter(List<Map<String, Object>> dataList) {
            this.dataList = dataList;
        }

        /**
         * Replaces the list reference so the adapter follows the activity's current imageList.
         */
        public void notificationDataChange(List<Map<String, Object>> dataList) {
            this.dataList = dataList;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            int count = 1;
            if (dataList != null) {
                count += this.dataList.size();
            }
            if (count >= maxSize) {
                return maxSize;
            }
            return count;
        }

        @Override
        public Map<String, Object> getItem(int position) {
            // Valid only for photo positions, below the list size.
            return this.dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder = null;
            // Reuses a recycled cell's ViewHolder instead of looking its views up again.
            if (null == convertView) {
                convertView = LayoutInflater.from(Agency83NewAssociateStep3Activity.this).inflate(R.layout.item_agency83_image, parent, false);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            //已有照片的格子
            if (dataList.size() > 0 && position < dataList.size()) {
                final String imagePath = this.dataList.get(position).get("path").toString();   //取出返回的照片path
                final File file = new File(imagePath);

                // A path containing NEWS_HOST is a server photo loaded through Glide, showing the
                // camera image on error; any other path is decoded from the local file when it
                // exists.
                if (imagePath.contains(RetrofitService.NEWS_HOST)) {
                    Glide.with(Agency83NewAssociateStep3Activity.this).load(imagePath).centerCrop().error(R.drawable.img_camera_shot).priority(Priority.HIGH).into(mHolder.mImageView);
                } else {
                    if (IOs.fileExisted(imagePath)) {
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, Utils.getBitmapOption(2));
                        mHolder.mImageView.setImageBitmap(bitmap);
                    }
                }
                mHolder.mBtnDel.setVisibility(View.VISIBLE);
                mHolder.mBtnDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Server photos have no local file, so only the list entry and its code
                        // are removed for them.
                        if (file.exists() && file != null) {
                            file.delete();
                            if (judgeIfRetaked()) {
                                ifRetaked = 1;
                            } else {
                                ifRetaked = 0;
                            }

                        }
                        // The position and imagePath captured by this listener belong to this
                        // cell's last bind; the notify below rebinds every cell so the next tap
                        // uses fresh positions.
                        MyGridViewAdapter.this.dataList.remove(position);
                        valuesMap.remove(imagePath);
                        notifyDataSetChanged();
                    }
                });
                mHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(imagePath)) {
                            Utils.showPhoto(Agency83NewAssociateStep3Activity.this, imagePath);
                        }
                    }
                });
            } else { //拍照的格子
                Glide.with(Agency83NewAssociateStep3Activity.this).load(R.drawable.img_camera_shot).priority(Priority.HIGH).centerCrop().into(mHolder.mImageView);
                // INVISIBLE keeps the button's space, so camera and photo cells keep the same
                // layout.
                mHolder.mBtnDel.setVisibility(View.INVISIBLE);
                // The name is generated on each tap, so every photo gets a new random suffix.
                // This avoids writing over earlier photos.

                mHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: "direct_contact_image" + IMAGE_NAME_KEY + "_" + ten random
                        // characters.
                        final String fileName = IMAGE_NAME + IMAGE_NAME_KEY + "_" + Utils.getRandomString(10);
                        // The tapped view is passed so the captured bitmap appears in this cell at
                        // once.
                        takePhoto(fileName, (ImageView) v);
                    }
                });
            }

            return convertView;
        }

        /**
         * Holds the image and delete button of one cell, stored as the cell view's tag.
         */
        class ViewHolder {
            public ImageView mImageView;
            public Button mBtnDel;

            public ViewHolder(View view) {
                mImageView = (ImageView) view.findViewById(R.id.iv_image);
                mBtnDel = (Button) view.findViewById(R.id.bt_del);
            }
        }

    }
}
