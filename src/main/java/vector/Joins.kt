@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vector

import androidx.compose.runtime.collection.MutableVector

/** An empty MutableVector over [content]. */
fun <T> GrowableArray(content: Array<T?>): MutableVector<T> = MutableVector(content, 0)
