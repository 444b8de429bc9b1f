package app.core.push.model;

import android.net.Uri;

/**
 * A push message as its provider hands it to the notification factory.
 */
public class PushMessage {
    public String channelId;
    public String title;
    public String description;
    public Uri soundUri;
    public Uri image;
    public String imageStringUrl = "";
    public String intentUrl;
    public String url;
}
