/*
 * Binds the occupation text field to occupation on the activity-scoped ProfileEditViewModel: the
 * stored value is written into the field first, and then a watcher copies every later edit back.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import com.braverix.suggar.presentation.ui.SuggarEditText
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileOccupationFragment : Hilt_ProfileOccupationFragment(R.layout.profile_occupation_fragment) {
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null occupation shows as an empty field; this runs before the watcher exists, so
        // filling the field does not echo into the model.
        view.findViewById<SuggarEditText>(R.id.pOccupation).editText
            .setText(profileViewModel.profileView.occupation ?: "")
        view.findViewById<SuggarEditText>(R.id.pOccupation).editText
            .addTextChangedListener(object: TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // After any edit, clearing the field stores an empty string, not null.
                    profileViewModel.profileView.occupation = s.toString()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
    }
}
