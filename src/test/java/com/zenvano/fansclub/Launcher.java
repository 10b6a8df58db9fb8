/*
 * Runs the app from its launch intent against a StubServer in this JVM and follows up to eight
 * screens in a row. Each screen is built with setup(). The main looper and the server then get
 * turns until the screen starts another activity or its wait runs out. That started intent becomes
 * the next screen. A PNG of each laid-out screen is written under target/screens and its class
 * name is printed. The server starts once for the class, and its address goes into the system
 * property named by ApiClient.BASE_URL_PROPERTY before the first screen is built.
 */
package com.zenvano.fansclub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.zenvano.android.infra.network.ApiClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

/**
 * The README's start command: the stand-in server on this machine (port from stubserver.port),
 * then the app as a phone's launcher starts it, following each screen the app opens; a screenshot
 * of each screen it reaches goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port can be chosen with -Dstubserver.port; without it, 8765 is used.
        server = StubServer.start(Integer.getInteger("stubserver.port", 8765));
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // The loop stops when a screen opens nothing within its wait, which leaves intent null, or
        // after eight screens, so a chain of screens that keep opening others cannot run forever.
        for (int step = 1; intent != null && step <= 8; step++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            intent = null;
            // the screen loads what it shows, or opens the next one
            for (int i = 0; i < 30 && intent == null; i++) {
                // Thirty rounds give each screen up to 3 s of looper time. The real 50 ms sleep
                // gives the server threads time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                intent = shadowOf(activity).getNextStartedActivity();
            }
            View decor = activity.getWindow().getDecorView();
            // A window that was never measured has width 0, and createBitmap rejects a zero size.
            // Such a screen gets no PNG but is still printed.
            if (decor.getWidth() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
                decor.draw(new Canvas(bitmap));
                try (OutputStream out = new FileOutputStream(new File(screens, step + "-" + screen.getSimpleName() + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println("Screen " + step + ": " + screen.getName());
        }
    }
}
