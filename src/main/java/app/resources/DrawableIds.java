/*
 * Re-exposes R.drawable ids as static constants that carry the resource names, so other code
 * refers to drawables through this class. Each field copies its value from R when the class loads.
 * Removing or renaming a drawable resource breaks the matching line here, so this list must change
 * along with the resource files.
 */
package app.resources;

/**
 * Drawable ids (R.drawable) under the name the code reads them by.
 */
public final class DrawableIds {

    public static final int aim_actionsheet_defaultstation_layered = R.drawable.aim_actionsheet_defaultstation_layered;
    public static final int aim_actionsheet_delete_layered = R.drawable.aim_actionsheet_delete_layered;
    public static final int aim_actionsheet_download_layered = R.drawable.aim_actionsheet_download_layered;
    public static final int aim_actionsheet_openinbrowser_layered = R.drawable.aim_actionsheet_openinbrowser_layered;
    /**
     * The check icon comes as an off id and an on id; code that toggles between them needs both
     * entries.
     */
    public static final int aim_btn_check_off = R.drawable.aim_btn_check_off;
    public static final int aim_btn_check_on = R.drawable.aim_btn_check_on;
    public static final int aim_button_email = R.drawable.aim_button_email;
    public static final int aim_button_phone = R.drawable.aim_button_phone;
    /**
     * The large play icon has a plain id and a _dark id; callers choose one by name, and nothing
     * here picks between them.
     */
    public static final int aim_button_playlarge_playicon = R.drawable.aim_button_playlarge_playicon;
    public static final int aim_button_playlarge_playicon_dark = R.drawable.aim_button_playlarge_playicon_dark;
    public static final int aim_button_record = R.drawable.aim_button_record;
    public static final int aim_button_sms = R.drawable.aim_button_sms;
    public static final int aim_button_web = R.drawable.aim_button_web;
    public static final int aim_button_whatsapp = R.drawable.aim_button_whatsapp;
    /**
     * There are two sets of network icons. The garderia set has six ids (facebook, instagram,
     * tiktok, twitter, whatsapp, youtube) and the social set further down has three, so tiktok,
     * whatsapp and youtube exist only in the garderia set.
     */
    public static final int aim_garderia_facebook = R.drawable.aim_garderia_facebook;
    public static final int aim_garderia_instagram = R.drawable.aim_garderia_instagram;
    public static final int aim_garderia_tiktok = R.drawable.aim_garderia_tiktok;
    public static final int aim_garderia_twitter = R.drawable.aim_garderia_twitter;
    public static final int aim_garderia_whatsapp = R.drawable.aim_garderia_whatsapp;
    public static final int aim_garderia_youtube = R.drawable.aim_garderia_youtube;
    /**
     * The like icon has a large and a small size, each with a plain id and a _selected id, giving
     * four ids in all.
     */
    public static final int aim_like_large_selector = R.drawable.aim_like_large_selector;
    public static final int aim_like_large_selector_selected = R.drawable.aim_like_large_selector_selected;
    public static final int aim_like_small_selector = R.drawable.aim_like_small_selector;
    public static final int aim_like_small_selector_selected = R.drawable.aim_like_small_selector_selected;
    public static final int aim_noentries_search = R.drawable.aim_noentries_search;
    public static final int aim_recording_indicator_icon_white = R.drawable.aim_recording_indicator_icon_white;
    public static final int aim_social_facebook = R.drawable.aim_social_facebook;
    public static final int aim_social_instagram = R.drawable.aim_social_instagram;
    public static final int aim_social_twitter = R.drawable.aim_social_twitter;
    /**
     * fast_forward and rewind do not carry the aim_ prefix, so a search by that prefix misses
     * them.
     */
    public static final int fast_forward = R.drawable.fast_forward;
    public static final int home_button_share_android = R.drawable.home_button_share_android;
    public static final int ic_download_cancel_black_24dp = R.drawable.ic_download_cancel_black_24dp;
    public static final int live_animation = R.drawable.live_animation;
    public static final int rewind = R.drawable.rewind;
}
