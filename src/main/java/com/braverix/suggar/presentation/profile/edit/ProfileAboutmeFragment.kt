/*
 * Edits the free-text about-me entry of the profile kept in ProfileEditViewModel. The view model
 * is taken from the host activity's scope, so it shares profileView with other fragments such as
 * the body type screen. A text watcher copies every change into profileView.aboutMe and refreshes
 * a character-count warning on the field. Once the watcher is in place, the stored text is loaded
 * into the field.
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
class ProfileAboutmeFragment : Hilt_ProfileAboutmeFragment(R.layout.profile_aboutme_fragment){

    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<SuggarEditText>(R.id.pAbmeSuggarField).editText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
            override fun afterTextChanged(p0: Editable?) {
                profileViewModel.profileView.aboutMe = p0.toString()
                // Shows the current character count against the allowed maximum
                requireView().findViewById<SuggarEditText>(R.id.pAbmeSuggarField).setWarning(getString(R.string.format_p_aboutme_allowed_char_number, p0?.length ?: 0, 400))
            }
        })
        // This runs after the watcher is attached, so loading the stored text fires
        // afterTextChanged once. For example, "Hello" shows the warning with 5 against 400
        // straight away.
        requireView().findViewById<SuggarEditText>(R.id.pAbmeSuggarField).editText.setText(profileViewModel.profileView.aboutMe)
    }

}
