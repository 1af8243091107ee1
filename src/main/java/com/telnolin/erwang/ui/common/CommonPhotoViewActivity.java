/*
 * Shows one image whose location arrives as the "url" Intent extra. An address that starts with
 * "http:" or "https:" goes to Picasso, which loads it into the image view in the background. Any other string
 * is read as a local file path and decoded into a Bitmap on the main thread, and the image is
 * shown only if decoding succeeds. A null or empty extra leaves the image view as the layout set
 * it.
 */
package com.telnolin.erwang.ui.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class CommonPhotoViewActivity extends BaseActivity {

    ImageView  imageview;
    Bitmap bp  = null;
    /**
     * Selects how a non-http url is read: 0 decodes it as a file path, and 1 asks Picasso for a
     * copy without network access.
     */
    int loadType  =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_photo_view);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        imageview = (ImageView) findViewById(R.id.imageview);

        String url   = getIntent().getStringExtra("url");
        if(url!=null  &&  url.length()>0) {
            if( url.startsWith("http:") || url.startsWith("https:")) {
                Log.d("CommonView",url);

                // Picasso loads in the background and fills the view later, so the "end" log line
                // only marks that the request was queued.
                Picasso.with(this).load(url).into(imageview);

                Log.d("CommonView","end");
                return ;
            }

            if( loadType  ==  0) {
                bp = getLoacalBitmap(url);
            } else if( loadType ==1 ){
                try {
                    // OFFLINE keeps Picasso off the network; get() blocks and throws IOException
                    // when no copy can be produced, which leaves bp null.
                    bp = Picasso.with(this).load(url).networkPolicy(NetworkPolicy.OFFLINE).get();
                } catch (IOException e) {
                    e.printStackTrace();
                    bp = null;
                }
            }
            // A failed decode or lookup leaves bp null, and the image view then keeps its layout
            // content.
            if(bp!=null) {
                imageview.setImageBitmap(bp);
            }
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.photo_preview));
        actionBarConfig.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return actionBarConfig;
    }

    /**
     * Opens url as a file path and decodes it. It returns null when the file is missing, and
     * BitmapFactory.decodeStream also gives null for data it cannot decode.
     */
    public static Bitmap getLoacalBitmap(String url) {
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
