/*
 * Starts a coroutine by passing its intercepted continuation and a success of Unit to i_2.b. If
 * that throws, resumeWithException delivers the error to the completion continuation as a failure.
 */
package app.coroutine

import collection.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

internal fun resumeWithException(receiver: Continuation<*>, exception: Throwable) {
    receiver.resumeWith(Result.failure(exception))
    // After the failure is delivered, the exception is rethrown, so the caller of either start
    // helper sees it too.
    throw exception
}

internal fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) {
    try {
        i_2.b(intercepted(), Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

internal fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    try {
        i_2.b(createCoroutineUnintercepted(receiver, completion).intercepted(), Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}
