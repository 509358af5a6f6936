// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

/** Stand-in for Firebase's PropertyName: the field is stored under [value]. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)
