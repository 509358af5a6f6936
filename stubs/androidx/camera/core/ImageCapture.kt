// Stand-in for CameraX's ImageCapture types (androidx.camera.core), which the stand-in CameraView
// reports through: only what the verify screen uses. There is no camera here.
package androidx.camera.core

import java.io.File

class ImageCapture private constructor() {

    class OutputFileOptions private constructor(internal val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    /**
     * Empty here; CameraX's OutputFileResults holds the saved Uri.
     */
    class OutputFileResults

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }
}

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)
