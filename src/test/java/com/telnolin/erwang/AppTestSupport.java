package com.telnolin.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telnolin.erwang.camera.CameraCaptureActivity;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.ui.common.CheckApk;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Starts the backend stand-in on a copy of the sample data of stubs/ (so a test may answer a path its own
 * way with {@link #answer}) and points the app at it (the "erwang.host"
 * setting that CytApplication reads), and lets Retrofit deliver its callbacks on the main looper as it
 * does on a device.
 */
public abstract class AppTestSupport {
    protected static StubServer server;
    private static File data;
    private final Map<File, byte[]> replaced = new HashMap<>();
    private int firstRequest;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            data = Files.createTempDirectory("stubdata").toFile();
            Path from = new File("stubs/server/data").toPath();
            try (Stream<Path> all = Files.walk(from)) {
                for (Path p : (Iterable<Path>) all::iterator) {
                    Path to = data.toPath().resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(p, to);
                    }
                }
            }
            server = StubServer.start(data);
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
     * application's preferences, its last toast, location clients, event bus, activity list and update
     * check are cleared, as in a new process.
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
        for (Class<?> holder : new Class<?>[]{DBLocationManager.class, CytLocationManager.class, EventBus.class, CheckApk.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField(holder == EventBus.class ? "defaultInstance"
                    : holder == CheckApk.class ? "mCheckApk" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ActivityCollector.activities.clear();
        java.lang.reflect.Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        AccountPrefs.init(RuntimeEnvironment.getApplication());
        TaskPhotoPrefs.init(RuntimeEnvironment.getApplication());
        firstRequest = server.requests().size();
    }

    /** Lets the replies still under way reach this test's screens, not the next test's; then the sample answers again. */
    @After
    public void lastReplies() throws IOException {
        settle();
        for (Map.Entry<File, byte[]> e : replaced.entrySet()) {
            if (e.getValue() == null) {
                Files.deleteIfExists(e.getKey().toPath());
            } else {
                Files.write(e.getKey().toPath(), e.getValue());
            }
        }
    }

    /** The stand-in answers the path (as requested, e.g. "/X") with this JSON, or not at all (null), until the test ends. */
    protected void answer(String path, String json) {
        File f = new File(data, "answers" + path + ".json");
        try {
            if (!replaced.containsKey(f)) {
                replaced.put(f, f.isFile() ? Files.readAllBytes(f.toPath()) : null);
            }
            if (json == null) {
                Files.deleteIfExists(f.toPath());
            } else {
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The requests this test sent, oldest first. */
    protected List<StubServer.Recorded> requestsOfThisTest() {
        List<StubServer.Recorded> all = server.requests();
        return all.subList(firstRequest, all.size());
    }

    /** The requests this test sent to the path, oldest first. */
    protected List<StubServer.Recorded> requests(String path) {
        return requestsOfThisTest().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** The last request this test sent to the path, or null. */
    protected StubServer.Recorded last(String path) {
        List<StubServer.Recorded> sent = requests(path);
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /** Waits for the request to the path and hands back the latest one. */
    protected StubServer.Recorded awaitLast(String path) {
        await(() -> !requests(path).isEmpty());
        return last(path);
    }

    /** A device where the user has allowed what the app asks for. */
    protected static void grantAppPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** The device's position: a GPS fix whose extras carry the address (北京市朝阳区), as the positioning service gives it. */
    protected static void locateAt(String address) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.46);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("addrStr", address);
        extras.putString("province", "北京市");
        extras.putString("city", "北京市");
        extras.putString("district", "朝阳区");
        extras.putString("cityCode", "131");
        fix.setExtras(extras);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Opens the camera the screen started and presses its shutter. */
    protected static void shoot(Activity screen) {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        await(camera::isFinishing);
    }

    /** Opens the camera the screen started and records a short video (the host writes the file). */
    protected static void record(Activity screen) {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        try {
            java.lang.reflect.Field path = CameraCaptureActivity.class.getDeclaredField("videoPath");
            path.setAccessible(true);
            String video = (String) path.get(camera);
            Files.write(new File(video).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
            ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        } catch (ReflectiveOperationException | IOException e) {
            throw new AssertionError(e);
        }
        click(camera.findViewById(R.id.btn_camera_action));
        await(camera::isFinishing);
    }

    /** The shown TextView whose text is the given one, under view. */
    protected static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under view, depth first. */
    protected static <V extends View> V firstOf(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text (or the clickable view holding it) on the screen. */
    protected static void tap(Activity screen, String text) {
        await(() -> findText(screen.getWindow().getDecorView(), text) != null);
        View view = findText(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the home panel button with the label and opens the screen it starts. */
    protected static <T extends Activity> T openPanel(Activity home, String label) {
        tap(home, label);
        return open(nextStarted(home));
    }

    /** Taps the row of the list, as a person taps it once it is shown. */
    protected static void clickRow(AbsListView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        pastDoubleTap();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A person does not tap twice within a second: the app's double-tap guard is past. */
    protected static void pastDoubleTap() {
        try {
            java.lang.reflect.Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of a list row as the list draws it. */
    protected static List<String> rowTexts(ListView list, int position) {
        return texts(list.getAdapter().getView(position, null, list));
    }

    /** The latest shown dialog that holds the text. */
    protected static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                Dialog d = shown.get(i);
                if (d.isShowing() && d.getWindow() != null && findText(d.getWindow().getDecorView(), text) != null) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The app's own dialog (CommonDialog) on top, once shown. */
    protected static CommonDialog commonDialog() {
        CommonDialog[] found = new CommonDialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i) instanceof CommonDialog && shown.get(i).isShowing()) {
                    found[0] = (CommonDialog) shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the app's dialog with its positive (true) or negative button. */
    protected static void answerDialog(boolean positive) {
        click(commonDialog().findViewById(positive ? R.id.submit : R.id.cancel));
    }

    /** Starts the app at its launcher, the login screen, and accepts the agreement shown on first run. */
    protected static ErWang1LoginActivity launch() {
        // a device whose notifications are on, as they are by default
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setImportance(NotificationManager.IMPORTANCE_DEFAULT);
        ErWang1LoginActivity login = Robolectric.buildActivity(ErWang1LoginActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement instanceof AlertDialog && agreement.isShowing()) {
            ((AlertDialog) agreement).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown in a view and its children. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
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
