// Stand-in for hongyangAndroid Highlight: a dimmed overlay over the activity's window that cuts out
// the named views and shows each one's tip layout; with enableNext() one view at a time, next()
// moving on and removing the overlay after the last.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.position.OnBaseCallback;
import zhy.com.highlight.shape.RectLightShape;

public class HighLight {

    /** Margins of a tip inside the overlay; NaN = not set (the tip then sits at the other edge). */
    public static class MarginInfo {
        public float leftMargin = Float.NaN;
        public float topMargin = Float.NaN;
        public float rightMargin = Float.NaN;
        public float bottomMargin = Float.NaN;
    }

    private static class Item {
        int viewId;
        int tipLayoutId;
        OnBaseCallback position;
        RectLightShape shape;
        RectF rect;
        View tip;
    }

    private final Activity activity;
    private final List<Item> items = new ArrayList<>();
    private boolean autoRemove = true;
    private boolean intercept = true;
    private boolean nextMode;
    private int current;
    private Overlay overlay;

    public HighLight(Activity activity) {
        this.activity = activity;
    }

    public HighLight addHighLight(int viewId, int tipLayoutId, OnBaseCallback position, RectLightShape shape) {
        Item item = new Item();
        item.viewId = viewId;
        item.tipLayoutId = tipLayoutId;
        item.position = position;
        item.shape = shape;
        items.add(item);
        return this;
    }

    /** Whether a tap on the overlay removes it. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    /** Whether the overlay keeps touches from the views below it. */
    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    /** Shows one highlight at a time; next() goes on to the following one. */
    public HighLight enableNext() {
        nextMode = true;
        return this;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        overlay = new Overlay(activity);
        current = 0;
        decor.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        overlay.post(new Runnable() {
            @Override
            public void run() {
                place();
            }
        });
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public boolean isNext() {
        return nextMode && current < items.size() - 1;
    }

    public void next() {
        if (!isShowing()) return;
        if (isNext()) {
            current++;
            place();
        } else {
            remove();
        }
    }

    public void remove() {
        if (isShowing()) ((ViewGroup) overlay.getParent()).removeView(overlay);
        overlay = null;
    }

    private boolean visible(int i) {
        return !nextMode || i == current;
    }

    /** Measures each shown view against the overlay and lays its tip out by its position callback. */
    private void place() {
        if (!isShowing()) return;
        int[] o = new int[2];
        int[] t = new int[2];
        overlay.getLocationInWindow(o);
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            View target = activity.findViewById(item.viewId);
            if (!visible(i) || target == null) {
                item.rect = null;
                if (item.tip != null) item.tip.setVisibility(View.GONE);
                continue;
            }
            target.getLocationInWindow(t);
            item.rect = new RectF(t[0] - o[0], t[1] - o[1], t[0] - o[0] + target.getWidth(), t[1] - o[1] + target.getHeight());
            MarginInfo m = new MarginInfo();
            item.position.getPosition(overlay.getWidth() - item.rect.right, overlay.getHeight() - item.rect.bottom, item.rect, m);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = (Float.isNaN(m.leftMargin) && !Float.isNaN(m.rightMargin) ? Gravity.RIGHT : Gravity.LEFT)
                    | (Float.isNaN(m.topMargin) && !Float.isNaN(m.bottomMargin) ? Gravity.BOTTOM : Gravity.TOP);
            lp.setMargins(px(m.leftMargin), px(m.topMargin), px(m.rightMargin), px(m.bottomMargin));
            if (item.tip == null) {
                item.tip = LayoutInflater.from(activity).inflate(item.tipLayoutId, overlay, false);
                overlay.addView(item.tip, lp);
            } else {
                item.tip.setLayoutParams(lp);
            }
            item.tip.setVisibility(View.VISIBLE);
        }
        overlay.invalidate();
    }

    private static int px(float margin) {
        return Float.isNaN(margin) ? 0 : (int) margin;
    }

    private class Overlay extends FrameLayout {
        private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The dim colour is fixed here, while the library's HighLight lets maskColor() set it.
            canvas.drawColor(0xB3000000);
            for (Item item : items) {
                if (item.rect != null) item.shape.draw(canvas, item.rect, clear);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (autoRemove && event.getActionMasked() == MotionEvent.ACTION_UP) remove();
            return intercept;
        }
    }
}
