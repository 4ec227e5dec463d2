/*
 * Runs a suspend block with a receiver directly on the calling thread, without interception, and
 * turns its outcome into a resume or a returned value. runCoroutineWithResult calls l0_2.i on the
 * context before the start and l0_2.f with the saved value after it. The two await functions pass
 * an immediate result to coroutine.m0. An h2_2.b answer means suspended, a c0_2 answer is thrown
 * as its cause, and any other answer goes through h2_2.h.
 */
package app.coroutine

import collection.a0_2
import collection.l0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.h2_2
import kotlinx.coroutines.x2_2

internal fun <R, T> (suspend R.() -> T).runCoroutineWithResult(receiver: R, completion: Continuation<T>) {
    val prob = ra.h_2.a(completion)
    val result = try {
        val context = prob.context
        val oldValue = l0_2.i(context, null)
        try {
            ra.h_2.b(prob)
            startCoroutineUninterceptedOrReturn(receiver, prob)
        } finally {
            // This sits in finally, so it runs whether the block returns, suspends or throws.
            l0_2.f(context, oldValue)
        }
    } catch (e: Throwable) {
        // A throw from the start is not rethrown. It reaches prob as a failure, and the return
        // skips the success path.
        prob.resumeWith(Result.failure(e))
        return
    }
    // Only an immediate result is delivered here. A suspended block leaves prob unresumed by this
    // function.
    if (result !== COROUTINE_SUSPENDED)
        prob.resumeWith(Result.success(result as T))
}

internal fun <T, R> awaitSuspendFunction(
    coroutine: a0_2<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        // A synchronous throw is wrapped in c0_2 with false, so it goes through m0 the same way a
        // returned value does.
        c0_2(e, false)
    }
    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> coroutine.m0(result).let { if (it === h2_2.b) COROUTINE_SUSPENDED else {
            (it as? c0_2)?.let { throw it.a } ?: h2_2.h(it)
        } }
    }
}

internal fun <T, R> awaitSuspendFunctionOrThrow(
    coroutine: a0_2<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
    } catch (e: Throwable) {
        c0_2(e, false)
    }

    return when {
        result === COROUTINE_SUSPENDED -> COROUTINE_SUSPENDED
        else -> coroutine.m0(result).let {
            if (it === h2_2.b) {
                COROUTINE_SUSPENDED
            } else if (it is c0_2) {
                val cause = it.a
                // only a timeout raised for this very coroutine is ignored
                if (cause !is x2_2 || cause.coroutine !== coroutine) throw cause
                // Once the cause is ignored, an exception the block itself produced is still
                // thrown. Otherwise the block's raw result is returned without going through
                // h2_2.h.
                if (result is c0_2) throw result.a
                result
            } else {
                h2_2.h(it)
            }
        }
    }
}
