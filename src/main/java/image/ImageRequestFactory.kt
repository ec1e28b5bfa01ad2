/*
 * Each call creates a new builder, and its transform type is left open by the star projection.
 */
package image

interface ImageRequestFactory {
    fun newInstance(): ImageRequestBuilder<*>
}
