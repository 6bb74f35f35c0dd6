package com.lanmemex.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanmemex.video.category.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does, with Robolectric as its host: not a test. start.sh runs it
 * against the stub server. It opens SplashActivity from the launcher, allows the storage
 * permission, lets the clock run on to MainActivity, waits for the categories, prints the texts on
 * screen and writes a picture of it to target/main-activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device has its own ANDROID_ID; Robolectric's has none until the host gives one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID,
                Long.toHexString(new Random().nextLong()));
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        show("Launcher opened " + splash.getLocalClassName(), splash);

        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        System.out.println("The app asks for " + shadowOf(splash).getLastRequestedPermission().requestedPermissions[0] + ": allowed");
        shadowOf(app).grantPermissions(storage);
        splash.onRequestPermissionsResult(105, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView categories = main.findViewById(R.id.f_category_rv_category);
        Host.waitUntil(() -> categories.getChildCount() > 0);
        // The logos come from the server through Glide, which loads them in the background.
        ImageView logo = categories.getChildAt(0).findViewById(R.id.i_category_iv_logo);
        Host.waitUntil(() -> logo.getDrawable() instanceof TransitionDrawable);
        show("Then " + main.getLocalClassName() + ", splash finished: " + splash.isFinishing(), main);

        View root = main.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Glide fades each logo in from its placeholder: the fade starts at the first draw.
        root.draw(new Canvas(picture));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(picture));
        File file = new File("target/main-activity.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + file.getAbsolutePath());
    }

    private static void show(String title, Activity activity) {
        System.out.println(title + " showing:");
        for (String text : Host.texts(activity)) {
            System.out.println("    " + text);
        }
    }
}
