/*
 * Shows a wheel-style date and time picker dialog from the pickerview library. Each instance
 * builds its picker lazily on the first initTimePicker or initGetTimePicker call and only shows it
 * on later calls, so the options chosen first stay in force for that instance. initTimePicker
 * writes the chosen moment into a TextView, while initGetTimePicker hands it to a listener
 * supplied through the second constructor. getInstance keeps only the latest TextView-based
 * instance and replaces it when either the context or the TextView changes.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *
 * 时间/日期选择器
 */
public class TimeAndDatePickerUtils {
    /**
     * Shared instance from getInstance(); it keeps the context and TextView of the latest call.
     */
    private static volatile TimeAndDatePickerUtils timeAndDatePickerUtils = null;
    private Context context;
    private TimePickerView timePicker;               //时间选择器
    /**
     * Receives the formatted date in initTimePicker; it is null for instances made with the
     * listener constructor.
     */
    private TextView time;
    /**
     * Used only by initGetTimePicker; it is null for instances made with the TextView constructor,
     * which getInstance always uses.
     */
    private OnTimeSelectListener onTimeSelectListener;


    public TimeAndDatePickerUtils(Context context, TextView time) {
        this.context = context;
        this.time = time;
    }

    public TimeAndDatePickerUtils(Context context, OnTimeSelectListener _onTimeSelectListener) {
        this.context = context;
        this.onTimeSelectListener = _onTimeSelectListener;
    }

    /**
     * Returns the shared instance, creating a new one when the context or TextView differs.
     */
    public static TimeAndDatePickerUtils getInstance(Context context, TextView time) {
        // Identity comparison: a different context or TextView object replaces the shared
        // instance, and the new instance starts without a picker, so its dialog is built afresh.
        if (timeAndDatePickerUtils == null || timeAndDatePickerUtils.context != context || timeAndDatePickerUtils.time != time) {
            synchronized (TimeAndDatePickerUtils.class) {
                // Checked again under the lock, so two threads that both saw a mismatch create
                // only one instance.
                if (timeAndDatePickerUtils == null || timeAndDatePickerUtils.context != context || timeAndDatePickerUtils.time != time) {
                    timeAndDatePickerUtils = new TimeAndDatePickerUtils(context, time);
                }
            }
        }

        return timeAndDatePickerUtils;
    }

    /**
     * 初始化时间选择器
     */
    public void initTimePicker(boolean yearFlag, boolean monthFlag, boolean dayFlag, boolean hourFlag, boolean minuteFlag, boolean secondFlag) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so the range runs from 1 January 2013 to 31 December
        // 3020.
        startDate.set(2013, 0, 1);
        endDate.set(3020, 11, 31);
        // Built once per instance: the flags, the starting date of now and the range from the
        // first call stay in force, and later calls only show the existing dialog.
        if (timePicker == null) {
            timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The text always uses the full date-and-time pattern, whichever columns the
                    // type flags show.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time.setText(sdf.format(date));
                }
            })
                    .setType(new boolean[]{yearFlag, monthFlag, dayFlag, hourFlag, minuteFlag, secondFlag})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)
                    .isCyclic(true)
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(nowCalendar)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .build();
        }
        timePicker.show();
    }

    /**
     * 初始化时间选择器
     */
    public void initGetTimePicker(boolean yearFlag, boolean monthFlag, boolean dayFlag, boolean hourFlag, boolean minuteFlag, boolean secondFlag) {
        Calendar nowCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2013, 0, 1);
        endDate.set(3020, 11, 31);
        // Shares the same timePicker field as initTimePicker, so whichever method runs first decides
        // the picker's listener and title.
        if (timePicker == null) {
            // The stored listener goes straight to the builder, so the caller gets the raw Date
            // with no formatting.
            timePicker = new TimePickerBuilder(context, onTimeSelectListener)
                    .setType(new boolean[]{yearFlag, monthFlag, dayFlag, hourFlag, minuteFlag, secondFlag})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setContentTextSize(18)
                    .setOutSideCancelable(false)
                    .isCyclic(true)
                    .setSubmitColor(Color.BLACK)
                    .setCancelColor(Color.BLACK)
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(Color.WHITE)
                    .setDate(nowCalendar)
                    .setRangDate(startDate, endDate)
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .isCenterLabel(false)
                    .setTitleText("您什么时候可以拍照？")
                    .build();
        }
        timePicker.show();
    }


}
