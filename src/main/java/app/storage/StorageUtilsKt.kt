package app.storage

import android.os.Environment

/* Checks if external storage is available to at least read */
fun isExternalStorageReadable(): Boolean {
    // Returns true if external storage is mounted, writable or read-only
    val state = Environment.getExternalStorageState()
    // Read-only media still counts as readable; any other state, such as unmounted or removed,
    // gives false.
    if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state) {
        return true
    }
    return false
}

fun isExternalStorageWritable(): Boolean {
    // Returns true if external storage is mounted for read and write
    val state = Environment.getExternalStorageState()
    if (Environment.MEDIA_MOUNTED == state) {
        return true
    }
    return false
}
