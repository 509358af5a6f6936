/*
 * Lets the user pick their spoken languages from every locale language, sorted by display name.
 * The list position of a clicked item is mapped back to its locale, and that locale's language
 * code is added to or removed from a working list. After each click the list is written to the
 * shared profile being edited.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.getLocaleLanguagesByISOCodes
import com.braverix.suggar.core.extension.getLocaleLanguages
import com.braverix.suggar.presentation.ui.SuggarMultiSelector
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ProfileLanguagesFragment : Hilt_ProfileLanguagesFragment(R.layout.profile_languages_fragment), SuggarMultiSelector.OnMultiSelectorEvent {

    private val profileViewModel: ProfileEditViewModel by activityViewModels()

    /**
     * Sorted by display name, so a position in the selector matches the same index here and in
     * `mLanguages`.
     */
    private val mLanguagesLocale = getLocaleLanguages().sortedBy { locale -> locale.displayLanguage }

    private val mLanguages = mLanguagesLocale.map { it.displayLanguage }

    /**
     * Holds language codes taken from `Locale.language`, not display names.
     */
    private val selectedLanguageCodes = mutableListOf<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Init languages
        selectedLanguageCodes.addAll(profileViewModel.profileView.languageCodes)

        // Languages MultiSelector
        view.findViewById<SuggarMultiSelector>(R.id.languagesMultiselector).setOnMultiSelectorEvent(this)
        view.findViewById<SuggarMultiSelector>(R.id.languagesMultiselector).apply {
            // Preselected items are given as display names in the default locale, so they match
            // the strings in `mLanguages`.
            setItems(mLanguages, getLocaleLanguagesByISOCodes(selectedLanguageCodes).map { it.getDisplayLanguage(Locale.getDefault()) })
        }
    }

    override fun onItemClicked(position: Int, item: Any, isSelected: Boolean) {
        if(isSelected) {
            selectedLanguageCodes.add(mLanguagesLocale[position].language)
        } else if (!isSelected) {
            // `remove` drops only the first matching code and does nothing if the code is absent.
            selectedLanguageCodes.remove(mLanguagesLocale[position].language)
        }
        // The whole working list is assigned after every click, so the profile always gets the
        // current selection.
        profileViewModel.profileView.languageCodes = selectedLanguageCodes
    }

}
