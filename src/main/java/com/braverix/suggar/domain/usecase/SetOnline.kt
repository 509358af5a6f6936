/*
 * Marks the signed-in user online, if there is one, and always reports success.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class SetOnline
@Inject
constructor(
  private val authenticator: Authenticator,
  private val userRepository: UserRepository
) : UseCase<Unit, Unit>() {
  override suspend fun run(params: Unit): Either<Failure, Unit> {
    // The Either from setOnline is ignored, and with no current user nothing is called; run
    // returns Right(Unit) either way.
    authenticator.getCurrentUser()?.uid?.let { userRepository.setOnline(it) }
    return Either.Right(Unit)
  }
}
