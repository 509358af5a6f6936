/*
 * Holds the data for one user registration in mutable properties: credentials, terms acceptance,
 * name, birthday, gender, location, profile picture URIs and URLs, the lf flags and age, and
 * optional personal and physical details. Every property has a default, so an instance can be
 * built with no arguments and then filled in field by field.
 */
package com.braverix.suggar.domain.model

import com.braverix.suggar.presentation.profile.edit.UserBodyType
import com.braverix.suggar.presentation.profile.edit.UserEducation
import com.braverix.suggar.presentation.profile.edit.UserEyeColor
import com.braverix.suggar.presentation.profile.edit.UserGender
import com.braverix.suggar.presentation.profile.edit.UserHairColor
import com.braverix.suggar.presentation.profile.edit.UserHairType
import com.braverix.suggar.presentation.profile.edit.UserMusicType
import com.braverix.suggar.presentation.profile.edit.UserRelationship
import com.braverix.suggar.presentation.profile.edit.UserSalary
import java.util.Date

/**
 * As a plain class rather than a data class, it uses identity-based equality and has no generated
 * copy. The birthday default is the moment of construction. The optional details default to null,
 * while the lists default to empty.
 */
class UserRegisterRequest(
    // Credenciales
    var email: String = "",
    var password: String = "",

    var acceptedTerms: Boolean = false, // Aceptó las condiciones / terminos / politicas?

    // Datos de usuario
    var userFullName: String = "",
    var birthday: Date = Date(),

    // Datos fisicos
    var gender: UserGender = UserGender.MALE,

    var country: String = "",
    var state: String = "", // Su estado / departamento dentro de su país

    var profilePicturesUris: List<String> = listOf(),
    var profilePicturesUrls: List<String> = listOf(),

    var lfMale: Boolean = false,
    var lfFemale: Boolean = false,

    var lfAge: Int = 18,

    var lfSBaby: Boolean = false,
    var lfSBoy: Boolean = false,
    var lfSDaddy: Boolean = false,
    var lfSMommy: Boolean = false,

    // Datos personales
    var relStatus: UserRelationship? = null,
    var eduStatus: UserEducation? = null,

    var occupation: String? = null,
    var salary : UserSalary? = null,

    var languageCodes: List<String> = listOf(),

    // Caracteristicas físicas
    var bodyType: UserBodyType? = null,

    var eyeColor: UserEyeColor? = null,

    var hairType: UserHairType? = null,
    var hairColor: UserHairColor? = null,

    var favMusic: List<UserMusicType>? = null,

    var aboutMe: String? = null,
    var idealDate: String? = null,
)
