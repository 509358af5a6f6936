/*
 * Wraps a single MatchFirebase record in its own value type.
 */
package com.braverix.suggar.domain.model

import com.braverix.suggar.data.model.MatchFirebase

data class NotificationMatch(
    val match: MatchFirebase
)
