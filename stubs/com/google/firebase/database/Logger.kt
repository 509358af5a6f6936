// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

/** Stand-in for Realtime Database's Logger: only the level the app sets. */
interface Logger {

    /**
     * Firebase's Level also has DEBUG, INFO, WARN and ERROR.
     */
    enum class Level { NONE }
}
