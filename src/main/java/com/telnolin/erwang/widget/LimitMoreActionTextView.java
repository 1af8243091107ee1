/*
 * Text view that swallows a down event whenever Utils.checkDoubleClickTime returns true; every
 * other event, and allowed downs, follow the normal dispatch.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telnolin.erwang.utils.Utils;

public class LimitMoreActionTextView extends TextView {
    public LimitMoreActionTextView(Context context) {
        super(context);
    }

    public LimitMoreActionTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitMoreActionTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            // Returning true claims the down without calling super, so onTouchEvent never receives
            // the start of this gesture and the view's normal press handling does not begin.
            if (Utils.checkDoubleClickTime())
                return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
