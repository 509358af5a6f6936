/*
 * Shows terms in a web view with accept and reject buttons, and cannot be dismissed by cancelling.
 * Both buttons only run the caller's callbacks, so those callbacks decide whether and when the
 * dialog closes.
 */
package com.braverix.suggar.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import com.braverix.suggar.R
import com.braverix.suggar.core.presentation.BaseDialogFragment

class TermsAcceptanceDialog : BaseDialogFragment() {

    private var acceptAction: (() -> Unit)? = null
    private var negativeAction: (() -> Unit)? = null

    fun setPositiveAction(action: (() -> Unit)? = null) {
        acceptAction = action
    }

    fun setNegativeAction(action: (() -> Unit)? = null) {
        negativeAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_terms_acceptance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside touches no longer close the dialog, which leaves the two
        // buttons as the only exits.
        isCancelable = false

        // With no action set, the click does nothing and the dialog stays open.
        view.findViewById<Button>(R.id.dialogTermsReject).setOnClickListener {
            negativeAction?.invoke()
        }
        view.findViewById<Button>(R.id.dialogTermsAccept).setOnClickListener {
            acceptAction?.invoke()
        }
        loadTerms()
    }

    private fun loadTerms() {
        view?.findViewById<WebView>(R.id.dialogTermsWebView)?.apply {
            // A plain WebViewClient keeps navigation inside this WebView instead of handing links
            // to another app.
            webViewClient = WebViewClient()

            // Passing true also clears disk-cached files, so the page is fetched again rather than
            // served from an earlier copy.
            clearCache(true)
            setLayerType(View.LAYER_TYPE_NONE, null)
            settings.javaScriptEnabled = true

            loadUrl("https://app.example/terminos.html")
        }
    }
}
