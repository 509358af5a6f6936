package com.braverix.suggar.core.presentation

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialogs. Each one inflates its own layout in onCreateView and sets it up in
 * onViewCreated.
 */
abstract class BaseDialogFragment : DialogFragment()
