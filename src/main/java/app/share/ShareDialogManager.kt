/*
 * Shows a bottom sheet of apps that can take a plain-text share, then sends the text, plus an
 * optional image, to the app the user taps. share either opens the sheet at once or first loads
 * imageUrl, writes the bitmap to a file and exposes it as a content URI through FileProvider.
 * showShareDialog builds the app list, wires each click to a targeted ACTION_SEND and reports the
 * outcome through callback. onShare fires each time the sheet is shown.
 */
package app.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import imaging.BitmapScaler
import image.load.loadImage
import app.core.R
import logging.Logger
import app.util.color.ColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import image.ImageLoadListener
import image.ImageRequestFactory

class ShareDialogManager(
        val text: String,
        val imageUrl: String? = null,
        val imageErrorRes: Int? = null,
        val onShare: (() -> Unit)? = null) {

    private fun showShareDialog(activity: Activity,
                                text: String?,
                                uri: Uri?,
                                callback: ((Boolean) -> Unit)?
    ) {

        val intent = Intent(Intent.ACTION_SEND).apply { type = "text/plain" }

        // Resolves the activities that accept a text/plain ACTION_SEND, with the calling activity
        // passed as caller.
        val resInfo: List<ResolveInfo> = activity.applicationContext.packageManager.queryIntentActivityOptions(
                activity.componentName, null, intent, PackageManager.MATCH_DEFAULT_ONLY)

        val packageManager = activity.applicationContext.packageManager
        val list = packageManager.getInstalledApplications(0)

        // Installed apps that can receive a plain-text share, keyed by package name
        val installedApps = LinkedHashMap<String, ApplicationInfo>()

        // Each resolved activity is paired with the installed application whose package
        // ColorUtils.safeStringCompare reports as matching. Because the LinkedHashMap is keyed by
        // package in first-match order, an app with several share activities appears only once.
        all@for (info in resInfo){
            inner@for (info2 in list){
                val packageName1 = info.activityInfo.packageName
                if (packageName1 != null && ColorUtils.safeStringCompare(packageName1, info2.packageName)){
                    installedApps[info2.packageName] = info2
                }
            }
        }

        val dialog = BottomSheetDialog(activity)
        val view = activity.layoutInflater.inflate(R.layout.bottom_sheet_share_dialog, null)
        (view.findViewById(R.id.title) as TextView).text = activity.getString(R.string.share_with)

        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = AppListAdapter(ArrayList(installedApps.values), object : AppListAdapter.AppClickListener {
                override fun onItemClick(info: ApplicationInfo?) {
                    // Clicks are ignored once the activity is destroyed; the sheet then stays open
                    // and callback is not called.
                    if (!activity.isDestroyed && info != null) {
                        try {
                            // A package whose name contains "twitter" gets an image/png share that
                            // carries the text and, when one exists, the image URI. Every other
                            // app gets the text only.
                            if (info.packageName.contains("twitter")) {
                                val intentForTwitter = Intent(Intent.ACTION_SEND).apply {
                                    setPackage(info.packageName)
                                    type = "image/png"
                                    if (uri != null) {
                                        putExtra(Intent.EXTRA_STREAM, uri)
                                    }
                                    putExtra(Intent.EXTRA_TEXT, text)
                                }
                                activity.startActivity(intentForTwitter)
                                callback?.invoke(true)
                            } else {
                                val mIntent = Intent(Intent.ACTION_SEND).apply {
                                    setPackage(info.packageName)
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, text)
                                }
                                activity.startActivity(mIntent)
                                callback?.invoke(true)
                            }

                        } catch (e: ActivityNotFoundException) {
                            // Only ActivityNotFoundException is caught; the failure is reported as
                            // false and the sheet still closes below.
                            Logger.w(this, e)
                            callback?.invoke(false)
                        }

                        dialog.dismiss()
                    }
                }
            })
        }

        dialog.setContentView(view)
        dialog.show()
        // Runs once the sheet is shown, before any app is chosen.
        onShare?.invoke()
    }

    fun share(context: Activity,
              imageRequestFactory: ImageRequestFactory,
              callback: ((Boolean) -> Unit)? = null) {

        // Without an image URL the sheet opens at once with text only.
        if (imageUrl == null) {
            showShareDialog(context, text, null, callback)
            return
        }

        val builder = imageUrl.loadImage(imageRequestFactory)
        builder.setErrorImageRes(imageErrorRes ?: -1).load(context, object : ImageLoadListener {

            override fun onException(e: Exception): Boolean {

                // If the activity is gone by the time loading ends, no sheet is shown.
                if (context.isDestroyed) {
                    return true
                }

                // A failed load still opens the sheet, just without an image.
                showShareDialog(context, text,null, callback)
                return true
            }

            override fun onResourceReady(drawable: Drawable): Boolean {

                if (context.isDestroyed) {
                    return true
                }

                var uri: Uri? = null

                try {
                    // Throws ClassCastException if the loader yields another drawable type, and
                    // the catch below then opens the sheet with uri still null.
                    val bitmap = (drawable as BitmapDrawable).bitmap
                    val file = BitmapScaler.getFile(bitmap, context)
                    if (file != null) {
                        // The authority is the package name plus ".provider", e.g.
                        // com.example.app.provider, and it must match a FileProvider declared in
                        // the manifest.
                        uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
                    }
                    showShareDialog(context, text,uri, callback)
                } catch (e: Exception) {
                    Logger.w(this, e)
                    showShareDialog(context, text,uri, callback)
                }

                return true
            }
        })
    }
}
