/*
 * Connects CytSettingActivity's layout to its fields and click handlers. The constructor looks up
 * each required view in the source through the Finder and stores six of them in the activity's
 * fields. It also attaches debouncing click listeners that forward to the activity's @OnClick
 * methods. Every view that gets a listener is also kept in a private field, so unbind can remove
 * the listeners and drop the references. unbind may run only once; it clears the activity fields,
 * then the listeners, then target.
 */
package com.telnolin.erwang.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.telnolin.erwang.R;

/**
 * The type parameter lets the same binding serve CytSettingActivity and any subclass of it.
 */
public class CytSettingActivity_ViewBinding<T extends CytSettingActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    protected T target;

    private View view2131296429;

    private View view2131297082;

    private View view2131297089;

    private View view2131297084;

    private View view2131297091;

    private View view2131297110;

    private View view2131296309;

    private View view2131296308;

    private View view2131297081;

    private View view2131297092;

    public CytSettingActivity_ViewBinding(final T target, final Finder finder, Object source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing from the
        // layout, so a renamed or removed view shows up at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.btn_logout, "field 'logout' and method 'onLogout'");
        // The logout button is both a field and a click target, so a single lookup serves both.
        target.logout = finder.castView(view, R.id.btn_logout, "field 'logout'", Button.class);
        view2131296429 = view;
        // Butter Knife's DebouncingOnClickListener ignores clicks that arrive while an earlier
        // debounced click is still pending, so a double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to the handler's parameter type; onLogout takes
                // a TextView, which the Button is.
                target.onLogout(finder.<TextView>castParam(p0, "doClick", 0, "onLogout", 0));
            }
        });
        // Views with no handler are only looked up and cast. They get no private reference,
        // because unbind has no listener to remove from them.
        target.phone = finder.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'phone'", TextView.class);
        target.emailTv = finder.findRequiredViewAsType(source, R.id.tv_setting_email, "field 'emailTv'", TextView.class);
        target.cache = finder.findRequiredViewAsType(source, R.id.setting_cache_arrow_tv, "field 'cache'", TextView.class);
        target.checkVersionTv = finder.findRequiredViewAsType(source, R.id.setting_check_version_tv, "field 'checkVersionTv'", TextView.class);
        target.tvSettingRoles = finder.findRequiredViewAsType(source, R.id.tv_setting_roles, "field 'tvSettingRoles'", TextView.class);
        view = finder.findRequiredView(source, R.id.setting_changepsw, "method 'changePsw'");
        view2131297082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changePsw(finder.<RelativeLayout>castParam(p0, "doClick", 0, "changePsw", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.setting_delete_cache, "method 'deleteCache'");
        view2131297089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteCache(finder.<RelativeLayout>castParam(p0, "doClick", 0, "deleteCache", 0));
            }
        });
        view = finder.findRequiredView(source, R.id.setting_check_version_rl, "method 'checkVersion'");
        view2131297084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Handlers declared with a View parameter receive the clicked view as it is, with
                // no cast.
                target.checkVersion(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_email_rl, "method 'exchangeEmail'");
        view2131297091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchangeEmail(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_phone_rl, "method 'exchangePhone'");
        view2131297110 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exchangePhone(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_setting_upload_log_rl, "method 'uploadLog'");
        view2131296309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadLog(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_setting_check_privacy, "method 'checkPrivacy'");
        view2131296308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkPrivacy(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.setting_change_roles, "method 'changeRoles'");
        view2131297081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // changeRoles takes no parameter, so the clicked view is dropped.
                target.changeRoles();
            }
        });
        view = finder.findRequiredView(source, R.id.setting_help, "method 'settingHelp'");
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settingHelp(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.logout = null;
        target.phone = null;
        target.emailTv = null;
        target.cache = null;
        target.checkVersionTv = null;
        target.tvSettingRoles = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // into the activity.
        view2131296429.setOnClickListener(null);
        view2131296429 = null;
        view2131297082.setOnClickListener(null);
        view2131297082 = null;
        view2131297089.setOnClickListener(null);
        view2131297089 = null;
        view2131297084.setOnClickListener(null);
        view2131297084 = null;
        view2131297091.setOnClickListener(null);
        view2131297091 = null;
        view2131297110.setOnClickListener(null);
        view2131297110 = null;
        view2131296309.setOnClickListener(null);
        view2131296309 = null;
        view2131296308.setOnClickListener(null);
        view2131296308 = null;
        view2131297081.setOnClickListener(null);
        view2131297081 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;

        this.target = null;
    }
}
