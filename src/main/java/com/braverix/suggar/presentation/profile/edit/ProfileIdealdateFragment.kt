/*
 * Edits the profile's free-text ideal-date field and shows a live character counter beneath it. A
 * TextWatcher copies every text change into the shared profileView.idealDate and refreshes the
 * counter text. The stored value is loaded into the field only after the watcher is attached.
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
class ProfileIdealdateFragment : Hilt_ProfileIdealdateFragment(R.layout.profile_ideal_date_fragment) {
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The watcher is registered before setText fills the field from the draft, so that first
        // fill also runs afterTextChanged and shows the starting count.
        requireView().findViewById<SuggarEditText>(R.id.pIddateField).editText
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    profileViewModel.profileView.idealDate = s.toString()
                    // The counter is formatted from the current length and the fixed 400; for
                    // example, 12 typed characters pass 12 and 400 to the format string.
                    requireView().findViewById<SuggarEditText>(R.id.pIddateField).setWarning(
                        getString(
                            R.string.format_p_aboutme_allowed_char_number,
                            s?.length ?: 0,
                            400
                        )
                    )
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

        requireView().findViewById<SuggarEditText>(R.id.pIddateField).editText.setText(
            profileViewModel.profileView.idealDate
        )
    }
}
