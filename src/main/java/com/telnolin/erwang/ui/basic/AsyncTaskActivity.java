/*
 * Extends BaseActivity with helpers for activities that run background work. It keeps a single
 * indeterminate progress dialog, a Handler on the main looper for posting UI work from other
 * threads, and a volatile destroyed flag that background code can check before touching the
 * activity. Showing the dialog replaces any dialog already on screen, and closing it is always
 * posted to the main thread. It also adds a gotoActivity overload that can clear the activities
 * above the target.
 */
package com.telnolin.erwang.ui.basic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.telnolin.erwang.R;

import java.io.Serializable;
import java.util.Map;

@SuppressWarnings({"NewApi", "unused", "SameParameterValue"})
public class AsyncTaskActivity<T> extends BaseActivity {
    // Set before super.onCreate so it is already non-null while BaseActivity.onCreate runs
    // overridable hooks such as getActionBarConfig.
    protected Activity activityThis;
    protected ProgressDialog progressDialog = null;
    protected Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    // Volatile so a worker thread sees the value that onDestroy writes on the main thread, without
    // extra locking.
    protected volatile boolean isDestroyed = false;
    // Wraps showProgressDialog in a Runnable so it can be posted to mainThreadHandler instead of
    // being called directly.
    protected Runnable showProgressDialogRunnable = new Runnable() {
        @Override
        public void run() {
            showProgressDialog();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.activityThis = this;
        super.onCreate(savedInstanceState);
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        super.onDestroy();
    }

    /**
     * 设置布局，同时绑定butterknife
     *
     * @param layoutResID 布局id
     */
    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * 显示一个不确定的进度条。进度条的标题和message用 getProgressDialogTitle() 和getProgressDialogMessage()来获取。
     */
    protected void showProgressDialog() {
        // Dismissing first keeps only one dialog referenced; otherwise the old dialog would stay
        // on screen with nothing left to close it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        progressDialog = ProgressDialog.show(this, getProgressDialogTitle(), getProgressDialogMessage(), false);
    }

    /**
     * 关闭进度条。任意线程都可以调用。
     */
    @SuppressWarnings("WeakerAccess")
    protected void dismissProgressDialog() {
        // Posting moves the null check and the reset onto the main thread, so a caller on any
        // thread never touches the dialog itself; with no dialog shown, the posted task does
        // nothing.
        getMainThreadHandler().post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            }
        });
    }

    protected String getProgressDialogTitle() {
        return getString(R.string.login_progress_dialog_title);
    }

    protected String getProgressDialogMessage() {
        return getString(R.string.login_progress_dialog_message);
    }

    /**
     * 跳转到指定activity
     *
     * @param activity activity
     */
    protected void gotoActivity(final Class<?> activity) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        startActivity(intent);
    }

    /**
     * 跳转到指定activity并传参数,只支持Seriablizable和CharSequence的子类对象
     *
     * @param activity   Activity
     * @param parameters 所有参数全放到Intent的extras里面
     */
    protected void gotoActivity(final Class<?> activity, final Map<String, ?> parameters) {
        Intent intent = new Intent();

        // A null or empty map starts the activity with no extras. CharSequence is tested first, so
        // a String goes in as a CharSequence extra; a value of any other type throws before the
        // activity starts.
        if (parameters != null && parameters.size() > 0) {
            for (Map.Entry<String, ?> entry : parameters.entrySet()) {
                Object obj = entry.getValue();
                if (obj instanceof CharSequence) {
                    intent.putExtra(entry.getKey(), (CharSequence) entry.getValue());
                } else if (obj instanceof Serializable) {
                    intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
                } else {
                    throw new ClassCastException("只支持 Seriablizable 和 CharSequence" + "的子类对象，当前的对象类型为：" + obj.getClass().getCanonicalName());
                }
            }
        }
        intent.setClass(this, activity);
        startActivity(intent);
    }

    /**
     * 跳转activity，可以设置是否添加flag
     *
     * @param activity           activity
     * @param clearTop 是否清除所有正在运行的activity
     */
    protected void gotoActivity(final Class<?> activity, boolean clearTop) {
        Intent intent = new Intent();
        intent.setClass(this, activity);
        if (clearTop) {
            // If the target already runs in this task, the activities above it are closed and the
            // intent is delivered to it, instead of a new copy being stacked on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        startActivity(intent);
    }
}
