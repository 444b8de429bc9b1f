/*
 * Applies configurable styling from a Gson JsonObject to player text views and to the ExoPlayer
 * time bar. Each setting is read under a fixed key and falls back to a built-in default when that
 * key is absent. All color strings follow one rule: text starting with rgb is parsed by
 * rgbStringToInt, and anything else by Color.parseColor. applyStyling runs sizes, colors and fonts
 * on the title and description, while scrubber colors are applied separately to a PlayerView.
 */
package app.player.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import app.player.FontRes;
import app.player.IdRes;

import com.calletro.util.APLogger;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerStyler {
    public static final PlayerStyler INSTANCE = new PlayerStyler();

    /**
     * Returns the key's color if present and defaultColor otherwise, parsed by the rgb-or-hex
     * rule; for example an absent key with default "#fc461b" yields 0xFFFC461B.
     */
    public final int getColorOrDefault(JsonObject jsonObject, String key, String defaultColor) {
        String color;
        if (hasKey(jsonObject, key)) {
            JsonElement element = jsonObject.get(key);
            Intrinsics.checkExpressionValueIsNotNull(element, "jsonData[key]");
            color = element.getAsString();
        } else {
            color = defaultColor;
        }
        Intrinsics.checkExpressionValueIsNotNull(color, "color");
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a set of color names, and throws
        // IllegalArgumentException on anything else, which is not caught here.
        return ColorParser.INSTANCE.isRgb(color) ? ColorUtilsKt.rgbStringToInt(color) : Color.parseColor(color);
    }

    /**
     * Requires the key to exist: a missing key makes jsonObject.get return null and the check
     * throws, so callers test hasKey first.
     */
    public final String getFontFamily(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        Intrinsics.checkExpressionValueIsNotNull(element, "jsonData[fontKey]");
        String asString = element.getAsString();
        Intrinsics.checkExpressionValueIsNotNull(asString, "jsonData[fontKey].asString");
        return asString;
    }

    public final boolean hasKey(JsonObject jsonObject, String key) {
        return jsonObject.has(key);
    }

    /**
     * Sizes, colors and typefaces set separate properties, so the call order does not change the
     * result, but a failure in one step stops the later steps.
     */
    public final void applyStyling(JsonObject jsonObject, Context context, TextView title, TextView description) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonData");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        applyTextSizes(jsonObject, title, description);
        applyTextColors(jsonObject, title, description);
        applyTypefaces(jsonObject, context, title, description);
    }

    public final void applyTextColors(JsonObject jsonObject, TextView title, TextView description) {
        String titleColor;
        // Both colors default to #EFEFEF when their key is absent.
        String summaryColor = "#EFEFEF";
        if (hasKey(jsonObject, "title_color")) {
            JsonElement element = jsonObject.get("title_color");
            Intrinsics.checkExpressionValueIsNotNull(element, "jsonData[titleColorKey]");
            titleColor = element.getAsString();
        } else {
            titleColor = "#EFEFEF";
        }
        if (hasKey(jsonObject, "subtitle_color")) {
            JsonElement element = jsonObject.get("subtitle_color");
            Intrinsics.checkExpressionValueIsNotNull(element, "jsonData[summaryColorKey]");
            summaryColor = element.getAsString();
        }
        Intrinsics.checkExpressionValueIsNotNull(titleColor, "titleColor");
        // Uses the same rgb-or-hex rule as getColorOrDefault, written out inline.
        title.setTextColor(ColorParser.INSTANCE.isRgb(titleColor) ? ColorUtilsKt.rgbStringToInt(titleColor) : Color.parseColor(titleColor));
        APLogger.debug("PlayerStyling", "Title color " + titleColor);
        Intrinsics.checkExpressionValueIsNotNull(summaryColor, "summaryColor");
        description.setTextColor(ColorParser.INSTANCE.isRgb(summaryColor) ? ColorUtilsKt.rgbStringToInt(summaryColor) : Color.parseColor(summaryColor));
        APLogger.debug("PlayerStyling", "Summary color " + summaryColor);
    }

    public final void applyScrubberColors(JsonObject jsonObject, PlayerView playerView) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "jsonData");
        Intrinsics.checkParameterIsNotNull(playerView, "playerView");
        // The time bar is looked up by id inside the PlayerView, and the cast assumes that view is
        // a DefaultTimeBar.
        DefaultTimeBar defaultTimeBar = (DefaultTimeBar) playerView.findViewById(IdRes.exo_progress);
        PlayerStyler playerStyler = INSTANCE;
        defaultTimeBar.setPlayedColor(playerStyler.getColorOrDefault(jsonObject, "scrub_progress", "#fc461b"));
        defaultTimeBar.setBufferedColor(playerStyler.getColorOrDefault(jsonObject, "scrub_buffer", "#ba3210"));
        // This default has eight hex digits, so its first byte 0x7f sets alpha to 127, about half
        // transparent.
        defaultTimeBar.setUnplayedColor(playerStyler.getColorOrDefault(jsonObject, "scrub_total", "#7fefefef"));
        defaultTimeBar.setScrubberColor(playerStyler.getColorOrDefault(jsonObject, "scrub_handle", "#fc461b"));
    }

    // Loads fonts from assets/fonts, falling back to the bundled Roboto fonts.
    public final void applyTypefaces(JsonObject jsonObject, Context context, TextView title, TextView description) {
        Typeface titleTypeface;
        Typeface summaryTypeface;
        if (hasKey(jsonObject, "android_tv_video_player_title_font_family")) {
            String titleFont = getFontFamily(jsonObject, "android_tv_video_player_title_font_family");
            try {
                APLogger.debug("PlayerStyling", "titleTypeface " + titleFont);
                // A value of Heading loads fonts/Heading.ttf. Typeface.createFromAsset throws a
                // RuntimeException when the asset is missing or unreadable, and that triggers the
                // fallback.
                titleTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + titleFont + ".ttf");
            } catch (RuntimeException e) {
                APLogger.error("PlayerStyling", "titleTypeface: failed to create " + titleFont + ", fallback to roboto_bold.ttf", e);
                // ResourcesCompat.getFont reads a bundled font resource, not an asset.
                titleTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, FontRes.roboto_bold);
            }
        } else {
            APLogger.debug("PlayerStyling", "titleTypeface defaults to roboto_bold.ttf");
            titleTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, FontRes.roboto_bold);
        }
        if (hasKey(jsonObject, "android_tv_video_player_summary_font_family")) {
            String summaryFont = getFontFamily(jsonObject, "android_tv_video_player_summary_font_family");
            try {
                APLogger.debug("PlayerStyling", "summaryTypeface " + summaryFont);
                // Uses the same asset lookup as the title, with roboto as the fallback.
                summaryTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + summaryFont + ".ttf");
            } catch (RuntimeException e) {
                APLogger.error("PlayerStyling", "summaryTypeface failed to create " + summaryFont + ", fallback to roboto.ttf", e);
                summaryTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, FontRes.roboto);
            }
        } else {
            APLogger.debug("PlayerStyling", "summaryTypeface defaults to roboto.ttf");
            summaryTypeface = androidx.core.content.res.ResourcesCompat.getFont(context, FontRes.roboto);
        }
        // Typefaces are set only after both are resolved, so an exception during the summary
        // lookup leaves both views unchanged.
        title.setTypeface(titleTypeface);
        description.setTypeface(summaryTypeface);
    }

    public final void applyTextSizes(JsonObject jsonObject, TextView title, TextView description) {
        float titleSize;
        // The title size defaults to 60 and the summary size to 25 when their keys are absent.
        float summarySize = 25.0f;
        if (hasKey(jsonObject, "android_tv_video_player_title_font_size")) {
            JsonElement element = jsonObject.get("android_tv_video_player_title_font_size");
            Intrinsics.checkExpressionValueIsNotNull(element, "jsonData[titleSizeKey]");
            String asString = element.getAsString();
            Intrinsics.checkExpressionValueIsNotNull(asString, "jsonData[titleSizeKey].asString");
            // The value is read as a string and then parsed, so "42" or "42.5" works; non-numeric
            // text throws NumberFormatException, which is not caught.
            titleSize = Float.parseFloat(asString);
        } else {
            titleSize = 60.0f;
        }
        if (hasKey(jsonObject, "android_tv_video_player_summary_font_size")) {
            JsonElement element = jsonObject.get("android_tv_video_player_summary_font_size");
            Intrinsics.checkExpressionValueIsNotNull(element, "jsonData[summarySizeKey]");
            String asString = element.getAsString();
            Intrinsics.checkExpressionValueIsNotNull(asString, "jsonData[summarySizeKey].asString");
            summarySize = Float.parseFloat(asString);
        }
        // TypedValue.COMPLEX_UNIT_SP makes sizes such as the defaults 60 and 25 follow the
        // user's font scale.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        description.setTextSize(TypedValue.COMPLEX_UNIT_SP, summarySize);
    }
}
