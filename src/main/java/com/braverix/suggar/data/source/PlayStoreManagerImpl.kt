/*
 * Implements PlayStoreManager over one BillingClient. Every public call first awaits connect and
 * returns Left if it fails. Each call then turns its asynchronous billing callback into a resumed
 * coroutine, mapping response codes through toFailure. Product and purchase queries ask only for
 * subscriptions. The purchase flow works differently: its answer comes through the listener fixed
 * at build time, so purchaseSubscription parks its continuation and target SKU in fields that the
 * listener reads and clears.
 */
package com.braverix.suggar.data.source

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.SkuType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.exception.PlayStoreFailure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.Either.Left
import com.braverix.suggar.core.functional.Either.Right
import com.braverix.suggar.domain.repository.PlayStoreManager

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Adapts Play Billing's callbacks to suspending calls. Each call connects first when the client is
 * not ready, and a billing result other than OK becomes a PlayStoreFailure.
 */
class PlayStoreManagerImpl @Inject constructor(context: Context) : PlayStoreManager {

    // The purchase flow answers through the client's listener, not through launchBillingFlow.
    private var purchaseContinuation: CancellableContinuation<Either<Failure, Purchase>>? = null
    /**
     * The SKU the listener looks for among returned purchases. It is never cleared, so it keeps
     * the last requested value.
     */
    private var purchaseSku: String? = null

    /**
     * The listener fires for every purchase update, and it returns early when no
     * purchaseSubscription call is waiting.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            val continuation = purchaseContinuation ?: return@setListener
            // The field is cleared before resuming, so a later update cannot resume this
            // continuation a second time, which would throw.
            purchaseContinuation = null
            continuation.resume(
                if (billingResult.responseCode != BillingResponseCode.OK) {
                    Left(billingResult.toFailure())
                } else {
                    // An OK result counts only if it holds a purchase for the requested SKU. A
                    // null list, or one without that SKU, becomes EmptyResponse.
                    purchases?.find { it.sku == purchaseSku }?.let { Right(it) }
                        ?: Left(PlayStoreFailure.EmptyResponse)
                }
            )
        }
        .enablePendingPurchases()
        .build()

    /** Null once the client is ready, else the failure that stopped the connection. */
    private suspend fun connect(): Failure? =
        if (billingClient.isReady) null else suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                // This checks isActive because the continuation may already be resumed or
                // cancelled when a callback arrives.
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) continuation.resume(
                        if (billingResult.responseCode == BillingResponseCode.OK) null else billingResult.toFailure()
                    )
                }

                // A disconnect after a finished setup calls this listener again, but the
                // continuation is already done, so nothing is resumed.
                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(PlayStoreFailure.ServiceDisconnected)
                }
            })
        }

    override suspend fun getProducts(skuList: List<String>): Either<Failure, List<SkuDetails>> {
        // The non-local return leaves getProducts with the connection failure before any query is
        // built.
        connect()?.let { return Left(it) }
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(SkuType.SUBS).build()
        return suspendCancellableCoroutine { continuation ->
            billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                continuation.resume(
                    when {
                        // An empty list under OK is still a Right. Only a null list is
                        // EmptyResponse.
                        billingResult.responseCode != BillingResponseCode.OK -> Left(billingResult.toFailure())
                        skuDetailsList == null -> Left(PlayStoreFailure.EmptyResponse)
                        else -> Right(skuDetailsList)
                    }
                )
            }
        }
    }

    override suspend fun getUserPurchases(): Either<Failure, List<Purchase>> {
        connect()?.let { return Left(it) }
        // queryPurchases returns its result directly rather than through a callback, so no
        // suspension is needed here.
        val purchasesResult = billingClient.queryPurchases(SkuType.SUBS)
        return if (purchasesResult.billingResult.responseCode == BillingResponseCode.OK) {
            // Here a null list under OK becomes an empty Right, unlike getProducts.
            Right(purchasesResult.purchasesList ?: emptyList())
        } else {
            Left(purchasesResult.billingResult.toFailure())
        }
    }

    /** An existing subscription is replaced by the new one. */
    override suspend fun purchaseSubscription(
        activity: Activity,
        skuDetails: SkuDetails,
        oldSubscription: Purchase?
    ): Either<Failure, Purchase> {
        // The connection is made before the fields are written, so a connection failure leaves any
        // earlier purchase state as it was.
        connect()?.let { return Left(it) }
        val params = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).apply {
            // Passing the old SKU and its purchase token is what asks the flow to replace that
            // subscription.
            oldSubscription?.let { setOldSku(it.sku, it.purchaseToken) }
        }.build()
        return suspendCancellableCoroutine { continuation ->
            purchaseSku = skuDetails.sku
            // Both fields are stored before the flow starts, so the listener can find them
            // whenever it answers.
            purchaseContinuation = continuation
            val billingResult = billingClient.launchBillingFlow(activity, params)
            // The listener may already have answered; otherwise a flow that did not start ends here.
            if (billingResult.responseCode != BillingResponseCode.OK && purchaseContinuation === continuation) {
                purchaseContinuation = null
                // The continuation is resumed here only while it is still the pending one, so it
                // is never resumed both here and in the listener.
                continuation.resume(Left(billingResult.toFailure()))
            }
        }
    }

    override suspend fun acknowledgePurchase(purchaseToken: String): Either<Failure, Unit> {
        connect()?.let { return Left(it) }
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        // The acknowledgement answers only through its callback, which resumes with Right(Unit) or
        // the mapped failure.
        return suspendCancellableCoroutine { continuation ->
            billingClient.acknowledgePurchase(params) { billingResult ->
                continuation.resume(
                    if (billingResult.responseCode == BillingResponseCode.OK) Right(Unit) else Left(billingResult.toFailure())
                )
            }
        }
    }

    /**
     * Several codes collapse into one failure: ITEM_UNAVAILABLE, ITEM_NOT_OWNED and ERROR all
     * become PurchaseError. Any code not listed becomes UnknownError.
     */
    private fun BillingResult.toFailure(): Failure = when (responseCode) {
        BillingResponseCode.SERVICE_DISCONNECTED -> PlayStoreFailure.ServiceDisconnected
        BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingResponseCode.BILLING_UNAVAILABLE -> PlayStoreFailure.ServiceUnavailable
        BillingResponseCode.USER_CANCELED -> PlayStoreFailure.PurchaseCanceled
        BillingResponseCode.ITEM_ALREADY_OWNED -> PlayStoreFailure.ProductAlreadyOwned
        BillingResponseCode.DEVELOPER_ERROR -> PlayStoreFailure.DeveloperError
        BillingResponseCode.ITEM_UNAVAILABLE,
        BillingResponseCode.ITEM_NOT_OWNED,
        BillingResponseCode.ERROR -> PlayStoreFailure.PurchaseError
        else -> PlayStoreFailure.UnknownError
    }
}
