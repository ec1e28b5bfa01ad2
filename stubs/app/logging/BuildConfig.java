// Stands in for the BuildConfig that the Android build generates for the logging module (debug build).
package app.logging;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
