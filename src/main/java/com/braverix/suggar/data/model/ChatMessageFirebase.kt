/*
 * Chat message record; every property has a default, so a no-argument constructor exists.
 */
package com.braverix.suggar.data.model

data class ChatMessageFirebase(
    val message: String = "",
    val sentBy: String = "-1",
    val sentAt: Long = System.currentTimeMillis()
)
