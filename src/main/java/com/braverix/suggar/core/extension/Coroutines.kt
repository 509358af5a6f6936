/*
 * Resumes a cancellable continuation only while it is still active.
 */
package com.braverix.suggar.core.extension

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

fun <T>CancellableContinuation<T>.resumeIfActive(value: T) {
    if (this.isActive)
        this.resume(value)
}
