package com.telnolin.erwang.network.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableMap;
import com.telnolin.erwang.AppTestSupport;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.Response.Response4_UserMobileLogin;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.IOs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceTest extends AppTestSupport {

    /**
     * Blocks by running the main looper through await until the callback stores a body or a
     * Throwable, and turns a failure into an AssertionError. A response with a null body leaves
     * result unset, so await times out after ten seconds.
     */
    private static <T> T call(java.util.function.Consumer<Callback<T>> request) {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                result.set(response.body());
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                result.set(t);
            }
        });
        await(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        return (T) result.get();
    }

    private static Response4_UserMobileLogin login(String account, String password, String acctype) {
        // Sends the account, password and account type as the form fields accid, accpwd and
        // acctype.
        return call(cb -> RetrofitService.getUserMobileLogin(
                ImmutableMap.of("accid", account, "accpwd", password, "acctype", acctype), cb));
    }

    @Test
    public void loginWithTheRightPasswordGivesTheDepartmentAndKeepsTheSessionCookie() {
        Response4_UserMobileLogin reply = login("dist01", "123456", "0");
        assertEquals(0, reply.getResult());
        assertEquals(Response4_UserMobileLogin.DepartType.Agency, reply.getDepart_type());
        // Besides the reply, the login must leave a JSESSIONID cookie in the AccountPrefs set
        // CYT_cookies.
        assertTrue(AccountPrefs.getSet("CYT_cookies").iterator().next().startsWith("JSESSIONID="));
    }

    @Test
    public void loginWithAWrongPasswordGivesTheErrorReply() {
        Response4_UserMobileLogin reply = login("dist01", "wrong", "0");
        assertEquals(1, reply.getResult());
        assertEquals("用户名或密码错误", reply.getMsg());
    }

    @Test
    public void hiddenAccountLoginIsSentToTheLoginAction() {
        Response4_UserMobileLogin reply = login("ew01", "123456", "2");
        assertEquals(Response4_UserMobileLogin.DepartType.ErWang, reply.getDepart_type());
        // Because call waits for the reply, the last recorded request is the one this login sent;
        // acctype "2" must go to /LoginAction_login.
        StubServer.Recorded last = server.requests().get(server.requests().size() - 1);
        assertEquals("/LoginAction_login", last.path);
    }

    @Test
    public void uploadIsAnsweredWithTheStoredFileId() throws Exception {
        File photo = File.createTempFile("car", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        Response2_6_7_UploadPicWithoutPosition reply = call(cb ->
                RetrofitService.uploadFileNotLocations(IOs.createMultipartBodyPartFromFile(photo.getPath()), cb));
        StubServer.Upload stored = server.requests().get(server.requests().size() - 1).files.get(0);
        assertEquals(stored.id, reply.getValue());
        assertEquals(4, stored.size);
    }
}
