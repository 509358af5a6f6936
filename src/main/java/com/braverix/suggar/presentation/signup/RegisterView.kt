/*
 * Holds the sign-up form's answers from pages 1 and 2, plus a nested ProfileView, and makes them
 * Parcelable so RegisterViewModel can keep them in a SavedStateHandle. writeToParcel writes the
 * fields in a fixed order, and CREATOR reads them back in that same order, with the nested
 * ProfileView last. empty() supplies the starting state before any page is filled in.
 */
package com.braverix.suggar.presentation.signup

import android.os.Parcel
import android.os.Parcelable
import com.braverix.suggar.presentation.profile.edit.ProfileView
import com.braverix.suggar.presentation.profile.edit.UserGender
import java.util.Calendar
import java.util.Date

data class RegisterView(
    var email: String,
    var password: String,
    var passwordConfirm: String,

    // Page 1
    var userFullName: String,
    var isTermsAccepted: Boolean,

    // Page 2
    var userGender: UserGender,
    var userBirthday: Date,
    var userCountry: String,
    var userState: String,

    var profileView: ProfileView

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegisterView> {
            override fun createFromParcel(parcel: Parcel): RegisterView {
                // Each read must match writeToParcel in order and type. Swapping two string writes
                // would silently put one value into another field, and a type mismatch would
                // misalign every read after it.
                return RegisterView(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    UserGender.valueOf(parcel.readString()!!),
                    (parcel.readSerializable() as Date),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    ProfileView.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<RegisterView?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Starting state: blank strings, terms not accepted, MALE gender, and the current moment
         * as birthday. That birthday fails step 2's 18-year check unless the user changes it.
         */
        fun empty() = RegisterView(
            "",
            "",
            "",
            "",
            false,
            UserGender.MALE,
            Calendar.getInstance().time,
            "",
            "",
            ProfileView.empty()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(password)
        parcel.writeString(passwordConfirm)
        parcel.writeString(userFullName)
        parcel.writeInt(if (isTermsAccepted) 1 else 0)
        // The gender is stored by its enum name, so renaming a UserGender constant stops older
        // saved state from restoring; valueOf throws on an unknown name.
        parcel.writeString(userGender.name)
        parcel.writeSerializable(userBirthday)
        parcel.writeString(userCountry)
        parcel.writeString(userState)

        // This is written last because createFromParcel hands the rest of the parcel straight to
        // ProfileView.CREATOR after reading userState.
        profileView.writeToParcel(parcel, 0)
    }
}
