// Stand-in for baoyz SwipeMenuListView: a ListView whose rows slide left to show the menu built by
// the SwipeMenuCreator; a tap on a menu button is reported with the row position and button index.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    private float downX, downY;
    private Row touchedRow;
    private Row openRow;
    private boolean swiping;
    private boolean closing;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        ListAdapter adapter = getAdapter();
        if (adapter instanceof RowAdapter) ((RowAdapter) adapter).notifyDataSetChanged();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                closing = false;
                View v = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
                touchedRow = v instanceof Row && ((Row) v).hasMenu() ? (Row) v : null;
                if (openRow != null && openRow != touchedRow) {
                    openRow.close();
                    openRow = null;
                    closing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (startSwipe(ev)) return true;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** A horizontal move past the slop on a row with a menu starts a swipe. */
    private boolean startSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        swiping = touchedRow != null && dx > touchSlop && dx > Math.abs(ev.getY() - downY);
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (closing) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) closing = false;
            return true;
        }
        if (!swiping) {
            if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || !startSwipe(ev)) return super.onTouchEvent(ev);
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        float dx = ev.getX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchedRow.drag(touchedRow == openRow ? dx - touchedRow.menuWidth() : dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                if (-touchedRow.offset() > touchedRow.menuWidth() / 2) {
                    touchedRow.open();
                    openRow = touchedRow;
                } else {
                    touchedRow.close();
                    if (openRow == touchedRow) openRow = null;
                }
                break;
        }
        return true;
    }

    /** A row: the adapter's view over a right-aligned menu that shows when the view slides left. */
    private class Row extends FrameLayout {
        final LinearLayout menuView;
        View content;
        SwipeMenu menu;
        int position;

        Row(Context context) {
            super(context);
            menuView = new LinearLayout(context);
            addView(menuView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
        }

        void bind(int position, View newContent) {
            this.position = position;
            if (newContent != content) {
                if (content != null) removeView(content);
                content = newContent;
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (menu == null && menuCreator != null) buildMenu();
            content.setTranslationX(0);
            menuView.setVisibility(INVISIBLE);
        }

        private void buildMenu() {
            menu = new SwipeMenu(getContext());
            menuCreator.create(menu);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                View button = item.makeView();
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener's boolean result is ignored and the menu always closes; the
                        // library keeps the menu open when the listener returns true.
                        if (menuItemClickListener != null) menuItemClickListener.onMenuItemClick(position, menu, index);
                        close();
                        openRow = null;
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        boolean hasMenu() {
            return menu != null && !menu.getMenuItems().isEmpty();
        }

        int menuWidth() {
            int w = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) w += item.getWidth();
            return w;
        }

        float offset() {
            return content.getTranslationX();
        }

        void drag(float dx) {
            menuView.setVisibility(VISIBLE);
            content.setTranslationX(Math.max(-menuWidth(), Math.min(0, dx)));
        }

        void open() {
            menuView.setVisibility(VISIBLE);
            content.animate().translationX(-menuWidth()).setDuration(150).start();
        }

        void close() {
            content.animate().translationX(0).setDuration(150).withEndAction(new Runnable() {
                @Override
                public void run() {
                    menuView.setVisibility(INVISIBLE);
                }
            }).start();
        }
    }

    /** Wraps the app's adapter so every row view is placed in a Row; data and observers are the app adapter's. */
    private class RowAdapter extends BaseAdapter {
        final ListAdapter inner;

        RowAdapter(ListAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            return inner.getCount();
        }

        @Override
        public Object getItem(int position) {
            return inner.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return inner.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return inner.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            super.registerDataSetObserver(observer);
            inner.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            super.unregisterDataSetObserver(observer);
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
            row.bind(position, inner.getView(position, row.content, parent));
            return row;
        }
    }
}
