package com.telnolin.erwang.ui.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraCaptureActivity;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.utils.Utils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import stubserver.StubServer;

/**
 * Jobs of a 二网 shop from its first login: the backend stand-in runs on a copy of the sample data, so a
 * test may answer a path its own way; the device has granted the app's permissions, and its camera and
 * position are the host's.
 */
public abstract class ShopDeviceJobsSupport extends AppTestSupport {
    protected static final String ADDRESS = "北京市朝阳区示例路1号";
    private static StubServer shared;
    private static File data;
    private final List<String> changed = new ArrayList<>();
    private int firstRequest;

    @BeforeClass
    public static void ownServer() throws IOException {
        data = Files.createTempDirectory("shopdevice").toFile();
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
    public static void sharedServer() {
        server.stop();
        server = shared;
        System.setProperty("erwang.host", server.baseUrl());
    }

    /** Makes the stand-in answer the path (no leading "/") with this JSON until the test ends. */
    protected void answer(String path, String json) throws IOException {
        File f = new File(data, "answers/" + path + ".json");
        f.getParentFile().mkdirs();
        changed.add(path);
        Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Lets the replies still on their way arrive in this test, not the next; then the sample answers again. */
    @After
    public void sampleAnswers() throws IOException {
        settle();
        for (String path : changed) {
            File sample = new File("stubs/server/data/answers/" + path + ".json");
            File copy = new File(data, "answers/" + path + ".json");
            if (sample.isFile()) {
                Files.copy(sample.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } else {
                Files.delete(copy.toPath());
            }
        }
    }

    /** A device where the app's permissions are granted, with new location clients. */
    @Before
    public void device() throws ReflectiveOperationException {
        firstRequest = server.requests().size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        for (Class<?> holder : new Class<?>[]{CytLocationManager.class, DBLocationManager.class}) {
            Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** The device's position: a GPS fix at ADDRESS (北京市朝阳区), as the positioning service gives it. */
    protected static void locate() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9219);
        fix.setLongitude(116.4436);
        fix.setTime(System.currentTimeMillis());
        Bundle address = new Bundle();
        address.putString("addrStr", ADDRESS);
        address.putString("province", "北京市");
        address.putString("city", "北京市");
        address.putString("district", "朝阳区");
        address.putString("cityCode", "131");
        fix.setExtras(address);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(lm).simulateLocation(fix);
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
            Field path = CameraCaptureActivity.class.getDeclaredField("videoPath");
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

    /** The shown view whose text is the given one, under root. */
    protected static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view that shows the text. */
    protected static void tap(View root, String text) {
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        pastDoubleTap();
        click(view);
    }

    /** A person does not tap twice within a second: the app's double-tap guard is past. */
    private static void pastDoubleTap() {
        try {
            Field last = Utils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the row of the list, as a person taps it once it is shown. */
    protected static void clickRow(AbsListView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        pastDoubleTap();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts a row of the list shows. */
    protected static List<String> rowTexts(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        List<String> texts = new ArrayList<>();
        collectTexts(row, texts);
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

    /** The requests this test sent to the path, oldest first. */
    protected List<StubServer.Recorded> requests(String path) {
        List<StubServer.Recorded> found = new ArrayList<>();
        List<StubServer.Recorded> all = server.requests();
        for (StubServer.Recorded r : all.subList(firstRequest, all.size())) {
            if (r.path.equals(path)) {
                found.add(r);
            }
        }
        return found;
    }

    /** The last request this test sent to the path, or null. */
    protected StubServer.Recorded last(String path) {
        List<StubServer.Recorded> found = requests(path);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }
}
