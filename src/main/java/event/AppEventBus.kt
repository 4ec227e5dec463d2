package event

import org.greenrobot.eventbus.EventBus

/**
 * The app's event bus. Screens register here and anything may post; it is the same bus as
 * EventBus.getDefault(), so every registered receiver's @Subscribe methods get each posted event.
 */
class AppEventBus private constructor(private val bus: EventBus) {

    fun register(receiver: Any) {
        bus.register(receiver)
    }

    fun unregister(receiver: Any) {
        bus.unregister(receiver)
    }

    fun post(event: Any) {
        bus.post(event)
    }

    companion object {
        /**
         * Built once around the default bus, so posts made through EventBus.getDefault() directly
         * reach the same receivers.
         */
        private val instance = AppEventBus(EventBus.getDefault())

        @JvmStatic
        fun getInstance(): AppEventBus = instance
    }
}
