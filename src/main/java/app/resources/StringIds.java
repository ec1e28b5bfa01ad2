/*
 * Re-exposes R.string ids as static constants of the same name, so callers resolve texts through
 * this class instead of R. The values are copied from R when the class loads, and a string that is
 * renamed or removed must be changed here as well.
 */
package app.resources;

/**
 * String ids (R.string) under the name the code reads them by.
 */
public final class StringIds {

    public static final int casting_to = R.string.casting_to;
    public static final int debug_dialog_login_title = R.string.debug_dialog_login_title;
    public static final int debug_login_incorrect_password = R.string.debug_login_incorrect_password;
    public static final int dynamic_link_base_url = R.string.dynamic_link_base_url;
    /**
     * The four gps_required_dialog ids give that dialog its title, error text and two button
     * labels; all four are read from here.
     */
    public static final int gps_required_dialog_error_text = R.string.gps_required_dialog_error_text;
    public static final int gps_required_dialog_exit_button_text = R.string.gps_required_dialog_exit_button_text;
    public static final int gps_required_dialog_settings_button_text = R.string.gps_required_dialog_settings_button_text;
    public static final int gps_required_dialog_title_text = R.string.gps_required_dialog_title_text;
    public static final int internet_stream = R.string.internet_stream;
    public static final int local_file = R.string.local_file;
    public static final int log_file = R.string.log_file;
    public static final int logout_aim_radio = R.string.logout_aim_radio;
    public static final int media_session_custom_action_name_fast_forward = R.string.media_session_custom_action_name_fast_forward;
    public static final int media_session_custom_action_name_rewind = R.string.media_session_custom_action_name_rewind;
    public static final int navigation_drawer_close = R.string.navigation_drawer_close;
    public static final int navigation_drawer_open = R.string.navigation_drawer_open;
    /**
     * This entry sits after the name-ordered run. Its position has no effect, because callers read
     * each field by name.
     */
    public static final int debug_dialog_home_title = R.string.debug_dialog_home_title;
}
