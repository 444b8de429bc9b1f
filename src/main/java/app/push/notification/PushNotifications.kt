/*
 * Builds Android notifications from a PushMessage in three forms: a standard notification with an
 * optional large icon and big-picture style, a notification drawn from custom RemoteViews layouts
 * for its collapsed and expanded states, and a bare group summary. Images are loaded through Glide
 * with submit().get(), which blocks the calling thread until the load finishes or fails. Both full
 * builders first set a content intent that launches the app. When the message carries a non-empty
 * url, they replace it with an ACTION_VIEW intent for that url. Layout, view and colour ids are
 * all resolved by name through OSUtil.
 */
package app.push.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.core.push.model.PushMessage
import com.calletro.app.CustomApplication
import com.calletro.util.APLogger
import com.calletro.util.OSUtil
import com.calletro.util.StringUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat

class PushNotifications {

    companion object {
        /**
         * Used as the log tag when an image fetch fails.
         */
        private val className = PushNotifications::class.java.canonicalName

        /**
         * Loads the image at full size. Any exception is logged and turned into null, so the
         * caller still builds a notification, just without this image.
         */
        private fun fetchBitmap(context: Context, imageUrl: String): Bitmap? {
            return try {
                Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .submit()
                        .get()
            } catch (e: Exception) {
                APLogger.error(className, "Failed to fetch image $imageUrl", e)
                null
            }
        }

        /**
         * Shows the resized pushMessage.image in the same view of both layouts. When there is no
         * image or the fetch fails, neither view is touched, so their visibility stays as the
         * layout declares it.
         */
        private fun attachImage(pushMessage: PushMessage,
                                context: Context,
                                contentView: RemoteViews,
                                contentBigView: RemoteViews) {
            val image = pushMessage.image?.let {
                fetchResizedBitmap(context, it.toString())
            }

            image?.let {
                // The same id is used for both RemoteViews, so both the small and the big layout
                // must contain a view with this name.
                val imageView: Int = OSUtil.getResourceId("custom_notification_image")

                contentView.setViewVisibility(imageView, View.VISIBLE)
                contentBigView.setViewVisibility(imageView, View.VISIBLE)

                contentView.setImageViewBitmap(imageView, it)
                contentBigView.setImageViewBitmap(imageView, it)
            }
        }

        // Empty or "system_default" gives the default notification sound, "silent" gives none,
        // anything else is looked up as a raw resource name.
        @JvmStatic
        fun getSoundUri(soundUri: String?, context: Context): Uri? {
            // The comparisons ignore case, so "SILENT" also gives null. The !! below is only
            // reached once the emptiness check has failed.
            return if (StringUtil.isEmpty(soundUri) || soundUri.equals("system_default", true)) {
                Settings.System.DEFAULT_NOTIFICATION_URI
            } else if (soundUri.equals("silent", true)) {
                null
            } else {
                // An unknown name falls back to the default sound rather than to silence. For
                // example, "chime" with no raw resource of that name gives
                // DEFAULT_NOTIFICATION_URI.
                getRawResourceUri(soundUri!!, context) ?: Settings.System.DEFAULT_NOTIFICATION_URI
            }
        }

        private fun getRawResourceUri(soundUri: String, context: Context): Uri? {
            if (StringUtil.isEmpty(soundUri)) {
                return null
            }

            // getIdentifier returns 0 when no raw resource has this name.
            val soundResId = context.resources.getIdentifier(soundUri, "raw", context.packageName)

            return if (soundResId != 0) Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    context.packageName + "/" + soundResId) else null

        }

        /**
         * override(1024) with CENTER_INSIDE scales the image down to fit within 1024x1024 and
         * keeps its aspect ratio, without upscaling. For example, 4000x2000 becomes 1024x512, and
         * 800x600 stays as it is.
         */
        private fun fetchResizedBitmap(context: Context, imageUrl: String?): Bitmap? {
            return try {
                Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(imageUrl)
                        .apply(RequestOptions()
                                .override(1024)
                                .downsample(DownsampleStrategy.CENTER_INSIDE))
                        .submit()
                        .get()
            } catch (e: Exception) {
                APLogger.error(className, "Failed to fetch image $imageUrl", e)
                null
            }
        }

        @SuppressLint("NewApi")
        private fun createLaunchPendingIntent(context: Context): PendingIntent {
            // Returns null when the package has no launcher activity, in which case no flags are
            // set.
            var launchIntent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)

            // Starts the app in a fresh task, clearing any activities already in it.
            launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

            // Request code 0 with FLAG_UPDATE_CURRENT means every call shares one PendingIntent,
            // and each call updates its extras.
            return PendingIntent.getActivity(context, 0, launchIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
        }

        @JvmOverloads
        fun createNotification(context: Context,
                               pushMessage: PushMessage,
                               icon: Int): Notification {
            val title = pushMessage.title
            val description = pushMessage.description
            val soundUri = pushMessage.soundUri
            val imageUrl = pushMessage.imageStringUrl

            val intentUrl = pushMessage.intentUrl

            // The large icon comes from the full-size imageStringUrl, while the thumbnail below
            // comes from pushMessage.image. When the thumbnail loads, it replaces this icon.
            val showImageInNotification = imageUrl.isNotEmpty()

            val image = if (showImageInNotification) fetchBitmap(context, imageUrl) else null

            val thumbnailImage = pushMessage.image?.let {
                fetchResizedBitmap(context, it.toString())
            }

            // The channel id decides importance and sound on Android O and later, where
            // notification channels apply.
            val builder = NotificationCompat.Builder(context, pushMessage.channelId)

            builder.setSmallIcon(icon)
            builder.setLargeIcon(image)
            builder.setAutoCancel(true)
            // Reposting under the same notification id updates the content without sounding or
            // vibrating again.
            builder.setOnlyAlertOnce(true)
            builder.setDefaults(NotificationCompat.DEFAULT_ALL)
            builder.setSound(soundUri)
            builder.setContentTitle(title)
            builder.setContentText(description)
            builder.setContentIntent(createLaunchPendingIntent(context))

            // The resized thumbnail serves as both the large icon and the expanded big picture.
            thumbnailImage?.let {
                builder.setLargeIcon(thumbnailImage)

                val style = NotificationCompat.BigPictureStyle(builder)

                style.bigPicture(thumbnailImage)

                builder.setStyle(style)
            }

            // Replaces the launch intent set above, so tapping opens the url instead of the app.
            if (!TextUtils.isEmpty(pushMessage.url)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pushMessage.url))
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

                builder.setContentIntent(pendingIntent)
            }

            return builder.build()
        }

        fun createCustomViewNotification(context: Context,
                                         pushMessage: PushMessage,
                                         icon: Int,
                                         appIcon: Int,
                                         groupId: String? = null,
                                         notificationCustomLayout: String,
                                         notificationCustomBigLayout: String): Notification {
            val title = pushMessage.title
            val description = pushMessage.description
            val soundUri = pushMessage.soundUri

            // Both views get the same title, description, icon and time; only the layout differs.
            val contentView = createCustomViews(context, title, description, appIcon, notificationCustomLayout)

            val contentBigView = createCustomViews(context, title, description, appIcon, notificationCustomBigLayout)

            val builder = NotificationCompat.Builder(context, pushMessage.channelId)

            builder.setSmallIcon(icon)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, icon))
            builder.setAutoCancel(true)
            builder.setCustomContentView(contentView)
            builder.setOnlyAlertOnce(true)
            // Only vibration and lights come from the defaults; the sound comes from setSound on
            // the next line.
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            builder.setSound(soundUri)

            builder.setContentIntent(createLaunchPendingIntent(context))

            // The notification is only placed in a group when a group id is given, so it can sit
            // under a summary from createGroupedNotification.
            groupId?.let {
                builder.setGroup(it)
            }

            // A custom big content view is only set on API 16 and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                builder.setCustomBigContentView(contentBigView)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The accent colour is looked up by resource name.
                builder.setColor(context.resources.getColor(OSUtil.getColorResourceIdentifier("notification_icon_background")))
            }

            // The builder keeps references to these RemoteViews, and build() is only called
            // afterwards, so the image set here appears in the posted notification.
            attachImage(pushMessage, context, contentView, contentBigView)

            if (!TextUtils.isEmpty(pushMessage.url)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pushMessage.url))
                val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

                builder.setContentIntent(pendingIntent)
            }

            return builder.build()
        }

        /**
         * Fills one layout. The title view is only made visible when the title is non-empty, but
         * the description is always set.
         */
        private fun createCustomViews(context: Context,
                                      title: String?,
                                      description: String?,
                                      appIcon: Int,
                                      layoutName: String?): RemoteViews {
            // Both the package name and the layout id come from OSUtil, with the layout found by
            // name.
            val contentView = RemoteViews(OSUtil.getPackageName(), OSUtil.getLayoutResourceIdentifier(layoutName))

            contentView.setImageViewResource(OSUtil.getResourceId("custom_notification_app_icon"), appIcon)

            if (!TextUtils.isEmpty(title)) {
                val eventTitleViewId = OSUtil.getResourceId("custom_notification_title")
                contentView.setViewVisibility(eventTitleViewId, View.VISIBLE)
                contentView.setTextViewText(eventTitleViewId, title)
            }

            contentView.setTextViewText(OSUtil.getResourceId("custom_notification_description"), description)


            // Stamps the time of building, not of receipt, in 24-hour form using the app locale.
            // For example, 2:05 pm gives "14:05".
            val currentTimeString = SimpleDateFormat("HH:mm", CustomApplication.getApplicationLocale()).format(System.currentTimeMillis())

            contentView.setTextViewText(OSUtil.getResourceId("custom_notification_time"), currentTimeString)

            return contentView
        }

        /**
         * A summary that carries only a small icon and the group key. Android shows it in place of
         * notifications posted with the same group id.
         */
        fun createGroupedNotification(context: Context,
                                      pushMessage: PushMessage,
                                      icon: Int,
                                      notificationGroupId: String): Notification {
            val channelId = pushMessage.channelId

            val builder = NotificationCompat.Builder(context, channelId)

            builder.setSmallIcon(icon)

            builder.setGroup(notificationGroupId)
            builder.setGroupSummary(true)

            return builder.build()
        }
    }
}
