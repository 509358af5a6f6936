/*
 * ProfileView holds the profile data behind the profile screens and flattens it into an Android
 * Parcel by hand. writeToParcel and CREATOR.createFromParcel form a pair: they must write and read
 * the same fields in the same order with the same encoding, or every later field is misread.
 * Booleans travel as 1 or 0 ints. Enums travel by constant name, and nullable enums carry a
 * presence flag first. empty() supplies default values, and User.toProfileView builds the view
 * from the domain User by turning its raw API values into the enums used here.
 */
package com.braverix.suggar.presentation.profile.edit

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.toAge
import com.braverix.suggar.domain.model.User
import java.util.Locale

/**
 * Profile data shown and edited on the profile screens.
 * Optional profile details are nullable; a null value means the detail is not set.
 */
data class ProfileView(
    var username: String,
    var email: String,
    var userFullName: String,
    var age: Int,
    var locationAddress: String,
    var gender: UserGender,
    var profilePicturesUris: List<String>,
    var coinBalance: Int,
    var isVerified: Boolean,
    var showVerifyAccess: Boolean,
    var isPremium: Boolean,
    // LOOKING FOR
    var lfMale: Boolean,
    var lfFemale: Boolean,
    var lfAge: Int,
    var lfSBaby: Boolean,
    var lfSBoy: Boolean,
    var lfSDaddy: Boolean,
    var lfSMommy: Boolean,
    // ABOUT ME
    var relStatus: UserRelationship?,
    var eduStatus: UserEducation?,
    var occupation: String?,
    var salary: UserSalary?,
    var languageCodes: List<String>,
    var bodyType: UserBodyType?,
    var eyeColor: UserEyeColor?,
    var hairType: UserHairType?,
    var hairColor: UserHairColor?,
    // INTERESTS
    var favMusic: List<UserMusicType>,
    // DESCRIPTION
    var aboutMe: String?,
    var idealDate: String?,
    var isOnline: Boolean,
) : Parcelable {

    /**
     * Recomputed on every access, with no caching. Each code becomes a Locale with an empty
     * country, and its language name comes out in the device's default locale, so "de" gives
     * "German" on an English device.
     */
    val displayLanguagesList: List<String> get() {
        return languageCodes.map { Locale(it, "").displayLanguage }
    }

    /**
     * The order is fixed regardless of field order: men, women, sugar daddy, sugar baby, sugar
     * mommy, sugar boy. joinToString uses its default ", " separator. For example, lfFemale and
     * lfSDaddy give "<women>, <sugar daddy>". With no flag set, the result is an empty string.
     */
    fun getLookingForDescription(context: Context): String {
        return buildList {
            if (lfMale) add(context.getString(R.string.text_interested_men))
            if (lfFemale) add(context.getString(R.string.text_interested_women))
            if (lfSDaddy) add(context.getString(R.string.text_interested_sugar_daddy))
            if (lfSBaby) add(context.getString(R.string.text_interested_sugar_baby))
            if (lfSMommy) add(context.getString(R.string.text_interested_sugar_mommy))
            if (lfSBoy) add(context.getString(R.string.text_interested_sugar_boy))
        }.joinToString()
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here has a matching read in createFromParcel at the same position. Adding,
     * removing or reordering a field means changing both places together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(userFullName)
        parcel.writeInt(age)
        parcel.writeString(locationAddress)
        // The gender is written by its constant name. The reader rebuilds it with valueOf, which
        // throws IllegalArgumentException if no constant has that name.
        parcel.writeString(gender.name)
        parcel.writeStringList(profilePicturesUris)
        parcel.writeInt(coinBalance)
        // Booleans are stored as 1 or 0 ints. The reader treats any nonzero value as true.
        parcel.writeInt(if(isVerified) 1 else 0)
        parcel.writeInt(if(showVerifyAccess) 1 else 0)
        parcel.writeInt(if(isPremium) 1 else 0)
        parcel.writeInt(if(lfMale) 1 else 0)
        parcel.writeInt(if(lfFemale) 1 else 0)
        parcel.writeInt(lfAge)
        parcel.writeInt(if(lfSBaby) 1 else 0)
        parcel.writeInt(if(lfSBoy) 1 else 0)
        parcel.writeInt(if(lfSDaddy) 1 else 0)
        parcel.writeInt(if(lfSMommy) 1 else 0)
        // Nullable enums use a flag: 1 followed by the name when set, or a lone 0 when null. let
        // returns the Unit from writeString, which is never null, so the elvis branch runs only
        // when the field itself is null.
        relStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        eduStatus?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // Plain nullable strings need no flag because writeString and readString carry null
        // themselves.
        parcel.writeString(occupation)
        salary?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeStringList(languageCodes)
        bodyType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        eyeColor?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        hairType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        hairColor?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        // The element count is written first. The reader depends on it to know how many names to
        // read back.
        parcel.writeInt(favMusic.size)
        favMusic.forEach { parcel.writeString(it.name) }
        parcel.writeString(aboutMe)
        parcel.writeString(idealDate)
        parcel.writeInt(if(isOnline) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR = object: Parcelable.Creator<ProfileView> {

            // The !! on name and non-null string reads holds only because writeToParcel wrote
            // non-null values in those positions. A parcel from any other writer, or one read out
            // of order, fails here.
            override fun createFromParcel(parcel: Parcel): ProfileView {
                return ProfileView(
                    username = parcel.readString()!!,
                    email = parcel.readString()!!,
                    userFullName = parcel.readString()!!,
                    age = parcel.readInt(),
                    locationAddress = parcel.readString()!!,
                    gender = UserGender.valueOf(parcel.readString()!!),
                    profilePicturesUris = parcel.createStringArrayList()!!,
                    coinBalance = parcel.readInt(),
                    isVerified = parcel.readInt() != 0,
                    showVerifyAccess = parcel.readInt() != 0,
                    isPremium = parcel.readInt() != 0,
                    lfMale = parcel.readInt() != 0,
                    lfFemale = parcel.readInt() != 0,
                    lfAge = parcel.readInt(),
                    lfSBaby = parcel.readInt() != 0,
                    lfSBoy = parcel.readInt() != 0,
                    lfSDaddy = parcel.readInt() != 0,
                    lfSMommy = parcel.readInt() != 0,
                    relStatus = if(parcel.readInt() != 0) UserRelationship.valueOf(parcel.readString()!!) else null,
                    eduStatus = if(parcel.readInt() != 0) UserEducation.valueOf(parcel.readString()!!) else null,
                    occupation = parcel.readString(),
                    salary = if(parcel.readInt() != 0) UserSalary.valueOf(parcel.readString()!!) else null,
                    languageCodes = parcel.createStringArrayList()!!,
                    bodyType = if(parcel.readInt() != 0) UserBodyType.valueOf(parcel.readString()!!) else null,
                    eyeColor = if(parcel.readInt() != 0) UserEyeColor.valueOf(parcel.readString()!!) else null,
                    hairType = if(parcel.readInt() != 0) UserHairType.valueOf(parcel.readString()!!) else null,
                    hairColor = if(parcel.readInt() != 0) UserHairColor.valueOf(parcel.readString()!!) else null,
                    favMusic = buildList {
                        // Reads exactly as many names as the stored count. A count of 0 yields an
                        // empty list.
                        repeat(parcel.readInt()) {
                            add(UserMusicType.valueOf(parcel.readString()!!))
                        }
                    },
                    aboutMe = parcel.readString(),
                    idealDate = parcel.readString(),
                    isOnline = parcel.readInt() != 0,
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ProfileView?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives defaults for when no user data is loaded yet. Strings and lists are empty, numbers
         * are 0 except lfAge, which is 18. Gender is MALE, every flag is false, and every optional
         * detail is null.
         */
        fun empty(): ProfileView {
            return ProfileView(
                username = "",
                email = "",
                userFullName = "",
                age = 0,
                locationAddress = "",
                gender = UserGender.MALE,
                profilePicturesUris = emptyList(),
                coinBalance = 0,
                isVerified = false,
                showVerifyAccess = false,
                isPremium = false,
                lfMale = false,
                lfFemale = false,
                lfAge = 18,
                lfSBaby = false,
                lfSBoy = false,
                lfSDaddy = false,
                lfSMommy = false,
                relStatus = null,
                eduStatus = null,
                occupation = null,
                salary = null,
                languageCodes = emptyList(),
                bodyType = null,
                eyeColor = null,
                hairType = null,
                hairColor = null,
                favMusic = emptyList(),
                aboutMe = null,
                idealDate = null,
                isOnline = false,
            )
        }
    }
}

/**
 * username is set to "" and not taken from the User. age is derived from birthday through toAge. A
 * gender that fromApi cannot map falls back to MALE. showVerifyAccess is true only when the
 * account is neither verified nor has a verification sent. A null favMusic becomes an empty list,
 * and entries whose numeric value fromApi rejects are dropped by mapNotNull rather than failing.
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
