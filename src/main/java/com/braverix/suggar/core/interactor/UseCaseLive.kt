/*
 * Like UseCase, but run can push progress. Both the progress and the result callbacks run on the
 * main thread, through the onProgress field that invoke sets.
 */
package com.braverix.suggar.core.interactor

import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case that reports progress while it runs: what [run] passes to [emitProgress] reaches the
 * progress callback on the main thread, then the result reaches the result callback.
 */
abstract class UseCaseLive<in Params, Progress> {

    /**
     * A single field shared by every call on this instance: each invoke replaces it, so
     * overlapping calls report progress to the latest caller.
     */
    private var onProgress: (Progress) -> Unit = {}

    abstract suspend fun run(params: Params): Either<Failure, Unit>

    protected suspend fun emitProgress(progress: Progress) {
        // The callback is captured when emitProgress is called, so a later invoke cannot redirect
        // a value that is already on its way.
        val callback = onProgress
        // run is suspended until the callback returns, so progress arrives in order and always
        // before onResult.
        withContext(Dispatchers.Main) { callback(progress) }
    }

    operator fun invoke(
        params: Params,
        onProgress: (Progress) -> Unit = {},
        onResult: (Either<Failure, Unit>) -> Unit = {}
    ) {
        // The field is set before launch, so the very first emitProgress inside run already sees
        // this caller's callback.
        this.onProgress = onProgress
        GlobalScope.launch(Dispatchers.Main) {
            onResult(withContext(Dispatchers.IO) { run(params) })
        }
    }
}
