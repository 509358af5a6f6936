/*
 * Builds lists from the JVM's ISO country and language codes: sorted display names localized into
 * a given locale, English by default, or unsorted Locale objects per language code.
 */
package com.braverix.suggar.core.extension

import java.util.Locale

/**
 * Each country code becomes a Locale with an empty language, so code "FR" with English yields
 * "France".
 */
fun getISOCountryNames(localeLanguage: Locale = Locale.ENGLISH): List<String> {
    val locales = Locale.getISOCountries()
    val countries = mutableListOf<String>()
    for (countryCode in locales) {
        val locale = Locale("", countryCode)
        locale.getDisplayCountry(localeLanguage)?.let { countries.add(it) }
    }
    // Sorting uses natural String order, which is case-sensitive and not locale-aware.
    return countries.sorted()
}

fun getDisplayLanguages(localeLanguage: Locale = Locale.ENGLISH): List<String> {
    val languages = Locale.getISOLanguages()
    val displayLanguages = mutableListOf<String>()
    for (language in languages) {
        val locale = Locale(language, "")
        locale.getDisplayLanguage(localeLanguage)?.let { displayLanguages.add(it) }
    }
    return displayLanguages.sorted()
}

/**
 * Unlike the display-name helpers, returns locales in getISOLanguages order.
 */
fun getLocaleLanguages(): MutableList<Locale> {
    val languages = Locale.getISOLanguages()
    val locales = mutableListOf<Locale>()
    for (language in languages) {
        locales.add(Locale(language, ""))
    }
    return locales
}

/**
 * Codes are used as given; an empty list yields an empty list.
 */
fun getLocaleLanguagesByISOCodes(codesISO: List<String>): MutableList<Locale> {
    val locales = mutableListOf<Locale>()
    for (language in codesISO) {
        locales.add(Locale(language, ""))
    }
    return locales
}
