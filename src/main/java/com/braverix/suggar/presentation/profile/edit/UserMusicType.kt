/*
 * Enumerates music-type options with API codes from 0 to 8 and label resources, and maps a code
 * back to an option.
 */
package com.braverix.suggar.presentation.profile.edit

import androidx.annotation.StringRes
import com.braverix.suggar.R

// 음악 종류 옵션
enum class UserMusicType(val apiValue: Int, @StringRes val stringRes: Int) {
    /**
     * Each code must stay unique among entries, since fromApi returns the first entry whose
     * apiValue equals the input.
     */
    POP(0, R.string.text_p_music_pop),
    ROCK(1, R.string.text_p_music_rock),
    HIP_HOP(2, R.string.text_p_music_hiphop),
    CLASSIC(3, R.string.text_p_music_classic),
    JAZZ(4, R.string.text_p_music_jazz),
    ELECTRONIC(5, R.string.text_p_music_electronic),
    INDIE(6, R.string.text_p_music_indie),
    RNB(7, R.string.text_p_music_rnb),
    COUNTRY(8, R.string.text_p_music_country);

    companion object {
        /**
         * fromApi(7) gives RNB, while null or 9 gives null, which the caller has to handle.
         */
        fun fromApi(api: Int?): UserMusicType? = api?.let { code -> values().firstOrNull { it.apiValue == code } }
    }
}
