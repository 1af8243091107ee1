/*
 * Logs in with each role's account against the stub server and checks which home class opens and
 * that it has no action bar. It also checks how the login screen turns down an empty account and a
 * wrong password.
 */
package com.telnolin.erwang.ui.erwang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.bank.BankHomeActivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The app starts at its login screen, and each role's account opens that role's home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {

    @Test
    public void secondaryNetworkAccountOpensTheShopHome() {
        HomeBaseActivity home = loginAs("ew01");
        // Compares the exact class, so a role-specific home opening for this account would fail
        // here.
        assertEquals(HomeBaseActivity.class, home.getClass());
        assertNull(home.getSupportActionBar());
    }

    @Test
    public void dealerAccountOpensTheDealerHome() {
        HomeBaseActivity home = loginAs("dist01");
        assertTrue(home instanceof AgencyHomeActivity);
        assertNull(home.getSupportActionBar());
    }

    @Test
    public void bankAccountOpensTheBankHomeWithTheButtonsOfItsRoles() {
        BankHomeActivity home = loginAs("bank01");
        // The role buttons appear only after the server answers, so the first one is awaited
        // before the others are read.
        await(() -> visibleTexts(home).contains("二网初审"));
        assertNull(home.getSupportActionBar());
        List<String> texts = visibleTexts(home);
        for (String button : new String[]{"二网复审", "三方协议", "声明确认"}) {
            // The failure message includes every visible text, showing which buttons did appear.
            assertTrue(texts + " lacks " + button, texts.contains(button));
        }
    }

    @Test
    public void emptyAccountIsRefusedWithTheScreensMessage() {
        ErWang1LoginActivity login = launch();
        assertNull(login.getSupportActionBar());
        typeLogin(login, "", "123456");
        // The empty account is flagged as an error on the field itself.
        assertEquals("内容不能为空!", ((EditText) login.findViewById(R.id.account)).getError().toString());
        // No login request with an empty accid reaches the server.
        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals("/LoginAction_login")
                && "".equals(r.form.get("accid"))));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        ErWang1LoginActivity login = launch();
        typeLogin(login, "dist01", "nope");
        // The toast carries the server's own message for the refused login.
        await(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
