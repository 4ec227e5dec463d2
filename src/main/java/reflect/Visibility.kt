package reflect

/**
 * Visibility of a callable member.
 */
enum class Visibility {
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
