/*
 * Shows and edits a profile's hair type and hair color as two sets of radio buttons bound to the
 * shared profile draft in ProfileEditViewModel. When the view is created, the stored values are
 * copied into the buttons first, and then click listeners are attached. Each later click writes
 * the chosen enum straight back into profileView. Nothing is saved from this fragment; it only
 * changes the shared draft.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileHairFragment : Hilt_ProfileHairFragment(R.layout.profile_hair_fragment) {
    /**
     * activityViewModels returns the instance scoped to the host activity, so every fragment using
     * it in that activity reads and writes the same profileView draft.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restoring runs before the click listeners are attached. Setting isChecked in code does
        // not fire an OnClickListener, so restoring never writes back into the draft.
        setHairType(profileViewModel.profileView.hairType)
        setHairColor(profileViewModel.profileView.hairColor)

        // Each type button assigns its own enum constant on click, so the last button clicked
        // decides profileView.hairType.
        requireView().findViewById<RadioButton>(R.id.pHairTypeStraight).setOnClickListener {
            profileViewModel.profileView.hairType = UserHairType.STRAIGHT
        }

        requireView().findViewById<RadioButton>(R.id.pHairTypeWavy).setOnClickListener {
            profileViewModel.profileView.hairType = UserHairType.WAVY
        }

        requireView().findViewById<RadioButton>(R.id.pHairTypeCurly).setOnClickListener {
            profileViewModel.profileView.hairType = UserHairType.CURLY
        }

        requireView().findViewById<RadioButton>(R.id.pHairTypeBald).setOnClickListener {
            profileViewModel.profileView.hairType = UserHairType.BALD
        }

        // Color clicks write hairColor, which is independent of hairType; choosing a color never
        // changes the type.
        requireView().findViewById<RadioButton>(R.id.pHairColorBlond).setOnClickListener {
            profileViewModel.profileView.hairColor = UserHairColor.BLOND
        }

        requireView().findViewById<RadioButton>(R.id.pHairColorChestnut).setOnClickListener {
            profileViewModel.profileView.hairColor = UserHairColor.CHESTNUT
        }

        requireView().findViewById<RadioButton>(R.id.pHairColorRed).setOnClickListener {
            profileViewModel.profileView.hairColor = UserHairColor.RED
        }

        requireView().findViewById<RadioButton>(R.id.pHairColorBlack).setOnClickListener {
            profileViewModel.profileView.hairColor = UserHairColor.BLACK
        }

        requireView().findViewById<RadioButton>(R.id.pHairColorGray).setOnClickListener {
            profileViewModel.profileView.hairColor = UserHairColor.GRAY
        }
    }

    /**
     * A null value unchecks all four type buttons. A non-null value only checks its matching
     * button and leaves the others as they are; for example, CURLY sets only pHairTypeCurly.
     */
    private fun setHairType(hairType: UserHairType?){
        if (hairType == null){
            requireView().findViewById<RadioButton>(R.id.pHairTypeStraight).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairTypeWavy).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairTypeCurly).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairTypeBald).isChecked = false
        }else {
            when (hairType) {
                UserHairType.STRAIGHT -> requireView().findViewById<RadioButton>(R.id.pHairTypeStraight).isChecked = true
                UserHairType.WAVY -> requireView().findViewById<RadioButton>(R.id.pHairTypeWavy).isChecked = true
                UserHairType.CURLY -> requireView().findViewById<RadioButton>(R.id.pHairTypeCurly).isChecked = true
                UserHairType.BALD -> requireView().findViewById<RadioButton>(R.id.pHairTypeBald).isChecked = true
            }
        }
    }

    /**
     * Works like setHairType over the five color buttons: null clears them all, and a value checks
     * only its matching button, e.g. GRAY checks pHairColorGray.
     */
    private fun setHairColor(hairColor: UserHairColor?){
        if (hairColor == null){
            requireView().findViewById<RadioButton>(R.id.pHairColorBlond).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairColorChestnut).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairColorRed).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairColorBlack).isChecked = false
            requireView().findViewById<RadioButton>(R.id.pHairColorGray).isChecked = false
        }else {
            when (hairColor) {
                UserHairColor.BLOND -> requireView().findViewById<RadioButton>(R.id.pHairColorBlond).isChecked = true
                UserHairColor.CHESTNUT -> requireView().findViewById<RadioButton>(R.id.pHairColorChestnut).isChecked = true
                UserHairColor.RED -> requireView().findViewById<RadioButton>(R.id.pHairColorRed).isChecked = true
                UserHairColor.BLACK -> requireView().findViewById<RadioButton>(R.id.pHairColorBlack).isChecked = true
                UserHairColor.GRAY -> requireView().findViewById<RadioButton>(R.id.pHairColorGray).isChecked = true
            }
        }
    }
}
