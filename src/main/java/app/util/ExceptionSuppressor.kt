package app.util

import app.strategy.ReflectionSuppressionStrategy
import app.strategy.SuppressionStrategy

open class ExceptionSuppressor {
    /**
     * Adds [exception] to the exceptions suppressed by [cause], using the
     * reflected `Throwable.addSuppressed` when that method is available.
     *
     * @param cause the exception that receives the suppressed one.
     * @param exception the exception to be added as suppressed.
     */
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // Does nothing when addSuppressed was not found on this runtime.
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Returns a new [SuppressionStrategy] instance.
     *
     * @return suppression strategy.
     */
    open fun newStrategy(): SuppressionStrategy {
        return ReflectionSuppressionStrategy()
    }

    /**
     * Caches the reflected `Throwable` methods.
     */
    private object ReflectionCache {
        /**
         * Resolved once, on first access to ReflectionCache. It is null when the method does not
         * exist.
         */
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }

        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            // Picks the overload whose last parameter is Throwable.
            it.name == "addSuppressed" && it.parameterTypes.lastOrNull() == Throwable::class.java
        }
    }
}
