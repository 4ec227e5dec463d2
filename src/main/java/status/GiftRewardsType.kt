/*
 * Enumerates gift reward states, each carrying its lowercase apiString.
 */
package status

enum class GiftRewardsType(
    val apiString: String
) {
    AVAILABLE("available"),
    CLAIMED("claimed"),
    EXPIRED("expired");

    companion object {

    }
}
