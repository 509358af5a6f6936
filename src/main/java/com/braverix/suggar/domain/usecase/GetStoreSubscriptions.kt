/*
 * Asks the store for three subscription SKUs and turns each product found into a
 * SubscriptionProduct, marked active when the user holds a purchase with the same SKU. A store
 * failure is passed on, and an empty product list gives an empty success. Products are added in
 * tier order with 1, 3 and 6 month values, all typed MONTH.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.SubscriptionProduct
import com.braverix.suggar.domain.repository.PlayStoreManager
import com.braverix.suggar.presentation.ui.SuggarSubButton
import javax.inject.Inject

class GetStoreSubscriptions @Inject constructor(
    private val playStoreManager: PlayStoreManager
) : UseCase<List<SubscriptionProduct>, Unit>() {

    companion object {
        /**
         * Index order matters: entries 0, 1 and 2 select the tiers built below with their 1, 3 and
         * 6 month values.
         */
        private val subSkuList = listOf(
            "suggar_sub_tier_1",
            "suggar_sub_tier_2",
            "suggar_sub_tier_3"
        )
    }

    override suspend fun run(params: Unit): Either<Failure, List<SubscriptionProduct>> {
        val productsResult = playStoreManager.getProducts(subSkuList)
        val products = productsResult.getOrElse(emptyList())
        return if (productsResult.isLeft || products.isEmpty()) {
            // map keeps a Left as it is and turns an empty Right into Right(emptyList()).
            productsResult.map { emptyList<SubscriptionProduct>() }
        } else {
            // A failed purchase query is treated as no purchases, so products come out inactive
            // instead of the call failing.
            val userActiveSubs = playStoreManager.getUserPurchases().getOrElse(emptyList())
            Either.Right(mutableListOf<SubscriptionProduct>().apply {
                // A SKU missing from the store response is skipped, so the result can hold fewer
                // than three items.
                products.find {
                    it.sku == subSkuList[0]
                }?.let {
                    val activeSub = userActiveSubs.find { purchase -> purchase.sku == subSkuList[0] }
                    // The price is converted from micros, for example 4990000 becomes 4.99f. The
                    // store's formatted price string and the raw product are kept with it.
                    add(
                        SubscriptionProduct(
                            activeSub != null,
                            SuggarSubButton.SubscriptionType.MONTH,
                            1,
                            1,
                            (it.priceAmountMicros.toFloat()) / 1000000,
                            it.price,
                            it
                        )
                    )
                }

                products.find {
                    it.sku == subSkuList[1]
                }?.let {
                    val activeSub = userActiveSubs.find { purchase -> purchase.sku == subSkuList[1] }
                    add(
                        SubscriptionProduct(
                            activeSub != null,
                            SuggarSubButton.SubscriptionType.MONTH,
                            3,
                            3,
                            (it.priceAmountMicros.toFloat()) / 1000000,
                            it.price,
                            it
                        )
                    )
                }

                products.find {
                    it.sku == subSkuList[2]
                }?.let {
                    val activeSub = userActiveSubs.find { purchase -> purchase.sku == subSkuList[2] }
                    add(
                        SubscriptionProduct(
                            activeSub != null,
                            SuggarSubButton.SubscriptionType.MONTH,
                            6,
                            6,
                            (it.priceAmountMicros.toFloat()) / 1000000,
                            it.price,
                            it
                        )
                    )
                }
            })
        }
    }
}
