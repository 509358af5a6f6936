package com.braverix.suggar

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.braverix.suggar.core.functional.map
import com.braverix.suggar.core.presentation.BaseFragment
import com.braverix.suggar.domain.usecase.CheckUserSubscription
import com.braverix.suggar.domain.usecase.GetUser
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

/**
 *  Main Activity class is main container activity that has access to [Navigator]
 */
@AndroidEntryPoint
class MainActivity : Navigator, Hilt_MainActivity() {

  // Looked up on first use rather than at construction, since the nav host view exists only after
  // the layout is set.
  private val navController: NavController by lazy { findNavController(R.id.navHostFragment) }

  @Inject lateinit var checkUserSubscription: CheckUserSubscription
  @Inject lateinit var getUser: GetUser

  override fun layoutId() = R.layout.activity_main

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    getUser(Unit)
  }

  /** override onBackPressed to handle it from inner [BaseFragment]s **/
  override fun onBackPressed() {
    (supportFragmentManager.findFragmentById(R.id.navHostFragment)
      as? BaseFragment)?.onBackPressed()
    // Always runs after the fragment's handler, so a fragment cannot stop the default back
    // behaviour.
    super.onBackPressed()
  }

  /** show hide global progress bar **/
  override fun showProgress(show: Boolean) {
    // The keyboard is hidden whether the progress bar is being shown or hidden.
    hideKeyBoard()
    mainProgressLayout.visibility = if (show) View.VISIBLE else View.GONE
  }

  /** navigate to the verify screen **/
  override fun navToVerify() {
    navController.navigate(MainNavigationDirections.actionGlobalVerifyFragment())
  }

  /** handle sign out **/
  override fun logout() {
    // Resetting the graph before navigating drops the signed-in screens, so login starts from a
    // fresh graph.
    navController.setGraph(R.navigation.main_graph)
    navController.navigate(MainNavigationDirections.actionGlobalLoginFragment())
  }

  /** check user subscription whenever activity comes to foreground **/
  override fun onResume() {
    super.onResume()
    checkUserSubscription(Unit) { it.map { _userPremiumState.value = it.isPremium } }
  }
}
