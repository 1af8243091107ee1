// Stand-in for lljjcoder CityPicker: a bottom dialog with three linked NumberPickers (province, city,
// district) over CityListLoader's region data; confirm hands the three beans to the listener.
package com.lljjcoder.style.citypickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import java.util.Collections;
import java.util.List;

public class CityPickerView {
    private Activity activity;
    private CityConfig config;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private List<ProvinceBean> provinces;
    private NumberPicker pPicker, cPicker, dPicker;

    /** Keeps the activity only, so it may be called off the main thread. */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (dialog == null) dialog = createDialog();
        if (config != null) {
            pPicker.setValue(indexOf(provinces, config.getDefaultProvinceName()));
            fillCities();
            cPicker.setValue(indexOf(cities(), config.getDefaultCityName()));
            fillDistricts();
            dPicker.setValue(indexOf(districts(), config.getDefaultDistrict()));
        }
        dialog.show();
    }

    public void hide() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private Dialog createDialog() {
        // Region data is loaded on the first show here, while the library parses it already in
        // init.
        provinces = CityListLoader.getInstance().getProListData();
        if (provinces == null) {
            CityListLoader.getInstance().loadProData(activity);
            provinces = CityListLoader.getInstance().getProListData();
        }
        final Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消");
        TextView ok = button("确定");
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(ok);
        root.addView(bar);
        LinearLayout row = new LinearLayout(activity);
        pPicker = column(row);
        cPicker = column(row);
        dPicker = column(row);
        root.addView(row);
        fill(pPicker, provinces);
        fillCities();
        fillDistricts();
        pPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
                fillDistricts();
            }
        });
        cPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.cancel();
            }
        });
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface di) {
                if (listener != null) listener.onCancel();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                if (listener != null) {
                    listener.onSelected(item(provinces, pPicker), item(cities(), cPicker), item(districts(), dPicker));
                }
            }
        });
        d.setContentView(root);
        Window w = d.getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private List<CityBean> cities() {
        ProvinceBean p = item(provinces, pPicker);
        return p != null ? p.getCityList() : Collections.<CityBean>emptyList();
    }

    private List<DistrictBean> districts() {
        CityBean c = item(cities(), cPicker);
        return c != null ? c.getDistrictList() : Collections.<DistrictBean>emptyList();
    }

    private void fillCities() {
        fill(cPicker, cities());
    }

    private void fillDistricts() {
        fill(dPicker, districts());
    }

    private static <T> T item(List<T> list, NumberPicker p) {
        return list != null && p.getValue() < list.size() ? list.get(p.getValue()) : null;
    }

    /** Index of the entry whose name matches (either may lack the 省/市/区 suffix), else 0. */
    private static int indexOf(List<?> list, String name) {
        if (list == null || name == null || name.isEmpty()) return 0;
        for (int i = 0; i < list.size(); i++) {
            String n = String.valueOf(list.get(i));
            if (n.startsWith(name) || name.startsWith(n)) return i;
        }
        return 0;
    }

    private static void fill(NumberPicker p, List<?> list) {
        int n = list == null || list.isEmpty() ? 1 : list.size();
        String[] shown = new String[n];
        for (int i = 0; i < n; i++) shown[i] = list == null || list.isEmpty() ? "" : String.valueOf(list.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(n - 1);
        p.setDisplayedValues(shown);
        p.setValue(0);
    }

    private NumberPicker column(LinearLayout row) {
        NumberPicker p = new NumberPicker(activity);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setWrapSelectorWheel(false);
        row.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private TextView button(String text) {
        TextView tv = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        tv.setTextColor(0xFF1E88E5);
        return tv;
    }
}
