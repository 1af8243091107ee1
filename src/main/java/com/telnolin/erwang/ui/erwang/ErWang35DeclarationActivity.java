/*
 * Lets the user photograph declaration pages and shows them in a grid that ends with a camera
 * tile. Each photo is uploaded as soon as it is saved, and on confirm the returned IDs are stored
 * before moving to the next step. A camera-tile tap calls takePhonto, which saves the bitmap on a
 * worker thread, then appends its path to datas, refreshes the adapter, resizes the grid and
 * calls uploadFileAndLocation on the main thread. Upload results collect in updloadRes by image
 * name, and doNext joins them into Prefs before picking the next screen from currentFaceSignFlag.
 */
package com.telnolin.erwang.ui.erwang;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang35DeclarationActivity extends BasicUploadImageActivity {

    @BindView(R.id.action_title)
    TextView titleTextView;

    /**
     * Backing list shared with the adapter; each entry holds one key, "path", the local JPEG file
     * of a captured photo.
     */
    private List<Map<String, Object>> datas;

    private GridViewAddImgesAdpter gridViewAddImgesAdpter;

    private GridView gw;

    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;

    private static final String IAMGE_NAME = "erwang_declaration_image";

    /**
     * Server values from successful uploads, keyed by image name (IAMGE_NAME plus a capture
     * sequence number taken from imageSeq); a second capture under the same name
     * replaces the earlier value.
     */
    private HashMap<String, String> updloadRes = new HashMap<>();

    private int imageSeq;

    /**
     * Read once in onCreate from TaskPhotoPrefs. In doNext, 0 leads to
     * ErWang30TakeDeclvideoActivity, 1 leads to ErWang36HolderCardActivity, and the default -1 or
     * any other value only shows an error toast.
     */
    private int currentFaceSignFlag;
    /**
     * Created during field initialisation on the main thread, so runnables posted from the save
     * thread run on the UI thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang35_declaration_photo);
        this.titleTextView.setText("拍摄声明照片");
        this.gw = (GridView) findViewById(R.id.gw);
        this.datas = new ArrayList<Map<String, Object>>();
        this.gridViewAddImgesAdpter = new GridViewAddImgesAdpter(this.datas, this);
        this.gw.setAdapter(this.gridViewAddImgesAdpter);
        // Item clicks do nothing here; taps are handled by the listeners that getView sets on each
        // tile's image and delete button.
        this.gw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
        currentFaceSignFlag = TaskPhotoPrefs.getInt("CurrentFaceSignFlag",-1);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_confirm})
    void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            doNext();
        }
    }

    /**
     * Sends the file as a multipart part named "file" with no location data, and blocks input with
     * a progress dialog until the call returns. Only a non-null body with result 0 stores its
     * value in updloadRes under imageName. Any other response, or a network failure, leaves the
     * map unchanged and shows a toast, so doNext later omits that photo.
     */
    private void uploadFileAndLocation(String fileName,String imageName) {

        File file = new File(fileName);

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        final ProgressDialog progressDialog = ProgressDialog.show(this, "提示", "正在上传中...");
        RetrofitService.uploadFileNotLocations(part, new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
            @Override
            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                progressDialog.dismiss();
                Response2_6_7_UploadPicWithoutPosition resultBody = response.body();
                if (resultBody != null && resultBody.getResult() == 0) {
                    updloadRes.put(imageName,resultBody.getValue());

                } else {
                    Logger.e("上传照片出错。result is null.");
                    ToastUtils.show(ErWang35DeclarationActivity.this, "上传照片出错:没有返回结果");
                }

            }

            @Override
            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                progressDialog.dismiss();
                Logger.e(t, "上传照片出错。");
                ToastUtils.show(ErWang35DeclarationActivity.this, "上传照片出错:" + t.getLocalizedMessage());
            }
        });

    }


    /**
     * 拍照
     */

    private void takePhonto(final ImageView imageView,final String fileName) {
        // fileName is IAMGE_NAME plus a sequence number; it names both the JPEG on external storage and
        // the upload key. The bitmap is shown on the tapped tile at once, while the file is
        // written on a new thread. The grid refresh, height fix and upload are posted back through
        // mHandler because they touch views and open a dialog.
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bmp) {
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
    // 保存图片到YCK文件夹下的Associate文件夹下
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Example: sequence number 2 gives the file erwang_declaration_image2.jpg
                            // under YCK/Associate on external storage.
                            String filePath = Environment.getExternalStorageDirectory() + "/YCK/Associate/" + fileName + ".jpg";
                            IOs.saveBitmapToFile(filePath, bmp, Bitmap.CompressFormat.JPEG);
                            Map map = new HashMap<String,Object>();
                            map.put("path",filePath);
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    datas.add(map);
                                    gridViewAddImgesAdpter.notifyDataSetChanged(datas);
                                    setListViewHeightBasedOnChildren(gw);
                                    // The full path is the file to send; the bare name is the key
                                    // under which the returned value is kept.
                                    uploadFileAndLocation(filePath,fileName);
                                }
                            });

                        }
                    }).start();


                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(ErWang35DeclarationActivity.this, "拍照失败。");
            }
        });
    }


    /**
     * Joins all stored upload values with commas and strips the trailing one, e.g. values a and b
     * become "a,b," then "a,b". The order follows HashMap iteration, not capture order. With no
     * uploads the string is empty, and the success flag is true only when every photo in datas
     * has a stored value.
     */
    private void doNext() {
        StringBuffer sb = new StringBuffer();
        for (String key : updloadRes.keySet()) {
            sb.append(updloadRes.get(key));
            sb.append(",");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length()-1,sb.length());
        }

    Prefs.putKeysAndValues(ImmutableMap.<String, Object>of("UploadDeclarationPhotoSucceed",
        !updloadRes.isEmpty() && updloadRes.size() == datas.size(),
        "UploadDeclarationPhotoSucceedID", sb));

        if (currentFaceSignFlag == 0) {
            gotoActivity(ErWang30TakeDeclvideoActivity.class);
        } else if (currentFaceSignFlag == 1) {
            gotoActivity(ErWang36HolderCardActivity.class);
        } else {
            ToastUtils.show(this, "参数控制错误，无法拍照");
        }

    }


    /**
     * Adapter over the shared datas list, showing one tile per photo plus a trailing camera tile
     * while room remains. As an inner class it can call takePhonto and startActivity and can edit
     * the activity's updloadRes.
     */
    public class GridViewAddImgesAdpter extends BaseAdapter {

        private Context context;

        private LayoutInflater inflater;

        private int maxImages = 20;

        private List<Map<String, Object>> mlist;

        public GridViewAddImgesAdpter(List<Map<String, Object>> flist, Context context) {
            this.mlist = flist;
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }

        public int getMaxImages() {
            return maxImages;
        }

        public void setMaxImages(int maxImages) {
            this.maxImages = maxImages;
        }

        /**
         * Counts the photos plus one camera tile, and drops the camera tile once that sum reaches
         * maxImages. With the default 20, 18 photos give 19 tiles including the camera. With 19
         * photos, len is 20, so only the photos show and no more can be added.
         */
        @Override
        public int getCount() {
            int len = 1;
            if (this.mlist != null) {
                len = len + mlist.size();
            }
            if (len >= maxImages) {
                return this.mlist.size();
            } else {
                return len;
            }
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Swaps in the given list before the usual refresh; takePhonto passes the same datas list.
         */
        public void notifyDataSetChanged(List<Map<String, Object>> flist) {
            this.mlist = flist;
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final View v;
            final ViewHolder viewHolder;
            if (convertView == null) {
                v = this.inflater.inflate(R.layout.item_agency83_image, parent, false);
                viewHolder = new ViewHolder(v);
                v.setTag(viewHolder);
            } else {
                v = convertView;
                viewHolder = (ViewHolder) v.getTag();
            }
            if (mlist != null && position < mlist.size()) {
                final File file = new File(mlist.get(position).get("path").toString());
                Glide.with(context)
                        .load(file)
                        .priority(Priority.HIGH)
                        .into(viewHolder.ivimage);

                viewHolder.btdel.setVisibility(View.VISIBLE);
                // Removes the local file, the list entry and the upload value stored under
                // this photo's image name, then redraws; the grid height is not recalculated
                // here.
                viewHolder.btdel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (file.exists()) {
                            file.delete();
                        }
                        mlist.remove(position);
                        updloadRes.remove(file.getName().replace(".jpg", ""));
                        notifyDataSetChanged();
                    }
                });

                viewHolder.ivimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the photo in CommonPhotoViewActivity, passing the local path as
                        // the "url" extra.
                        if (!TextUtils.isEmpty(mlist.get(position).get("path").toString())) {
                            final Intent intent = new Intent(ErWang35DeclarationActivity.this, CommonPhotoViewActivity.class);
                            intent.putExtra("url", mlist.get(position).get("path").toString());
                            startActivity(intent);
                        }

                    }
                });

            } else {
                Glide.with(context)
                        .load(R.drawable.img_camera_shot)
                        .priority(Priority.HIGH)
                        .centerCrop()
                        .into(viewHolder.ivimage);
                viewHolder.ivimage.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.btdel.setVisibility(View.GONE);
                viewHolder.ivimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhonto((ImageView)v,IAMGE_NAME+(imageSeq++));
                    }
                });
            }
            return v;
        }

        /**
         * Caches one tile's image view and delete button, so recycled views skip repeated
         * findViewById lookups.
         */
        public class ViewHolder {
            public final ImageView ivimage;
            public final Button btdel;
            public final View root;

            public ViewHolder(View root) {
                this.ivimage = (ImageView) root.findViewById(R.id.iv_image);
                this.btdel = (Button) root.findViewById(R.id.bt_del);
                this.root = root;
            }
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        // The title carries the step number 7/8 of the flow.
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "拍摄声明照片 7/8");
        return actionBarConfig;
    }

    /**
     * Sets the grid's height to the sum of one measured item per row, so every row shows at full
     * height. Each row is measured by its first item with unspecified width and height. Example: 5
     * tiles in 3 columns read positions 0 and 3, which is two rows. The cast requires the grid's
     * layout params to be margin params.
     */
    public static void setListViewHeightBasedOnChildren(GridView gridView) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int num = gridView.getNumColumns();
        for (int i = 0; i < listAdapter.getCount(); i += num) {
            // 获取gridView每一行的第一个item
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0);
            // 获取item的高度和
            totalHeight += listItem.getMeasuredHeight();
        }

        // 获取gridView的布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // 设置高度
        params.height = totalHeight;
        // 设置margin
        ((ViewGroup.MarginLayoutParams) params).setMargins(5, 5, 5, 5);
        // 设置参数
        gridView.setLayoutParams(params);
    }


}
