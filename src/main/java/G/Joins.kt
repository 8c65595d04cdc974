/*
 * Maps short Composer extensions onto the Compose runtime, so composable bodies written against
 * them run on a real Composer. It also adds the coroutine and path helpers those bodies use. A
 * restartable body opens with T, may skip via x and L, closes with r, and registers its restart
 * lambda through the d setter. Replace groups open with R and close with p(false). An emitted node
 * runs U, then l when O_3 reports inserting or d0 otherwise, and closes with p(true). Each start
 * must meet its matching end in nesting order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package G

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

// Joins the decompiled Compose-runtime names of this package to the real runtime API.


fun Composer.T(key: Int): Composer = startRestartGroup(key)
/**
 * Returns null when the group read no state, and then no restart block can be registered.
 */
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.x(): Boolean = skipping
fun Composer.L() = skipToGroupEnd()
fun Composer.R(key: Int) = startReplaceGroup(key)

/** Ends a node when [isNode], else the replace group opened by [R]. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/**
 * Yields l_2.a, the Composer.Empty sentinel, when nothing has been remembered at this slot yet; a0
 * then stores the value to keep.
 */
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
/**
 * Unlike f, this compares by reference, so a new but equal lambda still counts as changed.
 */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun <T> Composer.k(key: CompositionLocal<T>): T = consume(key)
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
val Composer.P: Int get() = compoundKeyHash
fun Composer.U() = startReusableNode()
val Composer.O_3: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()

/** The restart block of a group; the setter hands it to [ScopeUpdateScope.updateScope]. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("write-only")
    set(value) = updateScope(value)

object l_2 {
    @JvmField val a: Any? = Composer.Empty
}

/**
 * m_2.p stores key in the current slot, where a later G reads it back, then schedules block to run
 * with value on the node being emitted. e inlines a concatenation: e(3, 4, "x=", ", y=") gives
 * "x=3, y=4".
 */
object m_2 {
    /** The compound-key write of an emitted layout node. */
    @JvmStatic
    fun p(key: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }

    /** The string-concat outline `first + a + second + b`. */
    @JvmStatic
    fun e(a: Int, b: Int, first: String, second: String): String = first + a + second + b
}

/** collectAsState's producer: collects [flow] into the state, switching to [context] unless it is empty. */
class V0_2(
    private val context: CoroutineContext,
    private val flow: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (MutableState<Any?>) -> Unit {
    override suspend fun invoke(state: MutableState<Any?>) {
        // withContext is skipped for an empty context, so collection stays in the caller's
        // context. Either way the call suspends until the flow completes, writing each emission
        // into the state.
        if (context == EmptyCoroutineContext) flow.collect { state.value = it }
        else withContext(context) { flow.collect { state.value = it } }
    }
}

/** produceState's effect block: runs [producer] on [state]. */
class S0_2(
    private val producer: V0_2,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked, so it only widens the static type; the producer writes into the same
     * state object.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = producer(state as MutableState<Any?>)
}

/** Updater.set for a layout node, called from Java. */
fun <V> updaterSet(composer: Composer, block: ComposeUiNode.(V) -> Unit, value: V) =
    Updater<ComposeUiNode>(composer).set(value, block)

/** Path builder of the inline icons: records the path nodes in [e]. */
class Z0_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    // Holds path nodes in call order; capacity 32 is only the starting size and grows as needed. A
    // path begins with j, the relative commands offset from the current point, and c closes the
    // subpath.
    @JvmField val e = ArrayList<PathNode>(32)
    fun j(x: Float, y: Float) { e.add(PathNode.MoveTo(x, y)) }
    fun h(x: Float, y: Float) { e.add(PathNode.LineTo(x, y)) }
    fun i(dx: Float, dy: Float) { e.add(PathNode.RelativeLineTo(dx, dy)) }
    fun g(dx: Float) { e.add(PathNode.RelativeHorizontalTo(dx)) }
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) { e.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3)) }
    fun e(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        e.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }
    fun k(dx1: Float, dy1: Float, dx2: Float, dy2: Float) { e.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2)) }
    fun c() { e.add(PathNode.Close) }
}
