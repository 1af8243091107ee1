// Stand-in for Android-PickerView (bigkoo): date/time picker dialog with a NumberPicker for each
// field the type asks for; the submit button hands the chosen Date, kept within the range, to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] columns = new NumberPicker[6];
    private final Calendar value = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) value.setTimeInMillis(options.date.getTimeInMillis());
    }

    @Override
    protected void buildColumns(LinearLayout row) {
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            final NumberPicker p = addColumn(row);
            p.setMinValue(ranges[i][0]);
            p.setMaxValue(ranges[i][1]);
            final String label = i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
            if (options.centerLabel) {
                TextView tv = new TextView(row.getContext());
                tv.setText(label);
                row.addView(tv);
            } else {
                p.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int v) {
                        return v + label;
                    }
                });
            }
            final int field = FIELDS[i];
            p.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(field, newVal);
                }
            });
            columns[i] = p;
        }
        for (int i = 0; i < 6; i++) {
            if (columns[i] != null) columns[i].setWrapSelectorWheel(options.cyclic);
        }
        // Every column keeps its full range, and a choice outside startDate or endDate is pulled
        // back to that bound afterwards. The library narrows the month, day and time columns in
        // the boundary years so that such values are never offered.
        clamp();
        refresh();
    }

    private void setField(int field, int shown) {
        int v = field == Calendar.MONTH ? shown - 1 : shown;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = value.get(Calendar.DAY_OF_MONTH);
            value.set(Calendar.DAY_OF_MONTH, 1);
            value.set(field, v);
            value.set(Calendar.DAY_OF_MONTH, Math.min(day, value.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            value.set(field, v);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (options.startDate != null && value.before(options.startDate)) value.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && value.after(options.endDate)) value.setTimeInMillis(options.endDate.getTimeInMillis());
    }

    /** Shows the current value; the day column follows the month's length. */
    private void refresh() {
        if (columns[2] != null) {
            columns[2].setMaxValue(value.getActualMaximum(Calendar.DAY_OF_MONTH));
            columns[2].setWrapSelectorWheel(options.cyclic);
        }
        for (int i = 0; i < 6; i++) {
            if (columns[i] == null) continue;
            int v = value.get(FIELDS[i]);
            columns[i].setValue(FIELDS[i] == Calendar.MONTH ? v + 1 : v);
        }
    }

    @Override
    protected void submit(View submitView) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(value.getTime(), submitView);
    }
}
