package com.telnolin.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the backend stand-in with the sample data of stubs/ and points the app at it (the "erwang.host"
 * setting that CytApplication reads), and lets Retrofit deliver its callbacks on the main looper as it
 * does on a device.
 */
public abstract class AppTestSupport {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = StubServer.start(new File("stubs/server/data"));
        }
        System.setProperty("erwang.host", server.baseUrl());
        // Retrofit and OkHttp pick their platform from java.vm.name: OkHttp stays on the JVM's, Retrofit
        // takes Android's main-thread callback executor.
        okhttp3.internal.platform.Platform.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        System.setProperty("java.vm.name", vm);
    }

    /**
     * Robolectric gives every test a new Application in one class loader, so the statics that hold the
     * application's preferences and its last toast are cleared, as in a new process.
     */
    @Before
    public void newProcess() throws ReflectiveOperationException {
        for (Class<?> holder : new Class<?>[]{AccountPrefs.class, TaskPhotoPrefs.class, Prefs.class, ToastUtils.class, Utils.class}) {
            for (java.lang.reflect.Field field : holder.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        && !java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(null, field.getType() == long.class ? (Object) 0L : null);
                }
            }
        }
        // ButterKnife's click debouncing is static too, and is set again only by a post to the main looper
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        AccountPrefs.init(RuntimeEnvironment.getApplication());
        TaskPhotoPrefs.init(RuntimeEnvironment.getApplication());
    }

    /** Lets the replies still under way reach this test's screens, not the next test's. */
    @After
    public void lastReplies() {
        settle();
    }

    /** Starts the app at its launcher, the login screen, and accepts the agreement shown on first run. */
    protected static ErWang1LoginActivity launch() {
        // a device whose notifications are on, as they are by default
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        ErWang1LoginActivity login = Robolectric.buildActivity(ErWang1LoginActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return login;
    }

    /** Types the account and password into the login screen, ticks the agreement box and taps 登录. */
    protected static void typeLogin(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.account)).setText(account);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_check)).setChecked(true);
        click(login.findViewById(R.id.action_login));
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start another screen and hands back its intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // the host answers the homes' runtime-permission requests itself; they are no screen of the app
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next[0].getAction()));
        return next[0];
    }

    /** Creates, starts and resumes the screen the intent names, as the host does. */
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen and opens the home screen it routes to. */
    protected static <T extends Activity> T loginAs(String account) {
        ErWang1LoginActivity login = launch();
        typeLogin(login, account, "123456");
        return open(nextStarted(login));
    }

    /** The texts a person sees on the screen: every shown, non-empty TextView (buttons and fields too). */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the app has sent no request to the server for half a second. */
    protected static void settle() {
        int[] seen = {-1};
        long[] quietSince = {0};
        await(() -> {
            int now = server.requests().size();
            if (now != seen[0]) {
                seen[0] = now;
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 500;
        });
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                        + "; requests: " + server.requests().stream().map(r -> r.path).collect(java.util.stream.Collectors.toList()));
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
