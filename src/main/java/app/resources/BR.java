/*
 * Holds the int ids that data binding uses to name binding variables. Generated bindings set a
 * variable, or report a changed property, by one of these numbers rather than by its name.
 */
package app.resources;

/**
 * Data-binding variable ids, one per variable name the binding layouts declare, in name order;
 * _all (0) means every property changed.
 */
public class BR {
    /**
     * Property-change notifications can pass 0 to refresh every binding expression, so no variable
     * may take this value.
     */
    public static final int _all = 0;
    public static final int accent = 1;
    public static final int actionColor = 2;
    public static final int alarmVM = 3;
    public static final int checkOnColor = 4;
    public static final int checked = 5;
    public static final int day = 6;
    public static final int fm = 7;
    public static final int font = 8;
    public static final int fragment = 9;
    public static final int iconifiedByDefault = 10;
    public static final int imageErrorRes = 11;
    public static final int imageErrorUrl = 12;
    public static final int imageUrl = 13;
    public static final int liveText = 14;
    public static final int lso = 15;
    public static final int onCheckedChangedListener = 16;
    public static final int onClickListener = 17;
    public static final int onLongClickListener = 18;
    public static final int primaryColor = 19;
    public static final int startText = 20;
    public static final int strings = 21;
    public static final int style = 22;
    public static final int subtitle = 23;
    public static final int switchThumbColor = 24;
    public static final int switchTrackColor = 25;
    public static final int title = 26;
    public static final int toolbarVM = 27;
    public static final int viewModel = 28;
    /**
     * From here on the values no longer follow the name-ordered run above. When adding a variable,
     * choose an id that no other entry uses.
     */
    public static final int decibels = 29;
    public static final int frequency = 30;
    public static final int fragmentManager = 160;
}
