package image.load

import image.ImageLoader
import image.ImageRequestBuilder
import image.ImageRequestFactory

/**
 * Starts an image request for this URL with the given factory.
 */
fun String.loadImage(factory: ImageRequestFactory): ImageRequestBuilder<*> = ImageLoader.loadImage(this, factory)
