/*
 * Lists up to three subscription tiers and starts a purchase when the user taps a tier that has
 * not been bought. onCreate subscribes to the view model's view state and failures, then asks for
 * subscription info. onViewStateChanged fills the tier views, turns the progress indicator on or
 * off, or navigates up after a purchase. onViewCreated wires the tier clicks and, depending on the
 * navigation argument, opens the benefits dialog.
 */
package com.braverix.suggar.presentation.subscription

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.failure
import com.braverix.suggar.core.extension.observe
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.subscription_fragment.*
import java.util.UUID

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment(R.layout.subscription_fragment) {

    private val args : SubscriptionFragmentArgs by navArgs()
    private val subscriptionViewModel : SubscriptionViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(subscriptionViewModel.subscriptionViewState, ::onViewStateChanged)
        failure(subscriptionViewModel.failure, ::handleFailure)
        // Runs on every onCreate, including after a recreation, so the subscription info is
        // fetched again each time.
        subscriptionViewModel.requestSubscriptionInfo()
    }

    private fun onViewStateChanged(viewState : SubscriptionViewState?) {
        // Progress is hidden first, so every state except Loading and Purchasing leaves it off.
        baseActivity.showProgress(false)

        when(viewState) {
            is SubscriptionViewState.AvailableSubscriptions -> {
                // getOrNull skips missing products: with two products, subTier3 keeps its earlier
                // info, and any products after the third are ignored.
                viewState.subscriptionProducts.getOrNull(0)?.let { subTier1.subscriptionInfo = it }
                viewState.subscriptionProducts.getOrNull(1)?.let { subTier2.subscriptionInfo = it }
                viewState.subscriptionProducts.getOrNull(2)?.let { subTier3.subscriptionInfo = it }
            }
            is SubscriptionViewState.Loading -> baseActivity.showProgress(true)
            is SubscriptionViewState.Purchasing -> baseActivity.showProgress(true)
            is SubscriptionViewState.SubscriptionPurchased -> navController.navigateUp()
            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        subTier1.setOnClickListener {
            subTier1?.subscriptionInfo?.let {
                // A tier whose info has not arrived yet does nothing, and a tier that is already
                // purchased is never bought again.
                if (!it.isPurchased) subscriptionViewModel.requestPurchaseSubscription(requireActivity(), it)
            }
        }

        subTier2.setOnClickListener {
            subTier2?.subscriptionInfo?.let {
                if (!it.isPurchased) subscriptionViewModel.requestPurchaseSubscription(requireActivity(), it)
            }
        }

        subTier3.setOnClickListener {
            subTier3?.subscriptionInfo?.let {
                if (!it.isPurchased) subscriptionViewModel.requestPurchaseSubscription(requireActivity(), it)
            }
        }

        subBenefits.setOnClickListener { showSubscriptionBenefits() }

        // The argument defaults to true, so the dialog shows whenever the view is created unless
        // the caller passed false, or one is still there, as after a recreation.
        if (args.subShowBenefitsDialog && childFragmentManager.fragments.none { it is SubscriptionBenefitsDialog }) {
            showSubscriptionBenefits()
        }
    }

    /**
     * Any caller can open the dialog, including the benefits button and onViewCreated.
     */
    fun showSubscriptionBenefits() {
        SubscriptionBenefitsDialog().also {
            it.setPositiveAction(getString(R.string.text_subscription_benefits_become_premium)) {
                // The action only closes the dialog, which is what the button does anyway when no
                // action is set.
                it.dismiss()
            }

            // The tag is random on each call, so the dialog cannot be found by tag; the check in
            // onViewCreated looks for its type instead.
            it.show(childFragmentManager, UUID.randomUUID().toString())
        }
    }
}
