package com.telnolin.erwang.ui.agency;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.location.LocationService;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Steps shared by the dealer (经销商) job tests: list rows, tabs, dialogs, pickers, the camera's upload, the location service. */
public abstract class DealerJobsSupport extends AppTestSupport {

    /** The user has allowed what the app asks for. */
    @Before
    public void newDevice() {
        grantAppPermissions();
    }

    /** Runs the location service the home screen started, as the host does. */
    protected static void runLocationService(Activity home) {
        Robolectric.buildService(LocationService.class, shadowOf(home).getNextStartedService()).create();
    }

    /** Waits for the toast with the text. */
    protected static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the list to hold rows. */
    protected static ListView rows(Activity screen, int listId) {
        return rows(screen.getWindow().getDecorView(), listId);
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
        NumberPicker column = firstOf(picker.getWindow().getDecorView(), NumberPicker.class);
        int index = Arrays.asList(column.getDisplayedValues()).indexOf(choice);
        if (index < 0) {
            throw new AssertionError(choice + " not in " + Arrays.toString(column.getDisplayedValues()));
        }
        column.setValue(index);
        answerDialog("确定");
    }

    /** The screen has opened the camera: press its shutter and let the photo be saved and uploaded. */
    protected static void shootAndUpload(Activity screen) {
        shoot(screen);
        settle();
    }
}
