/*
 * Gives view models a failure LiveData; handleFailure sets its value directly, so it must be
 * called on the main thread.
 */
package com.braverix.suggar.core.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braverix.suggar.core.exception.Failure

abstract class BaseViewModel : ViewModel() {

    var failure: MutableLiveData<Failure> = MutableLiveData()

    fun handleFailure(failure: Failure) {

        this.failure.value = failure

    }

}
