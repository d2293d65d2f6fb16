package com.dradenex.nft.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Host stand-in: the start command's runner (mvn test -Pstart). It starts the stand-in server,
 * then the manifest's launcher activity in Robolectric through the manifest's Application, walks
 * the start as a user would (privacy dialog, permission request, the main screen's tabs) and saves
 * a picture of each screen it reaches under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File dir = new File("target/screens");
    private int shot;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("stub.port", 18080));
        System.setProperty("nft.api.url", server.baseUrl());
        dir.mkdirs();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        save(splash.getWindow().getDecorView(), "splash");
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            save(privacy.getWindow().getDecorView(), "privacy-dialog");
            privacy.findViewById(context.getResources().getIdentifier("tv_ok", "id", context.getPackageName())).performClick();
            idle();
        }
        // the user allows what the splash asks for
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[i]);
            granted[i] = PackageManager.PERMISSION_GRANTED;
        }
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, asked, granted);
        Activity main = start(shadowOf(splash).getNextStartedActivity());
        TabHost tabs = main.findViewById(context.getResources().getIdentifier("tabhost", "id", context.getPackageName()));
        for (int i = 0; i < tabs.getTabWidget().getTabCount(); i++) {
            tabs.setCurrentTab(i);
            idle();
            save(main.getWindow().getDecorView(), "main-" + tabs.getCurrentTabTag());
        }
        Dialog update = ShadowDialog.getLatestDialog();
        if (update != privacy && update.isShowing()) {
            save(update.getWindow().getDecorView(), "update-dialog");
        }
        server.stop();
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private void idle() throws InterruptedException {
        // replies from the server arrive on worker threads and are posted to the main looper
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private void save(View view, String name) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
