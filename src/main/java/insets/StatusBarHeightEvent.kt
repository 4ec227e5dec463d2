package insets

/**
 * The status bar height in pixels, as the window insets report it to BaseActivity.
 */
class StatusBarHeightEvent(@JvmField val height: Int)
