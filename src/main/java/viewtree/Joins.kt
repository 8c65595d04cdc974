/*
 * Provides two steps for walking up a view tree: a view's parent if it is a View, and the
 * LifecycleOwner stored in the view's tag.
 */
package viewtree

import android.view.View
import androidx.lifecycle.LifecycleOwner

typealias ViewTreeOwner = LifecycleOwner

object ViewTreeLinks {
    @JvmField val parentLink: (View) -> View? = { it.parent as? View }
    @JvmField val ownerLink: (View) -> LifecycleOwner? = { it.getTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner) as? LifecycleOwner }
}
