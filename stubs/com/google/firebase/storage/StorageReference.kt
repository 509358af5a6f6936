// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/** Stand-in for Cloud Storage's StorageReference: one object, kept as a file. */
class StorageReference internal constructor(
    private val storage: FirebaseStorage,
    private val path: String
) {

    /** Stand-in for UploadTask.TaskSnapshot: the object an upload wrote. */
    class TaskSnapshot internal constructor(val storage: StorageReference)

    private val file get() = File(storage.dir, path)

    fun child(pathString: String) =
        StorageReference(storage, if (path.isEmpty()) pathString else "$path/$pathString")

    /**
     * Unlike the library's upload, which runs in the background, this stub copies the stream on
     * the calling thread and returns a task that has already finished.
     */
    fun putStream(stream: InputStream): Task<TaskSnapshot> = try {
        file.parentFile?.mkdirs()
        stream.use { input -> file.outputStream().use { input.copyTo(it) } }
        Tasks.forResult(TaskSnapshot(this))
    } catch (e: IOException) {
        Tasks.forException(e)
    }

    /**
     * A missing object fails with FileNotFoundException here, where the library fails with
     * StorageException.
     */
    val downloadUrl: Task<Uri>
        get() = if (file.exists()) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("No object at $path"))
}
