/*
 * Tells the user their coin balance is too low and, depending on whether a rewarded ad is
 * available, offers either a single closing button or an ad offer with configurable buttons.
 * Callers set the balance, reward info and button texts and actions before the view is created,
 * because onViewCreated reads these fields once and none of the setters touch an existing view.
 * hasAd chooses the branch: without it the positive button only dismisses and the negative button
 * is hidden; with it the supplied texts and actions are used.
 */
package com.braverix.suggar.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.braverix.suggar.R
import com.braverix.suggar.core.extension.isGone
import com.braverix.suggar.core.presentation.BaseDialogFragment
import com.google.android.material.button.MaterialButton

class NoCoinsChatDialog : BaseDialogFragment() {

    private var positiveText: String? = null
    private var positiveAction: (() -> Unit)? = null

    private var negativeText: String? = null
    private var negativeAction: (() -> Unit)? = null

    /**
     * Defaults to false, so if setRewardInfo is never called the dialog shows the
     * reward-unavailable message.
     */
    private var hasAd = false
    private var rewardAmount = 0
    private var currentBalance = 0

    fun setPositiveAction(text: String, action: (() -> Unit)? = null) {
        positiveText = text
        positiveAction = action
    }

    fun setNegativeAction(text: String, action: (() -> Unit)? = null) {
        negativeText = text
        negativeAction = action
    }

    fun setCurrentBalance(balance: Int) {
        currentBalance = balance
    }

    fun setRewardInfo(isAvailable: Boolean, rewardAmount: Int) {
        hasAd = isAvailable
        this.rewardAmount = rewardAmount
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_coin_balance_insufficient, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currentBalance fills the format string's argument, so setCurrentBalance(3) shows 3 in
        // the balance text.
        view.findViewById<TextView>(R.id.adCoinBalance).text =
            getString(R.string.format_ad_chat_coins_balance, currentBalance)

        // In this branch positiveText and positiveAction are ignored, even if they were set.
        if (!hasAd) {
            view.findViewById<TextView>(R.id.adCoinsLabelEarn).text =
                getString(R.string.text_ad_reward_unavailable_message)

            view.findViewById<MaterialButton>(R.id.dialogBalancePositive).text =
                getString(R.string.dialog_positive_ok)
            view.findViewById<MaterialButton>(R.id.dialogBalancePositive).setOnClickListener {
                dismiss()
            }

            view.findViewById<MaterialButton>(R.id.dialogBalanceNegative).visibility = isGone(true)

        } else {
            view.findViewById<TextView>(R.id.adCoinsLabelEarn).text =
                getString(R.string.format_ad_chat_coins_earn, rewardAmount)

            // These texts have no fallback, so the buttons show the supplied strings only when
            // setPositiveAction and setNegativeAction were called first.
            view.findViewById<MaterialButton>(R.id.dialogBalanceNegative).text = negativeText
            view.findViewById<MaterialButton>(R.id.dialogBalancePositive).text = positiveText
            view.findViewById<MaterialButton>(R.id.dialogBalancePositive).setOnClickListener {
                positiveAction?.run { invoke() } ?: dismiss()
            }
        }

        // Registered in both branches; when hasAd is false, the button has already been given the
        // visibility from isGone(true) above.
        view.findViewById<MaterialButton>(R.id.dialogBalanceNegative).setOnClickListener {
            negativeAction?.run { invoke() } ?: dismiss()
        }
    }
}
