/*
 * Runs the second step of linking an ew to a bank. It collects a movement count or money value, a
 * start and end date, and contract photos, then either submits them at once or caches them and
 * opens step 3. Input arrives through the intent extras and through drafts in TaskPhotoPrefs,
 * whose keys all end in SP_NAME_KEY. onResume restores the draft, and the date picker and photo
 * grid edit it. sendAssociate validates the input and builds submitParams, and onClick then sends
 * those params or hands them to step 3, depending on the switch. Drafts are written on back
 * navigation or before step 3, and are deleted after a successful submit.
 */
package com.telnolin.erwang.ui.agency;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.AdditionalPhotoListObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.HZBankObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.SpValuesUtils;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.UploadPhotoUtil;
import com.telnolin.erwang.utils.Utils;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class Agency83NewAssociateStep2Activity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = Agency83NewAssociateStep2Activity.class.getSimpleName();
    private GridView gw;
    /**
     * Built over the same list object as imageArray. onResume and the delete handler keep the two
     * references pointing at one list.
     */
    private GridViewAddImagesAdapter gridViewAddImgesAdpter;
    /**
     * Each entry is a map with a single "path" key, holding either a local JPEG path or a server
     * photo address.
     */
    private List<Map<String, Object>> imageArray;
    /**
     * Fixed name segment shared by the photo file names and the camera tile names.
     */
    private static final String IAMGE_NAME = "associate_contact_image";
    /**
     * Both are assigned in onCreate. SP_NAME_KEY is appended to every prefs key and to the photo
     * folder, so each ew/brand/department/bank combination keeps its own draft. They are static,
     * so the latest instance's values win.
     */
    public static String IAMGE_NAME_KEY = "", SP_NAME_KEY = "";

    @BindView(R.id.associate_end_date)
    TextView endDateTv;

    @BindView(R.id.associate_start_date)
    TextView startDateTv;

    @BindView(R.id.mTvMoveCountOrMoneyControl)
    TextView mTvMoveCountOrMoneyControl;

    @BindView(R.id.editor_move_count)
    EditText moveCountEditor;

    @BindView(R.id.btn_action_associate)
    TextView btnActionAssociate;

    @BindView(R.id.associat_action_reminder)
    TextView reminder;

    @BindView(R.id.linear_choose_guarantee)
    LinearLayout linearChooseGuarantee;

    @BindView(R.id.line_choose_guarantee)
    View lineChooseGuarantee;

    @BindView(R.id.ew_fd_reminder)
    TextView ewFDReminder;

    @BindView(R.id.mSwitch)
    Switch mSwitch;

    @BindView(R.id.ll_move_count)
    LinearLayout llMoveCount;

    /**
     * moveCount starts empty and is filled only by onResume (from the draft) or by sendAssociate
     * (from the editor).
     */
    private String ew_id, ew_name, ew_bank_id, moveCount = "";
    private HZBankObj bankObj;
    private List<AdditionalPhotoListObj> contractPhotoList;
    /**
     * Becomes true after a photo is captured or deleted. saveDataToSp checks it before writing the photo
     * lists, so restored lists are not rewritten.
     */
    private boolean isSaveSp = false;
    /**
     * currentViewID tells display which date field opened the picker. addFlag comes from the
     * "Flag" extra (default -1) and selects the event code posted after a successful submit.
     */
    private int currentViewID, addFlag;
    /**
     * Last picked date. The month is zero-based, as Calendar returns it.
     */
    private int mYear, mMonth, mDay;
    /**
     * Maps a photo path or address to the code the upload returned. An empty map blocks
     * submission, and its values become contract_ids.
     */
    private TreeMap<String, String> updloadRes = new TreeMap<>();
    /**
     * When true, the action button opens step 3 instead of submitting.
     */
    private boolean switchIsCheck = false;
    private Gson gson = new Gson();
    /**
     * chainStoreInt 1 shows the guarantee switch and enables the chain-store caching. moveControl
     * selects which movement field, if any, is used.
     */
    private int chainStoreInt, moveControl;
    /**
     * Sent as move_money when moveControl is 21 and the editor was not validated, for example for
     * seven-character ids.
     */
    private String moveMoney = "0";
    /**
     * 标识是否可以再次点击 提交数据
     */
    private boolean againClick = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency83_associate_step2);
        // The list is created before the adapter so that both share it from the start.
        imageArray = new ArrayList<>();
        // Makes sure the photo folder exists before takePhoto writes into it.
        IOs.createFile(ConstUtil.ASSOCIATE_FILE_PATH);
        gw = (GridView) findViewById(R.id.gw);
        gridViewAddImgesAdpter = new GridViewAddImagesAdapter(imageArray, this);
        gw.setAdapter(gridViewAddImgesAdpter);
        // The listener stays detached so the first onResume can restore the checked state without
        // triggering onCheckedChanged and its prefs writes.
        mSwitch.setOnCheckedChangeListener(null);
        // The extras are required: "bankItem" must be a serialized HZBankObj, and "ew_id" must be
        // non-null because its length is read everywhere.
        Bundle bundle = getIntent().getExtras();
        bankObj = (HZBankObj) bundle.getSerializable("bankItem");
        contractPhotoList = bankObj.getContractPhotoList();
        ew_bank_id = bankObj.getEw_bank_id();
        ew_id = bundle.getString("ew_id");
        ew_name = bundle.getString("ew_name");
        addFlag = bundle.getInt("Flag", -1);
        SpannableString mewName = getTextColor(ew_name);
        SpannableString mBanName = getTextColor(bankObj.getBank_name());
        // Plain concatenation with no separator. For example, brand "B", ew "12345" and bank "K"
        // give "B12345K".
        IAMGE_NAME_KEY = bankObj.getBrand_id() + ew_id + bankObj.getBank_id();
        // Same parts in a different order, plus the department. With the values above and
        // department "D", the key is "12345BDK".
        SP_NAME_KEY = ew_id + bankObj.getBrand_id() + SpValuesUtils.getDepartMentID() + bankObj.getBank_id();
        String str = String.format(getResources().getString(R.string.associat_action_reminder_text), mBanName, mewName);
        SpannableString reminderText = new SpannableString(str);
        colorPart(reminderText, mBanName);
        colorPart(reminderText, mewName);
        reminder.setText(reminderText);
        chainStoreInt = TaskPhotoPrefs.getPref().getInt("CHAIN_STORE", -1);
        moveControl = bankObj.getMovecontrol();
        // Value 22 keeps the row and limits input to digits, and 21 relabels the row for money.
        // Any other value hides the row, and sendAssociate then sends neither move_num nor
        // move_money.
        if (moveControl == 22) {
            moveCountEditor.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (moveControl == 21) {
            mTvMoveCountOrMoneyControl.setText(getString(R.string.set_move_money_for_ew));
        } else {
            llMoveCount.setVisibility(View.GONE);
        }
        // For seven-character ids the field is fixed at "0" and disabled. sendAssociate validates
        // only five-character ids, so here the default moveCount ("") or moveMoney ("0") is sent.
        if (ew_id.length() == 7) {
            moveCountEditor.setText("0");
            moveCountEditor.setEnabled(false);
            if (moveControl == 22) {
                ewFDReminder.setVisibility(View.VISIBLE);
            } else if (moveControl == 21) {
                ewFDReminder.setVisibility(View.VISIBLE);
                ewFDReminder.setText(getString(R.string.ew_branch_reminder_money));
            }
        }
        // The guarantee switch row appears only when the stored CHAIN_STORE value is 1.
        if (chainStoreInt == 1) {
            linearChooseGuarantee.setVisibility(View.VISIBLE);
            lineChooseGuarantee.setVisibility(View.VISIBLE);
        }
        // Initial switch state from the draft. onResume may still override it for chain stores.
        switchIsCheck = TaskPhotoPrefs.getBoolean("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + SP_NAME_KEY, false);

    }

    /**
     * Colors the whole text red.
     */
    public SpannableString getTextColor(String source) {
        SpannableString text = new SpannableString(source);
        text.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length(), 1);
        return text;
    }

    private void colorPart(SpannableString text, SpannableString part) {
        int start = text.toString().indexOf(part.toString());
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(Color.RED), start, start + part.length(), 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only five-character ids restore the cached movement text. The text goes into moveCount
        // or moveMoney depending on moveControl, and also back into the editor.
        if (ew_id.length() == 5) {
            String mMoveCount = TaskPhotoPrefs.getString("DIST_EW_MANAGE_MOVE_NUM" + SP_NAME_KEY, "");
            if (!TextUtils.isEmpty(mMoveCount)) {
                if (moveControl == 22) {
                    moveCount = mMoveCount;
                } else if (moveControl == 21) {
                    moveMoney = mMoveCount;
                }
                moveCountEditor.setText(mMoveCount);
            }
        }
        // Dates are cached as the displayed "year-month-day" strings and restored as is.
        String mStartDate = TaskPhotoPrefs.getString("DIST_EW_MANAGE_START_DATE" + SP_NAME_KEY, "");
        if (!TextUtils.isEmpty(mStartDate)) {
            startDateTv.setText(mStartDate);
        }
        String mEndDate = TaskPhotoPrefs.getString("DIST_EW_MANAGE_END_DATE" + SP_NAME_KEY, "");
        if (!TextUtils.isEmpty(mEndDate)) {
            endDateTv.setText(mEndDate);
        }
        Log.d(TAG, switchIsCheck + " first");
        // If the bank has additional photos and the user has never toggled the switch (flag 0),
        // the switch is forced on. If the list is null, the cached choice is used. If the list is
        // empty or the flag is set, the value from onCreate stays.
        if (chainStoreInt == 1) {
            int check_Flag = TaskPhotoPrefs.getInt("DIST_EW_MANAGE_SWITCH_IS_CHECK_FLAG" + SP_NAME_KEY, 0);
            if (bankObj.getAdditionalPhotoList() != null) {
                if (bankObj.getAdditionalPhotoList().size() > 0 && check_Flag == 0) {
                    switchIsCheck = true;
                }
            } else {
                switchIsCheck = TaskPhotoPrefs.getBoolean("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + SP_NAME_KEY, false);
            }
            Log.d(TAG, switchIsCheck + " second");
            // On the first resume this runs while no listener is attached. The listener is
            // attached right after, so later user toggles are persisted.
            mSwitch.setChecked(switchIsCheck);
            if (!switchIsCheck) {
                btnActionAssociate.setText(getString(R.string.send_pc_confirm));
            } else {
                btnActionAssociate.setText(getString(R.string.text_next_step));
            }
            Log.d(TAG, "onResume = " + switchIsCheck);
        }
        mSwitch.setOnCheckedChangeListener(this);
        // Photos are loaded only into an empty grid. Server contract photos win, and each one
        // needs both a code and a photo; its address is then mapped to its code so it counts as
        // already uploaded.
        if (imageArray.size() == 0) {
            if (contractPhotoList != null && contractPhotoList.size() > 0) {
                for (AdditionalPhotoListObj photoObj : contractPhotoList) {
                    if (photoObj.getCode() != null && photoObj.getPhoto() != null) {
                        Map<String, Object> imageMap = new HashMap<>();
                        imageMap.put("path", photoObj.getPhoto());
                        imageArray.add(imageMap);
                        updloadRes.put(photoObj.getPhoto(), photoObj.getCode());
                    }
                }
                gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
                Utils.setListViewHeightBasedOnChildren(gw);
            } else {
                String saveImages = TaskPhotoPrefs.getString("DIST_EW_MANAGE_CONTRACT_PHOTO_PATH" + SP_NAME_KEY, "");
                if (!TextUtils.isEmpty(saveImages)) {
                    // Gson returns a new list object, so the adapter is given it explicitly. Later
                    // captures then append to that list.
                    imageArray = gson.fromJson(saveImages, new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
                }
                if (imageArray != null && imageArray.size() > 0) {
                    gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
                    Utils.setListViewHeightBasedOnChildren(gw);
                }
            }
        } else {
            gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
            Utils.setListViewHeightBasedOnChildren(gw);
        }

        // Cached upload codes are restored only when no contract photo supplied codes. Paths taken
        // in an earlier session keep counting toward contract_ids.
        if (updloadRes.size() == 0) {
            String imageHasUploadValue = TaskPhotoPrefs.getString("DIST_EW_MANAGE_CONTRACT_PHOTO_VALUES" + SP_NAME_KEY, "");
            if (!TextUtils.isEmpty(imageHasUploadValue))
                updloadRes = gson.fromJson(imageHasUploadValue, new TypeToken<TreeMap<String, Object>>() {
                }.getType());
        }
    }

    @OnClick({R.id.associate_end_date, R.id.associate_start_date, R.id.btn_action_associate})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.associate_end_date:
                currentViewID = R.id.associate_end_date;
                showDataPicker();
                break;
            case R.id.associate_start_date:
                currentViewID = R.id.associate_start_date;
                showDataPicker();
                break;
            case R.id.btn_action_associate:
                // A false result means a toast has already explained the missing or invalid input,
                // and submitParams is left untouched.
                if (sendAssociate()) {
                    // The draft and the built params are both cached under SP_NAME_KEY, then step
                    // 3 receives the ew id, flag, bank object and key.
                    if (switchIsCheck) {
                        saveDataToSp();
                        saveParamsToSP(submitParams);
                        gotoActivity(Agency83NewAssociateStep3Activity.class, ImmutableMap.of("ew_id", ew_id, "Flag", addFlag, "ADDITIONAL_PHOTO_LIST", this.bankObj, "sp_name_key", SP_NAME_KEY));
                    } else {
                        // ifRetaked 0 is added only for chain stores on direct submission.
                        if (submitParams.size() > 0 && chainStoreInt == 1)
                            submitParams.put("ifRetaked", 0);
                        // After a successful submit, againClick is false, so further taps validate
                        // but send nothing.
                        if (againClick)
                            submitEwBankInfo(submitParams);
                    }
                }
                break;
        }
    }

    private boolean sendAssociate() {
        // Movement input is checked only for five-character ids.
        if (ew_id.length() == 5) {
            Editable editor_move_count = moveCountEditor.getText();
            if (moveControl == 22) {
                if (editor_move_count != null && !TextUtils.equals(editor_move_count, "")) {
                    moveCount = moveCountEditor.getText().toString();
                    // Any text starting with "0" is rejected, so both "0" and "05" fail.
                    if (moveCount.startsWith("0")) {
                        ToastUtils.show("移动数量不能为0");
                        return false;
                    }
                } else {
                    ToastUtils.show("移动数量未填写~");
                    return false;
                }
            } else if (moveControl == 21) {
                if (editor_move_count != null && !TextUtils.equals(editor_move_count, "")) {
                    moveMoney = moveCountEditor.getText().toString();
                    // The money text is parsed as a double, so "0", "0.0" and "00" are all
                    // rejected as zero.
                    try {
                        if (Double.valueOf(moveMoney) == 0) {
                            ToastUtils.show("移动额度不能为0");
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtils.show("移动额度格式不正确~");
                        return false;
                    }
                } else {
                    ToastUtils.show("移动额度未填写~");
                    return false;
                }
            }
        }

        // Both dates must be non-empty. Their order was already enforced by display when they were
        // picked.
        if ((startDateTv.getText() == null && endDateTv.getText() == null) || TextUtils.isEmpty(startDateTv.getText()) || TextUtils.isEmpty(endDateTv.getText())) {
            ToastUtils.show("请选择时间~");
            return false;
        }

        String sDate = startDateTv.getText().toString();
        String eDate = endDateTv.getText().toString();
        // Every photo needs a code returned by its upload, so a photo still uploading, or one
        // whose upload failed, blocks this check.
        if (updloadRes.size() == 0) {
            ToastUtils.show(this, "请上传图片~");
            return false;
        }
        for (Map<String, Object> item : imageArray) {
            if (!updloadRes.containsKey(String.valueOf(item.get("path")))) {
                ToastUtils.show(this, "请上传图片~");
                return false;
            }
        }
        // A new map is built on each attempt, so keys from an earlier attempt never carry over.
        submitParams = new HashMap<>();
        submitParams.put("ew_id", ew_id);
        submitParams.put("ew_name", ew_name);
        submitParams.put("bank_id", bankObj.getBank_id());
        submitParams.put("bank_name", bankObj.getBank_name());
        submitParams.put("brand_id", bankObj.getBrand_id());
        submitParams.put("brand_name", bankObj.getBrand_name());
        int mStatus = bankObj.getStatus();
        // Status 0 with isFirst 2 and is_confirm_receipt 1 omits ew_bank_id. Other cases with
        // status 0, 31, 11 or 99 include it, and every other status omits it.
        if ((mStatus == 0) && (bankObj.getIsFirst() == 2 && bankObj.getIs_confirm_receipt() == 1)) {

        } else if ((mStatus == 0 || mStatus == 31 || mStatus == 11 || mStatus == 99)) {
            submitParams.put("ew_bank_id", ew_bank_id);
        }

        if (moveControl == 22) {
            submitParams.put("move_num", moveCount);
        } else if (moveControl == 21) {
            submitParams.put("move_money", moveMoney);
        }

        submitParams.put("startdate", sDate);
        submitParams.put("enddate", eDate);
        if (updloadRes.size() > 0) {
            // The codes are combined by Utils.getUploadPhotoIdGroupBy. The TreeMap hands them over
            // sorted by path.
            String contractIds = Utils.getUploadPhotoIdGroupBy(updloadRes);
            submitParams.put("contract_ids", contractIds);
        }
        // Always "0" from this screen.
        submitParams.put("cancel_relation", "0");
        return true;

    }

    private void takePhoto(final ImageView img, final String imgName) {
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bmp) {
                // A null bitmap is ignored. Otherwise the tapped tile shows the capture at once,
                // and the draft will include photos on the next save.
                if (bmp != null) {
                    img.setImageBitmap(bmp);
                    isSaveSp = true;
                    // The JPEG is written off the UI thread. Grid refresh and upload are then
                    // posted through mHandler back to the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The resulting path is ASSOCIATE_FILE_PATH + SP_NAME_KEY + Separate +
                            // "associate_contact_image" + Separate + imgName + ".jpg". It is
                            // therefore inside the folder that a successful submit deletes.
                            String imgPath = ConstUtil.ASSOCIATE_FILE_PATH + SP_NAME_KEY + ConstUtil.Separate + IAMGE_NAME + ConstUtil.Separate + imgName + ".jpg";
                            IOs.saveBitmapToFile(imgPath, bmp, Bitmap.CompressFormat.JPEG);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("path", imgPath);
                                    imageArray.add(map);
                                    gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
                                    Utils.setListViewHeightBasedOnChildren(gw);

                                    // The upload starts only after the file exists. A returned
                                    // value is stored, while the file still exists, against the
                                    // same path that the grid and the delete handler use.
                                    UploadPhotoUtil.uploadPhotoNoLocation(imgPath, Agency83NewAssociateStep2Activity.this, new UploadPhotoUtil.UploadPhotoGetValue() {
                                        @Override
                                        public void getValue(String value) {
                                            if (new File(imgPath).exists()) {
                                                updloadRes.put(imgPath, value);
                                            }
                                        }

                                        @Override
                                        public void uploadFailure(Throwable t) {
                                            ToastUtils.show(Agency83NewAssociateStep2Activity.this, "图片上传失败，请删除后重新拍摄~");
                                        }
                                    });
                                }
                            });


                        }
                    }).start();
                }
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    /**
     * Shows one tile per photo, followed by a camera tile for capturing another.
     */
    public class GridViewAddImagesAdapter extends BaseAdapter {

        private Context context;
        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;
        /**
         * Cap on the number of tiles, counting the camera tile.
         */
        private int maxImages = 20;/** 默认设置最多添加20张 */

        public GridViewAddImagesAdapter(List<Map<String, Object>> datas, Context content) {
            this.datas = datas;
            this.context = content;
            inflater = LayoutInflater.from(context);
        }

        public int getMaxImages() {
            return maxImages;
        }

        public void setMaxImages(int maxImages) {
            this.maxImages = maxImages;
        }

        @Override
        public int getCount() {

            // The count is photos plus one camera tile, capped at maxImages. For example, 5 photos
            // give 6 tiles, 19 photos give 20, and 20 photos give 20 photo tiles with no camera
            // tile.
            int count = datas == null ? 1 : datas.size() + 1;

            if (count >= maxImages) {
                return maxImages;
            }
            return count;
        }

        /**
         * Replaces the held list, because onResume may swap imageArray for a list read back from
         * the draft.
         */
        public void notifyDataSetChanged(List<Map<String, Object>> list) {
            this.datas = list;
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int position) {

            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycles rows through the ViewHolder stored in the view tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_agency83_image, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Positions inside the data are photos, and the one after the last photo is the camera
            // tile.
            if (datas != null && position < datas.size()) {

                String imageurl = datas.get(position).get("path").toString();
                // Addresses matching the server host are loaded with Glide, with the camera
                // drawable as the error image. Other paths are decoded locally with
                // Utils.getBitmapOption(2), but only if the file exists.
                if (imageurl.contains("http://www.photo-host.example/")) {
                    Glide.with(Agency83NewAssociateStep2Activity.this)
                        .load(imageurl)
                        .centerCrop().error(R.drawable.img_camera_shot)
                        .priority(Priority.HIGH)
                        .into(holder.ivimage);
                } else {
                    if (IOs.fileExisted(imageurl)) {
                        Bitmap bitmap = BitmapFactory
                            .decodeFile(imageurl, Utils.getBitmapOption(2));
                        holder.ivimage.setImageBitmap(bitmap);
                    }

                }


                // The delete handler removes the local file if present, drops the entry at the
                // position captured at bind time, and removes that path's upload code so it no
                // longer counts toward contract_ids.
                holder.btdel.setVisibility(View.VISIBLE);
                holder.btdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String imgUrl = datas.get(position).get("path").toString();
                        File file = new File(imgUrl);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (datas.size() > 0) {
                            datas.remove(position);
                        }

                        if (updloadRes.size() > 0) {
                            updloadRes.remove(imgUrl);
                        }
                        isSaveSp = true;


                        // Points the activity's list at the adapter's list so both still agree
                        // after the removal.
                        imageArray = datas;
                        notifyDataSetChanged();
                    }
                });
                // Opens the viewer with the stored path or address as the "url" extra.
                holder.ivimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String photo = datas.get(position).get("path").toString();
                        if (!TextUtils.isEmpty(photo)) {

                            Intent intent = new Intent(Agency83NewAssociateStep2Activity.this, CommonPhotoViewActivity.class);
                            intent.putExtra("url", datas.get(position).get("path").toString());

                            startActivity(intent);
                        }
                    }
                });
            } else {
                // The camera tile stretches the placeholder and hides the delete button.
                Glide.with(context).load(R.drawable.img_camera_shot)
                    .priority(Priority.HIGH)
                .centerCrop().into(holder.ivimage);
                holder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
                holder.btdel.setVisibility(View.GONE);
                // The name is fixed when the tile is bound, for example "associate_contact_image_"
                // + IAMGE_NAME_KEY + 10 random characters.
                final String imageName = IAMGE_NAME + "_" + IAMGE_NAME_KEY + Utils.getRandomString(10);
                holder.ivimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhoto((ImageView) v, imageName);
                    }
                });
            }

            return convertView;
        }

        /**
         * Holds the views of one grid row so recycled rows skip findViewById.
         */
        public class ViewHolder {
            public final ImageView ivimage;
            public final Button btdel;

            public final View root;

            public ViewHolder(View root) {
                ivimage = (ImageView) root.findViewById(R.id.iv_image);
                btdel = (Button) root.findViewById(R.id.bt_del);
                this.root = root;
            }
        }

    }

    @SuppressLint("WrongConstant")
    private void showDataPicker() {
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);//获取到月份会比当前月份少1月
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, mdateListener, mYear, mMonth, mDay).show();
    }

    /**
     * Created with the activity on the main thread, so takePhoto's posts run on the UI thread.
     */
    Handler mHandler = new Handler();
    /**
     * 设置DatePickerDialog属性
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {


        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            mYear = year;
            mMonth = month;//获取到的月份会比当前月份少一个月
            mDay = day;
            display();
        }
    };

    /**
     * The picked date is checked against the other field, which is parsed from "year-month-day"
     * with the month shifted to zero-based. For example, if the start is day 10 of a month,
     * picking day 9 or day 10 of that month as the end is rejected with different toasts.
     */
    public void display() {
        switch (currentViewID) {
            case R.id.associate_end_date:
                if (!TextUtils.isEmpty(startDateTv.getText().toString())) {
                    String startDate = startDateTv.getText().toString();
                    String[] spitds = startDate.split("-");
                    int psYear = Integer.valueOf(spitds[0]);
                    int psMonth = Integer.valueOf(spitds[1]) - 1;
                    int psDay = Integer.valueOf(spitds[2]);

                    if (mYear < psYear) {
                        ToastUtils.show(this, getString(R.string.end_date_grather_than_start));
                        return;
                    }
                    if (mYear == psYear && mMonth < psMonth) {
                        ToastUtils.show(this, getString(R.string.end_date_grather_than_start));
                        return;
                    }
                    if (mYear == psYear && mMonth == psMonth && mDay < psDay) {
                        ToastUtils.show(this, getString(R.string.end_date_grather_than_start));
                        return;
                    }
                    if (mYear == psYear && mMonth == psMonth && mDay == psDay) {
                        ToastUtils.show(this, getString(R.string.end_date_equal_start));
                        return;
                    }
                }
                // The month is written back one-based with no zero padding. display's split on "-"
                // depends on this format.
                endDateTv.setText(new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
                break;
            case R.id.associate_start_date:
                if (!TextUtils.isEmpty(endDateTv.getText().toString())) {
                    String endDate = endDateTv.getText().toString();
                    String[] spitds = endDate.split("-");
                    int psYear = Integer.valueOf(spitds[0]);
                    int psMonth = Integer.valueOf(spitds[1]) - 1;
                    int psDay = Integer.valueOf(spitds[2]);

                    // Mirror of the end-date checks: a start later than or equal to the chosen end
                    // is rejected.
                    if (mYear > psYear) {
                        ToastUtils.show(this, getString(R.string.start_date_not_grather_than_end));
                        return;
                    }
                    if (mYear == psYear && mMonth > psMonth) {
                        ToastUtils.show(this, getString(R.string.start_date_not_grather_than_end));
                        return;
                    }
                    if (mYear == psYear && mMonth == psMonth && mDay > psDay) {
                        ToastUtils.show(this, getString(R.string.start_date_not_grather_than_end));
                        return;
                    }
                    if (mYear == psYear && mMonth == psMonth && mDay == psDay) {
                        ToastUtils.show(this, getString(R.string.start_date_equal_end));
                        return;
                    }
                }
                startDateTv.setText(new StringBuffer().append(mYear).append("-").append(mMonth + 1).append("-").append(mDay));
                break;
            default:
                break;
        }
    }

    /**
     * Filled by sendAssociate and still null before the first successful validation.
     */
    private HashMap<String,Object> submitParams;
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        // The back arrow finishes the activity and then caches the draft, just as the system back
        // button does.
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK, getString(R.string.bind_ew));
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                Agency83NewAssociateStep2Activity.this.finish();
                saveDataToSp();
                Log.d(TAG, "click_finish");
            }
        });
        return config;
    }

    /**
     * Shows a blocking dialog, sends the params, and on result 0 clears every local trace of this
     * draft. A non-zero result only shows the server message and keeps the draft.
     */
    private void submitEwBankInfo(HashMap<String,Object> object) {
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);


        RetrofitService.submitEwBankApply(object, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                final CYTResponse mCytResponse;
                if (response.isSuccessful()) {
                    mCytResponse = response.body();
                    ToastUtils.show(Agency83NewAssociateStep2Activity.this, mCytResponse.getMsg());
                    if (mCytResponse.getResult() == 0) {
                        // Set only on result 0, so network or server errors leave resubmission
                        // possible.
                        againClick = false;

                        // 提交成功删除缩略图文件夹
                        Agency83NewAssociateStep2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Deletes this key's photo folder, which holds every locally
                                // captured contract photo.
                                new DelMediaFileAsyncTaskUtil().execute(ConstUtil.ASSOCIATE_FILE_PATH + SP_NAME_KEY);
                            }
                        });

                        // addFlag 0 posts DISt_EW_MANAGE_CLICK_LIST and addFlag 1 posts
                        // DIST_EW_MANAGE_SEARCH_EW. onEventBusCome reacts to both codes by
                        // finishing this activity, and addFlag -1 posts nothing.
                        if (addFlag == 0) {
                            EventBus.getDefault().post(new EventModel<Integer>(E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST));
                        } else if (addFlag == 1) {
                            EventBus.getDefault().post(new EventModel<Integer>(E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW));
                        }
                        Log.d(TAG," before = "+TaskPhotoPrefs.getBoolean("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + Agency83NewAssociateStep2Activity.SP_NAME_KEY,false));
                        // Removes the cached draft for this key. The surrounding logs show the
                        // switch preference before and after the deletion.
                        DelSpUtil.deleteEwManageAssociateDataCache(SP_NAME_KEY);
                        Log.d(TAG," after = "+TaskPhotoPrefs.getBoolean("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + Agency83NewAssociateStep2Activity.SP_NAME_KEY,false));

                        // Chain stores also drop their separate cache, which includes the params
                        // stored by saveParamsToSP.
                        if (chainStoreInt == 1) {
                            DelSpUtil.deleteChainStoreDatCache(SP_NAME_KEY);
                        }
                    }

                } else {
                    ToastUtils.show(Agency83NewAssociateStep2Activity.this, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                // The dialog is dismissed and againClick stays true, so the user can submit again.
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(Agency83NewAssociateStep2Activity.this, "网络错误～");
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores the choice and sets the flag to 1, which stops onResume from forcing the switch
        // on again.
        switchIsCheck = isChecked;
        Log.d(TAG, "" + isChecked);
        TaskPhotoPrefs.putValue("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + SP_NAME_KEY, isChecked);
        TaskPhotoPrefs.putValue("DIST_EW_MANAGE_SWITCH_IS_CHECK_FLAG" + SP_NAME_KEY, 1);
        if (isChecked) {
            btnActionAssociate.setText(getString(R.string.text_next_step));
        } else {
            btnActionAssociate.setText(getString(R.string.send_pc_confirm));
        }
        Log.d(TAG, "onCheckedChanged");
    }

    //保存后台提交需要的参数
    private void saveParamsToSP(HashMap<String,Object> params) {
        // The params map is serialized to JSON and stored under "CHAIN_STORE_DIST_INFO" plus the
        // key before step 3 opens.
        String values = gson.toJson(params);
        TaskPhotoPrefs.putValue("CHAIN_STORE_DIST_INFO" + SP_NAME_KEY, values);
    }

    @Override
    public void onBackPressed() {
        // The activity still holds its views after super finishes, so the draft can be saved
        // afterwards.
        super.onBackPressed();
        saveDataToSp();
        Log.d(TAG, "onBackPressed");
    }

    private void saveInfo() {
        // The raw editor text is cached whether or not it passed validation, and only for
        // five-character ids.
        if (ew_id.length() == 5)
            TaskPhotoPrefs.putValue("DIST_EW_MANAGE_MOVE_NUM" + SP_NAME_KEY, moveCountEditor.getText().toString());
        TaskPhotoPrefs.putValue("DIST_EW_MANAGE_END_DATE" + SP_NAME_KEY, endDateTv.getText().toString());
        TaskPhotoPrefs.putValue("DIST_EW_MANAGE_START_DATE" + SP_NAME_KEY, startDateTv.getText().toString());
        // The switch state is cached only for chain stores, the only case where the switch is
        // shown.
        if (chainStoreInt == 1)
            TaskPhotoPrefs.putValue("DIST_EW_MANAGE_SWITCH_IS_CHECK_INDEX" + SP_NAME_KEY, switchIsCheck);
        Log.d(TAG, "save_info_switchIsCheck=" + switchIsCheck);
    }

    private void savePhotoPath2Sp(List<Map<String, Object>> imageArray) {
        // Stored as a JSON list of "path" maps, which onResume reads back into imageArray.
        String values = gson.toJson(imageArray);
        TaskPhotoPrefs.putValue("DIST_EW_MANAGE_CONTRACT_PHOTO_PATH" + SP_NAME_KEY, values);
    }

    private void savePhotoValue2Sp(TreeMap<String, String> updloadRes) {
        String values = gson.toJson(updloadRes);
        TaskPhotoPrefs.putValue("DIST_EW_MANAGE_CONTRACT_PHOTO_VALUES" + SP_NAME_KEY, values);
    }

    private void saveDataToSp() {
        // Text fields are always saved. Photo paths and codes are saved only after a capture or
        // deletion in this session.
        saveInfo();
        if (isSaveSp) {
            savePhotoPath2Sp(imageArray);
            savePhotoValue2Sp(updloadRes);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Registration lets onEventBusCome receive the submit-success codes.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        int code = event.getCode();
        // Any post of DISt_EW_MANAGE_CLICK_LIST or DIST_EW_MANAGE_SEARCH_EW, including this
        // activity's own after a successful submit, closes the screen on the main thread.
        if (code == E.EventBusFinishActivityCode.DISt_EW_MANAGE_CLICK_LIST || code == E.EventBusFinishActivityCode.DIST_EW_MANAGE_SEARCH_EW) {
            this.finish();
        }
    }

}
