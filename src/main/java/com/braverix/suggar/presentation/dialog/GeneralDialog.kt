/*
 * Shows a dialog with a title, a message, an optional icon, a positive button and a negative
 * button that appears only on request. Values are kept in fields and copied into the inflated view
 * in onViewCreated, so anything set before showing takes effect when the view is built. The title,
 * message and icon setters also push a new value into an existing view, so they can change a
 * dialog already on screen. The button setters only store values and must be called before the
 * view is created.
 */
package com.braverix.suggar.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.isGone
import com.braverix.suggar.core.presentation.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class GeneralDialog : BaseDialogFragment() {

    /**
     * Read in onViewCreated; while view is null, before creation or after destruction, the setter
     * only stores the value.
     */
    var title: String = ""
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.dialogGeneralTitle)?.text = value
        }

    var message: String = ""
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.dialogGeneralMessage)?.text = value
        }

    private var positiveText: String? = null
    private var positiveAction: (() -> Unit)? = null
    private var negativeText: String? = null
    private var showNegative: Boolean = false
    private var negativeAction: (() -> Unit)? = null

    /**
     * Drawable resource id, with null meaning no icon; the setter swaps the image and recomputes
     * the icon's visibility from whether a value is present.
     */
    var icon: Int? = null
        set(value) {
            field = value
            value?.let { view?.findViewById<ImageView>(R.id.dialogGeneralIcon)?.setImageResource(it) }
            view?.findViewById<ImageView>(R.id.dialogGeneralIcon)?.visibility = isGone(value == null)
        }

    fun setPositiveAction(text: String, action: (() -> Unit)? = null) {
        positiveText = text
        positiveAction = action
    }

    /**
     * Calling this is the only way the negative button becomes visible; if it is never called, the
     * text falls back to the cancel string but stays hidden.
     */
    fun setNegativeAction(text: String, action: (() -> Unit)? = null) {
        showNegative = true
        negativeText = text
        negativeAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_general_two_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.dialogGeneralTitle).text = title
        view.findViewById<TextView>(R.id.dialogGeneralMessage).text = message

        // When setNegativeAction was never called, showNegative is false, so true is passed to
        // isGone.
        view.findViewById<MaterialButton>(R.id.dialogGeneralNegative).visibility = isGone(!showNegative)
        view.findViewById<MaterialButton>(R.id.dialogGeneralNegative).text =
            negativeText ?: getString(R.string.dialog_negative_cancel)
        // Without an action the button closes the dialog; a set action has to close it if needed.
        view.findViewById<MaterialButton>(R.id.dialogGeneralNegative).setOnClickListener {
            negativeAction?.invoke() ?: dismiss()
        }

        view.findViewById<MaterialButton>(R.id.dialogGeneralPositive).text =
            positiveText ?: getString(R.string.dialog_positive_ok)
        view.findViewById<MaterialButton>(R.id.dialogGeneralPositive).setOnClickListener {
            // invoke returns Unit, which is never null, so dismiss runs only when no action was
            // set.
            positiveAction?.invoke() ?: dismiss()
        }

        // With icon null nothing here runs, so the icon view keeps the visibility it has in the
        // layout.
        icon?.let {
            view.findViewById<ImageView>(R.id.dialogGeneralIcon)?.setImageResource(it)
            view.findViewById<ImageView>(R.id.dialogGeneralIcon)?.visibility = isGone(false)
        }
    }
}
