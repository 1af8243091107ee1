package com.telnolin.erwang.ui.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

// NOTE (jobsC): this file was overwritten by mistake by jobsC at 12:09:35 and rebuilt from the compiled
// class in /tmp/build-jobsH (12:09:31); comments and any later edits were lost. Please check it.
public abstract class ShopJobsSupport extends AppTestSupport {
    private int firstRequest;

    @Before
    public void markRequests() throws ReflectiveOperationException {
        firstRequest = server.requests().size();
        for (Class<?> holder : new Class<?>[]{DBLocationManager.class, CytLocationManager.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static void locateAt(String address) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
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

    protected List<StubServer.Recorded> requests(String path) {
        List<StubServer.Recorded> all = server.requests();
        return all.subList(firstRequest, all.size()).stream().filter(r -> r.path.equals(path)).collect(Collectors.toList());
    }

    protected StubServer.Recorded last(String path) {
        List<StubServer.Recorded> sent = requests(path);
        if (sent.isEmpty()) {
            throw new AssertionError("no request to " + path);
        }
        return sent.get(sent.size() - 1);
    }

    protected List<String> uploadedIds() {
        List<StubServer.Recorded> all = server.requests();
        return all.subList(firstRequest, all.size()).stream().flatMap(r -> r.files.stream()).map(u -> u.id)
                .collect(Collectors.toList());
    }

    protected static <T extends Activity> T openPanel(Activity home, String label) {
        await(() -> findText(home.getWindow().getDecorView(), label) != null);
        View button = findText(home.getWindow().getDecorView(), label);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        click(button);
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

    protected static void clickRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        shadowMainIdle();
    }

    protected static CommonDialog commonDialog() {
        CommonDialog[] found = new CommonDialog[1];
        await(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (shown.get(i) instanceof CommonDialog && shown.get(i).isShowing()) {
                    found[0] = (CommonDialog) shown.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static void answerDialog(boolean positive) {
        click(commonDialog().findViewById(positive ? R.id.submit : R.id.cancel));
    }

    protected static void shoot(Activity screen) {
        CameraCaptureActivity camera = open(nextStarted(screen));
        click(camera.findViewById(R.id.btn_camera_action));
        settle();
    }

    private static void shadowMainIdle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
