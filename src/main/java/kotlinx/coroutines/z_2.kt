/*
 * a creates a deferred with an optional parent, and c completes it from a Result.
 */
@file:JvmName("z_2")

package kotlinx.coroutines

fun <T> a(parent: Job? = null): CompletableDeferred<T> =
  CompletableDeferredImpl(parent)

fun <T> CompletableDeferred<T>.c(result: Result<T>): Boolean {
  val exception = result.exceptionOrNull()
  return if (exception == null) {
    complete(result.getOrThrow())
  } else {
    completeExceptionally(exception)
  }
}
