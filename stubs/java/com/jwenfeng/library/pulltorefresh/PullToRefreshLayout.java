// Stand-in for jwenfeng PullToRefreshLayout: a FrameLayout around a list; pulling down at the top
// calls refresh(), pulling up at the end calls loadMore(), each until finishRefresh/finishLoadMore.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private BaseRefreshListener listener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = IDLE;
    private float downY;
    private final int touchSlop;
    private final int triggerDistance;
    /**
     * Header and footer here are plain TextViews with fixed text; the library instead draws its
     * own header and footer refresh views.
     */
    private final TextView header;
    private final TextView footer;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = makeTip(Gravity.TOP);
        footer = makeTip(Gravity.BOTTOM);
    }

    private TextView makeTip(int gravity) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        addView(tv, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, triggerDistance, gravity));
        return tv;
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        this.listener = listener;
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /** Shows the refreshing header and calls refresh() as if the user had pulled. */
    public void autoRefresh() {
        startAction(REFRESHING);
    }

    public void finishRefresh() {
        if (state == REFRESHING) reset();
    }

    public void finishLoadMore() {
        if (state == LOADING) reset();
    }

    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private static View scrollTarget(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView || !(v instanceof ViewGroup)) return v;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View t = scrollTarget(g.getChildAt(i));
            if (t instanceof AbsListView || t instanceof ScrollView) return t;
        }
        return v;
    }

    /** Starts a pull when the move goes past the slop at the list's top (down) or end (up). */
    private boolean startPull(MotionEvent ev) {
        View c = content();
        if (c == null || state != IDLE) return false;
        float dy = ev.getY() - downY;
        View t = scrollTarget(c);
        if (dy > touchSlop && canRefresh && !t.canScrollVertically(-1)) state = PULL_DOWN;
        else if (dy < -touchSlop && canLoadMore && !t.canScrollVertically(1)) state = PULL_UP;
        return state != IDLE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return state == IDLE;
        }
        if (state == IDLE && !(action == MotionEvent.ACTION_MOVE && startPull(ev))) return true;
        if (state != PULL_DOWN && state != PULL_UP) return false;
        View c = content();
        float dy = (ev.getY() - downY) / 2;
        if (action == MotionEvent.ACTION_MOVE) {
            dy = state == PULL_DOWN ? Math.max(0, dy) : Math.min(0, dy);
            c.setTranslationY(dy);
            TextView tip = state == PULL_DOWN ? header : footer;
            tip.setVisibility(VISIBLE);
            boolean past = Math.abs(dy) >= triggerDistance;
            tip.setText(state == PULL_DOWN ? (past ? "释放立即刷新" : "下拉刷新") : (past ? "释放加载更多" : "上拉加载更多"));
        } else if (action == MotionEvent.ACTION_UP && Math.abs(c.getTranslationY()) >= triggerDistance) {
            startAction(state == PULL_DOWN ? REFRESHING : LOADING);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            reset();
        }
        return true;
    }

    private void startAction(int action) {
        state = action;
        View c = content();
        TextView tip = action == REFRESHING ? header : footer;
        tip.setText(action == REFRESHING ? "正在刷新..." : "正在加载...");
        tip.setVisibility(VISIBLE);
        if (c != null) c.setTranslationY(action == REFRESHING ? triggerDistance : -triggerDistance);
        if (listener != null) {
            if (action == REFRESHING) listener.refresh();
            else listener.loadMore();
        }
    }

    private void reset() {
        state = IDLE;
        View c = content();
        if (c != null) c.animate().translationY(0).setDuration(200).start();
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }
}
