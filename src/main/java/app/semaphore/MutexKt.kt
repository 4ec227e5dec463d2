package app.semaphore

import ib.e0_2

/**
 * Marker tokens; the NO_OWNER value stands for an unowned lock.
 */
internal val noOwner = e0_2("NO_OWNER")

internal val alreadyLockedByOwner = e0_2("ALREADY_LOCKED_BY_OWNER")

/**
 * Creates a [Mutex] instance.
 *
 * @param locked initial state of the mutex.
 */
@Suppress("FunctionName")
public fun Mutex(locked: Boolean = false): Mutex = MutexImpl(locked = locked)
