/*
 * Passes one string to the user repository's reset-password call and returns its Either as is,
 * with no checks of its own.
 */
package com.braverix.suggar.domain.usecase

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.repository.UserRepository
import javax.inject.Inject

class SendResetPasswordEmail
@Inject
constructor(private val userRepository: UserRepository) : UseCase<Unit, String>() {
  override suspend fun run(params: String): Either<Failure, Unit> =
      userRepository.sendResetPasswordEmail(params)
}
