/*
 * Each request gets a new builder whose setters only store values. Nothing reaches Glide until a
 * load call: request() picks the main and fallback models, and options() turns the stored size,
 * crops, corners and error resource into RequestOptions. load(ImageView) also sets alpha and tint
 * on the view. load(Context, listener) submits the request and reposts its outcome to the main
 * thread. loadBlocking downloads the URL to a file and returns the file's Uri.
 */
package app.transform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.SparseArray
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import image.ImageLoadListener
import image.ImageRequestBuilder
import image.ImageRequestFactory
import image.TransformHolder

/**
 * The app's image loading: each request is a Glide request whose transforms are bitmap
 * [Transformation]s.
 */
class ImageTransformFactory : ImageRequestFactory {
    /**
     * A new builder per call, so settings never carry over from one image to the next.
     */
    override fun newInstance(): ImageRequestBuilder<*> = GlideRequestBuilder()
}

/**
 * Loads [imageUrl] (or the resource); on failure [errorImageUrl], then the error resource.
 */
class GlideRequestBuilder : ImageRequestBuilder<Transformation<Bitmap>> {
    override var imageUrl: String? = null
    override var errorImageUrl: String? = null
    private var resource: Int? = null
    private var errorImageRes: Int? = null
    private var width: Int? = null
    private var height: Int? = null
    private var circleCrop = false
    private var transform: TransformHolder<Transformation<Bitmap>>? = null
    private var errorTransform: TransformHolder<Transformation<Bitmap>>? = null
    private var roundedCorners = 0
    private var alpha: Float? = null
    private var color: Int? = null

    override fun setImageUrl(url: String?) = apply { imageUrl = url }
    override fun setResource(resId: Int) = apply { resource = resId }
    override fun setResource(resource: Int?) { this.resource = resource }
    override fun setErrorImageUrl(url: String?) = apply { errorImageUrl = url }
    override fun setErrorImageRes(resId: Int) = apply { errorImageRes = resId }
    override fun setErrorImageRes(errorImageRes: Int?) { this.errorImageRes = errorImageRes }
    override fun setImageHeight(imageHeight: Int?) { height = imageHeight }
    /**
     * setImageWidth and setMaxWidth write the same field, as do the two height setters, so the
     * later call wins.
     */
    override fun setImageWidth(imageWidth: Int?) { width = imageWidth }
    override fun setCircleCrop(circleCrop: Boolean) = apply { this.circleCrop = circleCrop }
    override fun setTransform(transform: TransformHolder<Transformation<Bitmap>>?) = apply { this.transform = transform }
    override fun setErrorTransform(transform: TransformHolder<Transformation<Bitmap>>?) = apply { errorTransform = transform }
    override fun setRoundedCorners(radius: Int) = apply { roundedCorners = radius }
    override fun setMaxWidth(maxWidth: Int) = apply { width = maxWidth }
    override fun setMaxHeight(maxHeight: Int) = apply { height = maxHeight }
    override fun setImageAlpha(alpha: Float) = apply { this.alpha = alpha }
    override fun setImageColor(color: Int) = apply { this.color = color }
    override fun setImageColor(defaultColor: Int, colorStates: SparseArray<Int?>?) = apply { color = defaultColor }

    override fun getResource() = resource
    override fun getErrorImageRes() = errorImageRes
    override fun getImageWidth() = width
    override fun getImageHeight() = height

    private fun options(holder: TransformHolder<Transformation<Bitmap>>?): RequestOptions {
        // Order matters: the caller's transform runs first, then circle crop, then rounded
        // corners. For example, a holder transform, circleCrop and radius 8 give three transforms
        // applied in that order.
        val transforms = listOfNotNull(holder?.transform, if (circleCrop) CircleCrop() else null,
            if (roundedCorners > 0) RoundedCorners(roundedCorners) else null)
        var options = RequestOptions()
        if (transforms.isNotEmpty()) options = options.transform(*transforms.toTypedArray())
        val w = width; val h = height
        // The size is overridden only when both sides are positive. Width 300 with a null height
        // leaves Glide to size from the target.
        if (w != null && h != null && w > 0 && h > 0) options = options.override(w, h)
        // options() builds both the main and the fallback options, so the error resource shows if
        // the fallback URL fails too.
        errorImageRes?.let { options = options.error(it) }
        return options
    }

    private fun <T> request(builder: RequestBuilder<T>): RequestBuilder<T> {
        // An empty imageUrl counts as absent and the resource is used instead. main is null when
        // neither is set.
        val main = (imageUrl?.takeIf { it.isNotEmpty() } ?: resource)
        // Cloned before the main load(), so the fallback keeps its own model and errorTransform
        // options. It also carries whatever listener the builder already has.
        val error = errorImageUrl?.takeIf { it.isNotEmpty() }?.let { builder.clone().load(it).apply(options(errorTransform)) }
        // With no main model, the error URL or else the error resource becomes the model, with the
        // main transform. For example, a null imageUrl and resource with errorImageUrl set loads
        // that URL directly.
        val request = builder.load(main ?: errorImageUrl ?: errorImageRes).apply(options(transform))
        // The fallback is chained only when there was a main model, so the error URL is never
        // tried twice.
        return if (error != null && main != null) request.error(error) else request
    }

    override fun load(view: ImageView) {
        // Alpha and tint are set on the view itself, not through Glide, so they stay on the view
        // after this load.
        alpha?.let { view.alpha = it }
        color?.let { view.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) }
        request(Glide.with(view).asDrawable()).into(view)
    }

    /** The listener hears on the main thread (its callers set the drawable into their views). */
    override fun load(context: Context, listener: ImageLoadListener?) {
        val main = Handler(Looper.getMainLooper())
        // The listener is added before request() clones the builder, so the fallback request
        // reports to the same listener.
        request(Glide.with(context).asDrawable().listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                main.post { listener?.onException(e ?: Exception("Image load failed: $model")) }
                // Returning false leaves Glide's own failure handling running, including the
                // chained fallback.
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                main.post { listener?.onResourceReady(resource) }
                return false
            }
        })).submit()
    }

    /**
     * get() blocks the calling thread until the file is ready. Any exception, such as a failed
     * download, comes back as null.
     */
    override fun loadBlocking(context: Context, imageUrl: String): Uri? =
        try { Uri.fromFile(Glide.with(context).asFile().load(imageUrl).submit().get()) } catch (e: Exception) { null }
}
