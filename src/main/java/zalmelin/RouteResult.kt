/*
 * Pairs each routing outcome with an integer code; failures use negative codes.
 */
package zalmelin

enum class RouteResult(val code: Int) {
    SUCCEED(0),
    NEED_TO_LOGIN(1),
    CANT_MATCH_ACTIVITY(-1),
    UNRECOGNIZED(-2)
}
