package com.telnolin.erwang;

import android.app.Activity;

import com.telnolin.erwang.ui.erwang.ErWang1LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host, against the backend stand-in with the sample data of stubs/:
 * prints what the login screen shows and, given -Daccount and -Dpassword, logs in through the login screen's
 * own fields and button and prints the screen that opens (README: "Start the app").
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher extends AppTestSupport {

    @Test
    public void start() {
        ErWang1LoginActivity login = launch();
        print(login);
        String account = System.getProperty("account");
        if (account != null) {
            typeLogin(login, account, System.getProperty("password", ""));
            print(open(nextStarted(login)));
        }
    }

    private static void print(Activity screen) {
        settle();
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
    }
}
