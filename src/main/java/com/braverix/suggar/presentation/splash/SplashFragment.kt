/*
 * Waits half a second after the view appears, then sets the activity theme on the main thread. It
 * then sends the user to home if the authenticator reports a signed-in session, and to login
 * otherwise. The pending wait is cancelled when the view is destroyed.
 */
package com.braverix.suggar.presentation.splash

import android.os.Bundle
import android.view.View
import com.braverix.suggar.R
import com.braverix.suggar.domain.usecase.Authenticator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment(R.layout.fragment_splash) {

    @Inject
    lateinit var authenticator: Authenticator

    /**
     * Kept so onDestroyView can cancel the pending wait and navigation; it stays null until the
     * first view is created.
     */
    private var splashJob: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        splashJob = GlobalScope.launch {
            delay(500L)
            // Runs as a child of splashJob, so cancelling that job stops it too; the theme and
            // navigation calls run here on the main thread rather than on the outer coroutine's
            // default pool.
            launch(Dispatchers.Main) {
                activity?.setTheme(R.style.AppTheme)
                if (authenticator.isAuthenticated()) {
                    navController.navigate(SplashFragmentDirections.actionSplashFragmentToHomeFragment())
                } else {
                    navController.navigate(SplashFragmentDirections.actionSplashFragmentToLoginFragment())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view gone within the delay navigates nowhere; a recreated splash waits anew.
        splashJob?.cancel()
    }
}
