/*
 * Root of the app's error hierarchy: fixed objects for shared errors, a server-error case that
 * carries its response, and FeatureFailure for feature errors, whose defaultMessage may hold a
 * string resource id or null.
 */
package com.braverix.suggar.core.exception

import com.braverix.suggar.domain.model.ServerErrorResponse

sealed class Failure {
    object NetworkConnection : Failure()
    class ServerError(val errorResponse: ServerErrorResponse) : Failure()
    object DatabaseError : Failure()
    object FirebaseException : Failure()
    object Unauthorized : Failure()
    object LastPage : Failure()
    object IsLoading: Failure()
    object DownloadError : Failure()

    /** Extend this class for feature specific failures. */
    abstract class FeatureFailure(val defaultMessage: Int? = null) : Failure()
}
