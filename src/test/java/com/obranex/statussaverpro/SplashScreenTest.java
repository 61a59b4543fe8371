/*
 * Robolectric tests of the splash's timing and its storage-permission flow. showSplash checks that
 * nothing starts before the 1000 ms mark. Answers are delivered through
 * StartApp.answerPermissionRequest as the system would deliver them. The permission is not held
 * unless a test grants it.
 */
package com.obranex.statussaverpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;

import com.obranex.statussaverpro.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The splash and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * The one permission the splash is expected to request.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SplashScreen splash;

    @Before
    public void setUp() throws Exception {
        StartApp.freshStorage();
    }

    private void showSplash() {
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 900 ms nothing has started; the next 100 ms reach the 1000 ms mark where the splash
        // acts.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(StartApp.startedActivity(splash));
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void assertMainStarted() {
        assertEquals(MainActivity.class.getName(), StartApp.startedActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private ShadowActivity.PermissionsRequest answer(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // The splash must ask with request code 1 and name the storage permission first.
        assertEquals(1, request.requestCode);
        assertEquals(STORAGE[0], request.requestedPermissions[0]);
        StartApp.answerPermissionRequest(splash, grant);
        return request;
    }

    @Test
    public void withThePermissionHeldTheMainScreenFollowsTheSplash() {
        // Granted before the splash runs, so no request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        showSplash();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertMainStarted();
    }

    @Test
    public void theRequestGrantedStartsTheMainScreen() {
        showSplash();
        // Without the permission, the splash starts nothing until the answer comes.
        assertNull(StartApp.startedActivity(splash));
        answer(true);
        assertMainStarted();
    }

    @Test
    public void aDenialAsksAgainOnYesAndFinishesOnNo() {
        showSplash();
        ShadowActivity.PermissionsRequest first = answer(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage Permission is required to use the App. Do you want to allow?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // Yes makes a new request object, and the splash keeps running.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());

        answer(false);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // No after the second denial finishes the splash without starting the main screen.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
        assertNull(StartApp.startedActivity(splash));
    }
}
