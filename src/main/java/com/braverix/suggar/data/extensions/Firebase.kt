/*
 * Converts between the snake_case storage records and the domain models for users, matches and
 * chat messages. toUserModel turns a stored UserFirebase into a User, and toUserFirebase builds a
 * new record when a user registers. An edit arrives as a UserModifyRequest and follows two paths:
 * updateFromRequest patches a User in memory, and toUpdateMap builds the partial field map sent to
 * storage. Both read the same request fields, so a field added to one should be added to the
 * other. Enum values are stored by ordinal.
 */
package com.braverix.suggar.data.extensions

import com.braverix.suggar.data.model.ChatMessageFirebase
import com.braverix.suggar.data.model.MatchFirebase
import com.braverix.suggar.data.model.UserFirebase
import com.braverix.suggar.domain.model.ChatMessage
import com.braverix.suggar.domain.model.MatchInfo
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import java.util.Date

/**
 * Copies the record field by field and does no checks or defaults, so nulls in the record carry
 * straight into the User. Note that lfAge is read from lf_age_max.
 */
fun UserFirebase.toUserModel(): User {
    return User(
        uid = uid,
        userFullName = full_name,
        birthday = birthday,
        gender = gender,
        profilePicturesUris = images,
        country = country,
        state = state,
        email = email,
        isOnline = online,
        lastSeen = lastSeen,
        coinBalance = coin_balance,
        isPremium = premium,
        premiumExpiration = premium_expiration,
        isVerified = verified,
        isVerificationSent = verification_sent,
        aboutMe = about_me,
        isAcceptedTerms = accepted_terms,
        bodyType = body_type,
        eduStatus = education,
        eyeColor = eye_color,
        favMusic = music_genre,
        hairColor = hair_color,
        hairType = hair_type,
        idealDate = ideal_date,
        languageCodes = languages,
        lfAge = lf_age_max,
        lfFemale = lf_female,
        lfMale = lf_male,
        lfSBaby = lf_sugar_baby,
        lfSBoy = lf_sugar_boy,
        lfSDaddy = lf_sugar_daddy,
        lfSMommy = lf_sugar_mommy,
        occupation = occupation,
        relStatus = relationship,
        salary = salary
    )
}

/**
 * Writes into the receiver itself and returns that same instance, so every holder of this User
 * sees the change. A null request field keeps the current value, which means a request can set a
 * field but never clear it back to null.
 */
fun User.updateFromRequest(request: UserModifyRequest): User {
    request.pictures?.let { this.profilePicturesUris = it }
    request.aboutMe?.let { this.aboutMe = it }
    request.birthday?.let { this.birthday = it }
    request.bodyType?.let { this.bodyType = it }
    request.country?.let { this.country = it }
    request.eduStatus?.let { this.eduStatus = it }
    request.eyeColor?.let { this.eyeColor = it }
    request.userFullName?.let { this.userFullName = it }
    request.gender?.let { this.gender = it }
    request.hairColor?.let { this.hairColor = it }
    request.hairType?.let { this.hairType = it }
    request.idealDate?.let { this.idealDate = it }
    request.languageCodes?.let { this.languageCodes = it }
    request.lfAge?.let { this.lfAge = it }
    request.lfFemale?.let { this.lfFemale = it }
    request.lfMale?.let { this.lfMale = it }
    request.lfSBaby?.let { this.lfSBaby = it }
    request.lfSBoy?.let { this.lfSBoy = it }
    request.lfSDaddy?.let { this.lfSDaddy = it }
    request.lfSMommy?.let { this.lfSMommy = it }
    request.favMusic?.let { this.favMusic = it }
    request.occupation?.let { this.occupation = it }
    request.relStatus?.let { this.relStatus = it }
    request.salary?.let { this.salary = it }
    request.state?.let { this.state = it }
    request.online?.let { this.isOnline = it }
    request.coinBalance?.let { this.coinBalance = it }
    request.premium?.let { this.isPremium = it }
    request.premiumExpiration?.let { this.premiumExpiration = it }
    request.verificationSent?.let { this.isVerificationSent = it }
    request.acceptedTerms?.let { this.isAcceptedTerms = it }
    return this
}

/**
 * Builds a partial update in which only non-null request fields become entries. Absent fields are
 * left untouched in storage, and a request that is all null gives an empty map. Keys must match
 * the property names of UserFirebase, for example lfAge maps to "lf_age_max" and favMusic maps to
 * "music_genre".
 */
fun UserModifyRequest.toUpdateMap(): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    pictures?.let { map["images"] = it }
    aboutMe?.let { map["about_me"] = it }
    birthday?.let { map["birthday"] = it }
    bodyType?.let { map["body_type"] = it }
    country?.let { map["country"] = it }
    eduStatus?.let { map["education"] = it }
    eyeColor?.let { map["eye_color"] = it }
    userFullName?.let { map["full_name"] = it }
    gender?.let { map["gender"] = it }
    hairColor?.let { map["hair_color"] = it }
    hairType?.let { map["hair_type"] = it }
    idealDate?.let { map["ideal_date"] = it }
    languageCodes?.let { map["languages"] = it }
    lfAge?.let { map["lf_age_max"] = it }
    lfFemale?.let { map["lf_female"] = it }
    lfMale?.let { map["lf_male"] = it }
    lfSBaby?.let { map["lf_sugar_baby"] = it }
    lfSBoy?.let { map["lf_sugar_boy"] = it }
    lfSDaddy?.let { map["lf_sugar_daddy"] = it }
    lfSMommy?.let { map["lf_sugar_mommy"] = it }
    favMusic?.let { map["music_genre"] = it }
    occupation?.let { map["occupation"] = it }
    relStatus?.let { map["relationship"] = it }
    salary?.let { map["salary"] = it }
    state?.let { map["state"] = it }
    online?.let { map["online"] = it }
    coinBalance?.let { map["coin_balance"] = it }
    premium?.let { map["premium"] = it }
    premiumExpiration?.let { map["premium_expiration"] = it }
    acceptedTerms?.let { map["accepted_terms"] = it }
    // fcmToken is written only to the map and has no counterpart in updateFromRequest or User
    // here.
    fcmToken?.let { map["fcm_token"] = it }
    verificationSent?.let { map["verification_sent"] = it }
    return map
}

/**
 * Sets three values whatever the request holds: profile_done is true, online is false and lastSeen
 * is the current time. Enums are stored as ordinals, so a gender that is the third constant is
 * saved as 2. Reordering enum constants changes how existing records are read. Nullable enum
 * fields stay null, and favMusic becomes a list of ordinals.
 */
fun UserRegisterRequest.toUserFirebase(uid: String): UserFirebase {
    return UserFirebase(
        profile_done = true,
        uid = uid,
        email = email,
        full_name = userFullName,
        birthday = birthday,
        gender = gender.ordinal,
        images = profilePicturesUrls,
        country = country,
        state = state,
        online = false,
        lastSeen = Date(),
        about_me = aboutMe,
        accepted_terms = acceptedTerms,
        body_type = bodyType?.ordinal,
        education = eduStatus?.ordinal,
        eye_color = eyeColor?.ordinal,
        music_genre = favMusic?.map { it.ordinal },
        hair_color = hairColor?.ordinal,
        hair_type = hairType?.ordinal,
        ideal_date = idealDate,
        languages = languageCodes,
        lf_age_max = lfAge,
        lf_female = lfFemale,
        lf_male = lfMale,
        lf_sugar_baby = lfSBaby,
        lf_sugar_boy = lfSBoy,
        lf_sugar_daddy = lfSDaddy,
        lf_sugar_mommy = lfSMommy,
        occupation = occupation,
        relationship = relStatus?.ordinal,
        salary = salary?.ordinal
    )
}

/**
 * Block flags are kept per slot of uids. If user.uid equals uids[0], their own flag is
 * uid_0_blocked and the other person's is uid_1_blocked. Any other uid gets the swapped pair. uids
 * must hold at least one entry, or indexing throws.
 */
fun MatchFirebase.toMatchInfoModel(user: User, currentDate: Date): MatchInfo {
    return MatchInfo(
        matchUid = match_uid,
        unlockedByUserUid = unlock_by_user,
        isChatUnlocked = chat_unlocked,
        chatExpiration = chat_expiration,
        isUserBlockActive = if (user.uid == uids[0]) uid_0_blocked else uid_1_blocked,
        isReceiverBlockActive = if (user.uid == uids[0]) uid_1_blocked else uid_0_blocked,
        user = user
    )
}

/**
 * The stored message does not know who is reading it, so the caller decides isMine, for example by
 * comparing sentBy with the current user's uid.
 */
fun ChatMessageFirebase.toChatMessage(isMine: Boolean): ChatMessage {
    return ChatMessage(
        message = message,
        sentBy = sentBy,
        isMe = isMine,
        sentAt = sentAt
    )
}
