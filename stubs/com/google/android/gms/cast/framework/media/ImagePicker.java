// Stand-in for the Cast framework's ImagePicker (no Cast device here): the app chooses an image of the metadata.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public abstract class ImagePicker {
    public abstract WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints imageHints);
}
