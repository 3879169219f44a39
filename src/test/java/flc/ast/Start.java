/*
 * main and start run in two worlds. main sets system properties in the plain JVM and runs this
 * class through JUnitCore, so Robolectric loads it again and runs start inside its sandbox; only
 * those properties carry across. start finds the launcher activity through the package manager and
 * brings it fully up. It drains the main looper so posted work has run, then walks the decor view
 * for the text dump and draws it into a bitmap for the PNG.
 */
package flc.ast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;

import cloudservice.CloudService;

/**
 * Starts the app in Robolectric: starts the cloud services' stand-in server of stubs/ and points the
 * app's settings at it, launches the manifest's launcher activity, prints the view tree of the
 * screen it shows and writes a PNG picture of it to the path given as the first argument.
 * Not a test of the build (its name keeps it out of mvn test); the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Key that main sets and start reads.
     */
    private static final String PNG_PROPERTY = "flc.ast.start.png";

    public static void main(String[] args) throws IOException {
        // A system property reaches the test, which Robolectric loads in its own class loader.
        System.setProperty(PNG_PROPERTY, args.length > 0 ? args[0] : "target/start.png");
        // The server is started and the properties set before the run begins, so the sandboxed app
        // sees them from its first read.
        String cloud = CloudService.start();
        System.setProperty("api.host.aip.baidubce.com", cloud);
        System.setProperty("app.server.baseUrl", cloud + "/");
        System.out.println("Cloud services: " + cloud);
        // A failing test does not throw here. It shows up only in the Result, whose traces are
        // printed below.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Robolectric's looper thread outlives the run, so the exit is explicit.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity this is null, and the next line throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the decor is
        // attached and has a size.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs work the activity posted during setup, so the printed and drawn screen is the
        // settled one.
        ShadowLooper.idleMainLooper();

        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(decor, "");

        // The bitmap takes the decor's size, and createBitmap throws if either side is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        String path = System.getProperty(PNG_PROPERTY, "target/start.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + path + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    /**
     * One line a view: class, id name, bounds, and text for text views; hidden views are marked.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that are not resource entries, such as generated
            // ones, and then the raw number is printed.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Left and top are relative to the parent, so nested bounds are not screen coordinates.
        line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        // A text view with empty text gets no quotes. Text is printed as it is, newlines included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level indents two more spaces, and hidden children are still visited.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
