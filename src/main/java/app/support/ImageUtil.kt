/*
 * Writes a bitmap as a PNG into the app's private files directory off the main thread. It reports
 * the file Uri, or a failure, through an ImageSaveListener, which also supplies the ContextWrapper
 * used to find and open the file.
 */
package app.support

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ImageUtil {
    companion object {

        /**
         * The work is launched in GlobalScope with no dispatcher, so it runs on
         * Dispatchers.Default and both listener callbacks fire on a background thread, not the
         * main thread.
         */
        fun saveImageInternally(
            imageBitmap: Bitmap,
            mediaPath: String?,
            listener: ImageSaveListener
        ) {
            GlobalScope.launch {
                val uri = async(Dispatchers.IO) {
                    try {
                        // A null or empty mediaPath gets a generated name such as temp_12345 from
                        // the current millisecond clock; otherwise mediaPath is used directly as
                        // the file name.
                        val filename = if (mediaPath.isNullOrEmpty()) {
                            val temp = "temp"
                            temp + "_" + System.currentTimeMillis()
                        } else
                            mediaPath

                        // An existing file with this name is reused as is
                        val path = File(listener.contextWrapper.getFilesDir(), filename)
                        if (!path.exists()) {
                            val outStream =
                                listener.contextWrapper.openFileOutput(
                                    filename,
                                    Context.MODE_PRIVATE
                                )
                            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
                            outStream.close()
                        }
                        Uri.fromFile(path)
                    } catch (e: Exception) {
                        // Any exception during naming, opening or writing becomes a null Uri,
                        // which is then reported through onSaveFailed.
                        null
                    }
                }.await()
                if (uri == null) {
                    listener.onSaveFailed()
                } else {
                    listener.onSaveSucceeded(uri)

                }
            }
        }
    }

    interface ImageSaveListener {
        val contextWrapper: ContextWrapper
        fun onSaveFailed()
        fun onSaveSucceeded(uri: Uri)
    }
}
