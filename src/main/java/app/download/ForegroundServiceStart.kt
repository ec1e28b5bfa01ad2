package app.download

/**
 * True when this is the exception Android 12+ throws for a foreground-service start from the
 * background.
 */
fun Exception.isForegroundServiceStartNotAllowed(): Boolean =
    ForegroundServiceChecks.isForegroundServiceStartNotAllowed(this)
