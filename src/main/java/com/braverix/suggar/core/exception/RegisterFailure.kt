/*
 * Registration validation failures, each a singleton FeatureFailure whose defaultMessage is the
 * string resource id of the text to show. A handler can therefore display any of them from that
 * resource alone, without a separate mapping.
 */
package com.braverix.suggar.core.exception

import com.braverix.suggar.R

sealed class RegisterFailure{

    /**
     * Because these are objects, each one can be matched directly in a when branch and compared
     * with ==.
     */
    object EmptyUsername : Failure.FeatureFailure(R.string.failure_register_username_empty)
    object UsernameUnavailable : Failure.FeatureFailure(R.string.failure_register_username_unavalible)
    object EmailEmpty : Failure.FeatureFailure(R.string.failure_register_email_empty)
    object EmailFormat : Failure.FeatureFailure(R.string.failure_register_email_format)
    object EmailUnavailable : Failure.FeatureFailure(R.string.failure_register_email_unavailable)
    object PasswordEmpty : Failure.FeatureFailure(R.string.failure_register_password_empty)
    object PasswordMatch : Failure.FeatureFailure(R.string.failure_register_password_match)
    object PasswordInvalid : Failure.FeatureFailure(R.string.failure_register_password_requirements)
    object FullNameEmpty : Failure.FeatureFailure(R.string.failure_register_fullname_empty)
    object TermsAccept : Failure.FeatureFailure(R.string.failure_register_terms_accept)
    object ProfilePicture : Failure.FeatureFailure(R.string.failure_register_picture_required)
    /**
     * Only the message is carried here; the age threshold itself is not held in this failure.
     */
    object AgeMinimum : Failure.FeatureFailure(R.string.failure_register_minimum_age)
    object RegisterInterest : Failure.FeatureFailure(R.string.failure_register_no_interest)

}
