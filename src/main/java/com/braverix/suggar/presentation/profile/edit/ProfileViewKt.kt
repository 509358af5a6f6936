@file:JvmName("ProfileViewKt")

package com.braverix.suggar.presentation.profile.edit

import com.braverix.suggar.core.extension.toAge
import com.braverix.suggar.domain.model.User

/**
 * Other fromApi results that come back null stay null, which the relationship and salary screens
 * show as no selection.
 */
fun User.toProfileView(): ProfileView {
    return ProfileView(
        username = "",
        email = this.email,
        userFullName = this.userFullName,
        age = this.birthday.toAge(),
        locationAddress = this.locationAddress,
        gender = UserGender.fromApi(this.gender) ?: UserGender.MALE,
        profilePicturesUris = this.profilePicturesUris,
        coinBalance = this.coinBalance,
        isVerified = this.isVerified,
        showVerifyAccess = !this.isVerified && !this.isVerificationSent,
        isPremium = this.isPremium,
        lfMale = this.lfMale,
        lfFemale = this.lfFemale,
        lfAge = this.lfAge,
        lfSBaby = this.lfSBaby,
        lfSMommy = this.lfSMommy,
        lfSDaddy = this.lfSDaddy,
        lfSBoy = this.lfSBoy,
        relStatus = UserRelationship.fromApi(this.relStatus),
        eduStatus = UserEducation.fromApi(this.eduStatus),
        occupation = this.occupation,
        salary = UserSalary.fromApi(this.salary),
        languageCodes = this.languageCodes,
        bodyType = UserBodyType.fromApi(this.bodyType),
        eyeColor = UserEyeColor.fromApi(this.eyeColor),
        hairType = UserHairType.fromApi(this.hairType),
        hairColor = UserHairColor.fromApi(this.hairColor),
        favMusic = this.favMusic?.mapNotNull { UserMusicType.fromApi(it.toInt()) } ?: emptyList(),
        aboutMe = this.aboutMe,
        idealDate = this.idealDate,
        isOnline = this.isOnline
    )
}
