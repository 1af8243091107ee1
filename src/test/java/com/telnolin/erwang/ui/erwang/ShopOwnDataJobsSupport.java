package com.telnolin.erwang.ui.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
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
import com.telnolin.erwang.utils.Utils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Shop (二网) job tests on a stand-in of their own, started on a copy of the sample data, so that a test
 * can change an answer (a server error) with {@link #answer}; the sample answer comes back after the test.
 * Also the steps the tests share: home panel buttons, list rows, the app's dialog, the camera and a position.
 */
public abstract class ShopOwnDataJobsSupport extends AppTestSupport {
    private static final Path SAMPLE = Paths.get("stubs/server/data");
    private static StubServer shared;
    private static File data;
    private final List<String> changed = new ArrayList<>();
    private int firstRequest;

    @BeforeClass
    public static void ownServer() throws IOException {
        data = Files.createTempDirectory("shopjobs").toFile();
        try (Stream<Path> files = Files.walk(SAMPLE)) {
            for (Path p : files.collect(Collectors.toList())) {
                Files.copy(p, data.toPath().resolve(SAMPLE.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        shared = server;
        server = StubServer.start(data);
        System.setProperty("erwang.host", server.baseUrl());
    }

    @AfterClass
    public static void sharedServer() {
        server.stop();
        server = shared;
        System.setProperty("erwang.host", server.baseUrl());
    }

    /** A device where the app's permissions are granted, with new location clients. */
    @Before
    public void device() throws ReflectiveOperationException {
        firstRequest = server.requests().size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        for (Class<?> holder : new Class<?>[]{CytLocationManager.class, DBLocationManager.class}) {
            Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void sampleAnswers() throws IOException {
        for (String path : changed) {
            Files.copy(SAMPLE.resolve("answers/" + path + ".json"), data.toPath().resolve("answers/" + path + ".json"),
                    StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** From now on the stand-in answers the path (without its leading "/") with this JSON. */
    protected void answer(String path, String json) throws IOException {
        changed.add(path);
        Files.write(new File(data, "answers/" + path + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The requests this test sent to the path, oldest first. */
    protected List<StubServer.Recorded> requests(String path) {
        List<StubServer.Recorded> all = server.requests();
        return all.subList(firstRequest, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    protected StubServer.Recorded last(String path) {
        List<StubServer.Recorded> sent = requests(path);
        if (sent.isEmpty()) {
            throw new AssertionError("nothing sent to " + path);
        }
        return sent.get(sent.size() - 1);
    }

    /** Taps a button of the home panel whose title is given and opens the screen it starts. */
    protected static <T extends Activity> T openHomeButton(Activity home, String panel, int button) {
        ViewGroup panels = home.findViewById(R.id.panel_list_ll);
        await(() -> findText(panels, panel) != null);
        View row = findText(panels, panel);
        while (row.getParent() != panels) {
            row = (View) row.getParent();
        }
        View tapped = row.findViewById(button);
        await(() -> {  // the home screen drops a tap that comes within a second of the one before
            try {
                Field last = Utils.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                return System.currentTimeMillis() - last.getLong(null) > 1000;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        click(tapped);
        return open(nextStarted(home));
    }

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

    /** The row view the list shows at the position, once the list has that many rows. */
    protected static View row(ListView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        shadowOf(list).populateItems();
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the list's row at the position. */
    protected static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's own dialog (CommonDialog) on top, once shown. */
    protected static CommonDialog commonDialog() {
        CommonDialog[] found = new CommonDialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof CommonDialog && d.isShowing()) {
                    found[0] = (CommonDialog) d;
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

    /** The device's position: a GPS fix whose address is given, as the positioning service gives it. */
    protected static void locateAt(String address) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9219);
        fix.setLongitude(116.4436);
        fix.setTime(System.currentTimeMillis());
        Bundle extras = new Bundle();
        extras.putString("addrStr", address);
        extras.putString("cityCode", "131");
        fix.setExtras(extras);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Opens the camera the screen started and presses its shutter. */
    protected static void shoot(Activity screen) {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        await(camera::isFinishing);
    }

    /** Opens the camera the screen started and records a short video (the camera writes the file). */
    protected static void record(Activity screen) throws Exception {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        Field path = CameraCaptureActivity.class.getDeclaredField("videoPath");
        path.setAccessible(true);
        String video = (String) path.get(camera);
        Files.write(new File(video).toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addFrame(video, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        click(camera.findViewById(R.id.btn_camera_action));
        await(camera::isFinishing);
    }
}
