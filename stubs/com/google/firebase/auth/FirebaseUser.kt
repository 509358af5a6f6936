// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.auth

/** Stand-in for Firebase Authentication's FirebaseUser: the account's uid. */
class FirebaseUser internal constructor(val uid: String)
