/*
 * ListView whose height measurement ignores the parent's limit, so it sizes itself to all of its
 * rows.
 */
package com.telnolin.erwang.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class YCKListView extends ListView {
    public YCKListView(Context context) {
        super(context);
    }

    public YCKListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YCKListView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 按全部内容高度测量，便于嵌套在滚动容器中完整显示
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MeasureSpec keeps the size in its low 30 bits, so Integer.MAX_VALUE >> 2 fits; AT_MOST
        // makes ListView measure its rows up to it.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
