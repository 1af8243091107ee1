/*
 * Uploads one photo file without location data and reports the outcome through
 * UploadPhotoGetValue. It shows a loading dialog, sends the file built by IOs as a multipart part
 * through RetrofitService, and on every callback path dismisses the dialog before calling back. A
 * body result of 0 yields the returned value, and every other outcome calls uploadFailure.
 */
package com.telnolin.erwang.utils;

import android.content.Context;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPhotoUtil {


    public static void uploadPhotoNoLocation(final String path, final Context mContext, final UploadPhotoGetValue uploadPhotoGetValue) {
        MultipartBody.Part body = IOs.createMultipartBodyPartFromFile(path);
        Utils.showLoadingDialog(mContext, mContext.getString(R.string.uploading_pic_dialog), true);
        RetrofitService.uploadFileNotLocations(body, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
            @Override
            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                Utils.dissLoadingDialog();
                // HTTP success with result 0 passes the value on, while a non-zero result reports
                // failure with a null Throwable; in both cases the server's message is toasted
                // after the callback.
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        uploadPhotoGetValue.getValue(response.body().getValue());


                    } else {
                        uploadPhotoGetValue.uploadFailure(null);
                    }
                    ToastUtils.show(CytApplication.getContext(), response.body().getMsg());

                } else {
                    ToastUtils.show(CytApplication.getContext(), mContext.getString(R.string.error_server_interface_exception));
                    uploadPhotoGetValue.uploadFailure(null);
                }
            }

            @Override
            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                Utils.dissLoadingDialog();
                // Only a transport failure passes a non-null Throwable, and no toast is shown for
                // it.
                uploadPhotoGetValue.uploadFailure(t);

            }
        });
    }

    /**
     * uploadFailure receives null when the server answered but the upload did not succeed, and a
     * Throwable only when the call itself failed.
     */
    public interface UploadPhotoGetValue {
        /**
         * 上传图片成功
         */
        void getValue(String value);

        /**
         * 上传图片失败
         */
        void uploadFailure(Throwable t);
    }
}
