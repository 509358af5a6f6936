/*
 * Fetches the user's store purchases from the PlayStoreManager and returns its Either result
 * unchanged, with no signed-in user check, so both success and failure come straight from the
 * manager.
 */
package com.braverix.suggar.domain.usecase

import com.android.billingclient.api.Purchase
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.PlayStoreManager
import javax.inject.Inject

class GetUserPurchases @Inject constructor(
    private val playStoreManager: PlayStoreManager
) : UseCase<List<Purchase>, Unit>() {

    override suspend fun run(params: Unit): Either<Failure, List<Purchase>> {
        return playStoreManager.getUserPurchases()
    }

}
