/*
 * Buys a subscription for the signed-in user, then logs the order, activates premium in the
 * repository and acknowledges the purchase token, in that order. Any Left ends the run at once and
 * skips the later steps; map keeps the failure but retypes it as Either<Failure, User>. On full
 * success it returns the User read from the authenticator at the start.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.Either.Left
import com.braverix.suggar.core.functional.Either.Right
import com.braverix.suggar.core.functional.getOrElse
import com.braverix.suggar.core.functional.getOrThrow
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.data.model.PurchaseLog
import com.braverix.suggar.domain.model.PurchaseRequest
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.repository.PlayStoreManager
import com.braverix.suggar.domain.repository.UserRepository
import java.util.Date
import javax.inject.Inject

class PurchaseSubscription @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository,
    private val playStoreManager: PlayStoreManager,
) : UseCase<User, PurchaseRequest>() {

    companion object {
        /**
         * These are the product ids treated as subscriptions when looking for one the user already
         * owns.
         */
        private val subSkuList = listOf(
            "suggar_sub_tier_1",
            "suggar_sub_tier_2",
            "suggar_sub_tier_3"
        )
    }

    override suspend fun run(params: PurchaseRequest): Either<Failure, User> {
        val authUser = authenticator.getCurrentUser() ?: return Left(Failure.Unauthorized)
        // This is the first owned purchase whose sku is in subSkuList, or null if none matches; if
        // the purchase lookup fails, the run ends before any purchase starts.
        val existingUserSubscription =
            playStoreManager.getUserPurchases().also { if (it.isLeft) return it.map { authUser } }
                .getOrElse(listOf()).firstOrNull { it.sku in subSkuList }

        val userPurchase = playStoreManager.purchaseSubscription(
            params.activity,
            params.skuDetails,
            existingUserSubscription
        ).also {
            // isPendingPremiumRemoval is cleared only after the store purchase returns Right.
            if (it.isLeft) return it.map { authUser }
        }.getOrThrow().also { authenticator.isPendingPremiumRemoval = false }
        val user = authenticator.getCurrentUser()!!


        userRepository.logPurchase(
            user.uid,
            PurchaseLog(
                userPurchase.orderId,
                userPurchase.purchaseToken,
                userPurchase.sku,
                Date(userPurchase.purchaseTime)
            )
        )

        userRepository.activatePremium(authUser.uid)
            .also { if (it.isLeft) return it.map { authUser } }

        // This is reached only after activatePremium succeeds, so a failed activation leaves the
        // purchase unacknowledged.
        playStoreManager.acknowledgePurchase(userPurchase.purchaseToken)
            .also { if (it.isLeft) return it.map { authUser } }

        return Right(authUser)
    }
}
