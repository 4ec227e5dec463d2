/*
 * Throttles HeartbeatTask callbacks to one per interval milliseconds, optionally disabling itself
 * after the first.
 */
package com.pelnelia.android_v2.modules.share.heart_beat

import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatUtils.HeartbeatListener

class IntervalHeartbeatTask(
    val interval: Long,
    val repeating: Boolean,
    onTaskListener: (HeartbeatTask) -> Unit
) : HeartbeatTask(onTaskListener) {

    /**
     * Reset on every enable, so the first callback waits a full interval; with interval 1000
     * enabled at t=0, the tick at 1000 is skipped (not strictly greater) and the tick near 1500
     * fires.
     */
    private var lastTickTime: Long = 0

    override fun isEnabled() = super.isEnabled()

    // Fires at most once per interval; a non-repeating task disables itself after firing.
    override fun createListener() = object : HeartbeatListener {
        override fun onTick() {
            if (!isActive()) return

            val now = System.currentTimeMillis()
            if (now - lastTickTime > interval) {
                onTaskListener(this@IntervalHeartbeatTask)
                lastTickTime = now
                // Disabling unregisters this listener mid-loop, which HeartbeatUtils permits
                // because it ticks a copy of its list.
                if (!repeating) setEnabled(false)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        // Also makes the immediate tick on registration skip, since now minus lastTickTime is
        // about 0.
        if (enabled) lastTickTime = System.currentTimeMillis()
        super.setEnabled(enabled)
    }
}
