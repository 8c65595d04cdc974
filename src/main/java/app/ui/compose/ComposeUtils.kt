/*
 * Collects static helpers used across the app's UI. One group packs layout constraints, sizes and
 * offsets into longs: makeConstraints validates, packConstraints encodes, and constrain and
 * offsetConstraints read bounds through ConstraintBits and re-encode them through makeConstraints.
 * A second group handles platform work: EditorInfo extras, window insets flags, key events, TLS
 * names, Play services task completion, font metadata reading and small array edits. The
 * composable functions all follow one cycle: build a dirty mask from changed, skip when every slot
 * reads unchanged, otherwise emit nodes, then register a restart block that re-invokes the
 * function with the same arguments. The update screens read ApkDownloader.state and UpdateChecker
 * state, and UpdateGate decides whether BlockingUpdate, the wrapped content or UpdatePrompt is
 * shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import platform.AndroidLocals as AndroidCompositionLocals_androidKt
import anim.ColorAnimation
import apierrors.ResolvableStatusException
import apierrors.StatusException
import arrange.Arrangements
import arrange.Boxes
import arrange.ColumnPolicies
import arrange.RowContent
import arrange.Rows
import arrange.SpacedArrangement
import arrange.SpacingAlignment
import capture.NodeVisitor
import capture.ScrollableCandidate
import com.google.android.gms.common.api.Status
import compat.ApiCompat
import dialogprops.DialogOptions
import dialogs.ActionRestart
import dialogs.ChangelogRestart
import dialogs.EmptyAction
import drawing.DrawHelpers
import editor.EditorCompat
import errors.Throwables
import fields.ButtonRestart
import app.auth.ComposableFactory
import app.auth.LoginFieldContent
import fields.FieldDimens
import app.auth.ActionBarLambda
import fields.MessageRestart
import app.auth.PasswordFieldContent
import app.auth.SubmitLambda
import app.auth.PhonePrefixFieldContent
import fields.PlainRestart
import app.auth.AccountTextField
import app.auth.ClosableAction
import app.auth.StringArgLambda
import focus.FocusHandle
import focusnode.FocusTarget
import font.Weight
import geometry.FloatRect
import geometry.Points
import geometry.SizeValues
import handwriting.HandwritingApi
import helpers.ModifierHelpers
import helpers.UiHelpers
import input.TextTransform
import input.Transforms
import java.io.Closeable
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import lambdas.Lambdas
import listkit.ArrayCopies
import listkit.Iterables
import listkit.Lists
import material.ProgressIndicators
import material.Texts
import metadata.MetadataTable
import node.Coordinates
import node.LayoutPosition
import nodes.NodeChecks
import paint.ColorValue
import paint.Shapes
import paint.SolidBrush
import platform.Shortcuts
import query.QueryTarget
import app.data.model.AppRelease
import runtime.Effects
import runtime.RuntimeHelpers
import runtime.ScopeHolder
import runtime.Sentinels
import scrollkit.ScrollHelpers
import semantics.AxisRange
import semantics.SemanticActions
import semantics.SemanticNode
import semantics.SemanticProperties
import sequencekit.SequenceOps
import shapes.Corners
import shared.SharedValue
import specs.Specs
import state.ChangelogPatterns
import app.update.Failed
import app.update.DownloadState
import app.update.ApkDownloader
import app.update.DownloadingState
import app.update.RequiredUpdate
import app.update.OptionalUpdate
import app.update.UpdateState
import app.update.UpdateChecker
import styles.TextLook
import tasks.TaskSource
import textinput.Fields
import textinput.KeyActions
import textinput.KeyOptions
import textinput.none
import textkit.TextOps
import textstyle.TextAlignment
import theme.Palette
import theme.SpinnerDraw
import theme.SpinnerRestart
import tls.TlsProtocol
import tree.InnerCoordinator
import tree.NodeSetters
import tree.Nodes
import ui.Alignments
import ui.Modifiers
import ui.NodeHolder
import unit.ConstraintBits
import update.DialogRestart
import app.auth.DismissAction
import update.DismissPrompt
import update.GateEffect
import update.GateRestart
import update.LaterRestart
import update.UpdateContent
import update.UpdateRestart
import vector.GrowableArray
import viewtree.ViewTreeLinks
import viewtree.ViewTreeOwner
import apierrors.*
import lambdas.*
import node.*
import paint.*
import runtime.*
import semantics.*
import tree.*
import ui.*

abstract class ComposeUtils {

    // Members here are exposed to Java as static fields and methods through JvmField and
    // JvmStatic, so callers need no ComposeUtils instance.
    companion object {
        /**
         * Static, nullable and mutable. No code in this class writes to it, so it holds null until
         * other code assigns it.
         */
        @JvmField
        var primary: SharedValue? = null

        /**
         * Same storage rules as primary: a static, nullable slot that no code in this class writes
         * to.
         */
        @JvmField
        var secondary: SharedValue? = null

        /**
         * Same storage rules as primary and secondary.
         */
        @JvmField
        var tertiary: SharedValue? = null

        /**
         * Returns a copy one slot shorter with the entry at index removed. copyWithDefaults fills
         * the part before index, and copyRange moves array[index + 1 until size] into result
         * starting at index. For example, [a, b, c] with index 1 gives [a, c]. index must lie in 0
         * until size. An empty array asks arrayOfNulls for size -1, which throws.
         */
        @JvmStatic
        fun removeSingle(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 1)
            ArrayCopies.copyWithDefaults(0, index, 6, array, result)
            ArrayCopies.copyRange(index, index + 1, array.size, array, result)
            return result
        }

        /**
         * Returns one of three things: offset unchanged, offset minus start, or a fallback of 0 or
         * end - start. Traced with start 10 and end 20: fromStart false with offset 15 gives 5,
         * and offset 4 gives 4; fromStart true with offset 4 gives 4, and offset 15 gives 5. With
         * start 10, end 12 and offset 5 neither test holds, so the result is 0 when fromStart is
         * false and 2 when it is true. When start >= end the result is 0 for fromStart, otherwise
         * end - start, which is zero or negative.
         */
        @JvmStatic
        fun adjustOffset(offset: Int, start: Int, end: Int, fromStart: Boolean): Int {
            var value = offset
            var result = 0
            if (start < end) {
                // When fromStart is false this asks whether offset is at or past start. When it is
                // true, it asks whether offset is below the span length end - start.
                if (if (!fromStart) start <= value else end - start > value) {
                    if (fromStart) {
                        return value
                    }
                    value -= start
                    return value
                }
                // The same two comparisons with their roles swapped, so each mode tries both tests
                // before falling back.
                if (if (fromStart) start <= value else end - start > value) {
                    if (!fromStart) {
                        return value
                    }
                    value -= start
                    return value
                }
                if (!fromStart) {
                    return result
                }
            } else if (fromStart) {
                return result
            }
            // Reached in two cases: start >= end with fromStart false, or start < end with
            // fromStart true and neither comparison holding.
            result = end - start
            return result
        }

        /**
         * Gives the bit width of a dimension's field in packConstraints: below 8191 gives 13,
         * below 32767 gives 15, below 65535 gives 16, below 262143 gives 18. Larger values give
         * 255, which pushes any width-plus-height sum past 31 so that packConstraints throws.
         * Examples: 1080 gives 13, and 40000 gives 16.
         */
        @JvmStatic
        fun bitsFor(size: Int): Int =
            if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255

        /**
         * With no pending cause, an exception thrown by close propagates. With a cause, a close
         * failure is attached to it through addSuppressed and goes no further, so the original
         * error stays the one thrown. A null closeable does nothing.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeError: Throwable) {
                        Throwables.addSuppressed(cause, closeError)
                    }
                }
            }
        }

        /**
         * Reads a size packed as width in the high 32 bits and height in the low 32. It clamps
         * each into the matching min/max range of constraints and passes the pair to b_2.i.
         * Example: width 500 and height 50 under width 0..300 and height 100..400 clamp to 300 and
         * 100.
         */
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long =
            android.support.v4.media.session.b_2.i(
                UiHelpers.coerceIn((size shr 32).toInt(), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints)),
                UiHelpers.coerceIn((size and 0xffffffffL).toInt(), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
            )

        /**
         * Clamps each of the four bounds of other into the matching range of constraints, then
         * re-validates and re-packs through makeConstraints. coerceIn keeps order, so an other
         * with min ≤ max still has min ≤ max afterwards. Example: other width 50..500 inside
         * constraints width 100..300 becomes 100..300.
         */
        @JvmStatic
        fun constrain(constraints: Long, other: Long): Long =
            makeConstraints(
                UiHelpers.coerceIn(ConstraintBits.minWidth(other), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints)),
                UiHelpers.coerceIn(ConstraintBits.maxWidth(other), ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints)),
                UiHelpers.coerceIn(ConstraintBits.minHeight(other), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints)),
                UiHelpers.coerceIn(ConstraintBits.maxHeight(other), ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))
            )

        /**
         * Clamps one height into the height range of constraints. Example: 20 against 0..10 gives
         * 10, and 5 against 8..10 gives 8.
         */
        @JvmStatic
        fun constrainHeight(constraints: Long, height: Int): Int =
            UiHelpers.coerceIn(height, ConstraintBits.minHeight(constraints), ConstraintBits.maxHeight(constraints))

        /**
         * Width counterpart of constrainHeight, using the min and max width stored in constraints.
         */
        @JvmStatic
        fun constrainWidth(constraints: Long, width: Int): Int =
            UiHelpers.coerceIn(width, ConstraintBits.minWidth(constraints), ConstraintBits.maxWidth(constraints))

        // Packs the four bounds into one long; the width bit count decides where the height fields start.
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded max (Int.MAX_VALUE) is encoded as 0 in its own field, so the field
            // width is sized from the min instead. Otherwise the max is the largest value the
            // field must hold.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsFor(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsFor(widthValue)
            // The width and height fields share 31 bits. bitsFor sets the width field, and each
            // height field gets 31 minus that (13→18, 15→16, 16→15, 18→13). Example: width 100 and
            // height 200 need 13 + 13 = 26 and pass. Width 300000 gets 255 and always throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of " + widthValue + " and height of " + heightValue + " in Constraints"
                )
            }
            // Stores max + 1 so that 0 can stand for unbounded. For Int.MAX_VALUE, the + 1
            // overflows to Int.MIN_VALUE; shr 31 gives -1, inv gives 0, and the and clears the
            // value to 0. For any other max the mask is all ones and the value passes through, so
            // 100 is stored as 101.
            val maxWidthPlusOne = maxWidth + 1
            val encodedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            // Height uses the same max + 1 encoding, with Int.MAX_VALUE becoming 0.
            val maxHeightPlusOne = maxHeight + 1
            val encodedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            // Two-bit selector stored in bits 0-1: 0 for a 13-bit width field, 1 for 15, 2 for 16,
            // 3 for 18. The only other width bit count bitsFor can return is 255, which the 31-bit
            // check has already rejected.
            var focus = 0
            if (widthBits != 13) {
                if (widthBits != 18) {
                    if (widthBits != 15) {
                        if (widthBits == 16) {
                            focus = 2
                        }
                    } else {
                        focus = 1
                    }
                } else {
                    focus = 3
                }
            }
            // Extra shift applied to the height fields compared with the 13-bit layout: selector 0
            // gives 0, 1 gives 2, 2 gives 3, 3 gives 5. This always equals widthBits - 13.
            val heightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            // Field layout: selector in bits 0-1, minWidth from bit 2, minHeight from bit 15 +
            // offset, encoded maxWidth from bit 33, encoded maxHeight from bit 46 + offset.
            // Example for 0..100 by 0..200: selector 0 and offset 0, so the result is (101 shl 33)
            // or (201 shl 46), with both min fields zero.
            return (encodedMaxWidth.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (heightOffset + 15)) or (encodedMaxHeight.toLong() shl (heightOffset + 46))
        }

        /**
         * Plain int equality exposed as a named helper.
         */
        @JvmStatic
        fun sameValue(first: Int, second: Int): Boolean = first == second

        /**
         * Maps a protocol name to TlsProtocol. The hashCode switch only narrows the candidates,
         * and each branch still compares the full string, so a name with a colliding hash falls
         * through to the exception. Accepted names are SSLv3, TLSv1, TLSv1.1, TLSv1.2 and TLSv1.3.
         * Any other name throws IllegalArgumentException, including a different letter case,
         * because equals is case-sensitive.
         */
        @JvmStatic
        fun tlsVersionForJavaName(javaName: String): TlsProtocol {
            val hashCode = javaName.hashCode()
            if (hashCode != 79201641) {
                if (hashCode != 79923350) {
                    when (hashCode) {
                        -503070503 -> if (javaName == "TLSv1.1") return TlsProtocol.TLS_1_1
                        -503070502 -> if (javaName == "TLSv1.2") return TlsProtocol.TLS_1_2
                        -503070501 -> if (javaName == "TLSv1.3") return TlsProtocol.TLS_1_3
                        else -> {}
                    }
                } else if (javaName == "TLSv1") {
                    return TlsProtocol.TLS_1_0
                }
            } else if (javaName == "SSLv3") {
                return TlsProtocol.SSL_3_0
            }
            throw IllegalArgumentException("Unexpected TLS version: " + javaName)
        }

        /**
         * Starts at view and steps through the chain produced by parentLink. Each entry is mapped
         * through ownerLink with null results dropped, and the first owner found is returned, or
         * null if none yields one.
         */
        @JvmStatic
        fun findViewTreeOwner(view: View): ViewTreeOwner? =
            SequenceOps.firstOrNull(
                SequenceOps.mapNotNull(SequenceOps.generate(ViewTreeLinks.parentLink, view), ViewTreeLinks.ownerLink)
            ) as ViewTreeOwner?

        @JvmStatic
        fun keyOf(event: KeyEvent): Long = Shortcuts.keyOf(event.keyCode)

        /**
         * Reduces KeyEvent actions to three codes: ACTION_DOWN (0) gives 2, ACTION_UP (1) gives 1,
         * and any other action gives 0.
         */
        @JvmStatic
        fun eventType(event: KeyEvent): Int {
            val action = event.action
            val type: Int
            if (action != 0) {
                type = if (action != 1) 0 else 1
            } else {
                type = 2
            }
            return type
        }

        /**
         * Takes the 5-bit slice of hash that starts at bit shift, so the result is always in
         * 0..31, even for a negative hash. Example: hash 101 with shift 5 gives 3.
         */
        @JvmStatic
        fun segmentIndex(hash: Int, shift: Int): Int = (hash shr shift) and 0x1f

        /**
         * Grows or shrinks every bound by a delta: horizontal for width, vertical for height.
         * Example: width 10..100 with horizontal -20 gives 0..80. A max of Int.MAX_VALUE stays
         * unbounded whatever the delta.
         */
        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            // A negative min is clamped to 0, because makeConstraints rejects negative mins.
            var minWidth = ConstraintBits.minWidth(constraints) + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = ConstraintBits.maxWidth(constraints)
            // The max is shifted only when bounded, since adding to Int.MAX_VALUE would overflow
            // and lose the unbounded marker.
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = ConstraintBits.minHeight(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = ConstraintBits.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                val shifted = maxHeight + vertical
                maxHeight = if (shifted >= 0) shifted else 0
            }
            // Min and max move by the same delta and are both clamped at 0, so min ≤ max still
            // holds and makeConstraints accepts the result. Example: 10..15 with delta -20 gives
            // 0..0.
            return makeConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Finds the "meta" table of the font file and returns its emoji metadata entry.
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): MetadataTable {
            // Works on a duplicate so the caller's mapped buffer keeps its own position. The
            // big-endian order is set explicitly for the font table directory.
            val data = buffer.duplicate()
            data.order(ByteOrder.BIG_ENDIAN)
            (data as Buffer).position(data.position() + 4)
            // After skipping the 4-byte version, reads the table count as an unsigned 16-bit
            // value. A count above 100 is treated as unreadable.
            val tableCount = data.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (data as Buffer).position(data.position() + 6)
            var entry = 0
            var tableIndex = 0
            var metaOffset: Long
            // Each directory record is 16 bytes: tag, a skipped 4-byte field, a 32-bit offset read
            // unsigned, and another skipped 4-byte field. The loop stops at the record whose tag
            // matches the constant below, leaving metaOffset at that table's absolute offset. If
            // no record matches, metaOffset is -1.
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                metaOffset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // Reaches the table by skipping forward from the current position. It then passes
                // the table's first 12 bytes to read the 32-bit entry count, treated as unsigned.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                val entryCount = data.int.toLong() and 0xffffffffL
                // Each entry is 12 bytes: a tag, an offset from the table start, and a third int
                // read only to advance the position. Entries whose tag is neither accepted
                // constant are passed over.
                while (entry < entryCount) {
                    val tag = data.int
                    val offset = data.int.toLong() and 0xffffffffL
                    data.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        entry++
                        continue
                    }
                    (data as Buffer).position((offset + metaOffset).toInt())
                    // At this point the buffer sits at the table start plus the entry's offset,
                    // which is where the entry's data begins.
                    val table = MetadataTable()
                    // The entry data is little-endian, so the byte order changes only after all
                    // directory reads are done. The int at the current position is a forward
                    // offset to the root table.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val start = data.position() + rootOffset
                    table.buffer = data
                    table.position = start
                    // The table's first int is a signed distance back to its vtable, and the
                    // vtable's first short is its size. Example: an offset of 12 at position 1000
                    // puts the table at 1012, and an int of 8 stored there puts the vtable at
                    // 1004.
                    val vtableStart = start - data.getInt(start)
                    table.vtableStart = vtableStart
                    table.vtableSize = (table.buffer as ByteBuffer).getShort(vtableStart).toInt()
                    return table
                }
            }
            // Reached when no meta table exists or none of its entries matches. Both cases raise
            // the same IOException as an oversized table count.
            throw IOException("Cannot read metadata.")
        }

        /**
         * On API 35 and on 30 to 34, delegates to the matching ApiCompat call. Below 30 it edits
         * the decor view's systemUiVisibility: fits = true clears the 0x700 bits, fits = false
         * sets them, and all other bits are left unchanged.
         */
        @JvmStatic
        fun setDecorFitsSystemWindows(window: Window, fits: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 35) {
                ApiCompat.setFitsV35(window, fits)
            } else if (sdk >= 30) {
                ApiCompat.setFitsV30(window, fits)
            } else {
                val decorView = window.decorView
                val systemUiVisibility = decorView.systemUiVisibility
                decorView.systemUiVisibility =
                    if (fits) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
            }
        }

        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, text: CharSequence) {
            val sdk = Build.VERSION.SDK_INT
            // API 30 and above use the platform setter through ApiCompat. The code below fills the
            // compat extras for older versions.
            if (sdk >= 30) {
                ApiCompat.setSurroundingTextV30(info, text)
            } else {
                if (sdk >= 30) {
                    ApiCompat.setSurroundingTextV30(info, text)
                } else {
                    val rawStart = info.initialSelStart
                    val rawEnd = info.initialSelEnd
                    // Sorts the reported selection so that selStart ≤ selEnd, even when the editor
                    // reported the ends reversed.
                    val selStart = if (rawStart > rawEnd) rawEnd else rawStart
                    val selEnd = if (rawStart <= rawEnd) rawEnd else rawStart
                    val length = text.length
                    // A negative start, or an end past the text, clears the surrounding text
                    // instead of storing an invalid range.
                    if (selStart >= 0 && selEnd <= length) {
                        val variation = info.inputType and 0xfff
                        // Only the low 12 bits of inputType are compared. For the three listed
                        // values no text is exposed.
                        if (variation != 129 && variation != 225 && variation != 18) {
                            // Text of at most 2048 chars is stored whole, with the selection
                            // unchanged.
                            if (length <= 2048) {
                                setSurroundingText(info, text, selStart, selEnd)
                            } else {
                                // Longer text is cut to a window of at most 2048 chars. A
                                // selection over 1024 chars is left out of the window
                                // (keptSelection 0). Of the remaining budget, the text before the
                                // selection gets at most 80 percent, the text after gets the rest,
                                // and before then takes whatever after left unused.
                                val selectionLength = selEnd - selStart
                                val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                                val afterLength = text.length - selEnd
                                val budget = 2048 - keptSelection
                                // Worked example with length 5000 and selection 3000..3010: budget
                                // 2038, before share min(3000, 1630) = 1630, after = min(1990,
                                // 408) = 408, before = min(3000, 1630) = 1630, start = 1370. The
                                // window is 1370 until 3418, and the selection inside it is
                                // 1630..1640.
                                var after = Math.min(afterLength, budget - Math.min(selStart, (budget * 0.8).toInt()))
                                var before = Math.min(selStart, budget - after)
                                var start = selStart - before
                                // Trimming one char at either edge keeps a surrogate pair from
                                // being split at the window boundary.
                                if (Character.isLowSurrogate(text[start])) {
                                    start++
                                    before--
                                }
                                if (Character.isHighSurrogate(text[selEnd + after - 1])) {
                                    after--
                                }
                                // Offsets are relative to the window: the selection runs from
                                // before to before + keptSelection, and total is the window
                                // length.
                                val newSelectionEnd = before + keptSelection
                                val total = newSelectionEnd + after
                                // When the selection was dropped, the text before it and the text
                                // after it are joined, so the selection collapses to a caret at
                                // before. Otherwise one contiguous slice of length total is taken.
                                setSurroundingText(
                                    info,
                                    if (keptSelection != selectionLength)
                                        TextUtils.concat(
                                            text.subSequence(start, start + before),
                                            text.subSequence(selEnd, after + selEnd)
                                        )
                                    else text.subSequence(start, total + start),
                                    before,
                                    newSelectionEnd
                                )
                            }
                        } else {
                            setSurroundingText(info, null, 0, 0)
                        }
                    } else {
                        setSurroundingText(info, null, 0, 0)
                    }
                }
            }
        }

        /**
         * Completes source from a Play services Status. When status.e is 0 or less, result becomes
         * the task result. Otherwise the task fails with a ResolvableStatusException if status.g
         * is set, or a plain StatusException if it is not.
         */
        @JvmStatic
        fun completeWithStatus(status: Status, result: Parcelable?, source: TaskSource) {
            if (status.e <= 0) {
                source.setResult(result)
                return
            }
            source.setException(if (status.g != null) ResolvableStatusException(status) else StatusException(status))
        }

        /**
         * Sets the platform handwriting flag where the build supports it. The value is always
         * mirrored into extras under the compat key, so readers of either place see the same
         * setting.
         */
        @JvmStatic
        fun setStylusHandwritingEnabled(info: EditorInfo, enabled: Boolean) {
            EditorCompat.marker
            val sdk = Build.VERSION.SDK_INT
            // API 35 and above always take the platform path. API 34 does so only on a preview
            // build whose codename, upper-cased in Locale.ROOT, sorts at or after VANILLAICECREAM;
            // a release build reports REL and is skipped. Locale.ROOT keeps the upper-casing the
            // same whatever the device locale is.
            if (sdk < 35) {
                if (sdk >= 34) {
                    val codename = Build.VERSION.CODENAME
                    if ("REL" != codename) {
                        val locale = Locale.ROOT
                        val upperCodename = codename.uppercase(locale)
                        val upperTarget = "VanillaIceCream".uppercase(locale)
                        if (upperCodename.compareTo(upperTarget) >= 0) {
                            HandwritingApi.setEnabled(info, enabled)
                        }
                    }
                }
            } else {
                HandwritingApi.setEnabled(info, enabled)
            }
            // Extras can be null on a fresh EditorInfo, so a Bundle is created before writing.
            if (info.extras == null) {
                info.extras = Bundle()
            }
            info.extras.putBoolean("androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED", enabled)
        }

        /**
         * Stores text and selection in extras under compat keys. Non-null text is copied into a
         * SpannableStringBuilder, and null text stores null, which tells readers there is no
         * surrounding text. Creating extras first avoids a NullPointerException on the put calls.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?, selectionHead: Int, selectionEnd: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            val builder = if (text != null) SpannableStringBuilder(text) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionHead)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionEnd)
        }

        /**
         * Converts the node's local bounds to window space by mapping the top-left and
         * bottom-right corners separately through toWindow, then builds the rect from the two
         * converted points.
         */
        @JvmStatic
        fun boundsInWindow(position: LayoutPosition): FloatRect {
            val rect = Coordinates.bounds(position)
            val topLeft = position.toWindow(UiHelpers.offsetOf(rect.left, rect.top))
            val bottomRight = position.toWindow(UiHelpers.offsetOf(rect.right, rect.bottom))
            return FloatRect(Points.x(topLeft), Points.y(topLeft), Points.x(bottomRight), Points.y(bottomRight))
        }

        /**
         * Draws a spinner on a canvas. On a fresh pass every parameter is replaced by its default;
         * the passed values are used only when bit 0 of changed is set and the defaults are still
         * valid. The draw block is remembered, so the canvas receives the same SpinnerDraw until
         * size or another slot reports a change. The restart block re-invokes with the resolved
         * values and the original changed mask.
         */
        @JvmStatic
        fun Spinner(
            modifier: Modifier?,
            size: Float,
            color: Long,
            strokeFraction: Float,
            arcFraction: Float,
            composer: Composer,
            changed: Int
        ) {
            var currentSize = size
            var currentColor = color
            var currentStroke = strokeFraction
            var currentArc = arcFraction
            composer.startGroup(-231175502)
            // Builds dirty without asking the composer about any argument. The constant bits mean
            // skipping depends only on bit 0 of changed, on what the caller reported in the 0x30
            // slot, and on composer.skipping().
            val dirty = (if ((changed and 0x30) == 0) changed or 0x16 else changed or 6) or 0x6d80
            val resultModifier: Modifier?
            if ((dirty and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToEnd()
                resultModifier = modifier
            } else {
                composer.startDefaults()
                val defaulted: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToEnd()
                    defaulted = dirty and 0x70.inv()
                    resultModifier = modifier
                } else {
                    resultModifier = Modifier
                    // Default values: size 48 (96 × 0.5), arc fraction 0.8 and stroke fraction
                    // 0.06, with Palette.accent as the colour.
                    currentSize = 96 * 0.5f
                    defaulted = dirty and 0x70.inv()
                    currentColor = Palette.accent
                    currentArc = 0.8.toFloat()
                    currentStroke = 0.06f
                }
                composer.endDefaults()
                val sized = resultModifier!!.then(androidx.compose.foundation.layout.c_2.c)
                composer.startReplaceGroup(-1079143507)
                // The remembered draw block is rebuilt when composer.changedFloat reports a new
                // size, or when the defaulted dirty slots read the changed pattern for colour,
                // stroke or arc.
                val invalid = composer.changedFloat(currentSize) or ((0xe000 and defaulted) == 16384) or
                    ((defaulted and 0x380) == 256) or ((defaulted and 0x1c00) == 2048)
                var cached = composer.rememberedValue()
                // Sentinels.empty marks a slot that was never filled, so the first composition
                // always creates the SpinnerDraw.
                if (invalid || cached === Sentinels.empty) {
                    cached = SpinnerDraw(currentSize, currentArc, currentStroke, currentColor)
                    composer.updateRemembered(cached)
                }
                val onDraw = cached as (Any?) -> Unit
                composer.end(false)
                DrawHelpers.canvas(sized, onDraw, composer, 0)
            }
            // endRestartGroup returns null when nothing read during this pass can trigger a
            // recomposition. In that case no restart block is registered.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SpinnerRestart(resultModifier, currentSize, currentColor, currentStroke, currentArc, changed)
            }
        }

        /**
         * Finds vertically scrollable semantics nodes below node and reports each one with its
         * nesting depth. Non-scrollable containers are searched with an explicit stack at the
         * current depth. A scrollable hit is reported at depth + 1, and its subtree is then
         * searched by a recursive call at that depth, so nested scrollables report 1, 2, 3 and so
         * on. Invisible nodes, hidden nodes and nodes with zero-area bounds are dropped together
         * with their subtrees.
         */
        @JvmStatic
        fun visitScrollableNodes(node: SemanticNode, depth: Int, visitor: NodeVisitor) {
            // Stack of pending nodes with initial capacity 16. Nodes are popped from the end, so
            // the last sibling pushed is visited first.
            val pending = GrowableArray(arrayOfNulls<SemanticNode>(16))
            var children = node.children(false, false, false)
            outer@ while (true) {
                pending.addAll(pending.size, children)
                while (pending.isNotEmpty()) {
                    val child = pending.removeAt(pending.size - 1) as SemanticNode
                    // Invisible or hidden children are skipped before their own children are
                    // pushed, which removes the whole subtree.
                    if (NodeChecks.isVisible(child)) {
                        val hiddenKey = SemanticProperties.hidden
                        val config = child.config
                        val props = config.props
                        if (props.containsKey(hiddenKey)) {
                            continue
                        }
                        val coordinator = child.coordinator()
                        var found: Any? = null
                        // Any node that gets this far is expected to have a coordinator.
                        // illegalState is the error path when it is missing.
                        if (coordinator == null) {
                            ModifierHelpers.illegalState("Expected semantics node to have a coordinator.")
                        }
                        val bounds = ScrollHelpers.roundedRect(Coordinates.bounds(coordinator))
                        // Bounds with no width or no height also end the search along this branch.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val scrollKey = SemanticActions.scrollBy
                            var scrollValue = config.props.get(scrollKey)
                            if (scrollValue == null) {
                                scrollValue = null
                            }
                            val scrollAction = scrollValue as ((Any?, Any?) -> Any?)?
                            val axisValue = props.get(SemanticProperties.verticalScrollAxis)
                            if (axisValue != null) {
                                found = axisValue
                            }
                            val axis = found as AxisRange?
                            if (scrollAction != null && axis != null && (axis.maxValue.invoke() as Number).toFloat() > 0.0f) {
                                val nextDepth = depth + 1
                                visitor.invoke(ScrollableCandidate(child, nextDepth, bounds, coordinator))
                                visitScrollableNodes(child, nextDepth, visitor)
                                continue
                            }
                            // A plain container's children replace the working list, and the outer
                            // loop pushes them onto the shared stack without changing depth.
                            children = child.children(false, false, false)
                            continue@outer
                        }
                    }
                }
                // Returns once the stack is empty and no children are left to push.
                return
            }
        }

        /**
         * Shows text full-width in bold at sp(34) in Palette.titleColor with TextAlignment(3). The
         * text is the only slot checked, so the call is skipped when the caller or
         * composer.changed reports it unchanged.
         */
        @JvmStatic
        fun Title(text: String, composer: Composer, changed: Int) {
            composer.startGroup(-1511825941)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                val fontSize = UiHelpers.sp(34)
                val weight = Weight.bold
                val titleColor = Palette.titleColor
                Texts.text(
                    text, androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), titleColor, fontSize,
                    null, weight, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer,
                    (dirty and 0xe) or 0x301b0, 0, 130512
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = StringArgLambda(changed, 1, text)
            }
        }

        /**
         * Validates the four bounds and then packs them. Each axis needs max ≥ min, and both mins
         * must be ≥ 0; each failure is reported through DrawHelpers.invalidArgument before
         * packConstraints runs. An unbounded max (Int.MAX_VALUE) passes the first two checks for
         * any min.
         */
        @JvmStatic
        fun makeConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                DrawHelpers.invalidArgument("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")")
            }
            if (maxHeight < minHeight) {
                DrawHelpers.invalidArgument("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")")
            }
            if (!(minWidth >= 0 && minHeight >= 0)) {
                DrawHelpers.invalidArgument("minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0")
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        /**
         * Both mins are always 0. Mask bit 2 replaces maxWidth with Int.MAX_VALUE, and bit 8 does
         * the same for maxHeight. Example: mask 10 makes both axes 0..unbounded whatever the
         * arguments are.
         */
        @JvmStatic
        fun constraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long =
            makeConstraints(
                0, if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0, if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )

        /**
         * Packs the raw float bits with width in the high 32 bits and height in the low 32. The
         * height is masked so that its sign extension cannot spill into the width half. Example:
         * 1f by 2f packs 0x3F800000 above 0x40000000.
         */
        @JvmStatic
        fun packSize(width: Float, height: Float): Long {
            val high = width.toRawBits().toLong()
            val packed = (height.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
            SizeValues.unspecified
            return packed
        }

        /**
         * Shows a rounded progress bar and a label in a column. percent sets the fill width. A
         * null percent gives a full bar in Palette.track and a label without a number. Nodes are
         * emitted by hand: a column node, then a track box node that holds the fill box, then the
         * label text.
         */
        @JvmStatic
        fun DownloadProgress(percent: Int?, composer: Composer, changed: Int) {
            composer.startGroup(-1620827274)
            if (((if ((changed and 6) == 0) (if (composer.changed(percent)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.skipping()
            ) {
                composer.skipToEnd()
            } else {
                // The column spaces its children 8 apart and aligns them to the start.
                val spacing = Arrangements.spaced(16 * 0.5f)
                val base = Modifier
                val columnPolicy = ColumnPolicies.policy(spacing, Alignments.start, composer, 0)
                val columnKey = composer.keyHash
                val columnLocals = composer.localMap()
                val columnModifier = Modifiers.materialize(composer, base)
                val factory = NodeSetters.factory
                // Emits the column node: it is created when the composer is inserting and reused
                // otherwise. The policy, locals and modifier setters run every time. The key hash
                // setter runs only on insert or when the remembered value differs.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeSetters.setPolicy
                Effects.set(composer, setPolicy, columnPolicy)
                val setLocals = NodeSetters.setLocals
                Effects.set(composer, setLocals, columnLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    RuntimeHelpers.updateKeyHash(columnKey, composer, columnKey, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                Effects.set(composer, setModifier, columnModifier)
                // The track is full width, 6 tall, clipped to corner radius 3 and filled with
                // Palette.trackBackground. Its box node is emitted the same way as the column
                // node.
                val fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                val barHeight = 12 * 0.5f
                val sizedBar = androidx.compose.foundation.layout.c_2.c(fullWidth, barHeight)
                val corner = 6 * 0.5f
                val clippedBar = UiHelpers.clip(sizedBar, Corners.rounded(corner))
                val trackColor = Palette.trackBackground
                val rectangle = Shapes.rectangle
                val track = androidx.compose.foundation.a_2.a(clippedBar, trackColor, rectangle)
                val boxPolicy = Boxes.policy(Alignments.topStart, false)
                val boxKey = composer.keyHash
                val boxLocals = composer.localMap()
                val boxModifier = Modifiers.materialize(composer, track)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, setPolicy, boxPolicy)
                Effects.set(composer, setLocals, boxLocals)
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    RuntimeHelpers.updateKeyHash(boxKey, composer, boxKey, setKeyHash)
                }
                Effects.set(composer, setModifier, boxModifier)
                val fraction: Float
                // Fill fraction: a percent of 45 fills 0.45 of the width. A null percent fills the
                // full width and switches the colour from accent to Palette.track.
                if (percent != null) {
                    fraction = percent / 100.0f
                } else {
                    fraction = 1.0f
                }
                Boxes.box(
                    androidx.compose.foundation.a_2.a(
                        UiHelpers.clip(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.c_2.b(base, fraction), barHeight
                            ),
                            Corners.rounded(corner)
                        ),
                        if (percent == null) Palette.track else Palette.accent,
                        rectangle
                    ),
                    composer, 0
                )
                // Closes the track box before the label, so the label becomes the column's second
                // child.
                composer.end(true)
                // With a percent, the label joins the prefix, the number and a % sign. If joinText
                // returns null, the plain prefix is used, the same as for a null percent.
                val label: String = if (percent != null) {
                    RuntimeHelpers.joinText(percent, "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0\u5305\u2026 ", "%")
                        ?: "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0\u5305\u2026"
                } else {
                    "\u6b63\u5728\u4e0b\u8f7d\u66f4\u65b0\u5305\u2026"
                }
                val textSize = UiHelpers.sp(24)
                val bodyColor = Palette.bodyColor
                Texts.text(
                    label, androidx.compose.foundation.layout.c_2.b(base, 1.0f), bodyColor, textSize, null, null, null,
                    0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 432, 0, 130544
                )
                // Closes the column node opened at the top.
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = UpdateRestart(changed, 2, percent)
            }
        }

        /**
         * A text field whose whole container is clickable and requests focus. The interaction
         * source is remembered once per position; its focus state drives the container's border
         * and glow and is also passed to the AccountTextField content together with onSubmit, the
         * focus handle, the value and the placeholder.
         */
        @JvmStatic
        fun SubmitTextField(
            value: String,
            onValueChange: (Any?) -> Unit,
            placeholder: String,
            onSubmit: () -> Unit,
            modifier: Modifier?,
            focus: FocusHandle,
            composer: Composer,
            changed: Int
        ) {
            composer.startGroup(1298971517)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(placeholder)) 256 else 128)
            }
            // Bits 0x6000 are always set in the modifier slot, so the modifier argument never
            // takes part in the change check.
            var flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onSubmit)) 2048 else 1024) else dirty) or 0x6000
            if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.changed(focus)) 131072 else 65536)
            }
            val resultModifier: Modifier?
            if ((0x12493 and flags) == 74898 && composer.skipping()) {
                composer.skipToEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                val empty = Sentinels.empty
                composer.startReplaceGroup(-846789091)
                var cachedSource = composer.rememberedValue()
                if (cachedSource === empty) {
                    cachedSource = MutableInteractionSource()
                    composer.updateRemembered(cachedSource)
                }
                val source = cachedSource as MutableInteractionSource
                composer.end(false)
                val focused = Shortcuts.focusState(source, composer).value as Boolean
                composer.startReplaceGroup(-846782649)
                // The remembered focus request is rebuilt when the focus slot reads the changed
                // pattern (131072 in 0x70000), or on first composition.
                val focusChanged = (flags and 0x70000) == 131072
                var cachedRequest = composer.rememberedValue()
                if (focusChanged || cachedRequest === empty) {
                    cachedRequest = DismissAction(focus, 0)
                    composer.updateRemembered(cachedRequest)
                }
                val requestFocus = cachedRequest as () -> Unit
                composer.end(false)
                // Passes 384 as FieldContainer's changed mask. That value sets the content slot's
                // 0x180 bits and leaves the focused and modifier slots for FieldContainer to check
                // itself.
                FieldContainer(
                    focused, ModifierHelpers.clickable(1, composer, requestFocus, base, false),
                    Lambdas.remember(1972996275, AccountTextField(onSubmit, focus, value, onValueChange, placeholder, source), composer),
                    composer, 384
                )
                resultModifier = base
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block captures resultModifier, which is the base Modifier after a
                // composing pass and the caller's modifier after a skip.
                restartScope.block = ClosableAction(value, onValueChange, placeholder, onSubmit, resultModifier, focus, changed)
            }
        }

        /**
         * Shows the failure message only when state is Failed. Any other state, including null,
         * emits nothing beyond the group. Bit 8 of changed makes the state comparison use
         * changedInstance instead of changed.
         */
        @JvmStatic
        fun DownloadError(state: DownloadState?, composer: Composer, changed: Int) {
            composer.startGroup(-1903039553)
            if (((if ((changed and 6) == 0) (if (if ((changed and 8) == 0) composer.changed(state) else composer.changedInstance(state)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.skipping()
            ) {
                composer.skipToEnd()
            } else if (state is Failed) {
                val textSize = UiHelpers.sp(24)
                val errorColor = Palette.errorColor
                Texts.text(
                    "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u540e\u91cd\u8bd5\u3002",
                    androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), errorColor, textSize, null,
                    null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, null, composer, 438, 0, 130544
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = UpdateRestart(changed, 0, state)
            }
        }

        /**
         * Draws the shared frame used by every input field. The border colour animates over a 150
         * ms tween between accent (focused) and outline. Focus also adds a shadow of elevation 3
         * with a 12 percent accent glow. The layers are applied in this order: full width and
         * FieldDimens.height, the shadow, the surface background, the border, then the clip.
         * content is invoked inside a vertically centred row.
         */
        @JvmStatic
        fun FieldContainer(focused: Boolean, modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startGroup(-600263453)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBool(focused)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                val shape = Corners.rounded(FieldDimens.corner)
                val borderColor = ColorAnimation.animate(
                    if (focused) Palette.accent else Palette.outline, Specs.tween(150, 6, null), "fieldBorder", composer
                )
                val glow = ColorValue.withAlpha(0.12f, Palette.accent)
                val sized = androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), FieldDimens.height
                )
                var shadow: Modifier = Modifier
                if (focused) {
                    shadow = DrawHelpers.shadow(shadow, 3, shape, false, glow, glow)
                }
                val decorated = UiHelpers.clip(
                    UiHelpers.border(
                        androidx.compose.foundation.a_2.a(sized.then(shadow), Palette.surface, shape),
                        FieldDimens.borderWidth, (borderColor.value as ColorValue).packed, shape
                    ),
                    shape
                )
                val vertical = Alignments.centerVertical
                // Moves content's dirty slot from bits 7-9 to bits 10-12, then shr 6 in the invoke
                // call brings it down to bits 4-6. So when content is invoked, its change state
                // sits in the second slot and the first slot holds 6.
                val contentFlags = ((dirty shl 3) and 0x1c00) or 0x180
                val rowPolicy = Rows.policy(Arrangements.start, vertical, composer, 48)
                val rowKey = composer.keyHash
                val rowLocals = composer.localMap()
                val rowModifier = Modifiers.materialize(composer, decorated)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, rowPolicy)
                Effects.set(composer, NodeSetters.setLocals, rowLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    RuntimeHelpers.updateKeyHash(rowKey, composer, rowKey, setKeyHash)
                }
                Effects.set(composer, NodeSetters.setModifier, rowModifier)
                content.invokeWith(RowContent.instance, composer, ((contentFlags shr 6) and 0x70) or 6)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block keeps focused, modifier, content and the original changed
                // mask, so recomposition rebuilds the same frame.
                restartScope.block = ComposableFactory(focused, modifier, content, changed)
            }
        }

        /**
         * Shows an update dialog over a scrim that cannot be left. A remembered no-op action is
         * registered as the back handler with enabled = true. The card content comes from
         * UpdateContent (variant 0), built from the release, the current download state, a
         * remembered coroutine scope and the Context.
         */
        @JvmStatic
        fun BlockingUpdate(release: AppRelease, composer: Composer, changed: Int) {
            composer.startGroup(-1863211832)
            if (((if ((changed and 6) == 0) (if (composer.changed(release)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.skipping()
            ) {
                composer.skipToEnd()
            } else {
                // Reads the composition local imported as AndroidCompositionLocals_androidKt.b and
                // casts its value to Context.
                val context = composer.current(AndroidCompositionLocals_androidKt.b) as Context
                var cachedScope = composer.rememberedValue()
                val empty = Sentinels.empty
                // The scope is created once and kept in a ScopeHolder in the slot table, so
                // coroutines started from the dialog survive recompositions.
                if (cachedScope === empty) {
                    val newScope = Effects.newScope(composer)
                    val holder = ScopeHolder(newScope)
                    composer.updateRemembered(holder)
                    cachedScope = holder
                }
                val scope = (cachedScope as ScopeHolder).scope
                val tracker = ApkDownloader
                // Reading ApkDownloader.state.value during composition lets download progress
                // changes refresh the dialog. downloading is true only for DownloadingState.
                val downloadState = ApkDownloader.state.value as DownloadState
                val downloading = downloadState is DownloadingState
                composer.startReplaceGroup(1583600955)
                var cachedAction = composer.rememberedValue()
                if (cachedAction === empty) {
                    cachedAction = EmptyAction(0)
                    composer.updateRemembered(cachedAction)
                }
                val onBack = cachedAction as () -> Unit
                composer.end(false)
                Shortcuts.backHandler(true, onBack, composer, 54, 0)
                // The overlay fills with Palette.scrim on a rectangle and then passes through
                // b_2.f with 32 and 0. The box centres the card on top of it.
                val overlay = androidx.compose.foundation.layout.b_2.f(
                    androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, Palette.scrim, Shapes.rectangle),
                    64 * 0.5f, 0.0f, 2
                )
                val boxPolicy = Boxes.policy(Alignments.center, false)
                val boxKey = composer.keyHash
                val boxLocals = composer.localMap()
                val boxModifier = Modifiers.materialize(composer, overlay)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, boxPolicy)
                Effects.set(composer, NodeSetters.setLocals, boxLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    RuntimeHelpers.updateKeyHash(boxKey, composer, boxKey, setKeyHash)
                }
                Effects.set(composer, NodeSetters.setModifier, boxModifier)
                DialogCard(
                    Lambdas.remember(-1342469828, UpdateContent(release, downloading, downloadState, scope, context, 0), composer),
                    composer, 6
                )
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = DialogRestart(release, changed, 0)
            }
        }

        /**
         * Shows message full-width in the error colour at sp(26). Bits 0x30 are always set in the
         * modifier slot, so only the message slot and composer.skipping() decide whether the call
         * is skipped.
         */
        @JvmStatic
        fun ErrorMessage(message: String, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startGroup(-15008635)
            val dirty = (if ((changed and 6) == 0) (if (composer.changed(message)) 4 else 2) or changed else changed) or 0x30
            val resultModifier: Modifier?
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                val textSize = UiHelpers.sp(26)
                val errorColor = Palette.errorColor
                Texts.text(
                    message, androidx.compose.foundation.layout.c_2.b(base, 1.0f), errorColor, textSize, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0x180, 0, 131056
                )
                resultModifier = base
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = MessageRestart(message, resultModifier, changed, 0)
            }
        }

        /**
         * A full-width accent button. It is clickable and fully opaque only when enabled and not
         * loading; otherwise its alpha drops to 0.45 and clicks are off. While loading, a small
         * surface-coloured progress indicator sits before the bold text in a row spaced 8 apart.
         * The modifier slot is always marked, so it never triggers recomposition.
         */
        @JvmStatic
        fun PrimaryButton(
            text: String,
            enabled: Boolean,
            loading: Boolean,
            onClick: () -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startGroup(426896192)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBool(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBool(loading)) 256 else 128)
            }
            val flags = (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty) or 0x6000
            val resultModifier: Modifier?
            if ((flags and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                val shape = Corners.rounded(FieldDimens.corner)
                val accent = Palette.accent
                val glow = ColorValue.withAlpha(0.35f, accent)
                // The modifiers apply in this order: full width, FieldDimens.height, alpha, a
                // shadow of elevation 8 with a 35 percent accent glow, an accent background on the
                // shape, then the clickable area.
                val buttonArea = ModifierHelpers.clickable(
                    0, composer, onClick,
                    androidx.compose.foundation.a_2.a(
                        DrawHelpers.shadow(
                            ModifierHelpers.alpha(
                                androidx.compose.foundation.layout.c_2.c(
                                    androidx.compose.foundation.layout.c_2.b(base, 1.0f), FieldDimens.height
                                ),
                                if (enabled && !loading) 1.0f else 0.45f
                            ),
                            8, shape, false, glow, glow
                        ),
                        accent, shape
                    ),
                    enabled && !loading
                )
                val startArrangement = Arrangements.start
                val rowPolicy = Rows.policy(
                    SpacedArrangement(16 * 0.5f, true, SpacingAlignment(2, 1)), Alignments.centerVertical, composer, 48
                )
                val rowKey = composer.keyHash
                val rowLocals = composer.localMap()
                val rowModifier = Modifiers.materialize(composer, buttonArea)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, rowPolicy)
                Effects.set(composer, NodeSetters.setLocals, rowLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    RuntimeHelpers.updateKeyHash(rowKey, composer, rowKey, setKeyHash)
                }
                Effects.set(composer, NodeSetters.setModifier, rowModifier)
                composer.startReplaceGroup(1435550352)
                // The replace group keeps the slot layout stable when loading turns on and off, so
                // the text keeps its slots whether or not the indicator is present. The indicator
                // is 16 in size with stroke 2.
                if (loading) {
                    ProgressIndicators.circular(
                        androidx.compose.foundation.layout.c_2.g(base, 32 * 0.5f), Palette.surface, 4 * 0.5f, 0L, 0,
                        composer, 48, 24
                    )
                }
                composer.end(false)
                val textSize = UiHelpers.sp(30)
                val weight = Weight.bold
                Texts.text(
                    text, null, Palette.surface, textSize, null, weight, null, 0L, null, TextAlignment(3), 0L, 0, false, 0,
                    0, null, null, composer, (flags and 0xe) or 0x30180, 0, 130514
                )
                composer.end(true)
                resultModifier = base
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block carries the text, both flags, onClick and resultModifier, so
                // recomposition rebuilds the same button state.
                restartScope.block = ButtonRestart(text, enabled, loading, onClick, resultModifier, changed)
            }
        }

        /**
         * A password field inside FieldContainer. Its focus state comes from a remembered
         * interaction source, which is shared with the PasswordFieldContent content so that both
         * use the same focus. Unlike the other fields, there is no clickable wrapper requesting
         * focus. visible and onToggleVisible are passed to the content, which controls masking.
         */
        @JvmStatic
        fun PasswordField(
            value: String,
            onValueChange: (Any?) -> Unit,
            visible: Boolean,
            onToggleVisible: () -> Unit,
            onSubmit: () -> Unit,
            placeholder: String,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startGroup(-1802517264)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBool(visible)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggleVisible)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSubmit)) 16384 else 8192)
            }
            // Bits 0x180000 are always set in the modifier slot, keeping the modifier argument out
            // of the change check.
            val flags = (if ((0x30000 and changed) == 0) dirty or (if (composer.changed(placeholder)) 131072 else 65536) else dirty) or 0x180000
            val resultModifier: Modifier?
            if ((flags and 0x92493) == 599186 && composer.skipping()) {
                composer.skipToEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                composer.startReplaceGroup(1294309134)
                var cachedSource = composer.rememberedValue()
                if (cachedSource === Sentinels.empty) {
                    cachedSource = MutableInteractionSource()
                    composer.updateRemembered(cachedSource)
                }
                val source = cachedSource as MutableInteractionSource
                composer.end(false)
                // The last argument moves the forced modifier bits: 0x180000 shifted right by 15
                // gives 0x30, which lands in FieldContainer's modifier slot. The added 0x180 marks
                // its content slot.
                FieldContainer(
                    Shortcuts.focusState(source, composer).value as Boolean, base,
                    Lambdas.remember(
                        1908363686,
                        PasswordFieldContent(visible, onSubmit, value, onValueChange, placeholder, source, onToggleVisible),
                        composer
                    ),
                    composer, ((flags shr 15) and 0x70) or 0x180
                )
                resultModifier = base
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = SubmitLambda(value, onValueChange, visible, onToggleVisible, onSubmit, placeholder, resultModifier, changed)
            }
        }

        /**
         * Same structure as SubmitTextField: a remembered interaction source, a remembered
         * DismissAction(focus, 1) run by clicking the container, and PhonePrefixFieldContent as
         * the field content. It has no submit callback.
         */
        @JvmStatic
        fun PlainTextField(
            value: String,
            onValueChange: (Any?) -> Unit,
            placeholder: String,
            modifier: Modifier?,
            focus: FocusHandle,
            composer: Composer,
            changed: Int
        ) {
            composer.startGroup(-1446681313)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            // Bits 0xc00 are always set in the modifier slot, so only value, onValueChange,
            // placeholder and focus are checked.
            var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(placeholder)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changed(focus)) 16384 else 8192)
            }
            val resultModifier: Modifier?
            if ((flags and 0x2493) == 9362 && composer.skipping()) {
                composer.skipToEnd()
                resultModifier = modifier
            } else {
                val base = Modifier
                val empty = Sentinels.empty
                composer.startReplaceGroup(-1545410005)
                var cachedSource = composer.rememberedValue()
                if (cachedSource === empty) {
                    cachedSource = MutableInteractionSource()
                    composer.updateRemembered(cachedSource)
                }
                val source = cachedSource as MutableInteractionSource
                composer.end(false)
                val focused = Shortcuts.focusState(source, composer).value as Boolean
                composer.startReplaceGroup(-1545403563)
                // The focus request is rebuilt when the focus slot reads the changed pattern
                // (16384 in 0xe000), or on first composition.
                val focusChanged = (flags and 0xe000) == 16384
                var cachedRequest = composer.rememberedValue()
                if (focusChanged || cachedRequest === empty) {
                    cachedRequest = DismissAction(focus, 1)
                    composer.updateRemembered(cachedRequest)
                }
                val requestFocus = cachedRequest as () -> Unit
                composer.end(false)
                FieldContainer(
                    focused, ModifierHelpers.clickable(1, composer, requestFocus, base, false),
                    Lambdas.remember(748756437, PhonePrefixFieldContent(value, onValueChange, placeholder, source, focus), composer),
                    composer, 384
                )
                resultModifier = base
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = PlainRestart(value, onValueChange, placeholder, resultModifier, focus, changed)
            }
        }

        /**
         * Wraps Fields.basic with the app's text style: Palette.titleColor at sp(30), an accent
         * cursor brush and LoginFieldContent decoration built from the value and placeholder. Bit
         * 0x40 of defaults selects KeyActions.none for actions, and bit 0x80 selects
         * Transforms.identity for transform.
         */
        @JvmStatic
        fun BasicInput(
            value: String,
            onValueChange: (Any?) -> Unit,
            placeholder: String?,
            options: KeyOptions?,
            source: MutableInteractionSource?,
            modifier: Modifier?,
            actions: KeyActions?,
            transform: TextTransform?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startGroup(-1908317271)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(value)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onValueChange)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(placeholder)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(options)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(source)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
            }
            // A defaulted argument has its slot marked with fixed bits instead of being compared,
            // so a defaulted actions or transform never triggers recomposition.
            val actionsDefault = defaults and 0x40
            var currentActions = actions
            if (actionsDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(actions)) 1048576 else 524288)
            }
            val transformDefault = defaults and 0x80
            var currentTransform = transform
            if (transformDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(transform)) 8388608 else 4194304)
            }
            if ((0x492493 and dirty) == 4793490 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                // Defaults are filled only on the composing path. After a skip, currentActions and
                // currentTransform keep the passed values, and the defaults mask handed to the
                // restart block reapplies the defaults on the next run.
                if (actionsDefault != 0) {
                    currentActions = KeyActions.none
                }
                if (transformDefault != 0) {
                    currentTransform = Transforms.identity
                }
                val textSize = UiHelpers.sp(30)
                val textColor = Palette.titleColor
                // The two masks move this function's slots to the positions Fields.basic checks.
                // modifier moves from bits 16-18 to 7-9, options from 10-12 to 19-21, and actions
                // from 19-21 to 22-24. In the second mask, transform moves from bits 22-24 to 4-6,
                // and source from 13-15 to 10-12.
                Fields.basic(
                    value, onValueChange, modifier, false, false,
                    TextLook(textColor, textSize, null, 0L, 0, 0L, null, 16777212), options, currentActions, true, 0, 0,
                    currentTransform, null, source, SolidBrush(Palette.accent),
                    Lambdas.remember(534524582, LoginFieldContent(value, 0, placeholder), composer), composer,
                    (dirty and 0xe) or 0x6000000 or (dirty and 0x70) or ((dirty shr 9) and 0x380) or
                        (0x380000 and (dirty shl 9)) or ((dirty shl 3) and 0x1c00000),
                    ((dirty shr 18) and 0x70) or 0x36000 or ((dirty shr 3) and 0x1c00)
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restart block keeps the original changed and defaults masks, so the next run
                // makes the same choice about defaults.
                restartScope.block = ActionBarLambda(
                    value, onValueChange, placeholder, options, source, modifier, currentActions, currentTransform,
                    changed, defaults
                )
            }
        }

        /**
         * A clickable accent box, full width and 44 tall, clipped to FieldDimens.corner. It shows
         * white bold text at sp(30) centred in the box. Only text and onClick are checked for
         * changes.
         */
        @JvmStatic
        fun ActionButton(text: String, onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startGroup(-1712708725)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                val buttonArea = ModifierHelpers.clickable(
                    1, composer, onClick,
                    androidx.compose.foundation.a_2.a(
                        UiHelpers.clip(
                            androidx.compose.foundation.layout.c_2.c(
                                androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), 88 * 0.5f
                            ),
                            Corners.rounded(FieldDimens.corner)
                        ),
                        Palette.accent, Shapes.rectangle
                    ),
                    false
                )
                val boxPolicy = Boxes.policy(Alignments.center, false)
                val boxKey = composer.keyHash
                val boxLocals = composer.localMap()
                val boxModifier = Modifiers.materialize(composer, buttonArea)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, boxPolicy)
                Effects.set(composer, NodeSetters.setLocals, boxLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    RuntimeHelpers.updateKeyHash(boxKey, composer, boxKey, setKeyHash)
                }
                Effects.set(composer, NodeSetters.setModifier, boxModifier)
                val textSize = UiHelpers.sp(30)
                val weight = Weight.bold
                Texts.text(
                    text, null, ColorValue.white, textSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, (dirty and 0xe) or 0x30180, 0, 131026
                )
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ActionRestart(text, onClick, changed, 3)
            }
        }

        /**
         * Shows release notes as a numbered list in a scrollable panel. notes is split on
         * newlines; each line has the bullet pattern removed and is trimmed, and empty results are
         * dropped. If nothing is left, the single fallback string is shown instead. Each entry
         * becomes a row with a circular number badge followed by the entry text.
         */
        @JvmStatic
        fun Changelog(notes: String, fallback: String, composer: Composer, changed: Int) {
            composer.startGroup(-890153768)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(notes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(fallback)) 32 else 16) else dirty) and 0x13) == 18 &&
                composer.skipping()
            ) {
                composer.skipToEnd()
            } else {
                val bulletPattern = ChangelogPatterns.bullet
                // Every line, including blank ones, passes through pattern.replace and trim. The
                // empty-string filter after the loop is what removes blank lines.
                val lines = TextOps.split(notes, charArrayOf('\n'))
                val cleaned = ArrayList<Any?>(Iterables.sizeOr(lines, 10))
                for (line in lines as Iterable<String>) {
                    val pattern = ChangelogPatterns.bullet
                    val stripped = pattern.replace(line, "")
                    cleaned.add(TextOps.trim(stripped).toString())
                }
                val nonEmpty = ArrayList<Any?>()
                var shown: List<*> = nonEmpty
                for (item in cleaned) {
                    if ((item as String).length > 0) {
                        nonEmpty.add(item)
                    }
                }
                // Example: notes of "\n \n" trim to three empty strings, none pass the filter, and
                // the list shown is just [fallback].
                if (nonEmpty.isEmpty()) {
                    shown = Shortcuts.listOf(fallback)
                }
                val base = Modifier
                // The panel is full width, then c_2.e with 0 and 260, a clip with radius 8, a
                // trackBackground fill, vertical scrolling with a scroll state remembered per
                // position, and finally b_2.d with 12.
                val bounded = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.b(base, 1.0f), 0.0f, 520 * 0.5f, 1
                )
                val spacing = 16 * 0.5f
                val clipped = UiHelpers.clip(bounded, Corners.rounded(spacing))
                val panelColor = Palette.trackBackground
                val rectangle = Shapes.rectangle
                val panel = androidx.compose.foundation.layout.b_2.d(
                    ScrollHelpers.verticalScroll(
                        androidx.compose.foundation.a_2.a(clipped, panelColor, rectangle),
                        ScrollHelpers.rememberScroll(composer)
                    ),
                    24 * 0.5f
                )
                // The column spaces its entries 8 apart. Its node is emitted like the other
                // hand-built nodes: created when inserting, otherwise reused.
                val columnPolicy = ColumnPolicies.policy(Arrangements.spaced(spacing), Alignments.start, composer, 0)
                val columnKey = composer.keyHash
                val columnLocals = composer.localMap()
                val columnModifier = Modifiers.materialize(composer, panel)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, columnPolicy)
                Effects.set(composer, NodeSetters.setLocals, columnLocals)
                val columnKeySetter = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    RuntimeHelpers.updateKeyHash(columnKey, composer, columnKey, columnKeySetter)
                }
                Effects.set(composer, NodeSetters.setModifier, columnModifier)
                composer.startReplaceGroup(1102525907)
                // Each entry's displayed number is its zero-based index plus 1.
                // Lists.indexOverflow is called if the counter wraps negative.
                val iterator = shown.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val number = index + 1
                    if (index < 0) {
                        Lists.indexOverflow()
                    }
                    val entry = item as String
                    // Each entry gets its own row node, spaced 8 apart and aligned to the top, so
                    // a multi-line entry keeps its badge level with the first line.
                    val rowPolicy = Rows.policy(Arrangements.spaced(spacing), Alignments.topVertical, composer, 0)
                    val rowKey = composer.keyHash
                    val rowLocals = composer.localMap()
                    val rowModifier = Modifiers.materialize(composer, base)
                    val rowFactory = NodeSetters.factory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setPolicy
                    Effects.set(composer, setPolicy, rowPolicy)
                    val setLocals = NodeSetters.setLocals
                    Effects.set(composer, setLocals, rowLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        RuntimeHelpers.updateKeyHash(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Effects.set(composer, setModifier, rowModifier)
                    // The badge is b_2.g with 2, then c_2.g with 17, clipped to Corners.circle and
                    // filled with Palette.track. Its number is centred in a box.
                    val badge = androidx.compose.foundation.a_2.a(
                        UiHelpers.clip(
                            androidx.compose.foundation.layout.c_2.g(
                                androidx.compose.foundation.layout.b_2.g(base, 0.0f, 4 * 0.5f, 0.0f, 0.0f, 13), 34 * 0.5f
                            ),
                            Corners.circle
                        ),
                        Palette.track, rectangle
                    )
                    val boxPolicy = Boxes.policy(Alignments.center, false)
                    val boxKey = composer.keyHash
                    val boxLocals = composer.localMap()
                    val boxModifier = Modifiers.materialize(composer, badge)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(rowFactory)
                    } else {
                        composer.useNode()
                    }
                    Effects.set(composer, setPolicy, boxPolicy)
                    Effects.set(composer, setLocals, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        RuntimeHelpers.updateKeyHash(boxKey, composer, boxKey, setKeyHash)
                    }
                    Effects.set(composer, setModifier, boxModifier)
                    val numberText = number.toString()
                    val numberSize = UiHelpers.sp(20)
                    val weight = Weight.bold
                    Texts.text(
                        numberText, null, Palette.accent, numberSize, null, weight, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, null, composer, 196992, 0, 131026
                    )
                    // Closes the badge box before the entry text, so the text becomes the row's
                    // second child.
                    composer.end(true)
                    val entrySize = UiHelpers.sp(26)
                    val lineHeight = UiHelpers.sp(40)
                    Texts.text(
                        entry, null, Palette.bodyColor, entrySize, null, null, null, 0L, null, null, lineHeight, 0, false,
                        0, 0, null, null, composer, 384, 0, 130034
                    )
                    // Closes the row. The replace group and the column are closed after the loop,
                    // in that order.
                    composer.end(true)
                    index = number
                }
                composer.end(false)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = ChangelogRestart(changed, 2, notes, fallback)
            }
        }

        /**
         * A text-only button with a fixed label at sp(28) in the body colour. It is full width, 36
         * tall, centred and clickable. The constant label is still passed through
         * composer.changed, so after the first composition only onClick can report a change.
         */
        @JvmStatic
        fun LaterButton(onClick: () -> Unit, composer: Composer, changed: Int) {
            composer.startGroup(-1414281767)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed("\u4ee5\u540e\u518d\u8bf4")) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                val buttonArea = ModifierHelpers.clickable(
                    1, composer, onClick,
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f), 72 * 0.5f
                    ),
                    false
                )
                val boxPolicy = Boxes.policy(Alignments.center, false)
                val boxKey = composer.keyHash
                val boxLocals = composer.localMap()
                val boxModifier = Modifiers.materialize(composer, buttonArea)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, boxPolicy)
                Effects.set(composer, NodeSetters.setLocals, boxLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != boxKey) {
                    RuntimeHelpers.updateKeyHash(boxKey, composer, boxKey, setKeyHash)
                }
                Effects.set(composer, NodeSetters.setModifier, boxModifier)
                val textSize = UiHelpers.sp(28)
                Texts.text(
                    "\u4ee5\u540e\u518d\u8bf4", null, Palette.bodyColor, textSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0x180, 0, 131058
                )
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = LaterRestart(changed, 0, onClick)
            }
        }

        /**
         * The card shell used by the update dialogs. It is built with b_2.f (32, 0), c_2.k (310)
         * and c_2.b (1.0), then clipped to radius 12, filled with the surface colour, and passed
         * through b_2.d with 20. content runs inside a column spaced 12 apart and receives this
         * function's content slot as its changed mask.
         */
        @JvmStatic
        fun DialogCard(content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startGroup(103126902)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(content)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((dirty and 3) == 2 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                val card = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.k(
                        androidx.compose.foundation.layout.b_2.f(Modifier, 64 * 0.5f, 0.0f, 2), 620 * 0.5f
                    ),
                    1.0f
                )
                val radius = 24 * 0.5f
                val padded = androidx.compose.foundation.layout.b_2.d(
                    androidx.compose.foundation.a_2.a(UiHelpers.clip(card, Corners.rounded(radius)), Palette.surface, Shapes.rectangle),
                    40 * 0.5f
                )
                val columnPolicy = ColumnPolicies.policy(Arrangements.spaced(radius), Alignments.start, composer, 0)
                val columnKey = composer.keyHash
                val columnLocals = composer.localMap()
                val columnModifier = Modifiers.materialize(composer, padded)
                val factory = NodeSetters.factory
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Effects.set(composer, NodeSetters.setPolicy, columnPolicy)
                Effects.set(composer, NodeSetters.setLocals, columnLocals)
                val setKeyHash = NodeSetters.setKeyHash
                if (composer.inserting || composer.rememberedValue() != columnKey) {
                    RuntimeHelpers.updateKeyHash(columnKey, composer, columnKey, setKeyHash)
                }
                Effects.set(composer, NodeSetters.setModifier, columnModifier)
                content.invoke(composer, dirty and 0xe)
                composer.end(true)
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = UpdateRestart(changed, 1, content)
            }
        }

        /**
         * Decides what sits in front of the app content. A remembered GateEffect, keyed on
         * enabled, is launched as an effect. A RequiredUpdate shows BlockingUpdate instead of
         * content. For any other state, content is shown, and an OptionalUpdate adds UpdatePrompt
         * on top unless the dismissed version equals the release's versionCode.
         */
        @JvmStatic
        fun UpdateGate(enabled: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startGroup(-1245760307)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedBool(enabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping()) {
                composer.skipToEnd()
            } else {
                val effectKey: Boolean = enabled
                composer.startReplaceGroup(-1609258546)
                // The effect is rebuilt when the enabled slot reads the changed pattern (4), or on
                // first composition. Passing enabled as the effect key restarts the launched
                // effect whenever enabled changes.
                val keyChanged = (dirty and 0xe) == 4
                var cachedEffect = composer.rememberedValue()
                if (keyChanged || cachedEffect === Sentinels.empty) {
                    cachedEffect = GateEffect(enabled, null)
                    composer.updateRemembered(cachedEffect)
                }
                val effect = cachedEffect as (Any?, Any?) -> Any?
                composer.end(false)
                Effects.launched(composer, effect, effectKey)
                val tracker = UpdateChecker
                val stateHolder = UpdateChecker.updateState
                val updateState = stateHolder.value as UpdateState
                // The two branches use separate replace groups, so switching between blocking and
                // normal mode replaces the subtree rather than reusing slots.
                if (updateState is RequiredUpdate) {
                    composer.startReplaceGroup(1652885640)
                    BlockingUpdate(updateState.release, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1652945439)
                    // Moves content's slot from bits 4-6 to bits 1-3, so content receives its own
                    // change state as its first slot.
                    content.invoke(composer, (dirty shr 3) and 0xe)
                    if (updateState is OptionalUpdate) {
                        // State is read a second time. If it became RequiredUpdate between the
                        // reads, the prompt still shows with the release from the first read.
                        val currentState = stateHolder.value as UpdateState
                        val dismissedVersion = UpdateChecker.dismissedVersion.value
                        if (currentState !is RequiredUpdate) {
                            if (currentState is OptionalUpdate) {
                                val release = currentState.release
                                // A null dismissedVersion, or one different from the current
                                // release's versionCode, shows the prompt. Dismissing one version
                                // therefore does not hide the prompt for a later one.
                                if (dismissedVersion == null || dismissedVersion != release.versionCode) {
                                    UpdatePrompt(updateState.release, composer, 0)
                                }
                            }
                        } else {
                            UpdatePrompt(updateState.release, composer, 0)
                        }
                    }
                    composer.end(false)
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = GateRestart(enabled, content, changed)
            }
        }

        /**
         * A dialog offering an optional update. It cannot be dismissed by back press or outside
         * tap while downloading, because both options follow !downloading. Its content is
         * UpdateContent (variant 2), built from the same inputs as BlockingUpdate.
         */
        @JvmStatic
        fun UpdatePrompt(release: AppRelease, composer: Composer, changed: Int) {
            composer.startGroup(-1134683977)
            if (((if ((changed and 6) == 0) (if (composer.changed(release)) 4 else 2) or changed else changed) and 3) == 2 &&
                composer.skipping()
            ) {
                composer.skipToEnd()
            } else {
                val context = composer.current(AndroidCompositionLocals_androidKt.b) as Context
                var cachedScope = composer.rememberedValue()
                val empty = Sentinels.empty
                if (cachedScope === empty) {
                    val newScope = Effects.newScope(composer)
                    val holder = ScopeHolder(newScope)
                    composer.updateRemembered(holder)
                    cachedScope = holder
                }
                val scope = (cachedScope as ScopeHolder).scope
                val tracker = ApkDownloader
                val downloadState = ApkDownloader.state.value as DownloadState
                val downloading = downloadState is DownloadingState
                composer.startReplaceGroup(-1878945450)
                // onDismiss is rebuilt whenever downloading changes, so the remembered
                // DismissPrompt always matches the current download state.
                val downloadingChanged = composer.changedBool(downloading)
                var cachedAction = composer.rememberedValue()
                if (downloadingChanged || cachedAction === empty) {
                    cachedAction = DismissPrompt(downloading)
                    composer.updateRemembered(cachedAction)
                }
                val onDismiss = cachedAction as () -> Unit
                composer.end(false)
                val dismissible = !downloading
                Shortcuts.dialog(
                    onDismiss, DialogOptions(dismissible, dismissible, false),
                    Lambdas.remember(1742555278, UpdateContent(release, downloading, downloadState, scope, context, 2), composer),
                    composer, 384
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.block = DialogRestart(release, changed, 1)
            }
        }

        /**
         * Same bit layout as packSize: x raw bits in the high half and y in the low half, with y
         * masked to 32 bits.
         */
        @JvmStatic
        fun packOffset(x: Float, y: Float): Long {
            val high = x.toRawBits().toLong()
            return (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Checks whether a root-space point lies in the target's innermost coordinator bounds,
         * with both edges inclusive. It returns false when the node or the coordinator's tail is
         * not attached. Example: origin (10, 20) and size 100 × 50 accept x in 10..110 and y in
         * 20..70.
         */
        @JvmStatic
        fun containsPoint(target: FocusTarget, point: Long): Boolean {
            val attached = (target as NodeHolder).node.attached
            var inside = false
            if (attached) {
                val coordinator = Nodes.layoutNodeOf(target).chain.innermost as InnerCoordinator
                if (coordinator.tail.attached) {
                    val size = coordinator.size
                    val origin = coordinator.localToRoot(0L)
                    val left = Points.x(origin)
                    val top = Points.y(origin)
                    val bottom = (size and 0xffffffffL).toInt() + top
                    val x = Points.x(point)
                    if (left <= x && x <= (size shr 32).toInt() + left) {
                        val y = Points.y(point)
                        if (top <= y && y <= bottom) {
                            inside = true
                        }
                    }
                }
            }
            return inside
        }

        /**
         * Returns a copy two slots longer with first and second placed at index and index + 1.
         * Elements from index onward move right by two. Example: [a, b, c] with index 1 gives [a,
         * x, y, b, c]. index may range from 0 to array.size.
         */
        @JvmStatic
        fun insertPair(array: Array<Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size + 2)
            ArrayCopies.copyWithDefaults(0, index, 6, array, result)
            ArrayCopies.copyRange(index + 2, index, array.size, array, result)
            result[index] = first
            result[index + 1] = second
            return result
        }

        /**
         * Returns the largest value the other dimension can take once this size fixes its own
         * field width. Each bit count pairs with 31 minus it, less 2 for the + 1 encoding.
         * Example: size 1000 uses 13 bits, leaving 18, so the maximum is 2^18 - 2 = 262142. A size
         * of 262143 or more throws.
         */
        @JvmStatic
        fun maxAllowedFor(size: Int): Int {
            val max: Int
            if (size < 8191) {
                max = 262142
            } else if (size < 32767) {
                max = 65534
            } else if (size < 65535) {
                max = 32766
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException(RuntimeHelpers.joinText(size, "Can't represent a size of ", " in Constraints"))
                }
                max = 8190
            }
            return max
        }

        /**
         * Inverse of insertPair: returns a copy two slots shorter with the pair at index and index
         * + 1 removed. Example: [a, x, y, b, c] with index 1 gives [a, b, c]. index + 2 must not
         * exceed array.size.
         */
        @JvmStatic
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            val result = arrayOfNulls<Any?>(array.size - 2)
            ArrayCopies.copyWithDefaults(0, index, 6, array, result)
            ArrayCopies.copyRange(index, index + 2, array.size, array, result)
            return result
        }
    }

    // Abstract hook with no body here. Each concrete subclass decides how the items under a name
    // become the returned list.
    abstract fun transform(name: String, items: List<*>): List<*>

    // Abstract test implemented by subclasses. It reports whether target is one this instance
    // handles.
    abstract fun matches(target: QueryTarget): Boolean

    // Abstract lookup implemented by subclasses. It returns the value this instance produces for
    // target, or null.
    abstract fun resolve(target: QueryTarget): Any?
}
