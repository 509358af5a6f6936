/*
 * Lists the states the subscription screen can show. Because the class is sealed, a `when` over it
 * can cover every case without an else branch.
 */
package com.braverix.suggar.presentation.subscription

import com.braverix.suggar.domain.model.SubscriptionProduct
import com.braverix.suggar.domain.model.User

sealed class SubscriptionViewState {
    object Loading : SubscriptionViewState()
	object Purchasing : SubscriptionViewState()
    data class AvailableSubscriptions(val subscriptionProducts: List<SubscriptionProduct>) :
        SubscriptionViewState()
	data class SubscriptionPurchased(val user: User) : SubscriptionViewState()
}
