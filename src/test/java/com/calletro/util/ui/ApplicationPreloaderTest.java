/*
 * Drives ApplicationPreloader through each preload type: web, video, image and none. It also
 * covers the intro video and right-to-left layout. The test checks which child view is shown and
 * when the preloader hides itself. The listener appends "start", "finish" or "intro" to a shared
 * buffer, so each assertion checks both which callbacks ran and their order.
 */
package com.calletro.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;

import com.calletro.app.CustomApplication;
import com.calletro.model.APPreloadURLType;
import com.calletro.util.OSUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ApplicationPreloaderTest {

    /**
     * Each callback appends its word and a space, so "start finish " means start came before
     * finish.
     */
    private final StringBuilder events = new StringBuilder();
    private ComponentActivity activity;

    @Before
    public void setUp() {
        // setup() moves the activity through its lifecycle so content views are attached and can
        // be found.
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    }

    /**
     * Each preloader has a one-second exposure time and is made the activity's content, so
     * findViewById works.
     */
    private ApplicationPreloader preloader(APPreloadURLType type, String url) {
        ApplicationPreloader preloader = new ApplicationPreloader(activity, null);
        preloader.setListener(new ApplicationPreloader.PreloaderListener() {
            public void onPreloaderStart() { events.append("start "); }
            public void onPreloaderFinish() { events.append("finish "); }
            public void onIntroVideoFinished() { events.append("intro "); }
        });
        preloader.setPreloadType(type);
        preloader.setPreloadUrl(url);
        preloader.setExposureTime("1");
        activity.setContentView(preloader);
        return preloader;
    }

    private View view(ApplicationPreloader preloader, String name) {
        // Views are looked up by resource name through OSUtil.
        return preloader.findViewById(OSUtil.getResourceId(name));
    }

    @Test
    public void eachTypeShowsItsViewAndReportsStartAndFinish() throws Exception {
        ApplicationPreloader web = preloader(APPreloadURLType.Web, "https://example.com/preload.html");
        web.loadView();
        ViewGroup container = (ViewGroup) view(web, "preloader_web");
        assertEquals(View.VISIBLE, container.getVisibility());
        WebView page = (WebView) container.getChildAt(0);
        assertEquals("https://example.com/preload.html", shadowOf(page).getLastLoadedUrl());
        // Finishing the page shows the close button and reports start once.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://example.com/preload.html");
        assertEquals(View.VISIBLE, view(web, "btn_close_right").getVisibility());
        assertEquals("start ", events.toString());
        // The loop sleeps in real time and also drains the main looper, so the exposure timer can
        // fire whichever clock it waits on.
        long deadline = System.currentTimeMillis() + 5000; // the exposure time of one second closes it
        while (events.indexOf("finish") < 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("start finish ", events.toString());
        assertEquals(View.GONE, web.getVisibility());

        events.setLength(0);
        ApplicationPreloader video = preloader(APPreloadURLType.Video, "https://example.com/preload.mp4");
        video.loadView();
        VideoView videoView = (VideoView) view(video, "preloader_video");
        assertEquals(View.VISIBLE, videoView.getVisibility());
        assertEquals(View.VISIBLE, view(video, "preloading_indicator").getVisibility());
        // onPrepared hides the loading indicator; a null player argument is enough here.
        shadowOf(videoView).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, view(video, "preloading_indicator").getVisibility());
        // The completion of the preload video closes the preloader.
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        assertEquals("start finish ", events.toString());

        events.setLength(0);
        // The image type needs no URL; its drawable is an AnimationDrawable that is already
        // running.
        ApplicationPreloader image = preloader(APPreloadURLType.Image, null);
        image.loadView();
        ImageView imageView = (ImageView) view(image, "preloader_image");
        assertTrue(((AnimationDrawable) imageView.getDrawable()).isRunning());
        // Closing the image preloader reports only "finish"; this type reported no start.
        view(image, "btn_close_right").performClick();
        assertEquals("finish ", events.toString());
        assertEquals(View.GONE, image.getVisibility());

        events.setLength(0);
        ApplicationPreloader none = preloader(APPreloadURLType.None, null);
        none.loadView();
        // With nothing to preload, start and finish are reported at once and the view hides.
        assertEquals("start finish ", events.toString());
        assertEquals(View.GONE, none.getVisibility());
    }

    @Test
    public void introVideoReportsItsEnd() {
        Uri uri = Uri.parse("https://example.com/intro.mp4");
        // Registers a 1000 ms duration for the URI so the shadow MediaPlayer can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ApplicationPreloader preloader = preloader(APPreloadURLType.None, null);
        preloader.showIntro(uri, activity);
        VideoView videoView = (VideoView) view(preloader, "preloader_video");
        assertEquals(View.VISIBLE, videoView.getVisibility());
        SurfaceHolder holder = videoView.getHolder();
        // The callbacks are iterated over a copy, because they may be changed while they are
        // called. surfaceCreated starts playback.
        for (SurfaceHolder.Callback callback : new java.util.ArrayList<>(shadowOf(videoView).getFakeSurfaceHolder().getCallbacks())) {
            callback.surfaceCreated(holder);
        }
        assertTrue(preloader.player.isPlaying());
        // Two seconds of looper time pass the 1000 ms duration, so playback completes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("intro ", events.toString());
        // When the intro ends, the player is released to null and the preloader hides.
        assertEquals(null, preloader.player);
        assertEquals(View.GONE, preloader.getVisibility());
    }

    @Test
    public void rightToLeftLocalesCloseOnTheLeftAndAFailingPageCloses() {
        // A Hebrew locale puts the close button on the left.
        CustomApplication.setApplicationLocale(new Locale("he"));
        try {
            ApplicationPreloader web = preloader(APPreloadURLType.Web, "https://example.com/missing.html");
            assertEquals(view(web, "btn_close_left"), web.closeButton);
            web.loadView();
            WebView page = (WebView) ((ViewGroup) view(web, "preloader_web")).getChildAt(0);
            // A load error followed by the page finishing closes the preloader without a start
            // event.
            shadowOf(page).getWebViewClient().onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "https://example.com/missing.html");
            shadowOf(page).getWebViewClient().onPageFinished(page, "https://example.com/missing.html");
            assertEquals("finish ", events.toString());
            assertEquals(View.GONE, web.getVisibility());
        } finally {
            // Resets the application locale even on failure, so later tests run with the default.
            CustomApplication.setApplicationLocale(null);
        }
    }
}
