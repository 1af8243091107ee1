package com.telnolin.erwang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the home screens: equal-width slots of icon, title and message badge, in the
 * order addTab is called. A slot whose icon is 0 is the blank place under the centre publish
 * button: it is not a tab, takes no click and no tabIndex. Tabs are numbered (ViewHolder.tabIndex)
 * in order without it, while setMessageCount takes the slot position: with "更多", placeholder,
 * "待办" the to-do tab is tabIndex 1 and slot 2.
 */
public class MainNavigateTabBar extends LinearLayout implements View.OnClickListener {

    private static final String KEY_SELECTED = "MainNavigateTabBar_selectedTab";
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#465C94");

    private final List<ViewHolder> slots = new ArrayList<>();
    private int tabCount;
    private int selectedTab = -1;
    private OnTabSelectedListener tabSelectListener;

    public MainNavigateTabBar(Context context) {
        this(context, null);
    }

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** pageClass: the page a tab would show; the homes pass null, their tabs only report the selection. */
    public void addTab(Class<?> pageClass, TabParam tabParam) {
        ViewHolder holder = new ViewHolder();
        holder.tabParam = tabParam;
        FrameLayout slot = new FrameLayout(getContext());
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        holder.tabIcon = new ImageView(getContext());
        content.addView(holder.tabIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        holder.tabTitle = new TextView(getContext());
        holder.tabTitle.setText(tabParam.title);
        holder.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.addView(holder.tabTitle);
        slot.addView(content, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holder.tabBadge = new TextView(getContext());
        holder.tabBadge.setTextColor(Color.WHITE);
        holder.tabBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        holder.tabBadge.setGravity(Gravity.CENTER);
        holder.tabBadge.setMinWidth(dp(16));
        holder.tabBadge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(Color.RED);
        badgeBg.setCornerRadius(dp(8));
        holder.tabBadge.setBackground(badgeBg);
        holder.tabBadge.setVisibility(GONE);
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        badgeParams.leftMargin = dp(24);
        badgeParams.topMargin = dp(2);
        slot.addView(holder.tabBadge, badgeParams);
        addView(slot, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        slots.add(holder);
        if (tabParam.iconResId == 0) {
            holder.tabIndex = -1;
        } else {
            holder.tabIndex = tabCount++;
            slot.setTag(holder);
            slot.setOnClickListener(this);
        }
        showState(holder);
    }

    public void setTabSelectListener(OnTabSelectedListener listener) {
        this.tabSelectListener = listener;
    }

    /** Badge of the slot at slotPosition (placeholder counted); 0 or less hides it. */
    public void setMessageCount(int slotPosition, int count) {
        if (slotPosition < 0 || slotPosition >= slots.size()) {
            return;
        }
        TextView badge = slots.get(slotPosition).tabBadge;
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        ViewHolder holder = (ViewHolder) v.getTag();
        selectedTab = holder.tabIndex;
        for (ViewHolder h : slots) {
            showState(h);
        }
        if (tabSelectListener != null) {
            tabSelectListener.onTabSelected(holder);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_SELECTED, selectedTab);
    }

    /** Called before the tabs are added; the saved tab shows selected once it is added. */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt(KEY_SELECTED, -1);
        }
    }

    private void showState(ViewHolder holder) {
        boolean selected = holder.tabIndex != -1 && holder.tabIndex == selectedTab;
        int icon = selected ? holder.tabParam.iconSelectedResId : holder.tabParam.iconResId;
        if (icon != 0) {
            holder.tabIcon.setImageResource(icon);
        }
        holder.tabTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnTabSelectedListener {
        void onTabSelected(ViewHolder holder);
    }

    public static class TabParam {
        public final int iconResId;
        public final int iconSelectedResId;
        public final String title;

        public TabParam(int iconResId, int iconSelectedResId, String title) {
            this.iconResId = iconResId;
            this.iconSelectedResId = iconSelectedResId;
            this.title = title;
        }
    }

    public static class ViewHolder {
        public int tabIndex;
        public TabParam tabParam;
        public ImageView tabIcon;
        public TextView tabTitle;
        public TextView tabBadge;
    }
}
