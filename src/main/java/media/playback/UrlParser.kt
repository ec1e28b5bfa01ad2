/*
 * Suspending parser that turns a URL into an optional Playlist, given a quality flag, default MIME
 * type, persistence flag, extras and a parent coroutine scope.
 */
package media.playback

import kotlinx.coroutines.CoroutineScope
import java.io.Serializable

interface UrlParser {
    suspend fun parseFromUrl(isHQ: Boolean, input: String, defaultMimeType: String?, shouldPersistPlaybackPosition: Boolean, extras: HashMap<String, Serializable>, parentScope: CoroutineScope): Playlist?
}
