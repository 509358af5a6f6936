/*
 * Requests candidate users for matching by combining the signed-in user's uid, gender and
 * lfMale/lfFemale preferences with the caller's FilterUserGet premium flag and state into one
 * UserFilterRequest; the repository's result is returned unchanged.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.functional.Either.Left
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.model.FilterUserGet
import com.braverix.suggar.domain.model.User
import com.braverix.suggar.domain.model.UserFilterRequest
import com.braverix.suggar.domain.repository.UserRepository
import com.braverix.suggar.presentation.profile.edit.UserGender
import javax.inject.Inject

class GetUsersForMatch @Inject constructor(
    private val authenticator: Authenticator,
    private val userRepository: UserRepository
) : UseCase<List<User>, FilterUserGet>() {

    override suspend fun run(params: FilterUserGet): Either<Failure, List<User>> {
        // With no signed-in user this returns Unauthorized and the repository is never called.
        val user = authenticator.getCurrentUser() ?: return Left(Failure.Unauthorized)

        return userRepository.getUsersFilter(
            UserFilterRequest(
                user.uid,
                UserGender.fromApi(user.gender) == UserGender.MALE,
                user.lfMale,
                user.lfFemale,
                params.isPremium,
                params.state
            )
        )
    }

}
