// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.storage.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import java.io.File

/** Stand-in for Cloud Storage's ktx entry point: the running app's FirebaseStorage. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseApp.instance(FirebaseStorage::class.java) {
        FirebaseStorage(File(it.cacheDir, "firebase_storage"))
    }
