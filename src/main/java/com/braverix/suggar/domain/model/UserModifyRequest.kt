/*
 * Holds a set of user profile and account values in one data class, where every property is
 * nullable and defaults to null, so an instance can carry any subset of them with the rest left
 * null.
 */
package com.braverix.suggar.domain.model

import java.util.Date

/**
 * Every property is a var, so an instance can be built empty and then filled one field at a time.
 * Equality and copy come from the data class and cover all the listed properties.
 */
data class UserModifyRequest(
    var premium: Boolean? = null,
    var premiumExpiration: Date? = null,
    var online: Boolean? = null,
    var coinBalance: Int? = null,
    var acceptedTerms: Boolean? = null,
    var userFullName: String? = null,
    var birthday: Date? = null,
    var gender: Int? = null,
    var country: String? = null,
    var state: String? = null,
    var pictures: List<String>? = null,
    var lfMale: Boolean? = null,
    var lfFemale: Boolean? = null,
    var lfAge: Int? = null,
    var lfSBaby: Boolean? = null,
    var lfSBoy: Boolean? = null,
    var lfSDaddy: Boolean? = null,
    var lfSMommy: Boolean? = null,
    var relStatus: Int? = null,
    var eduStatus: Int? = null,
    var occupation: String? = null,
    var salary: Int? = null,
    var languageCodes: List<String>? = null,
    var bodyType: Int? = null,
    var eyeColor: Int? = null,
    var hairType: Int? = null,
    var hairColor: Int? = null,
    var favMusic: List<Int>? = null,
    var aboutMe: String? = null,
    var idealDate: String? = null,
    var fcmToken: String? = null,
    var verificationSent: Boolean? = null
)
