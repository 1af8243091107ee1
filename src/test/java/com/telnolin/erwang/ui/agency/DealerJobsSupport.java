package com.telnolin.erwang.ui.agency;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraCaptureActivity;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.location.LocationService;
import com.telnolin.erwang.network.services.RetrofitService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubserver.StubServer;

/** Steps shared by the dealer (经销商) job tests: answers of one test, list rows, dialogs, pickers, camera, location. */
public abstract class DealerJobsSupport extends AppTestSupport {
    private int firstRequest;
    private StubServer shared;

    /**
     * The user has allowed what the app asks for. The location singletons hold the client of an earlier
     * test's application: start them anew, as a new process does.
     */
    @Before
    public void newDevice() throws ReflectiveOperationException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        firstRequest = server.requests().size();
        for (Class<?> holder : new Class<?>[]{DBLocationManager.class, CytLocationManager.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void restoreServer() {
        if (shared != null) {
            settle();
            server.stop();
            server = shared;
            shared = null;
        }
    }

    /**
     * The server answers this test differently: a stand-in on a copy of the data folder in which each
     * path (then its JSON) replaces the shared answer, and the app pointed at it.
     */
    protected void answering(String... pathsAndAnswers) {
        try {
            Path data = Files.createTempDirectory("dealer-data");
            Path from = Paths.get("stubs/server/data");
            try (Stream<Path> all = Files.walk(from)) {
                for (Path p : all.collect(Collectors.toList())) {
                    Path to = data.resolve(from.relativize(p).toString());
                    if (Files.isDirectory(p)) {
                        Files.createDirectories(to);
                    } else {
                        Files.copy(p, to);
                    }
                }
            }
            for (int i = 0; i < pathsAndAnswers.length; i += 2) {
                Path to = data.resolve("answers" + pathsAndAnswers[i] + ".json");
                Files.createDirectories(to.getParent());
                Files.write(to, pathsAndAnswers[i + 1].getBytes(StandardCharsets.UTF_8));
            }
            if (shared == null) {
                shared = server;
            } else {
                server.stop();
            }
            server = StubServer.start(data.toFile());
            firstRequest = 0;
            RetrofitService.NEWS_HOST = server.baseUrl();
            RetrofitService.init();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
        shadowOf(manager).simulateLocation(fix);
    }

    /** Runs the location service the home screen started, as the host does. */
    protected static void runLocationService(Activity home) {
        Robolectric.buildService(LocationService.class, shadowOf(home).getNextStartedService()).create();
    }

    /** The requests this test sent to the path, oldest first. */
    protected List<StubServer.Recorded> requests(String path) {
        List<StubServer.Recorded> all = server.requests();
        return all.subList(firstRequest, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    /** Waits for the request to the path and hands back the latest one. */
    protected StubServer.Recorded last(String path) {
        await(() -> !requests(path).isEmpty());
        List<StubServer.Recorded> sent = requests(path);
        return sent.get(sent.size() - 1);
    }

    /** Waits for the toast with the text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The texts of a list row as the list draws it. */
    protected static List<String> rowTexts(ListView list, int position) {
        List<String> texts = new ArrayList<>();
        collect(list.getAdapter().getView(position, null, list), texts);
        return texts;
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

    /** Waits for the list to hold rows. */
    protected static ListView rows(Activity screen, int listId) {
        ListView list = screen.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** Waits for the list in the view to hold rows. */
    protected static ListView rows(View screen, int listId) {
        ListView list = screen.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    /** The view of the screen's tab page (fragment) of the class, once created. */
    protected static View fragmentView(FragmentActivity screen, Class<? extends Fragment> page) {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (page.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        });
        return found[0].getView();
    }

    /** Taps the screen's tab at the position. */
    protected static void selectTab(Activity screen, int position) {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picker screen has finished: hand its result to the screen that started it, as the host does. */
    protected static void returnResult(Activity caller, Intent started, Activity picker) {
        await(picker::isFinishing);
        shadowOf(caller).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list as a person would. */
    protected static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Taps the text (or the clickable view holding it) on the screen. */
    protected static void tap(Activity screen, String text) {
        await(() -> findText(screen.getWindow().getDecorView(), text) != null);
        View view = findText(screen.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the home panel button with the label and opens the screen it starts. */
    protected static <T extends Activity> T openPanel(Activity home, String label) {
        tap(home, label);
        return open(nextStarted(home));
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

    /** Taps the dialog's button (or item) with the text. */
    protected static void answerDialog(String button) {
        View view = findText(dialogWith(button).getWindow().getDecorView(), button);
        while (!view.hasOnClickListeners() && !(view instanceof android.widget.CompoundButton)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Turns the shown picker's first column to the choice and confirms it. */
    protected static void pick(String choice) {
        Dialog picker = dialogWith("确定");
        NumberPicker column = findPicker(picker.getWindow().getDecorView());
        int index = Arrays.asList(column.getDisplayedValues()).indexOf(choice);
        if (index < 0) {
            throw new AssertionError(choice + " not in " + Arrays.toString(column.getDisplayedValues()));
        }
        column.setValue(index);
        answerDialog("确定");
    }

    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen has opened the camera: press its shutter and let the photo be saved and uploaded. */
    protected static void shoot(Activity screen) {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        settle();
    }
}
