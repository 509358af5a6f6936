/*
 * Lets the domain layer ask Play Billing for products and subscription purchases, buy a
 * subscription and acknowledge it, each returning an Either.
 */
package com.braverix.suggar.domain.repository

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either

interface PlayStoreManager {
    suspend fun getProducts(skuList: List<String>): Either<Failure, List<SkuDetails>>
    suspend fun getUserPurchases(): Either<Failure, List<Purchase>>
    /**
     * A null oldSubscription starts a plain purchase, and a non-null one is replaced.
     */
    suspend fun purchaseSubscription(activity: Activity, skuDetails: SkuDetails, oldSubscription: Purchase?): Either<Failure, Purchase>
    suspend fun acknowledgePurchase(purchaseToken: String): Either<Failure, Unit>
}
