/*
 * Carries the chat screen's single argument, the match encoded as JSON, to and from a Bundle under
 * the key chatMatchInfoJson.
 */
package com.braverix.suggar.presentation.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val chatMatchInfoJson: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("chatMatchInfoJson", this.chatMatchInfoJson)
        return __outBundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): ChatFragmentArgs {
            __bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __chatMatchInfoJson : String?
            if (__bundle.containsKey("chatMatchInfoJson")) {
                __chatMatchInfoJson = __bundle.getString("chatMatchInfoJson")
                if (__chatMatchInfoJson == null) {
                    throw IllegalArgumentException("Argument \"chatMatchInfoJson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"chatMatchInfoJson\" is missing and does not have an android:defaultValue")
            }
            return ChatFragmentArgs(__chatMatchInfoJson)
        }
    }
}
