// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Realtime Database's OnDisconnect: this client is never cut off from the in-memory
 * tree, which ends with the app, so a write queued for its disconnection has nothing left to do.
 */
class OnDisconnect internal constructor() {

    fun removeValue(): Task<Void> = Tasks.forResult(null)
}
