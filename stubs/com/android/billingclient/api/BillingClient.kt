// Stand-in for Google Play Billing (the billing 3 API: Purchase.sku, SkuDetails), which no
// registry here serves. It is not a store: it answers unpaid. The user owns nothing and a purchase
// flow ends without a purchase; a product query answers each SKU asked for with placeholder
// details. Only a test's own call (BillingClient.ownedPurchases.add) gives the user a purchase.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object SkuType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Does nothing here, and build() does not require it; Play Billing 3 refuses to build a
         * client without it.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(requireNotNull(listener) { "setListener was not called" })
    }

    companion object {
        fun newBuilder(context: Context) = Builder()

        /** What the user owns: empty unless a test adds a purchase. */
        val ownedPurchases: MutableList<Purchase> = mutableListOf()
    }

    var isReady = false
        private set

    private fun result(code: Int) = BillingResult(if (isReady) code else BillingResponseCode.SERVICE_DISCONNECTED)

    /**
     * Calls back at once, on the caller's thread, before returning; Play Billing binds to the Play
     * Store service and calls back later.
     */
    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        listener.onBillingSetupFinished(result(BillingResponseCode.OK))
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val answer = result(BillingResponseCode.OK)
        // Every SKU asked for gets details with one fixed price; Play Billing answers only for
        // products set up for the app.
        listener.onSkuDetailsResponse(answer, if (answer.responseCode == BillingResponseCode.OK)
            params.skus.map { SkuDetails(it, "\$0.99", 990_000) }.toMutableList() else null)
    }

    /**
     * skuType is ignored, so every owned purchase comes back, where Play Billing returns only
     * those of the type asked for.
     */
    fun queryPurchases(skuType: String): Purchase.PurchasesResult {
        val answer = result(BillingResponseCode.OK)
        return Purchase.PurchasesResult(answer,
            if (answer.responseCode == BillingResponseCode.OK) ownedPurchases.toMutableList() else null)
    }

    /** There is no store to pay at: the flow closes as if the user backed out of it. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val answer = result(BillingResponseCode.OK)
        if (answer.responseCode == BillingResponseCode.OK) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        }
        return answer
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = ownedPurchases.find { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(
            result(if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED)
        )
    }
}

class BillingResult internal constructor(val responseCode: Int)

class Purchase(val orderId: String, val purchaseToken: String, val sku: String, val purchaseTime: Long) {
    var isAcknowledged = false
        internal set

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: MutableList<Purchase>?)
}

class SkuDetails internal constructor(val sku: String, val price: String, val priceAmountMicros: Long)

/** Every product here is a subscription, so the type is not kept. */
class SkuDetailsParams private constructor(internal val skus: List<String>) {
    class Builder internal constructor() {
        private var skus = emptyList<String>()
        fun setSkusList(skus: List<String>) = apply { this.skus = skus.toList() }
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

/** No flow here ever buys, so what it would buy or replace is not kept. */
class BillingFlowParams private constructor() {
    class Builder internal constructor() {
        fun setSkuDetails(skuDetails: SkuDetails) = this
        fun setOldSku(oldSku: String, purchaseToken: String) = this
        fun build() = BillingFlowParams()
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(internal val purchaseToken: String) {
    class Builder internal constructor() {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = AcknowledgePurchaseParams(purchaseToken)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
