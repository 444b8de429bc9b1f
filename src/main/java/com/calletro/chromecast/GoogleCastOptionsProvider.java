/*
 * Builds the Cast framework configuration: notification actions, the image picker, and the
 * expanded controls activity as both the notification target and the expanded controller. The
 * receiver application id comes from the ChromeCastPlugin singleton when the plugin exists and
 * returns an id. Otherwise a fixed default id is used. No session providers are added beyond the
 * one this configuration sets up.
 */
package com.calletro.chromecast;

import android.content.Context;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.Arrays;
import java.util.List;

public class GoogleCastOptionsProvider implements OptionsProvider {


    @Override
    public CastOptions getCastOptions(Context appContext) {
        // The int array gives indices into the action list for the compact notification view, so
        // it shows toggle playback and stop casting and leaves out skip next.
        NotificationOptions notificationOptions = new NotificationOptions.Builder()
                .setActions(
                        Arrays.asList(MediaIntentReceiver.ACTION_SKIP_NEXT,
                        MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                        MediaIntentReceiver.ACTION_STOP_CASTING),
                        new int[]{1, 2})
                        .setTargetActivityClassName(
                        GoogleCastExpandedControlsActivity.class.getName())
                .build();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setImagePicker(new MetadataImagePicker())
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(
                        GoogleCastExpandedControlsActivity.class.getName())
                .build();
        ChromeCastPlugin chromeCastPlugin = ChromeCastPlugin.getInstance();
        // A null plugin and a null id both fall back to the constant, and getReceiverApplicationId
        // is called twice when it is used.
        String receiverAppId =
                chromeCastPlugin != null && chromeCastPlugin.getReceiverApplicationId() != null ?
                chromeCastPlugin.getReceiverApplicationId() :
                "CC1AD845";
        return new CastOptions.Builder()
                .setReceiverApplicationId(receiverAppId)
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }

    /**
     * Chooses which of the media's metadata images the framework displays for a given hint.
     */
    public static class MetadataImagePicker extends ImagePicker {

        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints) {

            // Past this guard the list holds at least one image, so index 0 is always valid.
            if (mediaMetadata == null || !mediaMetadata.hasImages())
                return null;

            List<WebImage> images  = mediaMetadata.getImages();
            int nodeSize           = images.size();

            // With a single image, that image is returned for every hint type.
            if(nodeSize == 1){
               return images.get(0);
            }

            // Hint type 0 takes the first image and any other type takes the second. For example,
            // with three images a type 1 hint returns index 1.
            if (imageHints.getType() ==  0) {

                return images.get(0);

            } else {

                return images.get(1);

            }
        }
    }
}
