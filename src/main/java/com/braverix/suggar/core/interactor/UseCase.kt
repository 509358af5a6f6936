/*
 * Starts a coroutine on the main dispatcher, switches to the IO dispatcher for run, and returns to
 * main to call onResult with its Either.
 */
package com.braverix.suggar.core.interactor

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case: [run] does its work off the main thread and invoke hands the result back on the
 * main thread.
 */
abstract class UseCase<out Type, in Params> {

    abstract suspend fun run(params: Params): Either<Failure, Type>

    operator fun invoke(params: Params, onResult: (Either<Failure, Type>) -> Unit = {}) {
        GlobalScope.launch(Dispatchers.Main) {
            // withContext suspends the main coroutine without blocking it until run finishes on
            // IO, then resumes it with the result.
            onResult(withContext(Dispatchers.IO) { run(params) })
        }
    }
}
