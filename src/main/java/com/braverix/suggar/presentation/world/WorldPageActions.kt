/*
 * Lets world pages ask their host to open a user's details.
 */
package com.braverix.suggar.presentation.world

import com.braverix.suggar.domain.model.User

interface WorldPageActions {

    fun navUserDetails(user: User)

}
