package sms

/**
 * The last verification code the server sent back with an SMS request (test servers return it so
 * the code can be filled in without a phone).
 */
object SmsCodeHolder {
    /**
     * Only saveCode writes it; it stays null until a code arrives.
     */
    var code: String? = null
        private set

    fun saveCode(code: String) {
        this.code = code
    }
}
