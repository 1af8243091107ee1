/*
 * Image view that overlays a circular count badge in its top-right corner. The constructor
 * prepares a stroked ring paint, a white fill paint and a centred text paint, sized through
 * DensityUtil. The setters change the count, the colors or the hidden flag and then invalidate.
 * onDraw paints the badge on top of the image.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.telnolin.erwang.utils.DensityUtil;

public class MarkedImageView extends ImageView {

    private Paint mCirclePanit;

    private Paint mCircleInnerPanit;

    private Paint mTextPanit;

    private int mPaddingPx;

    /**
     * Count shown in the badge; zero or a negative number hides it.
     */
    private int mMessageNumber;

    private boolean mIsHideMessageMark = false;

    private int mTextSize;

    private float mMarkRadius;

    private Context mContext;

    public MarkedImageView(Context context) {
        this(context, null);

    }

    public MarkedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MarkedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mCirclePanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePanit.setColor(Color.parseColor("#FF4400"));
        mCircleInnerPanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCircleInnerPanit.setColor(Color.WHITE);
        mCirclePanit.setStyle(Paint.Style.STROKE);
        mTextPanit = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPanit.setColor(Color.RED);
        mTextPanit.setTextAlign(Paint.Align.CENTER);
        mPaddingPx = DensityUtil.dp2px(mContext, 8);
        mMarkRadius = DensityUtil.dp2px(mContext, 8);
        mTextSize = DensityUtil.dp2px(mContext, 10);
        mTextPanit.setTextSize(mTextSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!mIsHideMessageMark && mMessageNumber > 0) {
            // The centre sits one radius in from the right and top edges, so the circle touches
            // both: with width 100 and radius 24 it lands at (76, 24).
            canvas.drawCircle(getMeasuredWidth() - mMarkRadius, mMarkRadius,
                    mMarkRadius, mCirclePanit);
            // The white fill is one pixel smaller and drawn over the ring, so the ring's color
            // shows only as a thin outline.
            canvas.drawCircle(getMeasuredWidth() - mMarkRadius, mMarkRadius,
                    mMarkRadius - 1, mCircleInnerPanit);

            if (mMessageNumber > 0 && mMessageNumber < 100) {
                // The baseline is lowered by a third of the text size to roughly centre the
                // digits; the division is integer, so a 30 px size gives 10.
                canvas.drawText("" + mMessageNumber, getMeasuredWidth() - mMarkRadius,
                        mMarkRadius + mTextSize / 3, mTextPanit);
            } else if(mMessageNumber > 99){
                canvas.drawText("" + mMessageNumber, getMeasuredWidth() - mMarkRadius,
                        mMarkRadius + mTextSize / 3, mTextPanit);
            }
        }
    }

    public void setMessageNumber(int messageNumber) {
        this.mMessageNumber = messageNumber;
        invalidate();
    }

    public void setMessageNumber(int messageNumber, int color) {
        // The color stays on both paints, so later calls to the one-argument setter keep it.
        mCirclePanit.setColor(color);
        mTextPanit.setColor(color);
        this.mMessageNumber = messageNumber;
        invalidate();
    }

    public void setIsHideMessageMark(boolean isHideMessageMark) {
        this.mIsHideMessageMark = isHideMessageMark;
        invalidate();
    }

}
