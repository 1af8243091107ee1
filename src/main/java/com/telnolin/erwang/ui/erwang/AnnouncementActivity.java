/*
 * Displays a bundled asset image and lets the user save a copy to external storage. onCreate
 * decodes the asset once into mYckImageBitmap. A long press opens a one-item popup menu, and
 * choosing that item runs copyYckImage, which writes that same bitmap out as a JPEG and registers
 * it with the media store.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnLongClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.DensityUtil;
import com.telnolin.erwang.utils.ToastUtils;
import com.xyzlf.poplib.PopCommon;
import com.xyzlf.poplib.PopModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AnnouncementActivity extends BaseActivity {
    @BindView(R.id.yck_image_view)
    ImageView yckImageView;
    private Bitmap mYckImageBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement);
        mYckImageBitmap = getImageFromAssetsFile(this, "yck_wechat.jpg");
        yckImageView.setImageBitmap(mYckImageBitmap);
    }

    @OnLongClick(R.id.yck_image_view)
    public boolean onLongClick(View view) {
        showMenuPop(view);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

    /**
     * Returns null if the asset cannot be opened or read; BitmapFactory also returns null for data
     * it cannot decode.
     */
    public static Bitmap getImageFromAssetsFile(Context mContext, String fileName) {
        Bitmap image = null;
        AssetManager am = mContext.getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "微信公众号关注提醒");
        return config;
    }

    private void showMenuPop(View view) {
        // location receives the view's screen x and y; only y is passed on to showPop, along with
        // a 5dp value converted to pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        PopModel popModel = new PopModel();
        popModel.setItemDesc("下载");

        List<PopModel> menuList = new ArrayList<>();
        menuList.add(popModel);
        PopCommon pop = new PopCommon(this, menuList, new PopCommon.OnPopCommonListener() {
            @Override
            public void onDismiss() {
            }

            // The menu holds a single entry, so any item click is treated as 下载 and position is
            // not checked.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //下载该图片
                copyYckImage();
            }
        });
        pop.setShowAplhaWindow(true);
        pop.showPop(view, DensityUtil.dp2px(getApplicationContext(), 5.0F),
                location[1]);
    }

    private void copyYckImage() {
        // The copy goes into a YCK folder at the root of external storage; mkdir creates only that
        // last folder.
        File imageFileDir = new File(Environment.getExternalStorageDirectory(), "YCK");
        if (!imageFileDir.exists()) {
            imageFileDir.mkdir();
        }
        File imageFile = new File(imageFileDir, "yck.jpg");
        if (imageFile.exists()) {
            //删除已经存在的图片
            imageFile.delete();
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting; the decoded bitmap is re-encoded, not
            // copied byte for byte from the asset.
            mYckImageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Success is judged by the written file having non-zero length; only then is the toast
            // shown and the file registered with the media store under the title yck.jpg.
            if(imageFile.length() > 0) {
                ToastUtils.show(this, "下载成功");
                MediaStore.Images.Media.insertImage(this.getContentResolver(), imageFile.getAbsolutePath(), "yck.jpg", null);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream again on every path, so it is also released when compress or flush
            // throws before the close in the try block.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
