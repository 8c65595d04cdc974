/*
 * Maps the names used across this package onto the Compose runtime: group and skipping calls,
 * change tracking, remembered-value sentinels, state factories and effect launchers. Group calls
 * must pair in order, startGroup with endGroup and a replace group with end(false), or the
 * composition's group structure is left unbalanced. The suppressions and opt-ins let it call
 * runtime members that are internal or marked as internal API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

// Joins the invented Compose-runtime names of this package to the real runtime API.

typealias ScopeHolder = CompositionScopedCoroutineScopeCanceller
/**
 * Both aliases fix the value type to Any?, so callers cast whatever they read.
 */
typealias MutableValue = MutableState<Any?>
typealias ObservedState = State<Any?>

/** Opens the restart group of a composable (closed by endRestartGroup, or by [endGroup] in merged lambdas). */
fun Composer.startGroup(key: Int): Composer = startRestartGroup(key)
/**
 * isNode is ignored: this always closes a restart group and never a node, so it must pair with
 * startGroup.
 */
fun Composer.endGroup(@Suppress("UNUSED_PARAMETER") isNode: Boolean) { endRestartGroup() }
/**
 * True when the composer may skip this call because its inputs are unchanged; isSkipping returns
 * the same value.
 */
fun Composer.skipping(): Boolean = skipping
fun Composer.isSkipping(): Boolean = skipping
/**
 * Skips the rest of the current group and keeps what the previous composition produced there.
 */
fun Composer.skipToEnd() = skipToGroupEnd()
/**
 * True when default parameter values must be evaluated again instead of reused.
 */
fun Composer.defaultsInvalid(): Boolean = defaultsInvalid

/** Ends a node when [isNode], else the group opened by startReplaceGroup. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/**
 * Stores value in the composition and reports whether it differs from the previous composition;
 * the primitive overloads avoid boxing.
 */
fun Composer.changedBool(value: Boolean): Boolean = changed(value)
fun Composer.changedFloat(value: Float): Boolean = changed(value)
/**
 * Overwrites the value held in the current remembered slot.
 */
fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)
val Composer.keyHash: Int get() = compoundKeyHash
fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap
/**
 * Reads the local's value as provided above this point in the composition, or the local's default
 * if nothing provides it.
 */
fun <T> Composer.current(local: CompositionLocal<T>): T = consume(local)

/** The restart block of a group; the setter hands it to [ScopeUpdateScope.updateScope]. */
var ScopeUpdateScope.block: Function2<*, *, *>
    get() = throw UnsupportedOperationException("write-only")
    /**
     * Every read throws UnsupportedOperationException. The value that is set must accept a
     * Composer and an Int; the unchecked cast does not check this until the block runs.
     */
    @Suppress("UNCHECKED_CAST")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/**
 * The scope that the canceller cancels once it leaves the composition.
 */
val CompositionScopedCoroutineScopeCanceller.scope: CoroutineScope get() = coroutineScope

object Sentinels {
    /**
     * Composer.Empty is what a remembered slot holds before it is written, so compare against it
     * by identity; EMPTY below is the same object.
     */
    @JvmField val empty: Any? = Composer.Empty
}

object ComposerDefaults {
    @JvmField val EMPTY: Any? = Composer.Empty
}

object StateMarker {
    /**
     * Structural policy: writing a value equal by == to the current one records no change and
     * triggers no recomposition.
     */
    @JvmField val STATE_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object RuntimeHelpers {
    /** The compound-key write of an emitted layout node. */
    @JvmStatic fun updateKeyHash(key: Int, composer: Composer, value: Int, block: ComposeUiNode.(Int) -> Unit) =
        G.m_2.p(key, composer, value, block)

    /**
     * For example joinText(3, "Step ", " of 5") gives "Step 3 of 5".
     */
    @JvmStatic fun joinText(n: Int, prefix: String, suffix: String): String = prefix + n + suffix
}

object Effects {
    /** Updater.set on the node being emitted. */
    @JvmStatic fun <V> set(composer: Composer, block: ComposeUiNode.(V) -> Unit, value: V) = G.updaterSet(composer, block, value)

    /** The scope of rememberCoroutineScope(). */
    @JvmStatic fun newScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
    /**
     * Delegates to newScope, so both return a scope built from an empty coroutine context and the
     * given composer.
     */
    @JvmStatic fun rememberCoroutineScope(composer: Composer): CoroutineScope = newScope(composer)

    /** LaunchedEffect(key) { effect }. */
    @JvmStatic fun launched(composer: Composer, effect: (Any?, Any?) -> Any?, key: Any?) = G.d_2.e(composer, effect, key)
    @JvmStatic fun launchedEffect(composer: Composer, effect: (Any?, Any?) -> Any?, key: Any?) = G.d_2.e(composer, effect, key)

    /**
     * With STATE_POLICY, setting an equal value leaves readers unnotified.
     */
    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value, policy)
    /**
     * The State recomputes calculation only after a state it read has changed, and caches the
     * result between reads.
     */
    @JvmStatic fun derivedStateOf(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)
    /**
     * Goes through EffectCalls, a Java class that can hand composer to the composable directly.
     */
    @JvmStatic fun rememberUpdatedState(value: Any?, composer: Composer): State<Any?> = EffectCalls.rememberUpdatedState(value, composer)

    /** DisposableEffect(key) { effect }: [effect] gets the effect scope and answers the DisposableEffectResult. */
    @JvmStatic fun disposableEffect(key: Any?, effect: (Any?) -> Any?, composer: Composer) =
        @Suppress("UNCHECKED_CAST")
        EffectCalls.disposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult, composer)
}
