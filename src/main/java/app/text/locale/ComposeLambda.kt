/*
 * Implements a three-argument function whose behaviour is chosen by caseId, with target and
 * capture cast to whatever each case needs. Case 0 applies a resolved typeface span to a
 * Spannable. Cases 1 and 4 and the fallback case build modifiers from objects cached in composer
 * slots. Case 2 renders collected items, and case 3 feeds drag deltas into a channel. Each
 * composable case reads and writes remembered values in a fixed sequence inside a group, so the
 * order of rememberedValue calls must stay the same between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package app.text.locale

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import animation.AnimatedValue
import animation.StateReader
import animation.state
import annotated.FontSpec
import channels.ChannelFactory
import coroutines.Launcher
import drag.DragDelta
import drag.DragJob
import drag.DragNode
import font.FontResolver
import font.resolve
import font.FontWeightValue
import font.ImmutableTypeface
import geometry.combine
import gestures.PressHandler
import indication.IndicationFactory
import indication.IndicationModifier
import indication.create
import items.ItemCollector
import items.ItemHost
import items.items
import items.render
import kotlin.jvm.internal.Lambda
import lambdas.MultiLambda
import layout.ContentScope
import motion.MotionTracker
import pointer.PointerInputModifiers
import pointer.PointerSample
import runtime.ComposerDefaults
import runtime.Effects
import runtime.MutableValue
import runtime.ObservedState
import runtime.ScopeHolder
import runtime.StateMarker
import runtime.endGroup
import runtime.isSkipping
import runtime.scope
import runtime.startGroup
import smoothing.FollowLambda
import smoothing.SmoothingDefaults
import spans.TypefaceSpanCompat
import text.FontLoaderLambda
import tracking.MotionTracking
import typeface.TypefaceTracker

/**
 * Arity 3 is passed to Lambda; any caseId not matched by 0 to 4, including negative values, falls
 * through to the smoothing case.
 */
class ComposeLambda(val target: Any?, val caseId: Int, val capture: Any?) :
    Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (caseId) {
            0 -> {
                val span = arg1 as FontSpec
                val start = (arg2 as Number).toInt()
                val end = (arg3 as Number).toInt()
                val fontFamily = span.fontFamily
                // Null weight, style and synthesis fall back to FontWeightValue.DEFAULT, 0 and 1,
                // so a span that sets only a family still resolves.
                val fontWeight = span.fontWeight ?: FontWeightValue.DEFAULT
                val fontStyle = span.fontStyle?.value ?: 0
                val fontSynthesis = span.fontSynthesis?.value ?: 1
                val resolverImpl = (this.capture as FontLoaderLambda).resolverImpl
                val resolved = (resolverImpl.resolver as FontResolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // An ImmutableTypeface is used as it is. Any other result is wrapped in a
                // TypefaceTracker linked to the previous tracker and becomes the new head, so each
                // such call adds one more tracker to the chain on resolverImpl.
                val typeface = if (resolved is ImmutableTypeface) {
                    resolved.value as Typeface
                } else {
                    val tracker = TypefaceTracker(resolved, resolverImpl.tracker)
                    resolverImpl.tracker = tracker
                    tracker.typeface as Typeface
                }
                (target as Spannable).setSpan(TypefaceSpanCompat(1, typeface), start, end, 33)
                Unit
            }
            1 -> {
                arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                // This startGroup is matched by endGroup before the modifier is returned; the two
                // must stay paired.
                composer.startGroup(-353972293)
                val instance = (target as IndicationFactory).create(this.capture as InteractionSource, composer)
                // The IndicationModifier is rebuilt only when the composer sees a different
                // instance or the slot is still empty; otherwise the one cached by the previous
                // composition is returned.
                val shouldExecute = composer.changed(instance)
                var rememberedValue = composer.rememberedValue()
                if (shouldExecute || rememberedValue === ComposerDefaults.EMPTY) {
                    rememberedValue = IndicationModifier(instance)
                    composer.updateRememberedValue(rememberedValue)
                }

                val rememberedValue2 = rememberedValue as IndicationModifier
                composer.endGroup(false)
                rememberedValue2
            }
            2 -> {
                arg1 as ContentScope
                val composer = arg2 as Composer
                // When arg3 masked with 0x11 equals 16 and the composer is skipping, the whole
                // body is skipped, and nothing is collected or rendered.
                if (((arg3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    var update = composer.rememberedValue()
                    // The ItemCollector is created once for this slot and reused on every later
                    // recomposition.
                    if (update === ComposerDefaults.EMPTY) {
                        update = ItemCollector()
                        composer.updateRememberedValue(update)
                    }

                    val collector = update as ItemCollector
                    // Clearing first means the items added by target on this pass replace those
                    // from the previous pass instead of being appended to them.
                    collector.items.clear()
                    (this.target as MultiLambda).invoke(collector)
                    collector.render(this.capture as ItemHost, composer, 0)
                }
                Unit
            }
            3 -> {
                val change = arg1 as PointerSample
                val coordinates = arg2 as PointerSample
                val offset = (arg3 as Offset).packedValue
                val node = target as DragNode
                // canDrag judges each pointer sample separately; a rejected sample sends nothing
                // and does not start the job.
                if (node.canDrag.invoke(change) as Boolean) {
                    // Thanks to started, the channel is created and the DragJob launched only on
                    // the first accepted sample, and an existing channel is kept. Later samples
                    // only record motion and send deltas.
                    if (!node.started) {
                        if (node.channel == null) {
                            node.channel = ChannelFactory.create(Int.MAX_VALUE, 6, null)
                        }
                        node.started = true
                        Launcher.launch(node.coroutineScope(), null, null, DragJob(node, null), 3)
                    }
                    MotionTracking.track(this.capture as MotionTracker, change)
                    // The delta is combined from the coordinates sample's position and the packed
                    // offset from arg3, then sent with offer; while the channel is null the delta
                    // is not sent.
                    val delta = Offset.combine(coordinates.position, offset)
                    node.channel?.offer(DragDelta(delta))
                }
                Unit
            }
            4 -> {
                arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                composer.startGroup(-102778667)
                var holder = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (holder === empty) {
                    // The coroutine scope is wrapped in a ScopeHolder, so a single slot holds it
                    // across compositions.
                    val createdScope = Effects.rememberCoroutineScope(composer)
                    val created = ScopeHolder(createdScope)
                    composer.updateRememberedValue(created)
                    holder = created
                }
                val scope = (holder as ScopeHolder).scope
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    // pressState starts as null and is shared by the disposable-effect lambda and
                    // the PressHandler.
                    stateValue = Effects.mutableStateOf(null, StateMarker.STATE_POLICY)
                    composer.updateRememberedValue(stateValue)
                }
                val pressState = stateValue as MutableValue
                @Suppress("UNCHECKED_CAST")
                val updatedCallback = Effects.rememberUpdatedState(target as (Any?) -> Any?, composer)
                val interaction = this.capture as InteractionSource
                val interactionChanged = composer.changed(interaction)
                var disposable = composer.rememberedValue()
                // The disposable lambda is rebuilt only when interaction changes, and it is
                // registered with disposableEffect keyed on that same interaction.
                if (interactionChanged || disposable === empty) {
                    disposable = MultiLambda(pressState, 7, interaction)
                    composer.updateRememberedValue(disposable)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.disposableEffect(interaction, disposable as (Any?) -> Any?, composer)
                val modifier = Modifier
                // Using or rather than || makes all three checks run on every pass, so the
                // composer records each value even when an earlier one already changed.
                val shouldExecute = composer.changedInstance(scope) or composer.changed(interaction) or
                    composer.changed(updatedCallback)
                var handler = composer.rememberedValue()
                if (shouldExecute || handler === empty) {
                    val key = this.capture as InteractionSource
                    val created = PressHandler(scope, pressState, key, updatedCallback, null)
                    composer.updateRememberedValue(created)
                    handler = created
                }
                @Suppress("UNCHECKED_CAST")
                val result = PointerInputModifiers.pointerInput(modifier, interaction, handler as (Any?, Any?) -> Any?)
                composer.endGroup(false)
                result
            }
            else -> {
                arg1 as Modifier
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                composer.startGroup(759876635)
                var derived = composer.rememberedValue()
                val empty = ComposerDefaults.EMPTY
                if (derived === empty) {
                    @Suppress("UNCHECKED_CAST")
                    derived = Effects.derivedStateOf(target as () -> Any?)
                    composer.updateRememberedValue(derived)
                }
                val targetState = derived as ObservedState
                var animatable = composer.rememberedValue()
                if (animatable === empty) {
                    // The animation starts at the target's current offset, so it begins with no
                    // gap; the visibility threshold comes from SmoothingDefaults.
                    val initial = Offset((targetState.value as Offset).packedValue)
                    val threshold = Offset(SmoothingDefaults.VISIBILITY_THRESHOLD)
                    val converter = SmoothingDefaults.OFFSET_CONVERTER
                    animatable = AnimatedValue(initial, converter, threshold, 8)
                    composer.updateRememberedValue(animatable)
                }
                val animated = animatable as AnimatedValue
                val key = Unit
                val animatedChanged = composer.changedInstance(animated)
                var effect = composer.rememberedValue()
                // FollowLambda is rebuilt when the AnimatedValue instance changes and is launched
                // with Unit as its effect key.
                if (animatedChanged || effect === empty) {
                    effect = FollowLambda(targetState, animated, null)
                    composer.updateRememberedValue(effect)
                }
                @Suppress("UNCHECKED_CAST")
                Effects.launchedEffect(composer, effect as (Any?, Any?) -> Any?, key)
                val state = animated.state
                val stateChanged = composer.changed(state)
                var reader = composer.rememberedValue()
                // The StateReader is rebuilt when animated.state changes. capture receives it as a
                // () -> Any? reader and must return a Modifier, or the cast throws.
                if (stateChanged || reader === empty) {
                    reader = StateReader(state, 2)
                    composer.updateRememberedValue(reader)
                }
                @Suppress("UNCHECKED_CAST")
                val result = (this.capture as (Any?) -> Any?).invoke(reader as () -> Any?) as Modifier
                composer.endGroup(false)
                result
            }
        }
    }
}
