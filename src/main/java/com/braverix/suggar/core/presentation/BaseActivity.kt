/*
 * Base for the app's activities: it inflates the layout given by layoutId in onCreate and holds a
 * premium flag that fragments observe through the read-only userPremiumState. Subclasses supply
 * progress display, logout and verify navigation; BaseFragment's failure handling calls
 * showProgress and logout.
 */
package com.braverix.suggar.core.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braverix.suggar.core.exception.Failure

abstract class BaseActivity : AppCompatActivity(), OnFailure {

    val _userPremiumState = MutableLiveData<Boolean>()
    val userPremiumState: LiveData<Boolean>
        get() = _userPremiumState

    @LayoutRes
    abstract fun layoutId(): Int
    abstract fun showProgress(show: Boolean)
    abstract fun logout()
    abstract fun navToVerify()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
    }

    fun hideKeyBoard() {

        // Uses the window token of the content root, so the keyboard is hidden whichever view in
        // the window has focus.
        val view = findViewById<View>(android.R.id.content)
        if (view != null) {

            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)

        }

    }

    /**
     * Failures reported to the activity itself are ignored unless a subclass overrides this.
     */
    override fun handleFailure(failure: Failure?) {}

}
