/*
 * Checks the threading contract of UseCase: invoking it runs run() on a thread other than the main
 * one and calls the result lambda on the main thread. The test records Thread.currentThread() in
 * each place and turns the main looper until the answer arrives.
 */
package com.braverix.suggar.core

import android.os.Looper
import com.braverix.suggar.core.exception.Failure
import com.braverix.suggar.core.functional.Either
import com.braverix.suggar.core.interactor.UseCase
import com.braverix.suggar.domain.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    @Test
    fun `run works off the main thread and its result comes back on it`() {
        var ranOn: Thread? = null
        var answeredOn: Thread? = null
        var answer: Either<Failure, String>? = null
        val useCase = object : UseCase<String, Int>() {
            override suspend fun run(params: Int): Either<Failure, String> {
                ranOn = Thread.currentThread()
                return Either.Right("got $params")
            }
        }

        // answer stays null until the main looper delivers the result to this lambda, hence the
        // wait on the next line.
        useCase(7) { answeredOn = Thread.currentThread(); answer = it }
        awaitMain { answer != null }

        // Threads are compared by identity; under Robolectric the main looper's thread is the test
        // thread itself.
        assertNotSame(Looper.getMainLooper().thread, ranOn)
        assertSame(Looper.getMainLooper().thread, answeredOn)
        assertEquals(Either.Right("got 7"), answer)
    }
}
