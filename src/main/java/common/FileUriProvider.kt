/*
 * Resolves a picked image's uri to a file that can be read. A file uri maps straight to its path,
 * while a content uri is streamed through the content resolver into a new file in the app's cache
 * directory. Any failure while opening or copying deletes the partial copy and returns null.
 */
package common

import android.content.ContentResolver
import android.net.Uri
import com.pelnelia.android_v2.MyApp
import java.io.File
import java.io.IOException

/**
 * Turns a picked image's uri into a file the uploader can read.
 */
object FileUriProvider {

    /**
     * A file uri gives its own file; a content uri is copied into the cache directory. Null when
     * the uri is null, of another scheme, or cannot be read.
     */
    fun uriToFile(uri: Uri?): File? {
        uri ?: return null
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path?.let { File(it) }
            ContentResolver.SCHEME_CONTENT -> {
                val context = MyApp.getContext()
                // The file is named by the current time in milliseconds, so picks made at
                // different moments get separate files; nothing here removes them afterwards.
                val file = File(context.cacheDir, "picked_" + System.currentTimeMillis())
                try {
                    // A null stream from the resolver also gives null, before anything is written.
                    val input = context.contentResolver.openInputStream(uri) ?: return null
                    input.use { source -> file.outputStream().use { source.copyTo(it) } }
                    file
                } catch (e: IOException) {
                    file.delete()
                    null
                } catch (e: SecurityException) {
                    file.delete()
                    null
                }
            }
            else -> null
        }
    }
}
