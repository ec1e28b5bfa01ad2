/*
 * Helpers that build content URIs for files and resource IDs and tell whether the app runs on an
 * automotive device or in car UI mode. The file URI points at a provider authority derived from
 * the application package name, while the resource URI uses the android.resource scheme.
 */
package androidauto

import android.app.UiModeManager
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import java.io.File

/**
 * The whole file path is appended as one encoded segment, so its slashes are escaped rather than
 * producing nested path segments.
 */
fun File.asImageContentURI(context: Context): Uri =
    Uri.Builder()
        .scheme("content")
        .authority("${context.applicationContext.packageName}.androidauto.AlbumArtContentProvider")
        .appendPath(path).build()

fun Int.asResourceContentURI(context: Context): Uri =
    context.resources.let { res ->
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(res.getResourcePackageName(this))
            .appendPath(res.getResourceTypeName(this))
            .appendPath(res.getResourceEntryName(this))
            .build()
    }

/**
 * Reads a fixed device feature, so the result does not change when a car connects or disconnects.
 */
fun Context.isAndroidAutomotiveDevice(): Boolean =
    packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)

/**
 * returns `true` if the Context's uimode boolean is set to `UI_MODE_TYPE_CAR`.
 */
fun isCarUiMode(c: Context) =
    c.getSystemService(Context.UI_MODE_SERVICE)
        .run { (this as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_CAR }
