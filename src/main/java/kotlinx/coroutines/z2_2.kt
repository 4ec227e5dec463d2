/*
 * Runs a block under a millisecond limit. c rejects non-positive limits, b registers the coroutine
 * and starts the block, and a builds a TimeoutCancellationException tied to a job.
 */
@file:JvmName("z2_2")

package kotlinx.coroutines

import app.coroutine.awaitSuspendFunctionOrThrow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun a(
  timeMillis: Long,
  context: x0_2,
  coroutine: Job,
): TimeoutCancellationException {
  // Uses z0_2's s text when context is one. Otherwise 1500 gives "Timed out waiting for 1500 ms".
  val message = (context as? z0_2)?.s(timeMillis.toDuration(DurationUnit.MILLISECONDS))
    ?: "Timed out waiting for $timeMillis ms"
  return TimeoutCancellationException(message, coroutine)
}

internal fun <U, T : U> b(
  coroutine: TimeoutCoroutine<U, T>,
  block: suspend CoroutineScope.() -> T,
): Any? {
  d2_2.g(
    coroutine,
    y0_2.b(coroutine.uCont.context)
      .e(coroutine.e, coroutine, coroutine.context),
  )
  return awaitSuspendFunctionOrThrow(coroutine, coroutine, block)
}

suspend fun <T> c(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
  // Zero or negative limits throw at once without running block.
  if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
  return suspendCoroutineUninterceptedOrReturn { uCont ->
    val coroutine = TimeoutCoroutine(timeMillis, uCont)
    val result = b(coroutine, block)
    result
  }
}
