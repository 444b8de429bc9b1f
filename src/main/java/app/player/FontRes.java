/*
 * Binds five font names to consecutive int values, 2131230720 to 2131230724, in name order;
 * readers get them inlined at compile time.
 */
package app.player;

public final class FontRes {

    public static final int montserrat = 2131230720;
    public static final int montserrat_bold = 2131230721;
    public static final int roboto = 2131230722;
    public static final int roboto_bold = 2131230723;
    public static final int roboto_medium_numbers = 2131230724;

}
