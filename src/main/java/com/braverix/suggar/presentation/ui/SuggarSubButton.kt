/*
 * Inflates a selectable subscription option and renders a product's period and prices into it.
 * Setting subscriptionInfo copies the product's fields into the individual properties; each of
 * those setters stores its value and then calls updateInfo, which rewrites the title, total price
 * and per-month text from the current state. isChecked only switches the selected state of the
 * views and does not touch any text.
 */
package com.braverix.suggar.presentation.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.braverix.suggar.R
import com.braverix.suggar.domain.model.SubscriptionProduct

class SuggarSubButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * Selected state goes on the container and on three texts together, so all of them switch
     * their selected look as one.
     */
    var isChecked: Boolean = false
        set(value) {
            findViewById<TextView>(R.id.suggar_sub_title).setSelected(value)
            findViewById<TextView>(R.id.suggar_sub_total_price).setSelected(value)
            findViewById<ConstraintLayout>(R.id.suggar_sub_container).setSelected(value)
            findViewById<TextView>(R.id.suggar_sub_period_info).setSelected(value)
            field = value
        }

    var priceCurrency: String = ""
        set(value) {
            field = value
            updateInfo()
        }

    var displayPrice: String = ""
        set(value) {
            field = value
            updateInfo()
        }

    var periodAmount: Int = 0
        set(value) {
            field = value
            updateInfo()
        }

    var periodType: SubscriptionType = SubscriptionType.MONTH
        set(value) {
            field = value
            updateInfo()
        }

    var periodMonthsTotal: Int = 0
        set(value) {
            field = value
            updateInfo()
        }

    var priceTotal: Float = 0f
        set(value) {
            field = value
            updateInfo()
        }

    /**
     * A period of 0 months divides by 1 instead, so 120f over 12 months gives 10f, and 120f over 0
     * months gives 120f.
     */
    val priceMonthly: Float get() = priceTotal / (if (periodMonthsTotal == 0) 1 else periodMonthsTotal)

    /**
     * A null product resets every property to its default and unchecks the button; priceCurrency
     * is left as it was. Each assignment triggers updateInfo again, so the views are redrawn
     * several times for one product.
     */
    var subscriptionInfo: SubscriptionProduct? = null
        set(value) {
            field = value
            isChecked = value?.isPurchased ?: false
            periodType = value?.periodType ?: SubscriptionType.MONTH
            periodAmount = value?.periodAmount ?: 0
            periodMonthsTotal = value?.periodMonthTotal ?: 0
            priceTotal = value?.priceTotal ?: 0f
            displayPrice = value?.priceDisplay ?: ""
            updateInfo()

        }

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.suggar_sub_button, this, true)

        context.obtainStyledAttributes(R.styleable.SuggarSubButton).run {

            recycle()
        }
    }

    /**
     * Runs only from setters, never from init, because Kotlin stores the properties' default
     * values without calling their custom setters.
     */
    private fun updateInfo() {
        findViewById<TextView>(R.id.suggar_sub_title).text = when (periodType) {
            SubscriptionType.YEAR -> resources.getQuantityString(
                R.plurals.suggar_subscription_type_yearly,
                periodAmount,
                periodAmount
            )

            SubscriptionType.MONTH -> resources.getQuantityString(
                R.plurals.suggar_subscription_type_month,
                periodAmount,
                periodAmount
            )
        }

        findViewById<TextView>(R.id.suggar_sub_total_price).text = displayPrice

        findViewById<TextView>(R.id.suggar_sub_period_info).text = resources.getQuantityString(
            R.plurals.suggar_subscription_billing_period_by_month,
            periodMonthsTotal,
            periodMonthsTotal,
            priceMonthly
        )
    }

    enum class SubscriptionType { YEAR, MONTH }
}
