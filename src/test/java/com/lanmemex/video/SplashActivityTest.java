/*
 * Runs SplashActivity under Robolectric from the launcher intent and checks five things: the
 * storage permission request, the three-second wait before MainActivity when the permission is
 * already held, the message shown when it is refused, the push registration sent to the mock
 * server, and the retry after a failure answer. setUp gives every test the same ANDROID_ID and a
 * success answer for register-notificaton. A test that needs a different answer replaces it before
 * calling launch, because registration starts while the activity is being set up.
 */
package com.lanmemex.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanmemex.video.category.MainActivity;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.PreferenceUtil;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The same array grants the permission to the application shadow and is handed to the
     * permission result callback, so the two always name the same permission.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Rule
    public MockServerRule server = new MockServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The fixed id lets the registration tests find "device-1" in the request body.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        // The default answer is a success; the failure test overrides it before it launches the
        // activity.
        server.answer("register-notificaton", "{\"success\":true,\"message\":\"Registered\"}");
    }

    private SplashActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher);
        // setup() drives the activity through its creation lifecycle, so any permission request or
        // registration call has already been issued when launch returns.
        return controller.setup().get();
    }

    @Test
    public void grantingThePermissionOpensMainActivity() {
        SplashActivity splash = launch();
        ShadowActivity shadow = shadowOf(splash);
        // 105 is the request code the activity used, and the tests hand the same code back to
        // onRequestPermissionsResult.
        assertEquals(105, shadow.getLastRequestedPermission().requestCode);

        // The grant is recorded on the application before the callback, so the app's permission
        // state agrees with the GRANTED result passed in.
        shadowOf(app).grantPermissions(STORAGE);
        splash.onRequestPermissionsResult(105, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withThePermissionMainActivityOpensAfterThreeSeconds() {
        shadowOf(app).grantPermissions(STORAGE);
        SplashActivity splash = launch();
        ShadowActivity shadow = shadowOf(splash);
        // Because the permission was granted before launch, no request is made and the timed path
        // is taken instead.
        assertNull(shadow.getLastRequestedPermission());

        // At 2900 ms nothing has started yet, and 100 ms more reaches 3000 ms, when MainActivity
        // starts; peek leaves the queue untouched, so the get below still sees that intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadow.peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingThePermissionStaysOnTheSplashWithTheMessage() {
        SplashActivity splash = launch();
        splash.onRequestPermissionsResult(105, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        // Idling runs the main-looper work posted by the denial, so the message is on screen
        // before it is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Host.texts(splash).contains(app.getString(R.string.error_storage_permission)));
        // The only started intent is the permission request itself; the null that follows shows
        // MainActivity was never started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void thePushIdIsStoredAndRegisteredWithTheDevice() throws Exception {
        launch();
        // takeRequest returns the register-notificaton call the launch sent, so its URL and body
        // can be checked.
        RecordedRequest request = server.takeRequest("register-notificaton");

        assertEquals("http://media.example/videos/public/index.php/api/register-notificaton", MockServerRule.url(request));
        JsonObject body = new JsonParser().parse(request.getBody().readUtf8()).getAsJsonObject();
        // With an empty default, an empty result would mean no push id was stored; the id sent
        // must equal the stored one.
        String stored = PreferenceUtil.getString(app, "register_id", "register_fid", "");
        assertFalse(stored.isEmpty());
        assertEquals(stored, body.get("register_id").getAsString());
        assertEquals("device-1", body.get("device_id").getAsString());
    }

    @Test
    public void aFailureAnswerShowsItsMessageAndRetrySendsAgain() throws Exception {
        server.answer("register-notificaton", "{\"success\":false,\"message\":\"Device blocked\"}");
        SplashActivity splash = launch();
        server.takeRequest("register-notificaton");
        // The failure message appears once the answer has been handled, so the test waits for it
        // before looking for the snackbar.
        Host.waitUntil(() -> Host.texts(splash).contains("Device blocked"));

        assertTrue(Host.texts(splash).contains("RETRY"));
        // The snackbar's action button is the RETRY shown above; clicking it must send a second
        // registration carrying the same device id.
        splash.findViewById(android.support.design.R.id.snackbar_action).performClick();
        assertTrue(server.takeRequest("register-notificaton").getBody().readUtf8().contains("device-1"));
    }
}
