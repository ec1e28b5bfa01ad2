/*
 * Re-exposes R.dimen ids as static constants of the same name. Each value is read from R when this
 * class loads, so renaming a dimension resource stops this file from compiling until the matching
 * line is changed.
 */
package app.resources;

/**
 * Dimension ids (R.dimen) under the name the code reads them by.
 */
public final class DimenIds {

    public static final int default_spacing = R.dimen.default_spacing;
    public static final int drawer_fade_overlay_height = R.dimen.drawer_fade_overlay_height;
    public static final int drawer_width = R.dimen.drawer_width;
    public static final int hero_background_blurred_image_size = R.dimen.hero_background_blurred_image_size;
    public static final int large_spacing = R.dimen.large_spacing;
    public static final int no_spacing = R.dimen.no_spacing;
    public static final int play_bar_card_width = R.dimen.play_bar_card_width;
    public static final int play_bar_height = R.dimen.play_bar_height;
    public static final int small_corner_radius = R.dimen.small_corner_radius;
    /**
     * zero_dp and no_spacing are separate ids; changing one resource's value leaves the other
     * alone.
     */
    public static final int zero_dp = R.dimen.zero_dp;
}
