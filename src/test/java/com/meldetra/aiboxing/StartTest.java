/*
 * Tests the launch path from the splash screen to the home screen against a stub backend. Each
 * test starts a `BackendServer` and passes its URL to the app through the `aiboxing.server` system
 * property. `launch` builds SplashActivity, runs the main looper, checks that it started
 * HomeActivity and finished, then builds HomeActivity from that intent. The tests check the two
 * drawer fragments and that re-creation keeps one of each. In the zh-rCN locale they check how the
 * consent dialog is declined and accepted.
 */
package com.meldetra.aiboxing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.ui.HomeFragment;
import app.ui.UserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start();
        // Set before any activity is built, so the app reads this server's address.
        System.setProperty("aiboxing.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private HomeActivity launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash screen's posted work so that it starts its next activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    @Test
    public void launcherLeadsToHomeWithBothFragments() {
        HomeActivity home = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content_layout) instanceof HomeFragment);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.drawer_child_layout) instanceof UserFragment);
        // In the default locale no consent AlertDialog appears on launch.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // Re-created (a rotation), home keeps its two fragments: none is added again.
        ActivityController<HomeActivity> rotated = Robolectric.buildActivity(HomeActivity.class).setup().recreate();
        assertEquals(1, rotated.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, rotated.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserFragment).count());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void consentDialogDeclineFinishesAgreeAsksForTheCamera() {
        HomeActivity declined = launch();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(declined.isFinishing());

        HomeActivity agreed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        // Agreeing leads to a request for the camera permission, checked as the first permission
        // asked for.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(agreed).getLastRequestedPermission().requestedPermissions[0]);

        // After agreeing, a new home screen shows no new dialog: the latest dialog is still the
        // one answered.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertEquals("asked once only", consent, ShadowDialog.getLatestDialog());
    }
}
