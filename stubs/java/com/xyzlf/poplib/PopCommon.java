// Stand-in for xyzlf poplib: a PopupWindow with a list of PopModel entries shown at a point of the
// window; reports the clicked entry (then closes) and the dismissal, optionally dimming the activity.
package com.xyzlf.poplib;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

public class PopCommon {

    public interface OnPopCommonListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);

        void onDismiss();
    }

    private final Activity activity;
    private final PopupWindow popup;
    private boolean dimWindow;

    public PopCommon(Activity activity, List<PopModel> items, final OnPopCommonListener listener) {
        this.activity = activity;
        ListView list = new ListView(activity);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        int width = (int) (140 * activity.getResources().getDisplayMetrics().density);
        popup = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popup.setOutsideTouchable(true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popup.dismiss();
                if (listener != null) listener.onItemClick(parent, view, position, id);
            }
        });
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
                if (listener != null) listener.onDismiss();
            }
        });
    }

    /** Dims the activity while the popup shows. */
    public void setShowAplhaWindow(boolean show) {
        dimWindow = show;
    }

    /** Shows the popup with its top-left corner at (x, y) of the window that holds anchor. */
    public void showPop(View anchor, int x, int y) {
        if (dimWindow) setWindowAlpha(0.6f);
        popup.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, y);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
