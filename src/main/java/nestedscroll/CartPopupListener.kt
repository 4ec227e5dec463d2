/*
 * Implemented by inner content so CartPopupHelper.resetToTop can reset its scroll position.
 */
package nestedscroll

interface CartPopupListener {
    /**
     * 重置内容区滚动位置
     */
    fun resetScroll()
}
