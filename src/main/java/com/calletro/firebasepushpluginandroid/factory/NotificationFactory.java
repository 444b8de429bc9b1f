/*
 * Contract for building Android notifications from push messages, including notification ids,
 * custom group notifications and the small icon resource id.
 */
package com.calletro.firebasepushpluginandroid.factory;

import android.app.Notification;

import app.core.push.model.PushMessage;

public interface NotificationFactory {
    int generateNotificationId();

    Notification createCustomGroupNotification(PushMessage pushMessage);

    Notification createNotification(PushMessage pushMessage);

    //region Small Notification Icon

    int getSmallIconId();

    //endregion
}
