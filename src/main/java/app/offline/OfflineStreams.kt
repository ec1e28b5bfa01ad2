package app.offline

import android.content.ContentResolver
import media.playback.OfflineStream

/**
 * Whether the stream's file is a content:// URI (opened through the resolver) rather than a path.
 */
val OfflineStream.isContentFile: Boolean
    get() = mediaUri?.scheme == ContentResolver.SCHEME_CONTENT
