/*
 * Describes an image request built by chained calls. T is the transform type carried by
 * TransformHolder. Setters that return the builder can be chained. The nullable Unit-returning
 * overloads pair with the getters for resource, error resource and size. A request ends by loading
 * into a view, notifying a listener, or blocking until it returns a Uri.
 */
package image

import android.content.Context
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

interface ImageRequestBuilder<T> {

    var imageUrl: String?
    var errorImageUrl: String?

    fun setImageUrl(url: String?): ImageRequestBuilder<T>
    fun setResource(@DrawableRes resId: Int): ImageRequestBuilder<T>
    /**
     * Unlike the Int overload, this one accepts null and cannot be chained.
     */
    fun setResource(@DrawableRes resource: Int?)
    fun setErrorImageUrl(url: String?): ImageRequestBuilder<T>
    fun setErrorImageRes(@DrawableRes resId: Int): ImageRequestBuilder<T>
    fun setErrorImageRes(@DrawableRes errorImageRes: Int?)
    fun setImageHeight(imageHeight: Int?)
    fun setImageWidth(imageWidth: Int?)
    fun setCircleCrop(circleCrop: Boolean): ImageRequestBuilder<T>
    fun setTransform(transform: TransformHolder<T>?): ImageRequestBuilder<T>
    fun setErrorTransform(transform: TransformHolder<T>?): ImageRequestBuilder<T>
    fun setRoundedCorners(radius: Int): ImageRequestBuilder<T>
    fun setMaxWidth(maxWidth: Int): ImageRequestBuilder<T>
    fun setMaxHeight(maxHeight: Int): ImageRequestBuilder<T>
    fun setImageAlpha(alpha: Float): ImageRequestBuilder<T>
    fun setImageColor(@ColorInt color: Int): ImageRequestBuilder<T>
    /**
     * colorStates is a SparseArray keyed by int, with nullable colour values, alongside a default
     * colour.
     */
    fun setImageColor(@ColorInt defaultColor: Int, colorStates: SparseArray<Int?>?): ImageRequestBuilder<T>

    fun getResource(): Int?
    fun getErrorImageRes(): Int?
    fun getImageWidth(): Int?
    fun getImageHeight(): Int?

    fun load(view: ImageView)
    fun load(context: Context, listener: ImageLoadListener?)
    /**
     * Blocks the calling thread and takes its own URL instead of the imageUrl property.
     */
    fun loadBlocking(context: Context, imageUrl: String): Uri?

}
