package com.braverix.suggar.data.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class UserFirebase(
    val enabled: Boolean = true,
    val uid: String = "",
    val accepted_terms: Boolean = false,
    val online: Boolean = false,
    @ServerTimestamp val lastSeen: Date? = null,
    var email: String = "",
    var full_name: String = "",
    var birthday: Date = Date(),
    var gender: Int = 0,
    var country: String = "",
    var state: String = "",
    var images: List<String> = emptyList(),
    var coin_balance: Int = 0,
    var verified: Boolean = false,
    var verification_sent: Boolean = false,
    var premium: Boolean = false,
    @ServerTimestamp var premium_expiration: Date? = null,
    var lf_male: Boolean = false,
    var lf_female: Boolean = false,
    var lf_age_max: Int = 18,
    var lf_sugar_baby: Boolean = false,
    var lf_sugar_boy: Boolean = false,
    var lf_sugar_daddy: Boolean = false,
    var lf_sugar_mommy: Boolean = false,
    var relationship: Int? = null,
    var education: Int? = null,
    var occupation: String? = null,
    var salary: Int? = null,
    var languages: List<String> = emptyList(),
    var body_type: Int? = null,
    var eye_color: Int? = null,
    var hair_type: Int? = null,
    var hair_color: Int? = null,
    var music_genre: List<Int>? = null,
    var about_me: String? = null,
    var ideal_date: String? = null,
    var fcm_token: String? = null
)
