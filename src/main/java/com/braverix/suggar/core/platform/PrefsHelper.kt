/*
 * Keeps the id of the chat currently open in a private SharedPreferences file, read and written
 * through currentChatOpen.
 */
package com.braverix.suggar.core.platform

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class PrefsHelper @Inject constructor(private val context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_GENERAL, Context.MODE_PRIVATE)

    var currentChatOpen: String?
        get() = prefs.getString(CURRENT_OPEN_CHAT, null)
        set(value) {
            // apply updates the in-memory value at once and writes to disk later; passing null
            // removes the key, so the getter then returns null.
            prefs.edit().putString(CURRENT_OPEN_CHAT, value).apply()
        }

    companion object {

        private const val PREF_GENERAL = "suggar_general_1"
        private const val CURRENT_OPEN_CHAT = "pkey_current_open_chat"

    }

}
