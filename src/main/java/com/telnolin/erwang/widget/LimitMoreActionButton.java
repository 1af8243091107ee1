/*
 * Button whose down events are swallowed whenever Utils.checkDoubleClickTime returns true; other
 * events and allowed downs go through the normal dispatch.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.telnolin.erwang.utils.Utils;

public class LimitMoreActionButton extends Button {
    public LimitMoreActionButton(Context context) {
        super(context);
    }

    public LimitMoreActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitMoreActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
            // Returning true marks the down as handled without passing it on, so the button's own
            // touch handling never sees the gesture start.
            if (Utils.checkDoubleClickTime())
                return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
