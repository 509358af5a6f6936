/*
 * Fragment that inflates the matched users layout through BaseFragment and adds no behavior of its
 * own.
 */
package com.braverix.suggar.presentation.matched_users

import com.braverix.suggar.R
import com.braverix.suggar.core.presentation.BaseFragment

class MatchedUsersFragment : BaseFragment(R.layout.matched_users_fragment)
