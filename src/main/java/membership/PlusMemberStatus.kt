package membership

/**
 * A Plus or Prime membership's status as the membership_info answer gives it in its state string.
 */
enum class PlusMemberStatus(val state: String) {
    /**
     * state is the exact lowercase string the answer carries.
     */
    ACTIVE("active"),
    EXPIRED("expired")
}
