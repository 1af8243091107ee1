/*
 * Shows a one-column picker dialog from the pickerview library, filled from a list of strings, and
 * reports the chosen index to a GetIndexListener. A caller gets an instance, either directly or
 * from the lazily created static instance in getInstance, and then calls one init variant, which
 * builds the dialog, loads the list and shows it. One variant also writes the chosen string into a
 * TextView. Every init clears the static instance right after showing, so the next getInstance
 * call builds a new object from fresh arguments.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

public class OptionViewUtils {
    private OptionsPickerView<String> optionsPickerView;
    private Context context;
    private TextView contentTv;
    private List<String> dataList;
    /**
     * Volatile so that the double-checked creation in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile OptionViewUtils mOptionViewUtils;

    public OptionViewUtils(Context context, TextView contentTv, List<String> dataList) {
        this.context = context;
        this.contentTv = contentTv;
        this.dataList = dataList;
    }

    public OptionViewUtils(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * The arguments take effect only when no shared instance exists, and otherwise the held
     * instance comes back with its old context, view and list.
     */
    public static OptionViewUtils getInstance(Context context, TextView text, List<String> dataList) {
        if (mOptionViewUtils == null) {
            synchronized (OptionViewUtils.class) {
                if (mOptionViewUtils == null) {
                    mOptionViewUtils = new OptionViewUtils(context, text, dataList);
                }
            }
        }
        return mOptionViewUtils;
    }

    /**
     * This path leaves contentTv null, so pair it with the titled init, which does not touch the
     * view.
     */
    public static OptionViewUtils getInstance(Context context, List<String> dataList) {
        if (mOptionViewUtils == null) {
            synchronized (OptionViewUtils.class) {
                if (mOptionViewUtils == null) {
                    mOptionViewUtils = new OptionViewUtils(context, dataList);
                }
            }
        }
        return mOptionViewUtils;
    }

    /**
     * 自定义PickOption监听接口 这里将选中项的索引，作为接口的参数返回
     */
    public interface GetIndexListener {
        void getIndexData(int index);
    }

    public void init(final GetIndexListener mGetIndexListener) {
        //条件选择器初始化
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes dataList, so the view shows the same entry whose index the
                // listener receives, and the other two indices are unused with one column.
                contentTv.setText(dataList.get(options1));
                mGetIndexListener.getIndexData(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .build();
        // Only the first level is given, and the null second and third levels leave a
        // single-column picker.
        optionsPickerView.setPicker(dataList, null, null);
        optionsPickerView.show();
        // Runs as soon as the dialog is shown, not after a choice, and the open dialog keeps
        // working through its own listener reference.
        releaseInstance();
    }

    /**
     * The boolean argument is never read, and the title goes into the picker header while the
     * selection goes only to the listener.
     */
    public void init(final GetIndexListener mGetIndexListener, boolean one, String title) {
        //条件选择器初始化
        optionsPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mGetIndexListener.getIndexData(options1);
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题文字
                .build();
        optionsPickerView.setPicker(dataList, null, null);
        optionsPickerView.show();
        releaseInstance();
    }

    /**
     * 清除单例实例
     */
    public void releaseInstance() {
        // Clears the static reference whichever object calls it, including one built directly with
        // new.
        if (mOptionViewUtils != null) {
            mOptionViewUtils = null;
        }
    }
}
