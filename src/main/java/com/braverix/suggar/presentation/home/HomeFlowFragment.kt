/*
 * Hosts the home screen: three buttons switch a nested navigation graph between match, chat list
 * and profile menu. A banner ad is shown or hidden by premium status, and a terms dialog appears
 * for users who have not accepted the terms. Ad visibility is set once in onViewCreated from the
 * authenticator's current user, and again whenever onPremiumStateChanged fires. All tab navigation
 * goes through the child NavController. The terms dialog either records acceptance through
 * userModify or signs the user out through userSignOut.
 */
package com.braverix.suggar.presentation.home

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.braverix.suggar.R
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserModifyRequest
import com.braverix.suggar.domain.usecase.Authenticator
import com.braverix.suggar.domain.usecase.UserModify
import com.braverix.suggar.domain.usecase.UserSignOut
import com.braverix.suggar.presentation.dialog.TermsAcceptanceDialog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class HomeFlowFragment : Hilt_HomeFlowFragment(R.layout.home_flow_fragment) {

    @Inject
    lateinit var userModify: UserModify

    @Inject
    lateinit var userSignOut: UserSignOut

    @Inject
    lateinit var authenticator: Authenticator

    /**
     * Resolved on first use, so it must only be read once the view exists; the cast throws if
     * homeFragmentContainer does not hold a NavHostFragment.
     */
    private val navChildController by lazy {
        childFragmentManager
            .findFragmentById(R.id.homeFragmentContainer).let {
                it as NavHostFragment
            }.navController
    }

    override fun observePremiumChanges(): Boolean = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.homeProfile).setOnClickListener {
            navProfileFragment()
        }
        requireView().findViewById<MaterialButton>(R.id.homeMatch).setOnClickListener {
            navMatchFragment()
        }
        requireView().findViewById<MaterialButton>(R.id.homeChats).setOnClickListener {
            navChatListFragment()
        }
        // A null user counts as not premium, so the banner is loaded and shown.
        val currentUser = authenticator.getCurrentUser()
        if (currentUser?.isPremium == true) {
            requireView().findViewById<AdView>(R.id.homeAdBannerView).visibility = View.GONE
        } else {
            requireView().findViewById<AdView>(R.id.homeAdBannerView).loadAd(
                AdRequest.Builder().build()
            )
            requireView().findViewById<AdView>(R.id.homeAdBannerView).visibility = View.VISIBLE
        }

        val termsUser = authenticator.getCurrentUser()
        // Comparing with false means a null user never gets the dialog, only a user whose flag is
        // explicitly false.
        if (termsUser?.isAcceptedTerms == false) {
            // After a recreation the dialog is already there: it gets its actions again.
            val restoredDialog = childFragmentManager.fragments.filterIsInstance<TermsAcceptanceDialog>().firstOrNull()
            val termsAcceptDialog = restoredDialog ?: TermsAcceptanceDialog()
            // Accepting persists only acceptedTerms = true; every other UserModifyRequest field
            // keeps its default value.
            termsAcceptDialog.setPositiveAction {
                userModify(
                    UserModifyRequest(
                        acceptedTerms = true,
                    )
                )
                termsAcceptDialog.dismiss()
            }
            // The dialog is dismissed first, then the session is signed out and the activity logs
            // out.
            termsAcceptDialog.setNegativeAction {
                termsAcceptDialog.dismiss()
                userSignOut(Unit)
                baseActivity.logout()
            }
            // A random tag makes every show unique, so the dialog is found by its class.
            if (restoredDialog == null) termsAcceptDialog.show(childFragmentManager, UUID.randomUUID().toString())
        }
    }

    /**
     * Repeats the onViewCreated ad logic: a null state is treated as not premium, and each
     * non-premium call sends a fresh ad request.
     */
    override fun onPremiumStateChanged(isPremium: Boolean?) {
        super.onPremiumStateChanged(isPremium)
        if (isPremium == true) {
            requireView().findViewById<AdView>(R.id.homeAdBannerView).visibility = View.GONE
        } else {
            requireView().findViewById<AdView>(R.id.homeAdBannerView).loadAd(
                AdRequest.Builder().build()
            )
            requireView().findViewById<AdView>(R.id.homeAdBannerView).visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when already on match; otherwise it pops back to matchFragment (kept, since
     * inclusive is false) and then navigates, so repeated taps do not stack copies.
     */
    private fun navMatchFragment() {
        if (navChildController.currentDestination?.id != R.id.matchFragment) {
            navChildController.popBackStack(
                R.id.matchFragment,
                false,
            )
            navChildController.navigate(R.id.action_global_matchFragment)
        }
    }

    /**
     * Popping to matchFragment first keeps the stack two deep: from match → profileMenu, tapping
     * Chats pops profileMenu and pushes chatList, giving match → chatList.
     */
    private fun navChatListFragment() {
        if (navChildController.currentDestination?.id != R.id.chatListFragment) {
            navChildController.popBackStack(
                R.id.matchFragment,
                false,
            )
            navChildController.navigate(R.id.action_global_chatListFragment)
        }
    }

    private fun navProfileFragment() {
        if (navChildController.currentDestination?.id != R.id.profileMenuFragment) {
            navChildController.popBackStack(
                R.id.matchFragment,
                false,
            )
            navChildController.navigate(R.id.action_global_profileMenuFragment)
        }
    }

    private fun onUserChanged(user: User?) {
        if (user?.isPremium == true) {
            requireView().findViewById<AdView>(R.id.homeAdBannerView).visibility = View.GONE
        } else {
            requireView().findViewById<AdView>(R.id.homeAdBannerView).visibility = View.VISIBLE
        }
    }
}
