/*
 * Purchase log entry; every property has a default, with purchasedOn set to creation time.
 */
package com.braverix.suggar.data.model

import java.util.Date

data class PurchaseLog(
    val orderId: String = "",
    val purchaseToken: String = "",
    val description: String = "",
    val purchasedOn: Date = Date()
)
