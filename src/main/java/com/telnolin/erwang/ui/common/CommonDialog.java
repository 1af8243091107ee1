/*
 * A configurable confirm dialog: callers chain setters that only store text, colors, sizes, layout
 * flags and an optional bitmap in fields, then show it, and onCreate inflates the layout while
 * initView copies every stored value onto the views in one pass. Because that pass runs once per
 * creation, a setter called after the dialog is first created has no visible effect. Clicks on
 * either button pair, horizontal or vertical, reach onClick, which reports confirm or cancel to
 * the optional OnCloseListener. A long press on the picture copies a bundled asset to external
 * storage and offers it through the system share chooser, and an optional five-second countdown
 * keeps the horizontal confirm button disabled.
 */
package com.telnolin.erwang.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnolin.erwang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Used to open the asset in Share, start the share chooser, and load strings and drawables
     * during the countdown; it is always the context given to the constructor.
     */
    private Context mContext;
    private String content;
    private TextView contentTxt;
    private TextView titleTxt;
    private TextView submitTxt;
    private TextView cancelTxt;
    private TextView tvSubmitVertical;
    private TextView tvCancelVertical;
    private View divider;

    /**
     * Only the four-argument constructor sets this; when it is null, cancel still dismisses but
     * confirm does nothing at all.
     */
    private OnCloseListener listener;
    private String positiveName;

    /**
     * Applied to the content text in initView, so setContentGravity must be called before the
     * dialog is created.
     */
    private int contentGravity = Gravity.CENTER;
    private String negativeName;

    private String title;
    /**
     * Passed to setCanceledOnTouchOutside in initView; defaults to true.
     */
    private boolean isCancel = true;
    /**
     * When true, content is parsed with Html.fromHtml instead of being set as plain text, so
     * markup in content is rendered.
     */
    private boolean isShowTxtRed = false;
    /**
     * Hides only the horizontal cancel button and its divider; the vertical pair keeps both
     * buttons.
     */
    private boolean isSinglebutton;
    private boolean isCancelable = true;
    private ImageView picIv;
    private boolean isShowCountDown = false;
    private LinearLayout mLinearHorizontal;
    private LinearLayout mLinearVertical;
    private boolean isVertical = false;
    private RelativeLayout mRelativeIconTitle;
    private boolean isShowUpdateIcon = false;
    /**
     * For contentTextColor, positiveButtonColor and negativeButtonColor, 0 means not set and keeps
     * the layout's color, so the value 0x00000000 itself is never applied.
     */
    private int contentTextColor = 0x0;
    /**
     * 0 means not set; any other value goes to setTextSize, which reads it in scaled pixels.
     */
    private float contentTextSize = 0;
    private int positiveButtonColor = 0x0;
    /**
     * Set through setPicBitmap; null leaves the layout's image in place.
     */
    private Bitmap picBitmap;
    private int negativeButtonColor = 0x0;
    private boolean isShowContentCountDown = false;

    public CommonDialog(Context context) {
        super(context);
        this.mContext = context;
    }
    /**
     * Uses the given theme; no listener is set, so button clicks are not reported.
     */
    public CommonDialog(Context context, int themeResId, String content) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;

    }
    /**
     * Uses the R.style.dialog theme and has no listener.
     */
    public CommonDialog(Context context, String content) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.content = content;

    }
    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.content = content;
        this.listener = listener;
    }

    /**
     * The cancelable argument is replaced once onCreate runs, because initView calls setCancelable
     * with isCancelable, which is true unless setCustomCancelable changed it.
     */
    protected CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * Overloads Dialog.setTitle for a String and only stores it; titleTxt receives it in initView,
     * and a null or empty title keeps the layout's text.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositiveButton(String positiveBtn) {
        this.positiveName = positiveBtn;
        return this;
    }

    public CommonDialog setNegativeButton(String negativeBtn) {
        this.negativeName = negativeBtn;
        return this;
    }

    public CommonDialog setShowDepositRed(boolean showDepositRed) {
        isShowTxtRed = showDepositRed;
        return this;
    }

    public CommonDialog setCustomCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.isCancel = canceledOnTouchOutside;
        return this;
    }

    public CommonDialog setCustomCancelable(boolean cancelable) {
        isCancelable = cancelable;
        return this;
    }

    public CommonDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * The countdown starts inside initView, so this must be set before the dialog is created.
     */
    public CommonDialog setShowCountDown(boolean showCountDown) {
        this.isShowCountDown = showCountDown;
        return this;
    }

    public CommonDialog setContentTextColor(int textColor) {
        this.contentTextColor = textColor;
        return this;
    }

    public CommonDialog setPositiveButtonColor(int textColor) {
        this.positiveButtonColor = textColor;
        return this;
    }

    public CommonDialog setNegativeButtonColor(int textColor) {
        this.negativeButtonColor = textColor;
        return this;
    }

    public CommonDialog setContentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /**
     * true shows mLinearVertical and hides mLinearHorizontal; both rows always receive the same
     * texts and colors, so only visibility differs.
     */
    public CommonDialog setLayoutStyle(boolean layoutVertical) {
        this.isVertical = layoutVertical;
        return this;
    }

    public CommonDialog setShowUpdateIcon(boolean showUpdateIcon) {
        isShowUpdateIcon = showUpdateIcon;
        return this;
    }

    public CommonDialog setShowContentCountDown(boolean showContentCountDown) {
        isShowContentCountDown = showContentCountDown;
        return this;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, whose findViewById lookups would otherwise
        // find nothing.
        setContentView(R.layout.dialog_commom);
        initView();
    }

    /**
     * Both button pairs get this as their click listener, so onClick must handle the ids of all
     * four buttons.
     */
    private void initView() {
        contentTxt = (TextView) findViewById(R.id.content);
        titleTxt = (TextView) findViewById(R.id.title);
        picIv = (ImageView) findViewById(R.id.pic);
        submitTxt = (TextView) findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = (TextView) findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
        divider = findViewById(R.id.divider);

        mLinearHorizontal = (LinearLayout) findViewById(R.id.mLinearHorizontal);
        mLinearVertical = (LinearLayout) findViewById(R.id.mLinearVertical);

        tvCancelVertical = (TextView) findViewById(R.id.TvCancelVertical);
        tvCancelVertical.setOnClickListener(this);
        tvSubmitVertical = (TextView) findViewById(R.id.TvSubmitVertical);
        tvSubmitVertical.setOnClickListener(this);

        mRelativeIconTitle = (RelativeLayout) findViewById(R.id.mRelativeIconTitle);

        // Html.fromHtml is used only when isShowTxtRed is set; otherwise any tags in content are
        // shown literally.
        if (isShowTxtRed) {
            contentTxt.setText(Html.fromHtml(content));
        } else {
            contentTxt.setText(content);
        }
        contentTxt.setGravity(contentGravity);
        if (0x0 != contentTextColor) {
            //设置内容字体颜色
            contentTxt.setTextColor(contentTextColor);
        }
        if (0x0 != negativeButtonColor) {
            //设置取消字体颜色
            cancelTxt.setTextColor(negativeButtonColor);
            tvCancelVertical.setTextColor(negativeButtonColor);
        }
        if (0x0 != positiveButtonColor) {
            //设置确定字体颜色
            submitTxt.setTextColor(positiveButtonColor);
            tvSubmitVertical.setTextColor(positiveButtonColor);
        }

        if (picBitmap != null) {
            picIv.setImageBitmap(picBitmap);
        }
        // Null or empty names keep the button labels defined in the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
            tvSubmitVertical.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
            tvCancelVertical.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        if (0 != contentTextSize) {
            contentTxt.setTextSize(contentTextSize);
        }

        // Besides hiding the cancel button and divider, the submit button gets a different
        // background resource.
        if (isSinglebutton) {
            cancelTxt.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            submitTxt.setBackgroundResource(R.drawable.bg_dialog_center_white);
        }
        // Applied after the views are set up, overriding any cancelable value chosen in the
        // constructor.
        setCanceledOnTouchOutside(isCancel);
        setCancelable(isCancelable);

        if (isShowCountDown) {
            showCountDown();
        }
        if (isVertical) {
            //垂直布局
            mLinearHorizontal.setVisibility(View.GONE);
            mLinearVertical.setVisibility(View.VISIBLE);
        }

        if (isShowUpdateIcon) {
            mRelativeIconTitle.setVisibility(View.VISIBLE);
        }
        // Returning false reports the long press as not consumed.
        picIv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Share();
                return false;
            }
        });

    }

    /**
     * Stores the flag like the other setters but returns void, so it cannot be chained.
     */
    public void setSingleButton(boolean isSinglebutton) {
        this.isSinglebutton = isSinglebutton;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setPicBitmap(Bitmap bitmap) {
        this.picBitmap = bitmap;
    }

    @Override
    public void onClick( View v ) {
        // Both cancel buttons report false and then dismiss; both submit buttons report true but
        // leave the dialog open, so the listener must dismiss it on confirm.
        switch (v.getId()) {
            case R.id.cancel:
            case R.id.TvCancelVertical:
                if (listener != null) {
                    listener.onClick(this, false);
                }
                dismiss();
                break;
            case R.id.submit:
            case R.id.TvSubmitVertical:
                if (listener != null) {
                    listener.onClick(this, true);
                }
                break;
        }
    }

    /**
     * confirm is true for either submit button and false for either cancel button; dialog is the
     * CommonDialog that was clicked.
     */
    public interface OnCloseListener {
        void onClick( Dialog dialog, boolean confirm );
    }

    /**
     * 导出图片并分享
     */
    public void Share() {
        // The target directory under the external storage root; mkdirs creates it and any missing
        // parents.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "YCK" + "/" + "EXPORT";
        File file = null;
        InputStream inputStream = null;
        String fileName = "yck_qdcode.jpeg";
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // new File(fileName).getPath() yields the bare name, so the asset is read from the
            // root of the assets folder.
            inputStream = mContext.getAssets().open(new File(fileName).getPath());
            file = new File(path, fileName);
            // 输出流
            OutputStream outputStream = new FileOutputStream(file);
            // 获取资源，写入到SD卡
            byte buffer[] = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1; a 0-byte read falls back
            // to a single-byte read, and a negative result there also ends the copy. A 2500-byte
            // asset is written as 1024, 1024 and 452 bytes.
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                if (length != 0) {
                    outputStream.write(buffer, 0, length);
                } else {
                    int read = inputStream.read();
                    if (read >= 0) {
                        outputStream.write(read);
                    } else {
                        break;
                    }
                }
            }
            outputStream.close();
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the share step is skipped.
            e.printStackTrace();
            return;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // 分享
        final Intent it = new Intent();
        // Sends the written file as EXTRA_STREAM in an ACTION_SEND intent, wrapped in a chooser so
        // the user picks the receiving app.
        it.setAction(Intent.ACTION_SEND);
        it.setType("image/jpg"); //设置数据类型
        it.putExtra(Intent.EXTRA_SUBJECT, "示例公众号");
        it.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
        mContext.startActivity(Intent.createChooser(it, "示例公众号"));
    }

    /**
     * 显示倒计时
     */
    private void showCountDown() {
        // Runs for 5000 ms with a tick every 1000 ms and only touches submitTxt; the vertical
        // submit button is never disabled.
        new CountDownTimer(5000, 1000) {

            // Context.getDrawable(int) exists only from API 21, which this annotation records.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onTick(long millisUntilFinished) {
                submitTxt.setEnabled(false);
                submitTxt.setBackground(mContext.getDrawable(R.color.font_common_2));
                // Rounds up to whole seconds: 4990 ms gives 4 + 1 = 5, and 1990 ms gives 1 + 1 =
                // 2.
                int count = (int) ((millisUntilFinished / 1000) + 1);
                submitTxt.setText(mContext.getString(R.string.had_confirm_deposit) + "(" + count + ")");
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onFinish() {
                submitTxt.setEnabled(true);
                // The finished label is the string resource, replacing any positiveName set
                // earlier.
                submitTxt.setText(mContext.getString(R.string.had_confirm_deposit));
                submitTxt.setBackground(mContext.getDrawable(R.color.white));
            }

        }.start();
    }

}
