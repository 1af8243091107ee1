/*
 * Lets an agency edit an existing cooperation contract between a bank and a secondary dealer. It
 * fills the dates and move count from the intent's EWContractObj and loads the contract's photos
 * from the server into a grid. The user can add, replace or delete photos and pick new dates
 * before submitting. Camera photos are saved as local JPEGs, shown in the grid and then uploaded,
 * and every loaded or uploaded photo's path is mapped to a server id in updloadRes. On submit
 * those ids are joined in grid order and sent with the contract fields, and success returns to the
 * agency home screen.
 */
package com.telnolin.erwang.ui.agency;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EWContractObj;
import com.telnolin.erwang.network.Response.EwBankDetailObj;
import com.telnolin.erwang.network.Response.Response24_ContractDetail;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.utils.ConstUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency34EWContractChangeActivity extends BaseActivity {


    @BindView(R.id.associate_start_date)
    TextView startDateTv;
    @BindView(R.id.associate_end_date)
    TextView endDateTv;

    @BindView(R.id.associat_action_reminder)
    TextView reminder;

    @BindView(R.id.editor_move_count)
    EditText moveCountEditor;

    /**
     * Which date field opened the picker; display() reads it to decide whether the chosen date
     * goes to the start or the end field.
     */
    private int currentViewID;
    /**
     * Last picked date, with a zero-based month as Calendar and DatePickerDialog use; onDateSet
     * stores these before display() reads them.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Contract taken from the intent extras; it supplies the display text, the photo query id, the
     * image-name key and every contract field sent on submit.
     */
    private EWContractObj ewContractObj;

    private static final String IAMGE_NAME = "associate_contact_image";
    /**
     * Built in onCreate from the contract's id, dealer id and bank id, and placed in every new
     * photo's file name.
     */
    private String IAMGE_NAME_KEY = "";


    private GridViewAddImgesAdpter gridViewAddImgesAdpter;
    private GridView gw;
    /**
     * Grid data shared with the adapter: each map holds "path" (remote URL or local file path) and
     * "isUrl". The adapter keeps this same list reference, so appends here and removals in the
     * adapter change both.
     */
    private List<Map<String, Object>> imageArray;
    /**
     * Maps an image path to that photo's server id. It is filled from loaded contract photos and
     * from successful uploads. Submit looks up ids here by each grid item's path and refuses to
     * send while it is empty.
     */
    private TreeMap<String, String> updloadRes = new TreeMap<>();

    /**
     * True when the caller marks the contract as expired; the fields then start empty and no
     * existing photos are loaded.
     */
    private boolean isOutDate = false;
    /**
     * Created on the main thread, so runnables posted from the photo-saving threads run their grid
     * updates on the UI thread.
     */
    Handler mHandler = new Handler();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency83_associate_step2);

        // Makes sure the local photo directory exists before any capture saves a JPEG into it.
        IOs.createFile(ConstUtil.ASSOCIATE_FILE_PATH);

        gw = (GridView) findViewById(R.id.gw);

        // The adapter starts with an empty list, so at first the grid shows only the camera cell.
        imageArray = new ArrayList<>();
        gridViewAddImgesAdpter = new GridViewAddImgesAdpter(imageArray, this);
        gw.setAdapter(gridViewAddImgesAdpter);

        // Item clicks do nothing; taps are handled by the listeners that getView sets on each
        // cell's image and delete button.
        gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    final int position, long id) {

            }
        });


        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must put the contract under "eWContractObj"; "isOutDate" defaults to false
        // when absent.
        ewContractObj = (EWContractObj) bundle.getSerializable("eWContractObj");
        isOutDate = bundle.getBoolean("isOutDate", false);

        SpannableString ewNameText = getTextColor(ewContractObj.getEwName());
        SpannableString bankNameText = getTextColor(ewContractObj.getBankName());

        IAMGE_NAME_KEY = ewContractObj.getId() + ewContractObj.getEwId() + ewContractObj.getBankId();
        // The format string takes two arguments, the bank name first and the dealer name second.
        String reminderText = String.format(getResources().getString(R.string.associat_action_reminder_text), bankNameText, ewNameText);
        SpannableString reminderSpan = new SpannableString(reminderText);
        copyNameSpans(reminderSpan, bankNameText);
        copyNameSpans(reminderSpan, ewNameText);
        reminder.setText(reminderSpan);


        // Only a still-valid contract prefills its dates and move count and fetches its photos.
        if (!isOutDate) {
            startDateTv.setText(ewContractObj.getStartdate());
            endDateTv.setText(ewContractObj.getEnddate());
            moveCountEditor.setText(ewContractObj.getMoveNum() + "");
            getData();
        }


    }


    /**
     * Wraps the whole text in a red foreground span; the final argument 1 is passed as the span
     * flags.
     */
    public SpannableString getTextColor(String s) {

        SpannableString sp = new SpannableString(s);
        sp.setSpan(new ForegroundColorSpan(Color.RED), 0, sp.length(), 1);

        return sp;
    }

    private void copyNameSpans(SpannableString target, SpannableString name) {
        int start = target.toString().indexOf(name.toString());
        if (start >= 0) {
            TextUtils.copySpansFrom(name, 0, name.length(), null, target, start);
        }
    }


    /**
     * Fetches the contract's stored photos by contract id and appends each one as a remote grid
     * item. Each photo URL is recorded with its id in updloadRes, so these photos count as already
     * uploaded. A null body or a failure shows a load-error toast, and a successful empty list
     * shows a no-data toast. Afterwards it refreshes the adapter and resizes the grid to fit
     * all rows.
     */
    private void getData() {

        RetrofitService.getEwBankPhoto(ewContractObj.getId(), new Callback<Response24_ContractDetail>() {
            @Override
            public void onResponse(Call<Response24_ContractDetail> call, Response<Response24_ContractDetail> response) {

                if (response.body() == null) {
                    ToastUtils.show(Agency34EWContractChangeActivity.this, "图片加载失败\u301c");
                    return;
                }

                if (response.isSuccessful() && response.body().getList().size() == 0) {
                    ToastUtils.show(Agency34EWContractChangeActivity.this, Agency34EWContractChangeActivity.this.getString(R.string.no_data_in_service));
                    return;
                }


                for (EwBankDetailObj dt : response.body().getList()) {
                    Map<String, Object> item = new HashMap<>();
                    item.put("path", dt.getPhoto());
                    item.put("isUrl", true);
                    imageArray.add(item);
                    updloadRes.put(dt.getPhoto(), String.valueOf(dt.getId()));
                }

                gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
                setListViewHeightBasedOnChildren(gw);
            }

            @Override
            public void onFailure(Call<Response24_ContractDetail> call, Throwable t) {
                t.printStackTrace();
                ToastUtils.show(Agency34EWContractChangeActivity.this, "图片加载失败\u301c");
            }
        });
    }


    /**
     * Butter Knife routes both date fields and the submit button here. The field id is stored
     * before the picker opens because the picker callback does not know which field was tapped.
     */
    @OnClick({R.id.associate_start_date, R.id.associate_end_date, R.id.btn_action_associate})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.associate_start_date:
                currentViewID = R.id.associate_start_date;
                showDataPicker();
                break;
            case R.id.associate_end_date:

                currentViewID = R.id.associate_end_date;
                showDataPicker();
                break;
            case R.id.btn_action_associate:
                //上传数据
                sendAssociate();
                break;

        }
    }


    /**
     * Checks the inputs in order: a non-empty move count, the date texts, at least one known photo
     * id and a non-empty grid. Each failed check shows a toast and stops, as does a grid photo
     * without an id while the ids are collected. It then builds the request map from the
     * contract and the edited values.
     */
    private void sendAssociate() {

        //检查数量


        Editable moveCount = moveCountEditor.getText();

        if (moveCount == null || TextUtils.equals(moveCount, "")) {
            ToastUtils.show(this, "数量未添加~");
            return;
        }

        int moveNum = Integer.valueOf(moveCountEditor.getText().toString());

        //获取时间

        if (startDateTv.getText() == null && endDateTv.getText() == null ||
                TextUtils.isEmpty(startDateTv.getText()) || TextUtils.isEmpty(endDateTv.getText())) {

            ToastUtils.show(this, "请选择时间~");
            return;
        }

        String startDate = startDateTv.getText().toString();
        String endDate = endDateTv.getText().toString();


        if (updloadRes.size() <= 0 || imageArray.isEmpty()) {
            ToastUtils.show(this, "请上传图片~");
            return;
        }


        HashMap<String, Object> params = new HashMap<>();
        params.put("ew_id", ewContractObj.getEwId());
        params.put("ew_name", ewContractObj.getEwName());
        params.put("bank_id", ewContractObj.getBankId());
        params.put("bank_name", ewContractObj.getBankName());
        params.put("brand_id", ewContractObj.getFldSerialid());
        params.put("brand_name", ewContractObj.getFldSerialName());

        params.put("ew_bank_id", ewContractObj.getId());
        params.put("move_num", moveNum);
        params.put("startdate", startDate);
        params.put("enddate", endDate);

        // Looks up a server id for every grid item by its path, in grid order, and joins the ids
        // with commas. Example: ids 12, 7 and 30 append as "12,7,30," and the delete below drops
        // the trailing comma, giving "12,7,30". The StringBuffer itself goes into the map.
        StringBuffer sb = new StringBuffer();
        List<Integer> ids = new ArrayList<Integer>();
        for (Map<String, Object> data : imageArray) {
            String id = updloadRes.get(data.get("path"));
            if (id == null) {
                ToastUtils.show(this, "请上传图片~");
                return;
            }
            ids.add(Integer.valueOf(id));
        }
        for (int id : ids) {
            sb.append(id + ",");
        }
        sb.delete(sb.length() - 1, sb.length());
        params.put("contract_ids", sb);


        submitEwBankInfo(params);

    }


    /**
     * Uploads one local photo as the multipart form field "file" while a modal progress dialog is
     * shown. On result 0 it records filePath with the returned value in updloadRes, which is how
     * submit finds this photo's id. Any other result or a failure dismisses the dialog and shows a
     * toast, and the photo gets no id.
     */
    private void uploadFile(final String filePath, final String fileName) {

        File file = new File(filePath);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        final ProgressDialog progress = ProgressDialog.show(this, "提示", "正在上传中...");
        RetrofitService.uploadFileNotLocations(body, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
            @Override
            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                progress.dismiss();

                Response2_6_7_UploadPicWithoutPosition result = response.body();
                if (result != null && result.getResult() == 0) {
                    updloadRes.put(filePath,result.getValue());
                } else {
                    Logger.e("上传照片出错。result is null.");
                    ToastUtils.show(Agency34EWContractChangeActivity.this, "上传照片出错:没有返回结果");
                }

            }

            @Override
            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                progress.dismiss();
                Logger.e(t,"上传照片出错。");
                ToastUtils.show(Agency34EWContractChangeActivity.this, "上传照片出错:" +t.getLocalizedMessage());
            }
        });

    }








    /**
     * Capture path for the camera cell. It shows the bitmap in the tapped cell at once, then on a
     * worker thread saves it to ASSOCIATE_FILE_PATH + fileName + ".jpg". Appending the local item,
     * the grid refresh, the height fix and the upload are posted to mHandler, so they run on the
     * UI thread after the file has been written.
     */
    private void takePhonto(final ImageView ivGlyph, final String fileName) {

        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bmp) {
                if (bmp != null) {
                    ivGlyph.setImageBitmap(bmp);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String filePath = ConstUtil.ASSOCIATE_FILE_PATH + fileName + ".jpg";
                            IOs.saveBitmapToFile(filePath, bmp, Bitmap.CompressFormat.JPEG);
                            final Map<String, Object> item = new HashMap<>();
                            item.put("path", filePath);
                            item.put("isUrl", false);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageArray.add(item);
                                    gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
                                    setListViewHeightBasedOnChildren(gw);
                                    uploadFile(filePath,fileName);
                                }
                            });
                        }
                    }).start();

                }
            }


            @Override
            public void onFailure(String message) {
                ToastUtils.show(Agency34EWContractChangeActivity.this, "拍照失败。");
            }
        });

    }

    /**
     * Works like takePhonto, but it replaces the item that was at index when the capture began,
     * found again on the UI thread, so a long-pressed photo keeps its grid position; if that item
     * is gone the new photo is appended. The new local file is then uploaded under its
     * own path.
     */
    private void updatePhonto(final ImageView ivGlyph, final String fileName, final int index) {

        final Map<String, Object> oldItem = imageArray.get(index);
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bmp) {
                if (bmp != null) {
                    ivGlyph.setImageBitmap(bmp);

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            final String filePath = ConstUtil.ASSOCIATE_FILE_PATH + fileName + ".jpg";
                            IOs.saveBitmapToFile(filePath, bmp, Bitmap.CompressFormat.JPEG);

                            final Map<String, Object> item = new HashMap<>();
                            item.put("path", filePath);
                            item.put("isUrl", false);

                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    int pos = imageArray.indexOf(oldItem);
                                    if (pos < 0) {
                                        imageArray.add(item);
                                    } else {
                                        imageArray.remove(pos);
                                        imageArray.add(pos, item);
                                    }
                                    gridViewAddImgesAdpter.notifyDataSetChanged(imageArray);
                                    setListViewHeightBasedOnChildren(gw);
                                    uploadFile(filePath,fileName);
                                }
                            });
                        }
                    }).start();

                }
            }


            @Override
            public void onFailure(String message) {
                ToastUtils.show(Agency34EWContractChangeActivity.this, "拍照失败。");
            }
        });

    }

    /**
     * Opens a date picker preset to today every time, not to the field's current value; the chosen
     * date arrives in mdateListener.
     */
    @SuppressLint("WrongConstant")
    private void showDataPicker() {
        Calendar calendar = Calendar.getInstance();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog picker = new DatePickerDialog(this, mdateListener, mYear, mMonth, mDay);//创建DatePickerDialog对象
        picker.show();

    }

    /**
     * Stores the picked date in the shared fields and lets display() validate it and write it to
     * the field chosen by currentViewID.
     */
    private DatePickerDialog.OnDateSetListener mdateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {

            mYear = year;
            mMonth = month;
            mDay = day;

            display();
        }
    };


    /**
     * Writes the picked date as year-month-day without zero padding, adding 1 to the zero-based
     * month. It first compares the date with the other field. An end date before the start, or a
     * start after the end, shows a toast and keeps the old text. Equal dates are accepted.
     */
    public void display() {
        switch (currentViewID) {
            case R.id.associate_end_date:
                if (!TextUtils.isEmpty(startDateTv.getText().toString())) {
                    String[] ss = startDateTv.getText().toString().split("-");
                    int year = Integer.valueOf(ss[0]);
                    // The stored text uses a one-based month, so 1 is subtracted to compare with
                    // the picker's zero-based mMonth; a stored month of 3 becomes 2.
                    int month = Integer.valueOf(ss[1]) - 1;
                    int day = Integer.valueOf(ss[2]);

                    // Compares the year, then the month, then the day. For example, in the same
                    // year an mMonth of 1 against a stored 2 is earlier and is rejected without
                    // checking the days.
                    if (mYear < year) {
                        ToastUtils.show(this, getString(R.string.end_date_grather_than_start));
                        return;
                    } else if (mYear == year && mMonth < month) {
                        ToastUtils.show(this, getString(R.string.end_date_grather_than_start));
                        return;
                    } else if (mYear == year && mMonth == month && mDay < day) {
                        ToastUtils.show(this, getString(R.string.end_date_grather_than_start));
                        return;
                    }

                }
                endDateTv.setText(new StringBuffer().append(mYear).append("-")
                        .append(mMonth + 1).append("-").append(mDay));

                break;

            case R.id.associate_start_date:

                // Mirror of the end-date check: the start may not fall after an existing end date.
                if (!TextUtils.isEmpty(endDateTv.getText().toString())) {
                    String[] ss = endDateTv.getText().toString().split("-");
                    int year = Integer.valueOf(ss[0]);
                    int month = Integer.valueOf(ss[1]) - 1;
                    int day = Integer.valueOf(ss[2]);

                    if (mYear > year) {
                        ToastUtils.show(this, getString(R.string.start_date_not_grather_than_end));
                        return;
                    } else if (mYear == year && mMonth > month) {
                        ToastUtils.show(this, getString(R.string.start_date_not_grather_than_end));
                        return;
                    } else if (mYear == year && mMonth == month && mDay > day) {
                        ToastUtils.show(this, getString(R.string.start_date_not_grather_than_end));
                        return;
                    }

                }

                startDateTv.setText(new StringBuffer().append(mYear).append("-")
                        .append(mMonth + 1).append("-").append(mDay));

                break;
        }

    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "合作二网合同");
        return actionBarConfig;
    }

    /**
     * Posts the assembled contract change. Result 0 shows a success toast, opens
     * AgencyHomeActivity with NEW_TASK and CLEAR_TASK so the existing task is cleared, and
     * finishes. Any other result shows the server's message, or a fallback text when the body is
     * null.
     */
    private void submitEwBankInfo(HashMap<String, Object> params) {
        RetrofitService.submitEwBankApply(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                CYTResponse body = response.body();
                if (body != null && body.getResult() == 0) {
                    ToastUtils.show(Agency34EWContractChangeActivity.this, "上传成功\u301c");
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClass(Agency34EWContractChangeActivity.this, AgencyHomeActivity.class);
                    startActivity(intent);

                    finish();
                } else {
                    ToastUtils.show(Agency34EWContractChangeActivity.this, body != null ? body.getMsg() : "数据错误\u301c");
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(Agency34EWContractChangeActivity.this, "网络错误\u301c");
            }
        });
    }

    /**
     * Grid adapter over imageArray. It shows each photo cell followed by one camera cell for
     * adding more, until maxImages is reached. Local photos are decoded at reduced size and remote
     * ones are loaded through Glide.
     */
    public class GridViewAddImgesAdpter extends BaseAdapter {


        private Context context;
        private List<Map<String, Object>> datas;
        private LayoutInflater inflater;
        /**
         * Cap on grid cells; reaching it drops the camera cell.
         */
        private int maxImages = 20;

        public GridViewAddImgesAdpter(List<Map<String, Object>> datas, Context context) {
            this.datas = datas;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public int getMaxImages() {
            return maxImages;
        }

        public void setMaxImages(int maxImages) {
            this.maxImages = maxImages;
        }

        @Override
        public int getCount() {

            int count = 1;
            if (datas != null) {
                count += datas.size();
            }

            if (count >= maxImages) {
                return datas.size();
            } else {
                return count;
            }

        }

        /**
         * Swaps in the given list and redraws; callers pass imageArray itself, so the list stays
         * shared with the activity.
         */
        public void notifyDataSetChanged(List<Map<String, Object>> paths) {
            datas = paths;
            this.notifyDataSetChanged();
        }


        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_agency83_image, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }


            // Positions inside the data list are photo cells; the one extra position past its end
            // is the camera cell.
            if (datas != null && position < datas.size()) {

                //判断照片是本地照片还是远端照片
                if (!(Boolean) datas.get(position).get("isUrl")) {

                    // Local photos are decoded straight from disk at half size.
                    Bitmap bitmap = BitmapFactory.decodeFile(datas.get(position).get("path").toString(),
                            getBitmapOption(2));
                    viewHolder.ivimage.setImageBitmap(bitmap);


                } else {

                    //获取网络照片
                    Glide.with(context)
                            .load(datas.get(position).get("path").toString())
                            .priority(Priority.HIGH)
                            .into(viewHolder.ivimage);
                }

                // Delete removes the file when the path exists on disk. It then drops the item
                // from the shared list and its path from updloadRes, so the photo is neither shown
                // nor submitted. A remote URL is not an existing file, so only the list and the
                // map change.
                viewHolder.btdel.setVisibility(View.VISIBLE);
                viewHolder.btdel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String path = datas.get(position).get("path").toString();
                        File f = new File(path);
                        if (f.exists()) {
                            f.delete();
                        }

                        datas.remove(position);
                        updloadRes.remove(path);
                        notifyDataSetChanged();
                    }
                });


                // Tapping a photo opens the full viewer with its path or URL.
                viewHolder.ivimage.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(datas.get(position).get("path").
                                toString())) {
                            Intent intent = new Intent(Agency34EWContractChangeActivity.this,
                                    CommonPhotoViewActivity.class);
                            intent.putExtra("url", datas.get(position).get("path").toString());
                            startActivity(intent);
                        }

                    }
                });


                // Each binding makes a fresh name with a random 10-character suffix, so a
                // replacement capture is unlikely to reuse an earlier file name.
                final String imageName = IAMGE_NAME + "_" + IAMGE_NAME_KEY + Utils.getRandomString(10);
                viewHolder.ivimage.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        updatePhonto((ImageView) v, imageName, position);
                        return true;
                    }
                });


            } else {

                // Camera cell: shows the camera image, hides the delete button and starts a new
                // capture on tap.
                Glide.with(context)
                        .load(R.drawable.img_camera_shot)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .into(viewHolder.ivimage);

                viewHolder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.btdel.setVisibility(View.GONE);

                final String imageName = IAMGE_NAME + "_" + IAMGE_NAME_KEY + Utils.getRandomString(10);
                viewHolder.ivimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhonto((ImageView) v, imageName);
                    }
                });


            }
            return convertView;

        }


        /**
         * Holds the cell's image, delete button and root so that recycled views skip the repeated
         * lookups.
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

    /**
     * Sizes the grid to show all rows without scrolling by measuring the first cell of each row
     * and summing their heights. Example with 3 columns and 5 cells: i takes 0 and 3, so two row
     * heights are added. It then sets the height and 5-pixel margins, and the cast requires the
     * parent's params to be MarginLayoutParams.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        //gridView平均到一行
        int gridColumns = gridView.getNumColumns();

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i += gridColumns) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            // A spec of 0 means unspecified with no size, so each cell reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度

        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        ((ViewGroup.MarginLayoutParams) params).setMargins(5, 5, 5, 5);
        gridView.setLayoutParams(params);
    }


    /**
     * Builds decode options: inSampleSize 2 halves the width and height, giving a quarter of the
     * pixels. inPurgeable is also set, and System.gc requests a collection before decoding.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

}
