/*
 * Checks where the splash sends the user by starting MainActivity and turning the main looper
 * until the main navigation host shows LoginFragment or HomeFlowFragment. The only difference
 * between the first two cases is whether an account was signed in through the repository before
 * launch.
 */
package com.braverix.suggar

import com.braverix.suggar.domain.awaitMain
import com.braverix.suggar.domain.model.UserLoginRequest
import com.braverix.suggar.domain.model.UserRegisterRequest
import com.braverix.suggar.presentation.home.HomeFlowFragment
import com.braverix.suggar.presentation.login.LoginFragment
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 1: the splash leads to login when nobody is signed in, and home when a user is, once. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashLeadsToLoginWhenNobodyIsSignedIn() {
        val activity = launchApp()
        awaitMain { activity.mainScreen() is LoginFragment }
    }

    @Test
    fun splashLeadsHomeWhenAUserIsSignedIn() {
        val users = userRepository()
        // Signs up and then signs in through the repository the app itself builds, so the app
        // start that follows finds this account as the current user.
        awaitIo { users.signUpEmail(UserRegisterRequest(email = "ana@mail.com", password = "secret", acceptedTerms = true)) }
        awaitIo { users.signInEmail(UserLoginRequest("ana@mail.com", "secret")) }
        val activity = launchApp()
        awaitMain { activity.mainScreen() is HomeFlowFragment }
    }

    @Test
    fun aSplashTurnedWithinItsDelayLeadsToLoginWithoutACrash() {
        var crash: Throwable? = null
        val mainThread = Thread.currentThread()
        val crashHandler = mainThread.uncaughtExceptionHandler
        // An exception thrown on the main thread while the looper idles reaches this handler
        // instead of ending the test, so the assertion below can check that no crash occurred;
        // finally restores the previous handler.
        mainThread.setUncaughtExceptionHandler { _, e -> crash = e }
        try {
            val app = startApp()
            // Recreating straight after setup destroys the first activity while its splash delay
            // is still pending, as turning the phone would.
            app.recreate()
            // past the first splash's delay too
            Thread.sleep(700)
            awaitMain { app.get().mainScreen() is LoginFragment }
            assertNull(crash)
        } finally {
            mainThread.uncaughtExceptionHandler = crashHandler
        }
    }
}
