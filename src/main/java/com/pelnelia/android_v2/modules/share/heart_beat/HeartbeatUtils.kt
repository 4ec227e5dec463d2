/*
 * Process-wide ticker: first access starts a coroutine that forever runs every registered listener
 * on the main thread, then waits 500 ms, so the period is 500 ms plus listener time.
 */
package com.pelnelia.android_v2.modules.share.heart_beat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HeartbeatUtils {
    private val listeners = mutableListOf<HeartbeatListener>()

    init {
        // Ticks every registered listener on the main thread, then waits 500 ms.
        GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                withContext(Dispatchers.Main) {
                    // Iterates a copy, so a listener may unregister itself during its own tick
                    // without a ConcurrentModificationException.
                    listeners.toList().forEach { it.onTick() }
                }
                delay(500)
            }
        }
    }

    fun isRegistered(listener: HeartbeatListener) = listeners.contains(listener)

    fun register(listener: HeartbeatListener) {
        // Adds without a duplicate check; HeartbeatTask calls isRegistered first.
        listeners.add(listener)
    }

    fun unregister(listener: HeartbeatListener) {
        listeners.remove(listener)
    }

    interface HeartbeatListener {
        fun onTick()
    }
}
