/*
 * Shows the music step of profile editing as nine radio buttons and keeps their checked state in
 * step with favMusic on the activity-scoped ProfileEditViewModel, so every page of the same
 * activity edits one shared profileView. When the view is created, setMusicList ticks the buttons
 * for the stored genres, and only after that are change listeners attached. Each listener ignores
 * which button changed and calls getSelectedMusic. That method reads all nine buttons again and
 * replaces favMusic with the list it builds.
 */
package com.braverix.suggar.presentation.profile.edit

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.activityViewModels
import com.braverix.suggar.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileMusicFragment : Hilt_ProfileMusicFragment(R.layout.profile_music_fragment) {
    /**
     * Scoped to the host activity, so a value written here outlives page switches and is seen by
     * the other edit fragments.
     */
    val profileViewModel: ProfileEditViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any listener is attached, so restoring the stored genres does not write back
        // to the view model; with an empty collection no button is checked.
        setMusicList(profileViewModel.profileView.favMusic)
        // All nine listeners have the same body and ignore both the button and its new state, so
        // any check or uncheck rebuilds the whole list and favMusic mirrors all nine buttons
        // rather than one change.
        view.findViewById<RadioButton>(R.id.pMusPop).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusRock).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusHiphop).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusClassic).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusJazz).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusElectronic).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusIndie).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusRnb).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
        view.findViewById<RadioButton>(R.id.pMusCountry).setOnCheckedChangeListener { _, _ ->
            profileViewModel.profileView.favMusic = getSelectedMusic()
        }
    }

    /**
     * Builds the list in this fixed genre order, whatever the click order: Jazz clicked before
     * Rock gives [ROCK, JAZZ], and nothing checked gives an empty list. Uses requireView, so it
     * must only run while the view exists, as it does from the listeners set in onViewCreated.
     */
    private fun getSelectedMusic(): List<UserMusicType> {
        val selectedMusic = mutableListOf<UserMusicType>()
        if (requireView().findViewById<RadioButton>(R.id.pMusPop).isChecked) {
            selectedMusic.add(UserMusicType.POP)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusRock).isChecked) {
            selectedMusic.add(UserMusicType.ROCK)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusHiphop).isChecked) {
            selectedMusic.add(UserMusicType.HIP_HOP)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusClassic).isChecked) {
            selectedMusic.add(UserMusicType.CLASSIC)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusJazz).isChecked) {
            selectedMusic.add(UserMusicType.JAZZ)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusElectronic).isChecked) {
            selectedMusic.add(UserMusicType.ELECTRONIC)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusIndie).isChecked) {
            selectedMusic.add(UserMusicType.INDIE)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusRnb).isChecked) {
            selectedMusic.add(UserMusicType.RNB)
        }
        if (requireView().findViewById<RadioButton>(R.id.pMusCountry).isChecked) {
            selectedMusic.add(UserMusicType.COUNTRY)
        }
        return selectedMusic
    }

    /**
     * Only sets buttons to checked and never unchecks any, so it depends on a freshly inflated
     * view; a genre listed twice just checks the same button again.
     */
    private fun setMusicList(music: Collection<UserMusicType>) {
        music.forEach {
            // A value without its own branch falls to the empty else and leaves every button
            // unchanged.
            when(it) {
                UserMusicType.POP -> {
                    requireView().findViewById<RadioButton>(R.id.pMusPop).isChecked = true
                }
                UserMusicType.ROCK -> {
                    requireView().findViewById<RadioButton>(R.id.pMusRock).isChecked = true
                }
                UserMusicType.HIP_HOP -> {
                    requireView().findViewById<RadioButton>(R.id.pMusHiphop).isChecked = true
                }
                UserMusicType.CLASSIC -> {
                    requireView().findViewById<RadioButton>(R.id.pMusClassic).isChecked = true
                }
                UserMusicType.JAZZ -> {
                    requireView().findViewById<RadioButton>(R.id.pMusJazz).isChecked = true
                }
                UserMusicType.ELECTRONIC -> {
                    requireView().findViewById<RadioButton>(R.id.pMusElectronic).isChecked = true
                }
                UserMusicType.INDIE -> {
                    requireView().findViewById<RadioButton>(R.id.pMusIndie).isChecked = true
                }
                UserMusicType.RNB -> {
                    requireView().findViewById<RadioButton>(R.id.pMusRnb).isChecked = true
                }
                UserMusicType.COUNTRY -> {
                    requireView().findViewById<RadioButton>(R.id.pMusCountry).isChecked = true
                }
                else -> {}
            }
        }
    }
}
