/*
 * Turns a media URL into another URL string for the given bearer.
 */
package media.playback

interface MediaUrlTransformer {
    fun transformMediaURL(inputMediaURL: String, bearer: FailableBearer): String
}
