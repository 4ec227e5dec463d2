package event

/**
 * Message posted on the app's event bus: an event code (e.g. 60 logout, 61 login, 40 customer
 * updated, 41 primes state) and the data that goes with it, if any.
 */
class BusEvent @JvmOverloads constructor(val code: Int, val data: Any? = null)
