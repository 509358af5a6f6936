// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.auth

/** Stand-in for Firebase Authentication's AuthResult: the account signed in. */
class AuthResult internal constructor(val user: FirebaseUser?)
