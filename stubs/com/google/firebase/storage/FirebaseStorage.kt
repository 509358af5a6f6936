// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.storage

import java.io.File

/**
 * Stand-in for Cloud Storage for Firebase (no registry serves it and no Firebase server can be
 * reached): stores each object as a file under the app's cache dir, so its URL is a file: URI
 * that Glide loads on this machine.
 */
class FirebaseStorage internal constructor(internal val dir: File) {

    val reference get() = StorageReference(this, "")
}
