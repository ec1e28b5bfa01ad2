// Stands in for the BuildConfig that the Android build generates for the framework's debug module (debug build).
package com.renvolia.framework.debug;

public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String BUILD_TYPE = "debug";
}
