/*
 * Drives the subscription screen. Each public request first publishes Loading, then runs a use
 * case whose result is folded into either the inherited failure handler or a success state. The
 * screen observes the read-only subscriptionViewState, and only this class writes the private
 * mutable holder behind it. Listing products and buying one are independent calls. A purchase
 * takes a SubscriptionProduct, whose skuDetails are forwarded together with the Activity.
 */
package com.braverix.suggar.presentation.subscription

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braverix.suggar.core.presentation.BaseViewModel
import com.braverix.suggar.domain.model.PurchaseRequest
import com.braverix.suggar.domain.model.SubscriptionProduct
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.usecase.GetStoreSubscriptions
import com.braverix.suggar.domain.usecase.GetUserPurchases
import com.braverix.suggar.domain.usecase.PurchaseSubscription

class SubscriptionViewModel(
	private val getStoreSubscriptions: GetStoreSubscriptions,
    private val getUserPurchases: GetUserPurchases,
    private val purchaseSubscription: PurchaseSubscription
) : BaseViewModel() {

    private val _subscriptionViewState: MutableLiveData<SubscriptionViewState> = MutableLiveData()
    /**
     * Exposed as LiveData so observers can read states but cannot set them.
     */
    val subscriptionViewState: LiveData<SubscriptionViewState> get() = _subscriptionViewState

    fun requestSubscriptionInfo() {
        _subscriptionViewState.value = SubscriptionViewState.Loading
        getStoreSubscriptions(Unit) { it.fold(::handleFailure, ::onSubscriptionList) }
    }

    fun requestPurchaseSubscription(activity: Activity, subscriptionProduct: SubscriptionProduct) {
        _subscriptionViewState.value = SubscriptionViewState.Loading
        purchaseSubscription(PurchaseRequest(activity, subscriptionProduct.skuDetails)) {
            it.fold(::handleFailure, ::onSubscriptionPurchased)
        }
    }

    private fun onSubscriptionList(list: List<SubscriptionProduct>) {
        _subscriptionViewState.value = SubscriptionViewState.AvailableSubscriptions(list)
    }

    private fun onSubscriptionPurchased(user: User) {
        _subscriptionViewState.value = SubscriptionViewState.SubscriptionPurchased(user)
    }
}
