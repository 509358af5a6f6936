/*
 * Carries one user identifier, unlike the chat requests, which carry match identifiers.
 */
package com.braverix.suggar.domain.model

data class MatchesRequest(
    val userUid: String
)
