package view.pooling

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Holds a [MutableList] of [PoolingContainerListener].
 * This is set as a [View]'s tag at key R.id.pooling_container_listener_holder_tag.
 */
internal class PoolingContainerHolder() {
  val listeners: MutableList<PoolingContainerListener> = mutableListOf()

  /** Call [PoolingContainerListener.onRelease] for all [listeners]. */
  fun release() {
    // Listeners are released in reverse order of registration.
    for (i in listeners.indices.reversed()) {
      listeners[i].onRelease()
    }
  }
}
