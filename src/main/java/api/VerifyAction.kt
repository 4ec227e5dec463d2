/*
 * Maps each verification action to the string value it sends as its API action.
 */
package api

enum class VerifyAction constructor(val apiAction: String) {
    CREATE("create"),
    UPDATE("update"),
    VERIFY("verify");
}
