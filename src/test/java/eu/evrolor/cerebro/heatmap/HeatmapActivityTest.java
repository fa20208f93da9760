/*
 * Tests HeatmapActivity against a local HTTP server that serves a 4x4 PNG only at
 * /heatmap/AM1/latest.jpg and 404 everywhere else. The heatmap.url system property holds the
 * server address for each test and is cleared afterwards. The tests cover a good load then close,
 * a failed load whose dialog OK finishes the activity, and an empty amid refused with a toast.
 */
package eu.evrolor.cerebro.heatmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import eu.evrolor.cerebro.soteria_ai.R;

@RunWith(RobolectricTestRunner.class)
public class HeatmapActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a blank 4x4 RGB image as PNG once; every matching request gets these same bytes.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system pick a free port, read back below for the property; backlog 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only the exact AM1 path answers 200; AM2 or anything else under /heatmap/ gets 404 with
        // length -1, which means no body.
        server.createContext("/heatmap/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().equals("/heatmap/AM1/latest.jpg");
            exchange.sendResponseHeaders(known ? 200 : 404, known ? png.size() : -1);
            // The body stream is closed on both branches so each exchange completes.
            try (OutputStream out = exchange.getResponseBody()) {
                if (known) png.writeTo(out);
            }
        });
        server.start();
        System.setProperty("heatmap.url", "http://127.0.0.1:" + server.getAddress().getPort());
        // Registers Picasso's content provider so Picasso can obtain a context inside the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void tearDown() {
        // stop(0) shuts down without waiting, and clearing the property keeps it from reaching
        // other tests in the same JVM.
        server.stop(0);
        System.clearProperty("heatmap.url");
    }

    private HeatmapActivity open(String amid) {
        Intent intent = new Intent().putExtra("ARG_AMID", amid);
        return Robolectric.buildActivity(HeatmapActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 100 times, each round sleeping 20 ms for the server thread, then advancing the
     * paused main looper 250 ms so posted callbacks run; at most about 2 s of real time, then the
     * condition is asserted.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void showsTheHeatmapImageAndCloses() throws Exception {
        HeatmapActivity activity = open("AM1");
        ImageView image = activity.findViewById(R.id.heatmap_imageView);
        // A BitmapDrawable in the image view is taken as the sign that the served PNG arrived.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        activity.findViewById(R.id.heatmap_closeButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadShowsTheErrorWhoseOkFinishes() throws Exception {
        // AM2 gets 404 from the server, so the test waits for a dialog instead of an image.
        HeatmapActivity activity = open("AM2");
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAmidIsRefused() {
        HeatmapActivity activity = open("");
        // The toast text ends right after the colon because the amid is empty.
        assertEquals("Invalided AMID: ", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
