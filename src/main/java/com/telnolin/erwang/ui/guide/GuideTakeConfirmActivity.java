/*
 * Entry point of the shooting-confirmation tutorial. An "index" extra of 0 opens a welcome dialog
 * first, and -1 shows the highlight as soon as the window has focus. Choosing next in the dialog
 * shows the highlight. Skipping stores 1 under "guide_take_confirm" and opens
 * Agency24TakePhotoConfirmActivity. Acknowledging the highlight leaves for
 * GuideTimeConfirmActivity, which continues the walkthrough and writes the same key at its end.
 * The back arrow only finishes, so nothing is recorded on that path.
 */
package com.telnolin.erwang.ui.guide;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.agency.Agency24TakePhotoConfirmActivity;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.TaskPhotoPrefs;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.shape.RectLightShape;

/**
 * Description :  拍摄确认教程
 */

public class GuideTakeConfirmActivity extends AppCompatActivity {
    HighLight mHightLight;
    private CommonDialog commomDialog;
    /**
     * Holds the "index" extra. It stays 0 when there is no intent, and then nothing is shown,
     * because the dialog is only opened inside the intent check.
     */
    private int index;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_guide_take_confirm);

        ImageView ivBackArrow =  findViewById(R.id.iv_back_arrow);
        ivBackArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        Intent intent = getIntent();
        if (intent != null) {
            index = intent.getIntExtra("index", -1);
            if (index == 0) {
                showNewGuideDialog();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Only the -1 entry shows the tip on focus. With index 0 the tip waits for the dialog's
        // confirm button.
        if (hasFocus && index == -1) {
            showKnownTipView();
        }

    }

    public void showKnownTipView() {
        mHightLight = new HighLight(this)
                .autoRemove(false)
                .intercept(true)
                .addHighLight(R.id.ll_guide, R.layout.layout_guide_take_confirm, new OnBottomPosCallback(20), new RectLightShape());
        mHightLight.show();
    }

    public void clickKnown(View view) {
        // The overlay moves on while it is still showing and reports a further step. Otherwise the
        // tutorial leaves this screen for the time-confirmation guide.
        if(mHightLight.isShowing()&&mHightLight.isNext()){
            mHightLight.next();
        }else{
            mHightLight.remove();
            startActivity(new Intent(GuideTakeConfirmActivity.this, GuideTimeConfirmActivity.class));
            finish();
        }
    }

    private void showNewGuideDialog(){
        commomDialog = new CommonDialog(GuideTakeConfirmActivity.this, R.style.dialog, "欢迎登录易查库，首次登录建议浏览完整的新手引导页面，点击下一步开始浏览。无需浏览可点击跳过。", new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    commomDialog.dismiss();
                    showKnownTipView();
                } else {
                    // Skipping marks the whole shooting-confirmation guide as seen, using the key
                    // GuideTimeConfirmActivity writes after a full walkthrough.
                    TaskPhotoPrefs.putValue("guide_take_confirm", 1);

                    commomDialog.dismiss();
                    gotoActivity();
                }
            }
        });
        commomDialog.setNegativeButton("跳过");
        commomDialog.setPositiveButton("下一步");
        commomDialog.setContentGravity(Gravity.LEFT);
        commomDialog.setTitle("新手引导提示");
        commomDialog.show();
    }

    private void gotoActivity(){
        startActivity(new Intent(GuideTakeConfirmActivity.this, Agency24TakePhotoConfirmActivity.class));
        finish();
    }
}
