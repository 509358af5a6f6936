/*
 * Base for the app's fragments: it inflates the layout id passed to the Fragment constructor and
 * gives subclasses navigation, snackbar messages and shared failure handling. baseActivity casts
 * the host to BaseActivity, so the first access throws if the host is any other activity.
 * Fragments that return true from observePremiumChanges receive onPremiumStateChanged for changes
 * to the activity's premium LiveData.
 */
package com.braverix.suggar.core.presentation

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.braverix.suggar.R
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.extension.appContext
import com.braverix.suggar.core.extension.observe
import com.braverix.suggar.core.extension.viewContainer
import com.google.android.material.snackbar.Snackbar

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId), OnFailure {


    /**
     * Resolved on first use, which must come after the fragment sits in a navigation host, or
     * findNavController throws.
     */
    val navController: NavController by lazy { findNavController() }
    val baseActivity by lazy { requireActivity() as BaseActivity }


    open fun observePremiumChanges(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked once in onCreate, so an override must give its answer by then; changing it later
        // has no effect.
        if (observePremiumChanges()) {
            observe(baseActivity.userPremiumState, ::onPremiumStateChanged)
        }
    }

    fun hideKeyboard() {
        (activity as? BaseActivity)?.hideKeyBoard()
    }

    fun notify(@StringRes message: Int) = Snackbar.make(viewContainer, message, Snackbar.LENGTH_SHORT).show()

    fun notify(message: String) = Snackbar.make(viewContainer, message, Snackbar.LENGTH_SHORT).show()

    /**
     * The snackbar stays until the action is tapped or it is dismissed, because of
     * LENGTH_INDEFINITE.
     */
    fun notifyWithAction(@StringRes message: Int, @StringRes actionText: Int, action: () -> Any?) {

        val snackBar = Snackbar.make(viewContainer, message, Snackbar.LENGTH_INDEFINITE)

        snackBar.setAction(actionText) {
            action.invoke()
        }

        snackBar.setActionTextColor(ContextCompat.getColor(appContext, R.color.colorAccent))

        snackBar.show()
    }

    fun notifyWithAction(message: String, @StringRes actionText: Int, action: () -> Any?) {

        val snackBar = Snackbar.make(viewContainer, message, Snackbar.LENGTH_INDEFINITE)

        snackBar.setAction(actionText) {
            action.invoke()
        }

        snackBar.setActionTextColor(ContextCompat.getColor(appContext, R.color.colorAccent))

        snackBar.show()
    }

    /**
     * Hides progress first, then maps the failure to a reaction: Unauthorized logs out with no
     * message, ServerError shows the server's message or a fallback string, and a FeatureFailure
     * with a null defaultMessage shows nothing.
     */
    override fun handleFailure(failure: Failure?) {

        baseActivity.showProgress(false)

        when (failure) {
            is Failure.Unauthorized -> baseActivity.logout()
            is Failure.ServerError -> notify(
                failure.errorResponse.message ?: getString(R.string.failure_server_error)
            )
            is Failure.DatabaseError -> notify(getString(R.string.failure_database_error))
            is Failure.NetworkConnection -> notify(getString(R.string.failure_network_connection))
            is Failure.FeatureFailure -> failure.defaultMessage?.let { notify(it) }
            else -> {}
        }

    }

    open fun onPremiumStateChanged(isPremium: Boolean?) {}

    open fun onBackPressed() {}

}
