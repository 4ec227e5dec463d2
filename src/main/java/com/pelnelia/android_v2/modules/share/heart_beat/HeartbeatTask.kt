/*
 * Runs onTaskListener on HeartbeatUtils ticks while the task is both active and enabled. start and
 * stop switch the active flag, setEnabled switches the enabled flag, and both route through
 * updateRegistration. That method registers the shared listener only while active, firing one tick
 * immediately on registration, and unregisters it whenever asked to.
 */
package com.pelnelia.android_v2.modules.share.heart_beat

import com.pelnelia.android_v2.modules.share.heart_beat.HeartbeatUtils.HeartbeatListener

open class HeartbeatTask(open val onTaskListener: (HeartbeatTask) -> Unit) {
    open fun createListener() = object : HeartbeatListener {
        override fun onTick() {
            if (!isActive()) return
            onTaskListener(this@HeartbeatTask)
        }
    }

    /**
     * Lazy so the first use calls createListener after any subclass has finished initializing,
     * picking up overrides such as IntervalHeartbeatTask's.
     */
    val task by lazy { createTaskFor(this) }
    private var active = false
    private var enabled = false

    open fun isEnabled() = enabled
    open fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateRegistration(isEnabled())
    }

    open fun isActive() = active
    open fun setActive(active: Boolean) {
        this.active = active
    }

    fun start() {
        setActive(true)
        // Starting a disabled task only marks it active; a later setEnabled(true) performs the
        // registration.
        if (isEnabled()) updateRegistration(shouldBeRegistered = true)
    }

    fun stop() {
        setActive(false)
        updateRegistration(shouldBeRegistered = false)
    }

    fun updateRegistration(shouldBeRegistered: Boolean) {
        if (shouldBeRegistered && isActive()) {
            if (!HeartbeatUtils.isRegistered(task)) {
                // The immediate tick means the first callback does not wait for the next 500 ms
                // loop in HeartbeatUtils.
                task.onTick()
                HeartbeatUtils.register(task)
            }
        } else if (!shouldBeRegistered) if (HeartbeatUtils.isRegistered(task))
            HeartbeatUtils.unregister(task)
    }

    companion object {
        private fun createTaskFor(task: HeartbeatTask) = task.createListener()
    }
}
