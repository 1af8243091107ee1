// Stand-in for Android-PickerView (bigkoo): options picker dialog with up to three linked columns
// (second and third lists per choice of the one before); submit hands the chosen indexes to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private NumberPicker p1, p2, p3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        if (p1 != null) {
            fill(p1, items1);
            linkFrom(0);
        }
    }

    @Override
    protected void buildColumns(LinearLayout row) {
        NumberPicker.OnValueChangeListener relink = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                linkFrom(picker == p1 ? 0 : 1);
            }
        };
        p1 = addColumn(row);
        p1.setOnValueChangedListener(relink);
        if (items2 != null) {
            p2 = addColumn(row);
            p2.setOnValueChangedListener(relink);
        }
        if (items3 != null) p3 = addColumn(row);
        fill(p1, items1);
        linkFrom(0);
    }

    private void linkFrom(int column) {
        int i1 = p1.getValue();
        if (p2 != null && column == 0) fill(p2, items2 != null && i1 < items2.size() ? items2.get(i1) : null);
        if (p3 != null) {
            List<List<T>> l = items3 != null && i1 < items3.size() ? items3.get(i1) : null;
            int i2 = p2 != null ? p2.getValue() : 0;
            fill(p3, l != null && i2 < l.size() ? l.get(i2) : null);
        }
    }

    private void fill(NumberPicker p, List<T> items) {
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] shown = new String[n];
        // Each item is shown as String.valueOf(item). The library instead uses getPickerViewText()
        // for items that implement its IPickerViewData.
        for (int i = 0; i < n; i++) shown[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(n - 1);
        p.setDisplayedValues(shown);
        p.setValue(0);
    }

    @Override
    protected void submit(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(p1.getValue(), p2 != null ? p2.getValue() : 0,
                    p3 != null ? p3.getValue() : 0, submitView);
        }
    }
}
