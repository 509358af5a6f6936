/*
 * Bundles an Activity, the SkuDetails to buy and an optional existing Purchase, which defaults to
 * null.
 */
package com.braverix.suggar.domain.model

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

data class PurchaseRequest(
    val activity: Activity,
    val skuDetails: SkuDetails,
    val oldSubscription: Purchase? = null
)
