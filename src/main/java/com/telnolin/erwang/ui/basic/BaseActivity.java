/*
 * Base class for the app's screens: it builds a custom action bar from a per-activity
 * configuration, binds views, and connects the screen to app-wide services. onCreate requests the
 * overlay feature, asks the overridable getActionBarConfig for a style, a title and items, then
 * inflates the matching layout and wires the back, left and right items. setContentView binds
 * ButterKnife, optionally registers with EventBus, registers a receiver for the login-expired
 * broadcast and adds the activity to ActivityCollector; onDestroy undoes these steps. When that
 * broadcast arrives, a blocking dialog offers only re-login, which finishes every collected
 * activity and opens the login screen.
 */
package com.telnolin.erwang.ui.basic;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
public class BaseActivity extends AppCompatActivity {
    /**
     * 后退按钮
     */
    protected View backButton;
    /**
     * ActionBar右键
     */
    protected View actionBarRightView;

    /**
     * Set by configActionBar; it stays null when the style has no matching layout, and then the
     * system action bar is left untouched.
     */
    View mActionBarView = null;
    private OffLineBroadcastReceive offLineBroadcastReceive;
    /**
     * Created lazily by the receiver and then reused, so a second broadcast while this dialog
     * exists shows nothing new.
     */
    private CommonDialog commonDialog;
    private boolean isRegistered = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 需要在setContentView之前调用
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        // Runs before any content view exists and before the subclass's own onCreate body. An
        // overriding getActionBarConfig is therefore called before fields that the subclass sets
        // in onCreate have their values.
        configActionBar();
        // 设置屏幕密度
        DisplayUtil.setCustomDensity(this, getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause; each call reports this activity to the
        // analytics agent.
        MobclickAgent.onResume(this);
    }


    /**
     * 注册一个Broadcast，监听登录过期
     */
    private void registerOffLineBroadCast() {
        // Each activity registers its own receiver, so every activity that has called
        // setContentView reacts to the same broadcast on its own.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.cyt.offline-broad-cast");

        offLineBroadcastReceive = new OffLineBroadcastReceive();
        registerReceiver(offLineBroadcastReceive, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 加载一个actionbar
     *
     * @return actionbar配置
     */
    protected CytActionBarConfig getActionBarConfig() {
        // Default configuration: DEFAULT style with a placeholder title. Subclasses override this
        // to choose another style and to supply the items that style requires.
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "默认标题");
        return config;
    }

    /**
     * 设置布局，同时绑定butterknife
     *
     * @param layoutResID 布局id
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);

        // Registration is tied to setContentView rather than onCreate; onDestroy releases the same
        // three registrations.
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // 注册一个登录过期的广播
        registerOffLineBroadCast();
        // 把activity加入栈
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (offLineBroadcastReceive != null) {
            unregisterReceiver(offLineBroadcastReceive);
        }
        // Dismissing a dialog that is still showing before the window goes away keeps the dialog
        // window from leaking.
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
        super.onDestroy();
        // Uses the same hook as setContentView so that registering and unregistering stay paired;
        // the hook must therefore return the same value for the whole life of the activity.
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        // 把activity移出栈
        ActivityCollector.removeActivity(this);
    }

    /**
     * 配置actionbar
     */
    protected void configActionBar() {
        // The style alone picks the layout. Several styles share a layout and differ only in which
        // items are wired below. RIGHT and MAX match no branch.
        CytActionBarConfig config = getActionBarConfig();

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_DEFAULT) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_layout, null);
        } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_LEFTRIGHT) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_leftright_layout, null);
        } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_right_text_layout, null);
        } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_CUS_RIGHT) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_right_view_layout, null);
        } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_layout, null);
        } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK_RIGHT_TEXT) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_right_text_layout, null);
        } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_LEFT) {
            mActionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common_layout, null);
        }

        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar (for example with a NoActionBar theme) or without an
        // inflated layout, nothing is customised.
        if (actionBar != null && mActionBarView != null) {
            // 使用自定义的actionbar布局
            actionBar.setCustomView(mActionBarView, layoutParams);
            // Only the custom view is shown. Title and home are turned off so the system's own
            // title does not appear beside the inflated one.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            initTitleTv(mActionBarView, config);
            if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_DEFAULT) {
                initBackButton(mActionBarView);
            } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_LEFTRIGHT) {
                // Direct field reads work because CytActionBarConfig is an inner class. A resource
                // id of 0 counts as unset. LEFTRIGHT needs both sides, and the first missing one
                // aborts onCreate with a RuntimeException.
                if (config.leftResId != 0 && config.leftListener != null) {
                    initLeftImageButton(mActionBarView, config.getLeftResId(), config.getLeftListener(), true);
                } else {
                    throw new RuntimeException("need leftRes and left listener");
                }
                if (config.rightResId != 0 && config.rightListener != null) {
                    initRightImageButton(mActionBarView, config.getRightResId(), config.getRightListener(), true);
                } else {
                    throw new RuntimeException("need rightResId and rightListener");
                }
            } else if (ActionBarStyle.ACTION_BAR_STYLE_CUS_RIGHT == config.getActionBarStyle()) {
                initBackButton(mActionBarView);
                initRightView(mActionBarView, config.getRightView(), config.getRightListener(), true);
            } else if (ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT == config.getActionBarStyle()) {
                initBackButton(mActionBarView);
                initRightTextButton(mActionBarView, config.getRightText(), config.getRightListener(), true);
            } else if (ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK == config.getActionBarStyle()) {
                // LEFT_BACK puts the configured left icon in place of the back button, so finish
                // is not wired automatically; the listener decides what a tap does.
                if (config.leftResId != 0 && config.leftListener != null) {
                    initLeftImageButton(mActionBarView, config.getLeftResId(), config.getLeftListener(), true);
                } else {
                    throw new RuntimeException("need leftRes and left listener");
                }
            } else if (ActionBarStyle.ACTION_BAR_STYLE_LEFT_BACK_RIGHT_TEXT == config.getActionBarStyle()) {
                if (config.leftResId != 0 && config.leftListener != null) {
                    initLeftImageButton(mActionBarView, config.getLeftResId(), config.getLeftListener(), true);
                } else {
                    throw new RuntimeException("need leftRes and left listener");
                }
                initRightTextButton(mActionBarView, config.getRightText(), config.getRightListener(), true);
            } else if (config.getActionBarStyle() == ActionBarStyle.ACTION_BAR_STYLE_LEFT) {
                initBackButton(mActionBarView);
            }
        }
    }

    /**
     * 改变title
     *
     * @param title 当前标题
     */
    @SuppressWarnings("WeakerAccess")
    protected void setTitle(String title) {
        ((TextView) mActionBarView.findViewById(R.id.common_title)).setText(title);
    }

    private void initTitleTv(View mActionBarView, CytActionBarConfig config) {
        // Called for every style, so each inflated layout must contain a TextView with id
        // common_title.
        TextView tv = (TextView) mActionBarView.findViewById(R.id.common_title);
        tv.setText(config.getTitle());
    }

    private void initBackButton(View customActionBarLayout) {
        // A tap finishes this activity directly instead of going through onBackPressed.
        backButton = customActionBarLayout.findViewById(R.id.common_left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Visibility comes from showBackButton, which subclasses can override to hide the item
        // while keeping the layout.
        backButton.setVisibility(showBackButton() ? View.VISIBLE : View.GONE);
    }

    protected void initLeftImageButton(View customActionBarLayout, int resId, final CytActionBarLeftListener listener, boolean isEnableDefault) {
        // isEnableDefault controls only visibility; the click listener and the image are set
        // either way.
        ImageView imageView = (ImageView) customActionBarLayout.findViewById(R.id.iv_common_left);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
        imageView.setImageResource(resId);
        imageView.setVisibility(isEnableDefault ? View.VISIBLE : View.GONE);
    }

    protected void initRightTextButton(View customActionBarLayout, String rightText, final CytActionBarRightListener rListener, boolean isEnableDefault) {
        // Each init method casts common_right to a different type (TextView here, ImageView and
        // LinearLayout below). Each method must therefore run only with the layout its style
        // inflated, otherwise the cast throws ClassCastException.
        TextView textView = (TextView) customActionBarLayout.findViewById(R.id.common_right);
        textView.setText(rightText);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rListener.onClick();
            }
        });
        textView.setVisibility(isEnableDefault ? View.VISIBLE : View.GONE);
    }

    protected void initRightImageButton(View customActionBarLayout, int resId, final CytActionBarRightListener rListener, boolean isEnableDefault) {
        ImageView imageView = (ImageView) customActionBarLayout.findViewById(R.id.common_right);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rListener.onClick();
            }
        });
        imageView.setImageResource(resId);
        imageView.setVisibility(isEnableDefault ? View.VISIBLE : View.GONE);
    }

    protected void initRightView(View customActionBarLayout, View rightView, final CytActionBarRightListener rListener, boolean isEnableDefault) {
        LinearLayout linearLayout = (LinearLayout) customActionBarLayout.findViewById(R.id.common_right);
        // addView throws if rightView already has a parent, so one config view can be placed only
        // once. The whole container receives the click, not just the added view.
        linearLayout.addView(rightView, new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        actionBarRightView = rightView;
        linearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                rListener.onClick();
            }
        });
        linearLayout.setVisibility(isEnableDefault ? View.VISIBLE : View.GONE);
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

        // A null or empty map starts the activity with no extras. A String matches CharSequence
        // first, and any other value type throws ClassCastException before anything is started.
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
     * 后退
     *
     * @param v v
     */
    @SuppressWarnings("unused")
    public void onBackClicked(View v) {
        // Its signature fits an android:onClick attribute in a layout. It goes through
        // onBackPressed, so a subclass's own back handling still applies.
        onBackPressed();
    }

    public int dipToPx(float value) {
        // Rounds to nearest by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 +
        // 0.5 = 28.0, so 28 px. For negative input the truncation goes toward zero, giving -27 for
        // -10 dp at the same density.
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    /**
     * Plain holder that getActionBarConfig fills and configActionBar reads once during onCreate;
     * changes made later do not affect the bar. As an inner class it needs a BaseActivity
     * instance, and the outer class reads its private fields directly.
     */
    public class CytActionBarConfig {
        private String title;
        private int leftResId;
        private int rightResId;
        private CytActionBarLeftListener leftListener;
        private CytActionBarRightListener rightListener;
        private String rightText;
        private View rightView;
        private ActionBarStyle style;

        /**
         * init sets only the style and the title. Items that the style requires must be added with
         * configLeftItem, configRightItem, setRightText or setRightView.
         */
        public void init(ActionBarStyle style, String title) {
            this.style = style;
            this.title = title;
        }

        public void configLeftItem(int leftResId, CytActionBarLeftListener leftListener) {
            this.leftResId = leftResId;
            this.leftListener = leftListener;
        }

        public void configRightItem(int rightResId, CytActionBarRightListener rightListener) {
            this.rightResId = rightResId;
            this.rightListener = rightListener;
        }

        public String getTitle() {
            return title;
        }

        public int getLeftResId() {
            return leftResId;
        }

        public int getRightResId() {
            return rightResId;
        }

        public CytActionBarLeftListener getLeftListener() {
            return leftListener;
        }

        public CytActionBarRightListener getRightListener() {
            return rightListener;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLeftResId(int leftResId) {
            this.leftResId = leftResId;
        }

        public void setRightResId(int rightResId) {
            this.rightResId = rightResId;
        }

        public void setLeftListener(CytActionBarLeftListener leftListener) {
            this.leftListener = leftListener;
        }

        public void setRightListener(CytActionBarRightListener rightListener) {
            this.rightListener = rightListener;
        }

        public String getRightText() {
            return rightText;
        }

        public void setRightText(String rightText) {
            this.rightText = rightText;
        }

        public void setRightView(View rightView) {
            this.rightView = rightView;
        }

        public View getRightView() {
            return rightView;
        }

        public ActionBarStyle getActionBarStyle() {
            return this.style;
        }

        public void setStyle(ActionBarStyle style) {
            this.style = style;
        }
    }

    /**
     * Only styles that have a branch in configActionBar change the bar; RIGHT and MAX have none,
     * so choosing either leaves the system action bar as it is.
     */
    public enum ActionBarStyle {
        ACTION_BAR_STYLE_DEFAULT,// 默认的样式，左边是返回按钮，右边没有任何东西
        ACTION_BAR_STYLE_LEFT,
        ACTION_BAR_STYLE_RIGHT,

        ACTION_BAR_STYLE_LEFTRIGHT,
        ACTION_BAR_STYLE_CUS_RIGHT,// 右边显示添加的内容
        ACTION_BAR_STYLE_TEXT_RIGHT,// 右边添加文字

        ACTION_BAR_STYLE_MAX,
        ACTION_BAR_STYLE_LEFT_BACK,// 自定义左边图标
        ACTION_BAR_STYLE_LEFT_BACK_RIGHT_TEXT,// 左边为图标，右边为文字
    }

    /**
     * Read only by initBackButton, which runs for the DEFAULT, LEFT, TEXT_RIGHT and CUS_RIGHT
     * styles.
     */
    protected boolean showBackButton() {
        return true;
    }

    /**
     * 是否注册事件分发
     *
     * @return true绑定EventBus事件分发，默认不绑定，子类需要绑定的话复写此方法并返回true
     */
    protected boolean isRegisterEventBus() {
        // EventBus refuses to register a class with no @Subscribe method; the two empty handlers
        // below make sure every subclass has one.
        return false;
    }

    /**
     * 接收到分发到事件
     *
     * @param eventModel 事件
     * @param <T>        事件携带的泛型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onEventBusCome(EventModel<T> eventModel) {
    }

    /**
     * 接收到分发的粘性事件
     *
     * @param eventModel 粘性事件
     * @param <T>        粘性事件携带的泛型
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public <T> void onStickyEventBusCome(EventModel<T> eventModel) {
    }

    /**
     * 右键点击事件
     */
    public interface CytActionBarRightListener {
        /**
         * 右键点击事件，必须实现
         */
        void onClick();
    }

    /**
     * Click callback for the left icon, used by the LEFTRIGHT, LEFT_BACK and LEFT_BACK_RIGHT_TEXT
     * styles.
     */
    public interface CytActionBarLeftListener {
        void onClick();
    }

    /**
     * Non-static inner class so it can read and set the activity's commonDialog. A receiver
     * registered without a Handler gets onReceive on the main thread, so the null check needs no
     * locking.
     */
    class OffLineBroadcastReceive extends BroadcastReceiver {
        private static final String TAG = "OffLineBroadcastReceive";

        @Override
        public void onReceive(final Context context, Intent intent) {
            Log.d(TAG, "onReceive: ");
            // Only the first broadcast builds and shows the dialog. The field is not cleared after
            // dismissal, so later broadcasts to this activity show nothing.
            if (commonDialog == null) {
                commonDialog = new CommonDialog(context, R.style.dialog, "可能由于以下原因导致\n1.长时间未进行任何操作\n2.账号在其他设备上登录\n请确认后重新登录", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirmed) {
                        // Confirming finishes every activity in ActivityCollector, this one
                        // included, and then starts the login screen from the receiver's context.
                        dialog.dismiss();
                        ActivityCollector.finishAll();
                        Intent intent = new Intent(context, ErWang1LoginActivity.class);
                        context.startActivity(intent);
                    }

                });
                // One button only, and neither the back key nor an outside touch cancels the
                // dialog, so re-login is the only way out.
                commonDialog.setSingleButton(true);
                commonDialog.setCustomCanceledOnTouchOutside(false);
                commonDialog.setCustomCancelable(false);
                commonDialog.setContentGravity(Gravity.LEFT);
                commonDialog.setContentTextSize(14);
                commonDialog.setTitle("登录状态已过期");
                commonDialog.setPositiveButton(context.getString(R.string.login_again));
                commonDialog.show();
            }
        }
    }
}
