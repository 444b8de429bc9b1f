/*
 * Holds integer identifiers for drawable resources, one named constant each.
 */
package app.resources4;

public final class DrawableIds {
    public static final int log_levels = 2130837508;
    public static final int xray_search_masks = 2130837510;
    public static final int xray_share_events_type = 2130837511;
}
