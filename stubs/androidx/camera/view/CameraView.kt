// Stand-in for CameraX's CameraView (androidx.camera.view): there is no camera here. The view shows
// a plain grey viewfinder (a lighter grey for the front lens), and takePicture writes a plain
// placeholder JPEG of that colour to the file it is given and reports it saved.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import java.util.concurrent.Executor

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var frontLens = false
    private val lensColor get() = if (frontLens) Color.GRAY else Color.DKGRAY

    init {
        setBackgroundColor(lensColor)
    }

    /**
     * Does nothing here; CameraX's CameraView opens the camera and binds it to the owner's
     * lifecycle.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner) {}

    fun toggleCamera() {
        frontLens = !frontLens
        setBackgroundColor(lensColor)
    }

    fun takePicture(
        outputFileOptions: ImageCapture.OutputFileOptions,
        executor: Executor,
        callback: ImageCapture.OnImageSavedCallback
    ) {
        // Every picture is 480 by 640 pixels at JPEG quality 90.
        val picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).apply { eraseColor(lensColor) }
        try {
            outputFileOptions.file.outputStream().use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            executor.execute { callback.onImageSaved(ImageCapture.OutputFileResults()) }
        } catch (e: IOException) {
            executor.execute { callback.onError(ImageCaptureException("The picture could not be written", e)) }
        }
    }
}
