/*
 * Describes one subscription offer: whether it is purchased, its SubscriptionType period and
 * length, month and price totals, display price text and its SkuDetails.
 */
package com.braverix.suggar.domain.model

import com.android.billingclient.api.SkuDetails
import com.braverix.suggar.presentation.ui.SuggarSubButton

data class SubscriptionProduct(
    val isPurchased: Boolean,
    val periodType: SuggarSubButton.SubscriptionType,
    val periodAmount: Int,
    val periodMonthTotal: Int,
    val priceTotal: Float,
    val priceDisplay: String,
    val skuDetails: SkuDetails
)
