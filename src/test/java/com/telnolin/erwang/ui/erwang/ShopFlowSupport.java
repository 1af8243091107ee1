package com.telnolin.erwang.ui.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraCaptureActivity;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.ui.common.CommonDialog;
import com.telnolin.erwang.utils.ActivityCollector;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Steps of the shop's task and association jobs: home panels, list rows, the app's dialog, the camera, the
 * position, and this test's requests. The stand-in answers from a copy of the sample data, so a test may
 * answer a path otherwise ({@link #answer}) until it ends.
 */
public abstract class ShopFlowSupport extends AppTestSupport {
    private static StubServer shared;
    private static File data;
    private final Map<File, byte[]> replaced = new HashMap<>();
    private int firstRequest;

    @BeforeClass
    public static void copiedData() throws IOException {
        data = Files.createTempDirectory("shopflow").toFile();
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
        shared = server;
        server = StubServer.start(data);
        System.setProperty("erwang.host", server.baseUrl());
    }

    @AfterClass
    public static void sharedData() {
        server.stop();
        server = shared;
        System.setProperty("erwang.host", server.baseUrl());
    }

    /** A device that granted the app's permissions; location clients, event bus and activity list are new, as in a new process. */
    @Before
    public void device() throws ReflectiveOperationException {
        firstRequest = server.requests().size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        for (Class<?> holder : new Class<?>[]{DBLocationManager.class, CytLocationManager.class, EventBus.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField(holder == EventBus.class ? "defaultInstance" : "instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ActivityCollector.activities.clear();
    }

    @After
    public void restoreAnswers() throws IOException {
        for (Map.Entry<File, byte[]> e : replaced.entrySet()) {
            if (e.getValue() == null) {
                Files.delete(e.getKey().toPath());
            } else {
                Files.write(e.getKey().toPath(), e.getValue());
            }
        }
    }

    /** The stand-in answers the path with this JSON until the test ends. */
    protected void answer(String path, String json) throws IOException {
        File f = new File(data, "answers" + path + ".json");
        if (!replaced.containsKey(f)) {
            replaced.put(f, f.isFile() ? Files.readAllBytes(f.toPath()) : null);
        }
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The device's GPS knows where it is; the fix's extras carry the address. */
    protected static void locateAt(String address) {
        Application app = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.46);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("addrStr", address);
        extras.putString("cityCode", "131");
        fix.setExtras(extras);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The screen has opened the camera: press its shutter. */
    protected static void shoot(Activity screen) {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        await(camera::isFinishing);
    }

    /** The requests this test sent to the path, oldest first. */
    protected List<StubServer.Recorded> requests(String path) {
        return sent().stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** The last request this test sent to the path. */
    protected StubServer.Recorded last(String path) {
        List<StubServer.Recorded> sent = requests(path);
        if (sent.isEmpty()) {
            throw new AssertionError("nothing sent to " + path);
        }
        return sent.get(sent.size() - 1);
    }

    /** The file ids the stand-in gave to this test's uploads, oldest first. */
    protected List<String> uploadedIds() {
        return sent().stream().flatMap(r -> r.files.stream()).map(f -> f.id).collect(Collectors.toList());
    }

    private List<StubServer.Recorded> sent() {
        List<StubServer.Recorded> all = server.requests();
        return all.subList(firstRequest, all.size());
    }

    /** Taps the home panel button with the label and opens the screen it starts. */
    protected static <T extends Activity> T openPanel(Activity home, String label) {
        View[] button = new View[1];
        await(() -> (button[0] = findText(home.getWindow().getDecorView(), label)) != null);
        while (!button[0].hasOnClickListeners()) {
            button[0] = (View) button[0].getParent();
        }
        click(button[0]);
        return open(nextStarted(home));
    }

    private static TextView findText(View view, String text) {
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

    /** Waits for the list to show this many rows. */
    protected static ListView rows(Activity screen, int id, int count) {
        ListView list = screen.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Taps the row of a list as a person would. */
    protected static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    /** The texts of a list row as the list draws it. */
    protected static List<String> rowTexts(ListView list, int position) {
        List<String> texts = new ArrayList<>();
        collectTexts(list.getAdapter().getView(position, null, list), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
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
}
