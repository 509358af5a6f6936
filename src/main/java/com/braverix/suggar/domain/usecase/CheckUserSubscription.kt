/*
 * Reconciles the stored user's premium flag with the Play Store subscriptions and pushes the
 * result to the server. It reads the user from Authenticator, finds the first purchase whose sku
 * is a subscription tier, then either removes or activates premium through UserRepository. Any
 * server removal that fails is recorded in Authenticator.isPendingPremiumRemoval and retried on a
 * later run.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.repository.PlayStoreManager
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class CheckUserSubscription @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val playStoreManager: PlayStoreManager
) : UseCase<User, Unit>() {

    companion object {
        private val subSkuList = listOf("suggar_sub_tier_1","suggar_sub_tier_2","suggar_sub_tier_3")
    }

    override suspend fun run(params: Unit): Either<Failure, User> {
        val user = authenticator.getCurrentUser() ?: return Either.Left(Failure.Unauthorized)

        // If the purchase lookup fails, it yields an empty list, which the code then treats as
        // having no subscription.
        val purchases = playStoreManager.getUserPurchases().getOrElse(emptyList())
        val sub = purchases.firstOrNull { subSkuList.contains(it.sku) }

        // Example: a premium user with an acknowledged subscription takes this branch and returns
        // unchanged. A non-premium user holding any subscription goes to the else branch.
        if (sub == null || (user.isPremium && sub.isAcknowledged)) {

            if (sub == null && user.isPremium) {

                val presult = userRepository.removePremium(user.uid)
                    .map { user }

                // The local flag is cleared and saved even when the server call fails, and the
                // pending flag below then makes a later run retry the removal.
                user.isPremium = false
                authenticator.setUser(user)

                authenticator.isPendingPremiumRemoval = presult.isLeft

                return presult

            } else if (sub == null && authenticator.isPendingPremiumRemoval) {

                val presult = userRepository.removePremium(user.uid)
                    .map { user }

                authenticator.isPendingPremiumRemoval = presult.isLeft

            }

            return Either.Right(user)

        } else {

            authenticator.isPendingPremiumRemoval = false

            // The local premium flag is saved before the server call, so it stays true even if
            // activation fails.
            user.isPremium = true
            authenticator.setUser(user)

            val presult = userRepository.activatePremium(user.uid)

            if (presult.isLeft) return presult

            // Acknowledgement waits for successful activation, so a failed activation leaves the
            // purchase unacknowledged and the next run enters this branch again.
            if (!sub.isAcknowledged) {
                playStoreManager.acknowledgePurchase(sub.purchaseToken)
            }

            return presult

        }
    }

}
