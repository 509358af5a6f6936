/*
 * Shows the subscription benefits in a dialog that has a close button and an action button. The
 * caller sets the action text and callback through setPositiveAction before the dialog is shown.
 * onViewCreated puts that text on the button, and each tap on the button then runs the stored
 * callback or, if none is stored, closes the dialog.
 */
package com.braverix.suggar.presentation.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.braverix.suggar.R
import kotlinx.android.synthetic.main.dialog_subscription.*

class SubscriptionBenefitsDialog : DialogFragment() {
    // Stays null until setPositiveAction is called; the button then shows the default premium text
    // and a tap closes the dialog.
    private var positiveText: String? = null
    private var positiveAction : (() -> Unit)? = null

    // Call this before show, since the text is only read when the view is created; the action is
    // read on every tap.
    fun setPositiveAction(text : String, action : () -> Unit) {
        this.positiveText = text
        this.positiveAction = action
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialog already exists at this point, so its window can take the fade animation
        // style.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimFade
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog that has not been created yet, so it has to run here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_subscription, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap on the root layout closes the dialog only while it is cancelable; otherwise any
        // listener already set there is removed.
        if (isCancelable) benefitsDialogRoot.setOnClickListener { dismiss() } else benefitsDialogRoot.setOnClickListener(null)

        dialogSubClose.setOnClickListener { dismiss() }
        // Without an action, as when restored after a recreation, the button closes the dialog
        dialogSubAction.setOnClickListener { positiveAction?.invoke() ?: dismiss() }
        dialogSubAction.text = positiveText ?: getString(R.string.text_subscription_benefits_become_premium)
    }
}
