package com.telnolin.erwang.ui.erwang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;

import org.junit.Before;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Steps of the 二网 shop's job tests: home panel buttons, list rows and this test's uploads, on a device that
 * has granted the app's permissions.
 */
public abstract class ShopJobsSupport extends AppTestSupport {
    protected static final String ADDRESS = "北京市朝阳区示例路1号";

    @Before
    public void device() {
        grantAppPermissions();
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

    /** Taps a button of the home panel whose title is given and opens the screen it starts. */
    protected static <T extends Activity> T openHomeButton(Activity home, String panel, int button) {
        ViewGroup panels = home.findViewById(R.id.panel_list_ll);
        await(() -> findText(panels, panel) != null);
        View row = findText(panels, panel);
        while (row.getParent() != panels) {
            row = (View) row.getParent();
        }
        View tapped = row.findViewById(button);
        pastDoubleTap();
        click(tapped);
        return open(nextStarted(home));
    }

    /** Waits for the list to show this many rows. */
    protected static ListView rows(Activity screen, int id, int count) {
        ListView list = screen.findViewById(id);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** The row view the list shows at the position, once the list has that many rows. */
    protected static View row(ListView list, int position) {
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        shadowOf(list).populateItems();
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps the list's row at the position as the list shows it. */
    protected static void clickShownRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The file ids the stand-in gave to this test's uploads, oldest first. */
    protected List<String> uploadedIds() {
        return requestsOfThisTest().stream().flatMap(r -> r.files.stream()).map(f -> f.id)
                .collect(Collectors.toList());
    }
}
