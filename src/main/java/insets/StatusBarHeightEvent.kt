package insets

/**
 * The status bar height in pixels, as the window insets report it to BaseActivity.
 */
class StatusBarHeightEvent(val height: Int)
