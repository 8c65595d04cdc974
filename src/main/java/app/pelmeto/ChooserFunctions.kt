/*
 * Four unrelated two-argument functions share one class and are picked by kind. The file-level
 * suppression lets kind 3 build the standard library's internal CombinedContext directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pelmeto

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext

// Kinds 0 and 1 are the manager's default callbacks; kinds 2 and 3 join coroutine context elements.
class ChooserFunctions(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> { first as WebTab; second as NavAction; Unit }
        1 -> { val callback = first as ValueCallback<Array<Uri>>; second as FileChooserParams
            // The chooser is answered with null straight away, and true tells WebView that the
            // request was handled.
            callback.onReceiveValue(null); true }
        2 -> { val acc = first as String; val element = second as CoroutineContext.Element
            // For example, acc "a" and element b give "a, b", while an empty acc gives just "b".
            if (acc.isEmpty()) element.toString() else "$acc, $element" }
        else -> { val acc = first as CoroutineContext; val element = second as CoroutineContext.Element
            val removed = acc.minusKey(element.key)
            // A same-key element is dropped first and any interceptor is kept outermost: for
            // Job+Dispatcher plus Name, left is Job, so the result is (Job, Name) then Dispatcher.
            if (removed === EmptyCoroutineContext) element else {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) CombinedContext(removed, element) else {
                    val left = removed.minusKey(ContinuationInterceptor)
                    if (left === EmptyCoroutineContext) CombinedContext(element, interceptor)
                    else CombinedContext(CombinedContext(left, element), interceptor) } } }
    }
}
