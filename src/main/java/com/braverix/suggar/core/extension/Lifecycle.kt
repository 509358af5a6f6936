package com.braverix.suggar.core.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.braverix.suggar.core.exception.Failure

/**
 * Provide a good functional access to fragments livedata objects
 * interacting with viewmodel
 * */

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * Same as observe, but typed to Failure; the observer is removed when this owner is destroyed.
 */
fun <L : LiveData<Failure>> LifecycleOwner.failure(liveData: L, body: (Failure) -> Unit) =
    liveData.observe(this, Observer(body))

/**
 * The same, with the owner passed first (renamed on the JVM, where it matches the extension).
 */
@JvmName("observeOwner")
fun <T, L : LiveData<T>> observe(owner: LifecycleOwner, liveData: L, body: (T) -> Unit) =
    owner.observe(liveData, body)

@JvmName("failureOwner")
fun <L : LiveData<Failure>> failure(owner: LifecycleOwner, liveData: L, body: (Failure) -> Unit) =
    owner.failure(liveData, body)
