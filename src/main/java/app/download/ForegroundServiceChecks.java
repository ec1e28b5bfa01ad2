/*
 * Tells whether any object is a ForegroundServiceStartNotAllowedException; null or any other type
 * yields false.
 */
package app.download;

import android.app.ForegroundServiceStartNotAllowedException;

public final class ForegroundServiceChecks {

    public static boolean isForegroundServiceStartNotAllowed(Object throwable) {
        return throwable instanceof ForegroundServiceStartNotAllowedException;
    }
}
