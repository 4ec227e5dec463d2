package session

/**
 * Values kept for the running session only. currentDate is the day the daily bonus requests ask
 * about (yyyy-MM-dd); null leaves it to the server's own date.
 */
object SessionData {
    var currentDate: String? = null
}
