/*
 * Sets up the debug manager as soon as the provider is created, then serves openFile requests by
 * joining the URI path to the app's data directory. resolveInside accepts the result only if its
 * canonical form still lies inside that directory; otherwise openFile throws
 * FileNotFoundException.
 */
package com.renvolia.framework.debug

import android.content.pm.PackageManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.core.res.DebugManager
import logging.Logger
import provider.BaseContentProvider
import java.io.File
import java.io.FileNotFoundException

/**
 * Initialises the debug manager during app launch and serves read-only files from the app's data directory
 */
internal class InitProvider : BaseContentProvider() {

    override fun onCreate(): Boolean {
        // Android creates content providers before Application.onCreate, so DebugManager is ready
        // early; with no context the init is skipped but onCreate still reports success.
        context?.applicationContext?.let { DebugManager.init(it) }
        return true
    }

    //region BaseContentProvider overridden functions
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val privateFile: File? = context?.run {
            var ret: File? = null
            try {
                val packageName: String = packageName

                val pm: PackageManager? = packageManager
                val pkgInfo = pm?.getPackageInfo(packageName, 0)
                val appInfo = pkgInfo?.applicationInfo
                val dataPath: String? = appInfo?.dataDir
                ret =
                    uri.path?.let {
                        // A null from resolveInside becomes FileNotFoundException, which the
                        // NameNotFoundException handler below does not catch.
                        resolveInside(File(dataPath ?: ""), it)
                            ?: throw FileNotFoundException("File not found: $it")
                    }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.w("Error Package name not found ", e)
            }
            ret
        }
        // The requested mode is ignored, so the file is always opened read-only.
        return ParcelFileDescriptor.open(privateFile, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    private fun resolveInside(baseDir: File, path: String): File? {
        val base = baseDir.canonicalFile
        // canonicalFile resolves ".." segments and symbolic links, so "../x" under /data/app
        // becomes /data/x before the check.
        val file = File(base, path).canonicalFile
        var current: File? = file
        // Walks up the parents. /data/app/a/b reaches /data/app and is accepted, and so is base
        // itself. /data/x climbs to /data and then / without meeting base, so it is rejected.
        while (current != null) {
            if (current == base) return file
            current = current.parentFile
        }
        return null
    }
    //endregion
}
