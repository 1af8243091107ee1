/*
 * Uploads a batch of photo-value records to one of two server endpoints chosen by department type,
 * and calls back once after every request has finished. Each instance is single-use. upload stores
 * the list and callback, sets an atomic counter to the list size, and sends one asynchronous
 * Retrofit request per record. Each response or failure fills in that record's own result fields
 * and counts down, and the completion that reaches zero hands the whole original list to the
 * callback. Callers read each outcome from the Params objects themselves.
 */
package com.telnolin.erwang.utils;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.constants.ConstantUtils;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpottestUploader {
    public static final String TAG = "SpottestUploader";
    /**
     * Set on the first upload, after which a second upload on the same instance throws
     * IllegalStateException.
     */
    private volatile boolean used = false;


    private List<Params> thisParams = null;
    private SpottestUploaderCallback callback = null;
    /**
     * Counts requests still outstanding, and it is atomic so that concurrent completions each
     * decrement exactly once.
     */
    private AtomicInteger count = new AtomicInteger(0);

    public interface SpottestUploaderCallback {
        void onResult(List<Params> results);
    }


    public SpottestUploader() {


    }

    public void upload(Params params, int departType, SpottestUploaderCallback callback) {
        // The single record is wrapped in a one-element list, so the callback still receives a
        // list.
        upload(Arrays.asList(params), departType, callback);
    }

    public void upload(List<Params> params, int departType, final SpottestUploaderCallback callback) {
        if (this.used) {
            throw new IllegalStateException("这个对象只能用一次。");
        }
        // A null or empty list throws before anything is stored, so the counter never starts at
        // zero with no requests to bring it down.
        if (null == params || params.size() == 0) {
            throw new NullPointerException("参数为空。");
        }
        this.thisParams = params;
        this.used = true;
        this.callback = callback;
        // Set before any request goes out, so an early completion cannot reach zero while other
        // requests are still pending.
        this.count.set(this.thisParams.size());

        // The two supported types differ only in the endpoint and in whether the server result is
        // logged before or after the file write.
        if (departType == ConstantUtils.DEPARTMENT_ERWANG) {
            for (final Params p : params) {
                SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->upload(),Params=：" + p.toString());
                RetrofitService.eWSpottestFileUpload(p.getValues(), new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                        SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->upload()->onResponse(),code=：" + response.code() + ",\n message = " + response.message());
                        if (response.isSuccessful()) {
                            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->uplod()-onResponse,service_result=：" + response.body().getResult() + "\n msg = " + response.body().getMsg());
                            // HTTP success first marks the record as succeeded, and a non-zero
                            // server result below reverses that. For example, result 0 writes "0"
                            // to the record's file and stays succeeded, while result 3 writes "3",
                            // shows the server message as a toast and marks the record failed.
                            p.uploadSucceed = true;
                            p.uploadResult = response.body().getResult() + "";
                            p.upload_result_msg = response.body().getMsg();
                            IOs.saveToFile(p.photoCodeUploadedFileName, p.uploadResult);

                            if (response.body().getResult() != 0) {
                                ToastUtils.show(CytApplication.getContext(), response.body().getMsg());
                                p.uploadSucceed = false;
                            }
                            SpottestUploader.this.singleCallback(p);
                        } else if (!response.isSuccessful()) {
                            p.uploadSucceed = false;
                            SpottestUploader.this.singleCallback(p);
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->upload()->onFailure(),Throwable=：" + t.getLocalizedMessage());
                        // A failed request still counts down, so one broken record does not stop
                        // the batch from finishing.
                        p.uploadSucceed = false;
                        SpottestUploader.this.singleCallback(p);
                    }
                });
            }
        } else if (departType == ConstantUtils.DEPARTMENT_AGENCY) {
            for (final Params p : params) {
                SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->upload(),Params=：" + p.toString());
                RetrofitService.submitDistSpotPhoto(p.getValues(), new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                        SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->upload()->onResponse(),code=：" + response.code() + ",\n message = " + response.message());
                        if (response.isSuccessful()) {
                            p.uploadSucceed = true;
                            p.uploadResult = response.body().getResult() + "";
                            p.upload_result_msg = response.body().getMsg();
                            IOs.saveToFile(p.photoCodeUploadedFileName, p.uploadResult);
                            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->uplod()-onResponse,service_result=：" + response.body().getResult() + "\n msg = " + response.body().getMsg());
                            if (response.body().getResult() != 0) {
                                ToastUtils.show(CytApplication.getContext(), response.body().getMsg());
                                p.uploadSucceed = false;
                            }
                            SpottestUploader.this.singleCallback(p);
                        } else if (!response.isSuccessful()) {
                            p.uploadSucceed = false;
                            SpottestUploader.this.singleCallback(p);
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->upload()->onFailure(),Throwable=：" + t.getLocalizedMessage());
                        p.uploadSucceed = false;
                        SpottestUploader.this.singleCallback(p);
                    }
                });
            }
        } else {
            Logger.e("不支持的部门类型:" + departType);
            // For an unknown type, nothing is sent, so the count is set to one and a single
            // decrement delivers the callback once.
            this.count.set(1);
            // singleCallback ignores its argument, and the callback receives the caller's list
            // unchanged because nothing was sent.
            this.singleCallback(null);
        }
    }

    // 所有上传都结束后才回调一次
    private void singleCallback(Params params) {
        // Fires on the completion that takes the count to zero, for example the third of three,
        // and the <= test means any further decrement would fire it again.
        if (this.count.decrementAndGet() <= 0) {
            if (this.callback != null) {
                this.callback.onResult(this.thisParams);
            }
        }
    }

    /**
     * One record to send, plus fields the upload fills in: uploadSucceed, uploadResult holding the
     * server result code as text, and upload_result_msg.
     */
    public static class Params {
        public String uploadResult = "";
        public String value, autoChassis, upload_result_msg;

        public int spottestPhotoId;
        public boolean uploadSucceed;

        public String photoCodeUploadedFileName;// 保存上传结果的文件名

        public Map<String, Object> getValues() {

            // autoChassis is sent only when it is non-empty. ImmutableMap rejects null values, so
            // value must be set before upload or getValues throws.
            if (Strings.isNullOrEmpty(this.autoChassis)) {
                return ImmutableMap.<String, Object>of("spotphoto_id", this.spottestPhotoId, "value", this.value);
            } else {
                return ImmutableMap.<String, Object>of("spotphoto_id", this.spottestPhotoId, "value", this.value,
                        "autoChassis", this.autoChassis);
            }


        }

        @Override
        public String toString() {
            return "Params{" +
                    "spottestPhotoId=" + spottestPhotoId +
                    ", value='" + value + '\'' +
                    ", autoChassis='" + autoChassis + '\'' +
                    ", uploadSucceed=" + uploadSucceed +
                    ", uploadResult='" + uploadResult + '\'' +
                    ", photoCodeUploadedFileName='" + photoCodeUploadedFileName + '\'' +
                    '}';
        }
    }
}
