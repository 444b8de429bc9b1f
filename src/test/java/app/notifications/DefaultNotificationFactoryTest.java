/*
 * Tests DefaultNotificationFactory under Robolectric. Before each test a launcher activity is
 * registered, PushMessages are built by message(), and a notification with an image is created off
 * the main thread while the main looper is pumped. The checks cover the small icon, group,
 * channel, the title, text, time and image in both the collapsed and expanded custom views, the
 * sound kept when there is no channel, the group summary flag, and how sound names map to URIs.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.push.model.PushMessage;
import app.push.notification.PushNotifications;
import app.resources2.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class DefaultNotificationFactoryTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds a new instance for each test, so every test gets its own factory over
     * Robolectric's application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final DefaultNotificationFactory factory = new DefaultNotificationFactory(context);

    // The app's launcher activity, which the notification's tap opens.
    @Before
    public void addLauncher() throws Exception {
        ComponentName launcher = new ComponentName(context, Activity.class);
        // The MAIN and LAUNCHER filter below makes the package manager report this activity as the
        // app's entry point.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    private PushMessage message(String title, Uri image) {
        PushMessage message = new PushMessage();
        message.channelId = "news";
        message.title = title;
        message.description = "Text";
        message.soundUri = PushNotifications.getSoundUri("system_default", context);
        message.image = image;
        return message;
    }

    // The image is fetched with a blocking call that Glide refuses on the main thread.
    private Notification createOffMainThread(PushMessage message) {
        // supplyAsync runs the call on the common ForkJoinPool, away from the main thread.
        CompletableFuture<Notification> future = CompletableFuture.supplyAsync(() -> factory.createNotification(message));
        // Idling the main looper while waiting lets any work the background call posts to the main
        // thread run; a plain join would leave that work queued.
        while (!future.isDone()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // join rethrows a failure from the factory wrapped in CompletionException.
        return future.join();
    }

    private String text(View view, String id) {
        // The view id is resolved by name at runtime, the same way the getters in OSUtil do it.
        return ((TextView) view.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName()))).getText().toString();
    }

    private ImageView image(View view) {
        return view.findViewById(context.getResources().getIdentifier("custom_notification_image", "id", context.getPackageName()));
    }

    @Test
    public void customViewNotificationShowsTheMessage() throws Exception {
        File png = folder.newFile("image.png");
        // A 64x32 PNG written to a temporary folder lets the image load from a file URI.
        ImageIO.write(new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB), "png", png);
        // The times before and after the call bracket its result. If the minute rolls over, for
        // example from 10:59 to 11:00, either value passes.
        String before = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        Notification notification = createOffMainThread(message("Title", Uri.fromFile(png)));
        String after = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());

        assertEquals(ResourceIds.notification_icon, factory.getSmallIconId());
        // Checks the icon by its resource name as well as by its id.
        assertEquals("notification_icon", context.getResources().getResourceEntryName(notification.getSmallIcon().getResId()));
        // The same group key is expected for the group summary test below.
        assertEquals("a_42", notification.getGroup());
        assertEquals("news", notification.getChannelId());
        // RemoteViews.apply inflates real views, so the displayed texts can be read. contentView
        // is the collapsed layout and bigContentView the expanded one.
        View collapsed = notification.contentView.apply(context, new FrameLayout(context));
        View expanded = notification.bigContentView.apply(context, new FrameLayout(context));
        for (View view : new View[]{collapsed, expanded}) {
            assertEquals("Title", text(view, "custom_notification_title"));
            assertEquals("Text", text(view, "custom_notification_description"));
            String time = text(view, "custom_notification_time");
            assertTrue(time, time.equals(before) || time.equals(after));
            assertEquals(View.VISIBLE, image(view).getVisibility());
            assertNotNull(image(view).getDrawable());
        }

        // A channel's own sound stands on Android 8 and later; without a channel the message's sound is kept.
        PushMessage plainMessage = message(null, null);
        plainMessage.channelId = null;
        // With no image, nothing blocks, so the call can run directly on the test thread.
        Notification plainNotification = factory.createNotification(plainMessage);
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, plainNotification.sound);
        View plain = plainNotification.contentView.apply(context, new FrameLayout(context));
        // The null title hides the title view and the null image hides the image view.
        assertEquals(View.GONE, plain.findViewById(context.getResources().getIdentifier("custom_notification_title", "id", context.getPackageName())).getVisibility());
        assertEquals(View.GONE, image(plain).getVisibility());
    }

    @Test
    public void groupedNotificationIsTheGroupSummary() {
        // The image is null here, so the summary is created on the test thread.
        Notification summary = factory.createCustomGroupNotification(message("Title", null));
        assertEquals("a_42", summary.getGroup());
        // FLAG_GROUP_SUMMARY is one bit of flags and is tested with a mask.
        assertTrue((summary.flags & Notification.FLAG_GROUP_SUMMARY) != 0);
        assertEquals(ResourceIds.notification_icon, summary.getSmallIcon().getResId());
    }

    @Test
    public void soundNamesGiveTheDefaultSoundOrNone() {
        // "Silent" gives null, meaning no sound; an unknown name and a null name both fall back to
        // the default notification sound.
        assertNull(PushNotifications.getSoundUri("Silent", context));
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, PushNotifications.getSoundUri("no_such_sound", context));
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI, PushNotifications.getSoundUri(null, context));
    }
}
