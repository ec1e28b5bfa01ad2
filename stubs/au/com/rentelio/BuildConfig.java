// Stands in for the BuildConfig that the Android build generates for the app module (debug build), with the build
// config fields that the debug tools read by name (DebugManager: LOG_LEVEL, CACHE_LOGS, SEND_DEBUG_ON_SHAKE).
package au.com.rentelio;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "au.com.rentelio";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** android.util.Log.DEBUG */
    public static final int LOG_LEVEL = 3;
    /** No logcat is run to cache the logs to files. */
    public static final boolean CACHE_LOGS = false;
    public static final boolean SEND_DEBUG_ON_SHAKE = true;
}
