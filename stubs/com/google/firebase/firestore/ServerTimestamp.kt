// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.firestore

/**
 * Stand-in for Firestore's ServerTimestamp: a field so marked that is null when its object is set
 * is stored with the time of the write.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class ServerTimestamp
