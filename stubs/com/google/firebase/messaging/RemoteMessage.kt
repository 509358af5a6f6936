// Stand-in (stubs/): Firebase is served by no registry here and its servers cannot be reached.
package com.google.firebase.messaging

/** Stand-in for Firebase Cloud Messaging's RemoteMessage: a message's data payload. */
class RemoteMessage(val data: Map<String, String>)
