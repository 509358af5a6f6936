/*
 * Holds one user's profile, subscription, matching preferences and online presence as a mutable
 * data class. It derives display text for location and languages, serializes the whole object with
 * Gson, and offers a factory for a blank user.
 */
package com.braverix.suggar.domain.model

import com.google.gson.Gson
import java.util.Date
import java.util.Locale

data class User(
    var uid : String,
    var email: String,
    var userFullName: String,
    var birthday: Date,
    var gender: Int,
    var country: String,
    var state: String,
    var profilePicturesUris: List<String>,
    var coinBalance: Int,
    var isVerified: Boolean,
    var isVerificationSent: Boolean,
    var isPremium: Boolean,
    var premiumExpiration: Date?,
    var lfMale: Boolean,
    var lfFemale: Boolean,
    var lfAge: Int,
    var lfSBaby: Boolean,
    var lfSBoy: Boolean,
    var lfSDaddy: Boolean,
    var lfSMommy: Boolean,
    var relStatus: Int?,
    var eduStatus: Int?,
    var occupation: String?,
    var salary: Int?,
    var languageCodes: List<String>,
    var bodyType: Int?,
    var eyeColor: Int?,
    var hairType: Int?,
    var hairColor: Int?,
    var favMusic: List<Int>?,
    var aboutMe: String?,
    var idealDate: String?,
    var isOnline: Boolean,
    var lastSeen: Date?,
    var isAcceptedTerms: Boolean
) {

    /**
     * Always joins both parts with ", ", even when one is empty: state "Ohio" and country "US"
     * give "Ohio, US", while an empty state gives ", US".
     */
    val locationAddress: String get() = listOf(state, country).joinToString()

    /**
     * Language names come out in the device's default locale, so "fr" becomes "French" under an
     * English default.
     */
    val displayLanguagesList: List<String> get() = languageCodes.map { Locale(it, "").displayLanguage }

    /**
     * Gson writes only backing fields, so the two computed properties above are left out of the
     * JSON.
     */
    fun toJson(): String = Gson().toJson(this)

    companion object {
        // Text fields are empty, numbers 0 and optional fields null, but lfAge is -1, birthday is
        // the current time and isAcceptedTerms is true.
        fun empty(): User { return User(
            "",
            "",
            "",
            Date(),
            0,
            "",
            "",
            emptyList(),
            0,
            false,
            false,
            false,
            null,
            false,
            false,
            -1,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            emptyList(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            false,
            null,
            true
        )}
    }
}
