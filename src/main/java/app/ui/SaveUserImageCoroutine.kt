/*
 * Saves a bitmap as a JPEG with quality 90 into an image folder under the activity's cache path,
 * naming the file by the current time in milliseconds. If the file cannot be created, it shows a
 * toast on the main thread, reports the error and returns without writing.
 */
package app.ui

import android.graphics.Bitmap
import com.meldetra.aiboxing.MainActivity
import com.meldetra.aiboxing.R
import app.log.showToast
import app.util.reportError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

suspend fun SaveUserImageCoroutine(activity: MainActivity, bitmap: Bitmap) {
    val folder = File("${activity.cachePath}/image/")
    if (folder.exists().not()) {
        folder.mkdirs()
    }
    // If a file with this timestamp name already exists, creation is skipped and the write below
    // overwrites it.
    val mFile = File("${folder.path}/${System.currentTimeMillis()}.jpg")
    if (mFile.exists().not()) {
        try {
            mFile.createNewFile()
        } catch (e: IOException) {
            withContext(Dispatchers.Main) {
                activity.getString(R.string.create_file_notice).showToast()
            }
            Exception("${mFile.path}：${e.message}").reportError()
            return
        }
    }
    mFile.outputStream().use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
    }
    // The bitmap is recycled only after a successful write, so callers must not draw it
    // afterwards; the early return leaves it unrecycled.
    bitmap.recycle()
}
