package image

/**
 * Starts an image request for a URL with the app's [ImageRequestFactory].
 */
object ImageLoader {
    fun loadImage(url: String, factory: ImageRequestFactory): ImageRequestBuilder<*> =
        factory.newInstance().setImageUrl(url)
}
