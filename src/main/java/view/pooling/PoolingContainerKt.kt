/*
 * Stores a per-view listener holder and a pooling-container flag in view tags, and releases
 * listeners across a view tree. getPoolingContainer creates the holder lazily. disposeDescendants
 * visits the view and all its descendants, while disposeChildren visits only direct children.
 */
package view.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

@Suppress("NOTHING_TO_INLINE")
internal inline fun View.disposeDescendants() {
  // Views that lack a holder get an empty one created and tagged during the walk.
  for (view in allViews) {
    view.getPoolingContainer().release()
  }
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun ViewGroup.disposeChildren() {
  for (childView in children) {
    childView.getPoolingContainer().release()
  }
}

/**
 * The [PoolingContainerHolder] for this [View].
 * If it doesn't exist yet, create a new [PoolingContainerHolder] then assign and return it.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun View.getPoolingContainer(): PoolingContainerHolder {
  // The new holder is saved as the tag so later calls return the same instance.
  return getTag(poolingListenerHolderTag) as PoolingContainerHolder? ?: PoolingContainerHolder().also { container ->
    setTag(poolingListenerHolderTag, container)
  }
}

fun View.setIsPoolingContainer(isPoolingContainer: Boolean) {
  setTag(isPoolingContainerTag, isPoolingContainer)
}

internal val poolingListenerHolderTag: Int = R.id.pooling_container_listener_holder_tag

internal val isPoolingContainerTag: Int = R.id.is_pooling_container_tag
