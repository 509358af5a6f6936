// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.auth.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

/** Stand-in for Firebase Authentication's ktx entry point: the running app's FirebaseAuth. */
val Firebase.auth: FirebaseAuth
    get() = FirebaseApp.instance(FirebaseAuth::class.java) { FirebaseAuth() }
