// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

/**
 * Stand-in for Realtime Database's GenericTypeIndicator: a subclass names the generic type a
 * snapshot is read as.
 */
abstract class GenericTypeIndicator<T>
