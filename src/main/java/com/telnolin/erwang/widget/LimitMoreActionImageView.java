/*
 * Image view that swallows a down event whenever Utils.checkDoubleClickTime returns true, and
 * dispatches every other event normally.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.telnolin.erwang.utils.Utils;

public class LimitMoreActionImageView extends ImageView {
    public LimitMoreActionImageView(Context context) {
        super(context);
    }

    public LimitMoreActionImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitMoreActionImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            // Returning true reports the down as handled while skipping super, so the view's own
            // touch and click handling never sees this gesture begin.
            if (Utils.checkDoubleClickTime())
                return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
