package com.braverix.suggar.core.platform

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import javax.inject.Inject
import kotlin.math.min

/**
 * Owns the app-private "images" folder under filesDir, where compressed JPEGs are written.
 */
class FileHelper @Inject constructor(private val context: Context) {

    private val contentResolver: ContentResolver = context.contentResolver
    private val rootInternal = File(context.filesDir, "")
    private val dirInternalImages: File = File(context.filesDir, "images")

    init {

        // Created up front so compressImageToJPEG can open files in it without checking first.
        if (!dirInternalImages.exists()) dirInternalImages.mkdirs()

    }

    /**
     * Return the bitmap for the URI given or null if there is an error opening the bitmap
     */
    fun getBitmap(uri: Uri): Bitmap? {
        // Stays null when decoding throws; every exception is swallowed, so callers only see null.
        var bitmap: Bitmap? = null

        try {
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
        } catch (e: Exception) {
        }

        return bitmap
    }

    fun getInputStream(uri: Uri): InputStream? = contentResolver.openInputStream(uri)


    fun isLocalFile(uri: Uri): Boolean {

        // A URI with no scheme is never treated as local.
        val scheme = uri.scheme ?: return false

        return scheme == "file" || scheme == "content"
    }

    /**
     * Compress the given bitmap to jpeg format, scaling it so its shorter side is [shortSidePx],
     * and return the [Uri] of the created file.
     */
    fun compressImageToJPEG(bitmap: Bitmap, newFileName: String, shortSidePx: Int = 1080): Uri {

        // An existing file with the same name is overwritten, since FileOutputStream truncates by
        // default.
        val file = File(dirInternalImages, "$newFileName.jpeg")
        val out = FileOutputStream(file)
        // Scales by the shorter side, upscaling too: 4000x3000 gives 0.36 and 1440x1080, 540x720
        // gives 2 and 1080x1440. coerceAtLeast(1) avoids dividing by zero for a zero-sized bitmap.
        val ratio = shortSidePx.toFloat() / min(bitmap.width, bitmap.height).coerceAtLeast(1)
        val scaledWidth = (bitmap.width * ratio).toInt()
        val scaledHeight = (bitmap.height * ratio).toInt()
        // JPEG quality on the 0–100 scale.
        val compressQuality = 60
        // use closes the file even when scaling or compressing throws
        out.use {
            val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)

            scaled.compress(Bitmap.CompressFormat.JPEG, compressQuality, out)
            out.flush()
        }

        return Uri.fromFile(file)

    }

}
