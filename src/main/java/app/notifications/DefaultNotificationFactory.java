/*
 * Builds Android notifications for push messages by delegating to PushNotifications helpers,
 * always passing the stored context, the small icon id and the same group id. createNotification
 * builds a custom-view notification from two layout names, one for the collapsed and one for the
 * expanded state, plus an extra icon looked up by name at call time. createCustomGroupNotification
 * builds the group notification under that same group id. Notification ids are drawn at random
 * rather than derived from the message.
 */
package app.notifications;

import android.app.Notification;
import android.content.Context;

import app.core.push.model.PushMessage;
import app.push.notification.PushNotifications;
import app.resources2.ResourceIds;
import com.calletro.firebasepushpluginandroid.factory.NotificationFactory;
import com.calletro.util.OSUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class DefaultNotificationFactory implements NotificationFactory {
    public final Context context;
    /**
     * Both builder methods pass this value, so a change here changes the grouping of the single
     * and the group notifications together.
     */
    public static final String NOTIFICATION_GROUP_ID = "a_42";
    public static final Companion Companion = new Companion(null);

    public DefaultNotificationFactory(Context context) {
        // A null context is rejected here, at construction, so the builder methods never see one.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public Notification createCustomGroupNotification(PushMessage pushMessage) {
        Intrinsics.checkParameterIsNotNull(pushMessage, "pushMessage");
        return PushNotifications.Companion.createGroupedNotification(
                context,
                pushMessage,
                getSmallIconId(),
                NOTIFICATION_GROUP_ID);
    }

    @Override
    public Notification createNotification(PushMessage pushMessage) {
        Intrinsics.checkParameterIsNotNull(pushMessage, "pushMessage");

        return PushNotifications.Companion.createCustomViewNotification(
                context,
                pushMessage,
                getSmallIconId(),
                getCustomViewIconId(),
                NOTIFICATION_GROUP_ID,
                "layout_notification_collapsed",
                "layout_notification_expanded");
    }

    /**
     * Ids are drawn independently from 10000 values, so repeats are possible; by the birthday
     * bound the chance of at least one repeat passes one half after about 118 draws.
     */
    @Override
    public int generateNotificationId() {
        // Random id in [0, 10000)
        return Random.Default.nextInt(0, 10000);
    }

    @Override
    public int getSmallIconId() {
        // This reads a field assigned in ResourceIds' static block, so the value is loaded at run
        // time rather than copied into this class when it is compiled.
        return ResourceIds.notification_icon;
    }

    public final int getCustomViewIconId() {
        // The name lookup is repeated on every createNotification call rather than stored.
        return OSUtil.getDrawableResourceIdentifier("custom_notification_view_icon");
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is unused; it only gives this constructor a separate signature, and
         * it is the one the static Companion field is created with.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
