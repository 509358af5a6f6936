/*
 * Extension properties giving a BaseFragment its host activity's main fragment container view and
 * the application context.
 */
package com.braverix.suggar.core.extension

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentContainerView

import com.braverix.suggar.R
import com.braverix.suggar.core.presentation.BaseActivity
import com.braverix.suggar.core.presentation.BaseFragment

/**
 * Get the activity's main fragment container view
 * */
val BaseFragment.viewContainer: View
    get() = (activity as BaseActivity).findViewById<FragmentContainerView>(R.id.mainFragmentContainer)

/**
 * Throws NullPointerException when the fragment has no activity, since the safe call then yields
 * null.
 */
val BaseFragment.appContext: Context
    get() = activity?.applicationContext!!
