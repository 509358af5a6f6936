// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.ktx

/** Stand-in for Firebase's ktx entry point: the services hang off it as extension properties. */
object Firebase
