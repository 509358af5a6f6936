/*
 * Test helpers that start MainActivity under Robolectric and then read or drive its UI. They walk
 * the fragment managers to find the screen on show, wait on the main looper through awaitMain
 * until a screen is ready, feed a drag gesture to a view and collect its visible texts.
 * userRepository and awaitIo let a test prepare backend data first, running suspending calls on
 * the IO dispatcher while the test thread keeps the main looper turning.
 */
package com.braverix.suggar

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.braverix.suggar.core.di.HelperModule
import com.braverix.suggar.core.di.ProviderModule
import com.braverix.suggar.core.di.RepositoryModule
import com.braverix.suggar.domain.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Launches MainActivity as the launcher would, after Robolectric has created SuggarApp. */
fun launchApp(): MainActivity = startApp().get()

/** The same start, keeping the controller that turns the phone (recreate()). */
fun startApp(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

/** Every fragment the app holds: the screens with their pager pages and dialogs. */
fun MainActivity.allFragments(): List<Fragment> {
    // Depth-first, each fragment listed before its children, so a pager page or a fragment in a
    // nested host comes after the fragment holding it.
    fun under(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + under(it.childFragmentManager) }
    return under(supportFragmentManager)
}

/** The screen shown by the main navigation host (the home flow for all the home screens). */
fun MainActivity.mainScreen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment

/** The innermost screen shown: the fragment on top of the innermost navigation host. */
fun MainActivity.currentScreen(): Fragment? {
    var host = supportFragmentManager.findFragmentById(R.id.navHostFragment) as? NavHostFragment
    var screen: Fragment? = null
    // Descends host by host: each pass takes the host's primary navigation fragment and looks for
    // a NavHostFragment among that fragment's children. If a host shows nothing yet, the last
    // screen found is returned, which is null at the top level.
    while (host != null) {
        screen = host.childFragmentManager.primaryNavigationFragment ?: return screen
        host = screen.childFragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
    }
    return screen
}

/** Runs the main looper until the screen shown is a [T]. */
inline fun <reified T : Fragment> MainActivity.awaitScreen(): T {
    // Checks isResumed as well, so the test never acts on a screen that is still starting. The
    // cast below cannot see null, because the wait only ends once currentScreen() is a T.
    awaitMain { currentScreen() is T && currentScreen()!!.isResumed }
    return currentScreen() as T
}

/** A finger dragging the top card of [stack] [dx] pixels sideways. */
fun swipe(stack: View, dx: Float) {
    val t = SystemClock.uptimeMillis()
    // Every event hits the view's centre and moves only along x: down at 0, moves to dx/2 and dx,
    // then up at dx. For example, dx = -400 on a view 1080 pixels wide moves x from 540 to 340 and
    // then to 140.
    val (x, y) = stack.width / 2f to stack.height / 2f
    listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dx / 2, MotionEvent.ACTION_MOVE to dx, MotionEvent.ACTION_UP to dx)
        .forEach { (action, moved) -> stack.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x + moved, y, 0)) }
}

/** The texts a person sees under [view]. */
fun visibleTexts(view: View): List<String> = when {
    // isShown is false when this view or any ancestor is not visible, which prunes whole hidden
    // groups at once.
    !view.isShown -> emptyList()
    // A blank text falls back to the hint, so an empty input field still yields its label; a view
    // with neither yields nothing.
    view is TextView -> listOf(view.text.ifBlank { view.hint ?: "" }.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The app's user repository as its modules join it, on the stand-in backend of this app start. */
fun userRepository() = RepositoryModule.provideUserRepository(
    ProviderModule.provideFireStore(), ProviderModule.provideFirebaseDb(),
    HelperModule.provideAuthManager(RuntimeEnvironment.getApplication())
)

/** Runs [block] off the main thread while the main looper delivers the backend's answers. */
fun <T> awaitIo(block: suspend () -> T): T {
    // The block runs on an IO thread because the backend's answers arrive on the main looper,
    // which this thread must keep idling; the 1 ms sleep gives the IO side time between idles.
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1)
    }
    // The job has already finished, so runBlocking only unwraps its value, rethrowing any
    // exception the block threw.
    return runBlocking { result.await() }
}
