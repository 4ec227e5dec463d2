/*
 * Single release hook that RequestRegistry invokes on each facade it holds.
 */
package app.api.facade

interface Releasable {
    fun release()
}
