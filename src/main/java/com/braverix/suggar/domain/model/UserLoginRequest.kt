/*
 * Carries an email and password pair as an immutable value object.
 */
package com.braverix.suggar.domain.model

data class UserLoginRequest(
    val email: String,
    val password: String
)
