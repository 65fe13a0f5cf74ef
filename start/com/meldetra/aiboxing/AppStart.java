/*
 * Runs the app in Robolectric as a program rather than as a set of assertions. `run` starts the
 * stub backend and resolves the launcher activity through the package manager. It then passes each
 * started intent to `launchAndSettle` until an activity starts nothing more. It draws that
 * activity's decor view into a bitmap, with a showing dialog dimmed and centred over it, and saves
 * the result as a PNG. Native graphics mode gives the drawing real pixels. Finally `printTexts`
 * walks the screen's and the dialog's view trees.
 */
package com.meldetra.aiboxing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.BackendServer;

/**
 * The start command (README): Robolectric plays Android's part. It starts the backend stand-in, launches the
 * manifest's launcher activity, follows the activities it starts, runs the main looper until the last one has
 * settled, then writes target/start.png (target/start-zh.png) and prints the texts on that screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        run("start");
    }

    /** The same in a Chinese locale, where the first-use consent dialog shows. */
    @Test
    @Config(qualifiers = "zh-rCN")
    public void startChinese() throws Exception {
        run("start-zh");
    }

    private void run(String name) throws Exception {
        BackendServer server = BackendServer.start();
        // Set before the first activity is built, so the app talks to this server.
        System.setProperty("aiboxing.server", server.baseUrl());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolving with flags 0 finds the manifest's launcher entry; `setClassName` then
            // makes the intent explicit, which `launchAndSettle` needs in order to read its
            // component.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            Activity activity = launchAndSettle(launch.setClassName(info.activityInfo.packageName, info.activityInfo.name));
            Intent next;
            // Taking the next intent consumes it; the chain stops at an activity that started
            // nothing during its settle window.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                activity = launchAndSettle(next);
            }
            View screen = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            screen.draw(canvas);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only a dialog that is still showing is drawn on top.
            View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (over != null) {
                // Translucent black with alpha 0x99 dims the screen. The translation centres the
                // dialog: for example, a 360-wide screen and a 300-wide dialog give an x offset of
                // 30.
                canvas.drawColor(0x99000000);
                canvas.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
                over.draw(canvas);
            }
            File png = new File("target/" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + activity.getClass().getSimpleName() + " -> " + png.getAbsolutePath());
            printTexts(screen, "");
            if (over != null) {
                System.out.println("Dialog over it:");
                printTexts(over, "  ");
            }
        } finally {
            // The server is stopped even when launching or drawing throws.
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launchAndSettle(Intent intent) throws Exception {
        // The class comes from the intent's component name, so the cast cannot be checked, hence
        // the suppression.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idles the main looper every 50 ms for up to 3 s of wall time, returning early once the
        // activity has started another.
        long quiet = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < quiet && shadowOf(activity).peekNextStartedActivity() == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return activity;
    }

    /**
     * Walks the tree depth first and skips an invisible or gone view together with all its
     * children. It prints each non-empty TextView text in quotes, using the same indent at every
     * depth.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "\"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
