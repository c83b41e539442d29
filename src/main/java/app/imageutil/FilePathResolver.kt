package app.imageutil

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Finds a file path for an image the user picked or took: a file uri gives its own path, a media
 * uri the path MediaStore keeps; any other content is copied to the app's cache first.
 */
class FilePathResolver(val context: Context) {

    fun getPathFromUri(uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (index != -1 && cursor.moveToFirst()) {
                    val path = cursor.getString(index)
                    if (path != null && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return try {
            val file = File(context.cacheDir, "picked_" + System.currentTimeMillis() + ".jpeg")
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Pictures/Bento, the folder saved post images go to before API 29 (API 29 and up write the
     * same relative path through MediaStore). Created when missing.
     */
    fun getImagesDir(): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Bento")
        if (!dir.exists()) dir.mkdirs()
        return dir
    }
}
