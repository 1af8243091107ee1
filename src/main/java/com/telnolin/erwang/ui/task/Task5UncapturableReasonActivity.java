/*
 * Collects the reason a spot-check vehicle could not be photographed and submits it to the server.
 * Option pickers record a reason index, a question-type index and a yes/no index, and show or hide
 * the input rows that index needs. onSubmit reads all fields, checks the ones required for the
 * chosen index, and calls submitReason, which builds a form map keyed by that index and posts it.
 * For the upload-failure case the user picks photos or videos. Every item in the list is uploaded
 * and gets a server id in a PicInfo, and the list is shared with the grid adapter and later joined
 * into the map. A successful submit posts a finish event on EventBus, which this same screen
 * receives in onEventBusCome and closes on.
 */
package com.telnolin.erwang.ui.task;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AllEwListObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.AsyncTaskActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.OptionViewUtils;
import com.telnolin.erwang.utils.TimeAndDatePickerUtils;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task5UncapturableReasonActivity extends AsyncTaskActivity {

    public static final String IMAGE_UNSPECIFIED = "image/*";
    public static final int PHOTORESOULT = 3;
    public static final int PHOTOZOOM = 2;

    private List<String> ewNameList;
    private List<AllEwListObj> ewDataList;

    /**
     * Snapshots of the form taken by onSubmit on each tap and read afterwards by submitReason, so
     * they hold what was entered at the last submit.
     */
    private String reasonText;
    private String dateText;
    private String remark;
    private String chooseQuestionPicText;
    private String chooseQuestionPicEtText;
    @BindView(R.id.reason)
    protected TextView reason;
    @BindView(R.id.reason_detail)
    protected EditText reasonDetail;
    @BindView(R.id.tv_date)
    protected TextView dateTv;
    @BindView(R.id.choose_dist_money_tv)
    protected TextView chooseDistMoneyTv;
    @BindView(R.id.choose_question_type_tv)
    protected TextView chooseQuestionTypeTv;
    @BindView(R.id.choose_question_pic_tv)
    protected TextView chooseQuestionPicTv;
    @BindView(R.id.choose_question_pic_et)
    protected EditText choosequestionPicEt;
    @BindView(R.id.choose_date_ll)
    protected LinearLayout chooseDate;
    @BindView(R.id.choose_dist_money_ll)
    protected LinearLayout chooseDistMoneyLL;
    @BindView(R.id.choose_question_type_ll)
    protected LinearLayout chooseQuestionTypeLL;
    @BindView(R.id.choose_question_type_upload_failed_ll)
    protected LinearLayout uploadFailedLL;

    @BindView(R.id.choose_pic_video_ll)
    protected LinearLayout choosePicVideoLL;

    @BindView(R.id.pv_grid_view)
    protected GridView pvGridView;

    private int spottestTaskId;
    private int spottestdetail_id;
    private boolean isReasonBool = true;
    /**
     * Read from the IS_RETAKE extra; false when the extra or the whole bundle is missing. When
     * true it overrides flag in choosing the finish event.
     */
    private boolean isRetake;

    private int flag;
    /**
     * Position chosen in the reason picker. It selects the checks onSubmit runs and the
     * unnormalflag submitReason sends; for example index 2 leads to judgeDistMoney and then
     * unnormalflag 3.
     */
    private int reasonIndex = 0;
    /**
     * Position chosen in the question-type picker: 0 app crash, 1 upload failed, 2 other. It is
     * read only when reasonIndex is 3, and is sent as questiontype.
     */
    private int questionErrorIndex = 0;
    private int unnormalflag;

    /**
     * Request code passed to the Matisse picker and matched in onActivityResult.
     */
    private int REQUEST_GET_IMAGE = 100;

    /**
     * Picker position, 0 for the first option and 1 for the second. It is sent as remit_to_dist
     * only when reasonIndex is 2.
     */
    private int chooseDistMoney = 0;//是否给主店

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task5_uncapturable_reason);

        extractIntentExtra();
    }

    private void extractIntentExtra() {
        // With no extras at all the fields keep Java defaults: ids 0, isRetake false, and flag 0,
        // so a non-retake submit then posts EW_CAR_TAKE_PHOTO rather than nothing.
        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null) {
            // A missing task id becomes -1. This screen stores the id but never reads it.
            spottestTaskId = bundle.getInt("ErWangSpottestTaskId",-1);
            // getInt without a default gives 0 when the key is missing.
            spottestdetail_id = bundle.getInt("SpottestDetailId");
            // Flag selects which finish event is posted after a non-retake submit: 0 posts
            // EW_CAR_TAKE_PHOTO and 1 posts DIST_CAR_TAKE_PHOTO. The -1 default posts nothing, so
            // the screen stays open.
            flag = bundle.getInt("Flag", -1);
            isRetake = bundle.getBoolean("IS_RETAKE");
        }
    }


    /**
     * 选择日期，时间
     */
    @OnClick(R.id.choose_date_ll)
    public void onChooseDate() {
        // The picker is given dateTv, and onSubmit later reads the chosen value back from that
        // view's text.
        new TimeAndDatePickerUtils(this, dateTv)
                .initTimePicker(true, true, true, false,
                        false, false);
    }

    @OnClick(R.id.btn_submit_date)
    protected void onSubmit(View view) {
        // Every field is read before any check, so the snapshot fields are updated even when
        // validation then stops the submit.
        reasonText = reason.getText().toString();
        dateText = dateTv.getText().toString();
        String distMoneyText = chooseDistMoneyTv.getText().toString();
        String questionTypeText = chooseQuestionTypeTv.getText().toString();

        chooseQuestionPicText = chooseQuestionPicTv.getText().toString();
        chooseQuestionPicEtText = choosequestionPicEt.getText().toString();

        remark = reasonDetail.getText().toString();
        // An empty reason stops everything and only marks the reason hint red; no other field is
        // checked on this tap.
        if(TextUtils.isEmpty(reasonText)) {
            reason.setHintTextColor(Color.RED);
            return;
        }
        // The date is required for every reason except index 4. For index 2 with no date, only the
        // date hint turns red and the dist-money check is never reached.
        if(reasonIndex != 4 && !judgeDateChoosed(dateText)) {
            dateTv.setHintTextColor(Color.RED);
            return;
        }

        // Each check helper marks its own hint red and returns false, so a failed case simply
        // falls through to break without submitting.
        switch(reasonIndex) {
            case 1:
                if(judgeEwDetail(remark)) {//移动到其他二网
                    submitReason();
                }
                break;
            case 0://移回主店
                submitReason();
                break;
            case 2:
                if(judgeDistMoney(distMoneyText)) {
                    submitReason();
                }
                break;
            case 4:
                if(judgeEwDetail(remark)) {
                    submitReason();
                }
                break;
            case 3:
                if(judgeQuestionErrorType(questionTypeText)) {
                    checkQuestionError();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Second-level check for reason 3, chosen by questionErrorIndex. For index 1 the &&
     * short-circuits, so with no picture type chosen the phone-model hint is not marked until the
     * picture type is filled.
     */
    private void checkQuestionError() {
        switch(questionErrorIndex) {
            case 0:
                submitReason();
                break;
            case 2:
                if(judgeEwDetail(remark)) {
                    submitReason();
                }
                break;
            case 1:
                if(judgeUploadFailedPic(chooseQuestionPicText) && judgePhoneType(chooseQuestionPicEtText)){
                    submitReason();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 提交拍摄未完成原因
     *
     */
    public void submitReason() {
        // spotdetail_id and type 1 are sent for every reason. The rest depends on reasonIndex,
        // which maps to unnormalflag as 0→1, 1→2, 2→3, 3→7 and 4→4.
        HashMap<String,Object> hashMap =new HashMap<String, Object>();
        hashMap.put("spotdetail_id",spottestdetail_id);
        hashMap.put("type",1);
        if(reasonIndex == 0) { //移回主店
            hashMap.put("unnormalflag", 1);
            hashMap.put("choosetime", dateText);
        } else if(reasonIndex == 1) { //移动到其他二网
            hashMap.put("unnormalflag", 2);
            hashMap.put("choosetime", dateText);
            hashMap.put("remark", remark);
        } else if(reasonIndex == 2) { //车辆已售
            hashMap.put("unnormalflag", 3);
            hashMap.put("choosetime", dateText);
            hashMap.put("remit_to_dist", chooseDistMoney);
        } else if(reasonIndex == 3) {
            hashMap.put("unnormalflag", 7);
            hashMap.put("choosetime", dateText);
            hashMap.put("questiontype", questionErrorIndex);
            // Only the upload-failed question type carries the picture label, phone model and the
            // joined upload ids.
            if(questionErrorIndex == 1) {
                hashMap.put("choosepic", chooseQuestionPicText);
                hashMap.put("phonetype", chooseQuestionPicEtText);


                // Upload ids are joined with a trailing comma. For ids "a" and "b" this gives
                // "a,b,". A picture whose upload failed has a null id and is skipped. With no
                // pictures the value is an empty string.
                StringBuffer uploadIds = new StringBuffer();
                if (mPicInfoList!=null && mPicInfoList.size()>0){
                    for(PicInfo info:mPicInfoList){
                        if (info.getUploadId() != null) {
                            uploadIds.append(info.getUploadId()+",");
                        }
                    }
                }
                hashMap.put("id",uploadIds.toString());
            } else if (questionErrorIndex == 2) {
                hashMap.put("remark", remark);
            }
        } else if (reasonIndex == 4) {
            // This branch sends no choosetime, which matches onSubmit skipping the date check for
            // index 4; remark here is the picked reason text.
            hashMap.put("unnormalflag",4);
            hashMap.put("remark", reasonText);
        }

        // The dialog is shown before the call, and both callbacks dismiss it first, whatever the
        // outcome.
        Utils.showLoadingDialog(this, getString(R.string.uploading_data_dialog), true);
        RetrofitService.submitSpottest(hashMap, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    // Result 0 means the server accepted the submit; any other result shows the
                    // server's message and leaves the screen open.
                    if(response.body().getResult() ==0) {
                        if(isRetake) {
                            // Retake flows always post EW_CAR_RETURN_TAKE_PHOTO, whatever flag
                            // holds. onEventBusCome finishes on any of the three codes.
                            EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO));
                        } else {
                            // These events are also received by this screen's own onEventBusCome,
                            // which finishes it, so a successful submit closes the screen.
                            if (flag == 0) {
                                EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CAR_TAKE_PHOTO));
                            } else if (flag == 1) {
                                EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.DIST_CAR_TAKE_PHOTO));
                            }
                        }
                    } else {
                        ToastUtils.show(Task5UncapturableReasonActivity.this,response.body().getMsg());
                    }
                } else {
                    // A non-2xx HTTP status lands here; the body is not read.
                    ToastUtils.show(activityThis, getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(activityThis,"提交失败：" + t.getLocalizedMessage());
            }

        });
    }

    /**
     * 选择未拍摄原因
     *
     */
    @OnClick(R.id.choose_reason_ll)
    public void onClick(View view) {
        // The list order defines reasonIndex: position 0 is the first entry, up to 3 for the last.
        List<String> rosonList = new ArrayList<>();
        rosonList.add("移回主店");
        rosonList.add("移动到其他二网");
        rosonList.add("车辆已售");
        rosonList.add("系统问题");

        OptionViewUtils.getInstance(this, reason, rosonList).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int index) {
                reasonIndex = index;
                Log.d("Tag", "index=" + index);
                // The hint is reset on every pick so that only index 1 ends up with the
                // move-to-other-network hint.
                reasonDetail.setHint(R.string.spottest_reason_write);
                // Each index shows the date row and its own extra row and hides the rest;
                // reasonDetail is shown only for the cases whose checks read remark.
                switch(index) {
                    case 0:
                        Log.d("Task5Reason", "0");
                            reasonDetail.setVisibility(View.GONE);
                            chooseDate.setVisibility(View.VISIBLE);
                            chooseDistMoneyLL.setVisibility(View.GONE);
                            chooseQuestionTypeLL.setVisibility(View.GONE);
                        break;
                    case 1:
                        Log.d("Task5Reason", "1");
                            reasonDetail.setVisibility(View.VISIBLE);
                            chooseDate.setVisibility(View.VISIBLE);
                        chooseDistMoneyLL.setVisibility(View.GONE);
                        chooseQuestionTypeLL.setVisibility(View.GONE);
                        reasonDetail.setHint(R.string.move_to_ew_reason);
                        break;
                    case 2:
                        Log.d("Task5Reason", "2");
                        reasonDetail.setVisibility(View.GONE);
                        chooseDate.setVisibility(View.VISIBLE);
                        chooseDistMoneyLL.setVisibility(View.VISIBLE);
                        chooseQuestionTypeLL.setVisibility(View.GONE);
                        break;
                    case 3:
                        Log.d("Task5Reason", "3");
                        reasonDetail.setVisibility(View.GONE);
                        chooseDate.setVisibility(View.VISIBLE);
                        chooseDistMoneyLL.setVisibility(View.GONE);
                        chooseQuestionTypeLL.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        Log.d("Task5Reason", "4");
                        reasonDetail.setVisibility(View.VISIBLE);
                        chooseDate.setVisibility(View.GONE);
                        chooseDistMoneyLL.setVisibility(View.GONE);
                        chooseQuestionTypeLL.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 选择是否给主店
     */
    @OnClick(R.id.choose_dist_money_ll)
    public void chooseDistMoney() {
        List<String> yesNoOptions = new ArrayList<>();
        yesNoOptions.add("是");
        yesNoOptions.add("否");

        OptionViewUtils.getInstance(this, chooseDistMoneyTv, yesNoOptions).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int index) {
                // 0 for the first option, 1 for the second; judgeDistMoney checks only that the
                // label text is not empty.
                chooseDistMoney = index;
            }
        });
    }

    /**
     * 选择问题类型 APP闪退，上传失败，其他
     *
     */
    @OnClick(R.id.choose_question_type_ll)
    public void setChooseQuestionType() {
        List<String> questionTypes = new ArrayList<>();
        questionTypes.add("APP闪退");
        questionTypes.add("上传失败");
        questionTypes.add("其他");

        OptionViewUtils.getInstance(this, chooseQuestionTypeTv, questionTypes).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int index) {
                questionErrorIndex = index;
                // This toggles reasonDetail too, so picking a question type can show or hide the
                // detail field set by the reason picker.
                switch (index) {
                    case 0://app闪退
                        reasonDetail.setVisibility(View.GONE);
                        uploadFailedLL.setVisibility(View.GONE);
                        break;
                    case 1://上传失败
                        reasonDetail.setVisibility(View.GONE);
                        uploadFailedLL.setVisibility(View.VISIBLE);
                        break;
                    case 2://其他问题
                        reasonDetail.setVisibility(View.VISIBLE);
                        uploadFailedLL.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 选择上传失败照片
     */
    @OnClick(R.id.choose_question_pic_ll)
    public void chooseQuestionTv() {
        List<String> picTypes = new ArrayList<>();
        picTypes.add("车架号照片");
        picTypes.add("视频");
        picTypes.add("左前和右后");

        // The index is not kept; onSubmit reads the picked label back from chooseQuestionPicTv's
        // text.
        OptionViewUtils.getInstance(this, chooseQuestionPicTv, picTypes).init(new OptionViewUtils.GetIndexListener() {
            @Override
            public void getIndexData(int index) {
            }
        });
    }

    /**
     * 判断是否选择日期
     * */
    public boolean judgeDateChoosed(String date) {
        // Unlike the other checks this one does not colour a hint; onSubmit marks dateTv itself.
        if(TextUtils.isEmpty(date)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否填二网名称
     * */
    public boolean judgeEwDetail(String ewDetailText) {
        // Used for remark both for reason 1 and 4 and for question type 2; an empty value marks
        // the reasonDetail hint red.
        if(TextUtils.isEmpty(ewDetailText)) {
            reasonDetail.setHintTextColor(Color.RED);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否选择是否给主店
     * */
    public boolean judgeDistMoney(String distMoney) {
        if(TextUtils.isEmpty(distMoney)) {
            chooseDistMoneyTv.setHintTextColor(Color.RED);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否选择问题类型
     * */
    public boolean judgeQuestionErrorType(String questionErrorType) {
        if(TextUtils.isEmpty(questionErrorType)) {
            chooseQuestionTypeTv.setHintTextColor(Color.RED);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否选择上传失败的照片类型
     * */
    public boolean judgeUploadFailedPic(String pic) {
        if(TextUtils.isEmpty(pic)) {
            chooseQuestionPicTv.setHintTextColor(Color.RED);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断是否填写手机型号
     * */
    public boolean judgePhoneType(String phoneType) {
        if(TextUtils.isEmpty(phoneType)) {
            choosequestionPicEt.setHintTextColor(Color.RED);
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.choose_pic_video_ll)
    public void choosePicVideo() {

        // Allows any media type and up to 9 items per pick. Picks are appended in
        // onActivityResult, so the total list can grow past 9 across several picks.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(9)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .theme(R.style.Matisse_Dracula)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_GET_IMAGE);
    }

    ArrayList<Uri> mSelected;
    private List<PicInfo> mPicInfoList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code is ignored and the list stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GET_IMAGE) {
                if (data != null) {
                    mSelected = (ArrayList<Uri>) Matisse.obtainResult(data);

                    // New picks are appended to mPicInfoList, not replacing it. The whole list,
                    // including items already sent, is then uploaded again.
                    for(Uri uri : mSelected) {
                        PicInfo picInfo = new PicInfo();
                        picInfo.setUri(uri);
                        mPicInfoList.add(picInfo);
                    }

                    // The grid is rebuilt before uploading, so new items show at once with their
                    // hint visible, because isUploadSuccess starts false.
                    MyAdapter adapter = new MyAdapter(this, mPicInfoList);
                    pvGridView.setAdapter(adapter);

                    uploadPicAndVideo();
                }
            }
        }
    }

    /**
     * Resolves a content uri to a file path through the MediaStore DATA column. When the query
     * returns no cursor it falls back to the uri's own path.
     */
    public  static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String filePath = "";
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            filePath = cursor.getString(idx);
            cursor.close();
        }
        return filePath;
    }


    /**
     * Sends one upload per item in the list and counts finished callbacks in uploadNum. When the
     * count reaches the list size the dialog is dismissed and the grid is rebuilt to show each
     * item's status. For example, with 3 items the third callback to finish does this.
     */
    public void uploadPicAndVideo(){
        if(mPicInfoList!=null && mPicInfoList.size()>0){
            // The counter is reset for each batch because the whole list is uploaded again,
            // earlier items included.
            uploadNum=0;


            Utils.showLoadingDialog(this, getString(R.string.uploading_data_dialog), true);
            //上传相册和视频
            for(PicInfo picInfo:mPicInfoList){
                MultipartBody.Part part = IOs.createMultipartBodyPartFromFile(getRealPathFromURI(this,picInfo.getUri()));
                RetrofitService.uploadFileNotLocations(part, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                    @Override
                    public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {

                        uploadNum++;
                        // Only a body with result 0 stores the returned value as the upload id,
                        // which submitReason later joins; other outcomes just mark the item
                        // failed.
                        if(response.body()!=null && response.body().getResult() == 0){
                            picInfo.setUploadSuccess(true);
                            picInfo.setUploadId(response.body().getValue());
                        }else{
                            picInfo.setUploadSuccess(false);
                        }

                        // >= rather than == because a delete in the grid shrinks the list while
                        // uploads run. With 3 uploads and one item deleted, size is 2, so the
                        // second callback already closes the dialog.
                        if(uploadNum >= mPicInfoList.size() ){
                            Utils.dissLoadingDialog();
                            MyAdapter adapter = new MyAdapter(Task5UncapturableReasonActivity.this, mPicInfoList);
                            pvGridView.setAdapter(adapter);
                        }

                    }

                    @Override
                    public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                        uploadNum++;
                        picInfo.setUploadSuccess(false);

                        if(uploadNum >= mPicInfoList.size() ){
                            Utils.dissLoadingDialog();
                            MyAdapter adapter = new MyAdapter(Task5UncapturableReasonActivity.this, mPicInfoList);
                            pvGridView.setAdapter(adapter);
                        }

                    }
                });
            }
        }
    }

    /**
     * Number of upload callbacks finished in the current batch, success or failure.
     */
    private int uploadNum=0;
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventModel) {
        if (eventModel.getCode() == E.EventBusFinishActivityCode.EW_CAR_TAKE_PHOTO ||
                eventModel.getCode() == E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO ||
                eventModel.getCode() == E.EventBusFinishActivityCode.DIST_CAR_TAKE_PHOTO) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to EventBus registration, which onEventBusCome needs to receive the finish
        // events.
        return true;
    }

    /**
     * Per-item state for the grid: the uri is set when picked, and the success flag and upload id
     * are set by the upload callbacks. The id stays null until an upload succeeds.
     */
    public static class PicInfo{
        private boolean isUploadSuccess = false;
        private String uploadId;

        private Uri uri;

        public Uri getUri() {
            return uri;
        }

        public void setUri(Uri uri) {
            this.uri = uri;
        }

        public boolean isUploadSuccess() {
            return isUploadSuccess;
        }

        public void setUploadSuccess(boolean uploadSuccess) {
            isUploadSuccess = uploadSuccess;
        }

        public String getUploadId() {
            return uploadId;
        }

        public void setUploadId(String uploadId) {
            this.uploadId = uploadId;
        }
    }

    /**
     * Grid adapter over the shared mPicInfoList, not a copy. Delete removes the item straight from
     * the list that submitReason reads ids from.
     */
    class MyAdapter extends BaseAdapter {
        private ViewHolder viewHolder;
        private Context mContext;
        private List<PicInfo> mList;

        public MyAdapter(Context context, List<PicInfo> list) {
            this.mContext = context;
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public PicInfo getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // convertView is reused when given; the holder stored in its tag avoids looking up the
            // child views again.
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_image_gride, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            if (mList != null && position < mList.size()) {

                Glide.with(mContext).load(mList.get(position).getUri()).into(viewHolder.mImageView);
                // The hint stays visible for items not yet uploaded or whose upload failed.
                viewHolder.hint.setVisibility(mList.get(position).isUploadSuccess ? View.GONE: View.VISIBLE);

                viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Preview is chosen by a substring of the uri path: "video" opens the
                        // video viewer, "images" the photo viewer, and anything else does nothing.
                        String uriPath = mList.get(position).getUri().getPath();
                        if(uriPath!=null && uriPath.contains("video")) {
                            Utils.showVideo(Task5UncapturableReasonActivity.this, Task5UncapturableReasonActivity.getRealPathFromURI(Task5UncapturableReasonActivity.this,mList.get(position).getUri()));
                        } else if (uriPath!=null && uriPath.contains("images")) {
                            Utils.showPhoto(Task5UncapturableReasonActivity.this, Task5UncapturableReasonActivity.getRealPathFromURI(Task5UncapturableReasonActivity.this,mList.get(position).getUri()));
                        }
                    }
                });
                viewHolder.btndel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured at bind time; notifyDataSetChanged rebinds
                        // every row, so later rows get their new positions. The removed item's id
                        // is no longer sent by submitReason.
                        mList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            return view;
        }

        public void setData(List<PicInfo> data) {
            this.mList = data;
            notifyDataSetChanged();
        }

        class ViewHolder {
            private ImageView mImageView;
            private Button btndel;
            private TextView hint;

            public ViewHolder(View convertView) {
                mImageView = (ImageView) convertView.findViewById(R.id.iv_gride_image);
                btndel = (Button) convertView.findViewById(R.id.bt_del);
                hint = (TextView) convertView.findViewById(R.id.tv_hint);
            }
        }
    }


}
