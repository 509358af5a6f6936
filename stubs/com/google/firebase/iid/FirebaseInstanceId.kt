// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.iid

/**
 * Stand-in for Firebase Instance ID (its server can't be reached here): no instance id is ever
 * issued on this machine, so deleting it leaves nothing to remove.
 */
class FirebaseInstanceId private constructor() {

    /**
     * Firebase's call blocks and can throw IOException; this one does neither.
     */
    fun deleteInstanceId() {
    }

    companion object {

        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance() = instance
    }
}
