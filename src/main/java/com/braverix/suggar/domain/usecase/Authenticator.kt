/*
 * Keeps the signed-in user and a few session flags in one private SharedPreferences file. The User
 * is stored as Gson JSON under a single key, and the presence of that key is what isAuthenticated
 * checks. Each setter uses apply, so readers see the new value at once while the disk write
 * happens in the background.
 */
package com.braverix.suggar.domain.usecase

import android.content.Context
import android.content.SharedPreferences
import com.braverix.suggar.domain.model.User
import com.google.gson.Gson
import javax.inject.Inject

class Authenticator @Inject constructor(private val context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_AUTHENTICATOR, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_AUTHENTICATOR = "suggar_auth_manager_1"
        private const val USER_OBJECT = "pkey_user_object"
        private const val USER_FCM_TOKEN = "pkey_user_fcm_token"
        private const val DEVICE_FCM_TOKEN = "pkey_device_fcm_token"
        private const val UTIL_PENDING_PREMIUM_REMOVAL = "pkey_user_prending_premium_removal_firestore"
    }

    fun isAuthenticated() = prefs.getString(USER_OBJECT,null) != null

    /**
     * A new User is deserialized on every call, so changes to the returned object persist only
     * after setUser.
     */
    fun getCurrentUser(): User? = prefs.getString(USER_OBJECT,null)?.let { Gson().fromJson(it,User::class.java) }

    var userFcmToken: String?
        get() = prefs.getString(USER_FCM_TOKEN,null)
        set(value) {
            prefs.edit().putString(USER_FCM_TOKEN,value).apply()
        }

    var deviceFcmToken: String?
        get() = prefs.getString(DEVICE_FCM_TOKEN,null)
        set(value) {
            prefs.edit().putString(DEVICE_FCM_TOKEN,value).apply()
        }

    /**
     * CheckUserSubscription sets this when a server-side premium removal fails and clears it after
     * a successful retry or a new activation.
     */
    var isPendingPremiumRemoval: Boolean
        get() = prefs.getBoolean(UTIL_PENDING_PREMIUM_REMOVAL,false)
        set(value) {
            prefs.edit().putBoolean(UTIL_PENDING_PREMIUM_REMOVAL,value).apply()
        }

    fun setUser(user: User) {
        prefs.edit().putString(USER_OBJECT,Gson().toJson(user)).apply()
    }
    
    /**
     * This overwrites the stored user when the incoming uid equals the stored user's uid, so a
     * User for another account leaves it untouched.
     */
    fun updateUser(user: User) {
        val currentUserUid = getCurrentUser()?.uid ?: "invalid"
        if (currentUserUid == user.uid) {
            setUser(user)
        }
    }

    /**
     * Putting null removes the key, so isAuthenticated then returns false and getCurrentUser
     * returns null.
     */
    fun clearUser() {
        prefs.edit().putString(USER_OBJECT,null).apply()
    }

}
