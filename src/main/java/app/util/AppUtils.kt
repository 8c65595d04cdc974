/*
 * Top-level helpers for Compose text layout and styling, Parcel field encoding, file, stream and
 * resource copying, WebView script setup, text selection anchors, credential error mapping, and
 * the login and region-picker screens. Because of @file:JvmName, Java callers reach all of them as
 * static members of AppUtils. The Parcel writers share beginHeader and finishHeader, which must be
 * called in that order around each payload so the size placeholder gets patched. isTraceEnabled
 * keeps its reflective lookup in the top-level traceTagApp and isTagEnabledMethod fields.
 * LoginScreen reads the view model's uiState into a MutableState and uses it to choose which of
 * RegionPickerDialog, TenantSelectDialog and RecoveryDialog to draw on top of the main content.
 * RegionPickerScreen orders the sites and draws one RegionRow for each.
 */
@file:JvmName("AppUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import A0.B
import A0.C_2
import A0.D_2
import A0.K_2
import A0.a
import A0.b
import A0.c
import A0.d
import A0.e
import A0.f
import A0.g
import A0.h
import A0.i
import A0.j
import A0.k
import A0.l
import A0.m
import A0.n
import A0.o

import D.I_2
import D.i0_2

import F0.o_2
import F0.x_2
import F0.y_2
import F0.a

import G.S0_2
import G.V0_2
import G.Z0_2
import G.G
import G.L
import G.O_3
import G.P
import G.R
import G.T
import G.U
import G.a0
import G.d
import G.d0
import G.f
import G.g
import G.h
import G.k
import G.l
import G.m
import G.p
import G.r
import G.x

import L0.h_2
import L0.m_2
import L0.n_2
import L0.a

import M0.N
import M0.k_2

import Z.J_2
import Z.M_2
import Z.t_2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.os.Parcel
import android.os.Parcelable
import android.os.StrictMode
import android.os.Trace
import android.support.v4.media.session.b_2
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebView

import androidx.compose.foundation.layout.a
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.LocalContext
import androidx.webkit.ScriptHandler
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

import b0.f_2

import dialog.DialogHeading

import f0.g_2
import f0.k

import app.ui.compose.ComposeUtils

import j3.q_2

import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext

import app.auth.LoginScreenLambda
import app.auth.TitleLambda
import app.auth.EnabledEffect
import app.auth.ConstrainedContent
import login.LoginDialogSlots
import login.LoginLayout
import app.auth.LoginStrings
import app.auth.LoginUiState
import app.auth.AuthViewModel
import app.auth.RegisterButtonLambda
import app.auth.RecoveryPrompt
import app.auth.TenantChoicesLambda

import n.u0_2
import n.i
import n.z0_2

import r.O_2
import r.Z_2
import r.g

import r3.d_2
import r3.l_2

import app.pelmeto.Site
import app.pelmeto.SiteHelper

import regionpicker.RegionClickAction

import theme.Dimens
import theme.Palette
import theme.PaperBackground

import u.W_2

import ui.RegionPickHandler

import y.p_2

import Y.a
import Y.b
import Y.c
import Y.d

import V2.e

@JvmField
var vectorCache: g_2? = null

@JvmField
var secondaryVectorCache: g_2? = null

@JvmField
var tertiaryVectorCache: g_2? = null

/**
 * Cached value of Trace.TRACE_TAG_APP, filled in by isTraceEnabled on its first reflective call
 * and passed to isTagEnabled on every later one.
 */
@JvmField
var traceTagApp: Long = 0L

/**
 * Holds the reflected Trace.isTagEnabled method. While it is null, isTraceEnabled runs the field
 * and method lookup again, so a failed lookup is retried on the next call.
 */
@JvmField
var isTagEnabledMethod: Method? = null

/**
 * Builds layout constraints from the incoming packed constraints, the wrap and overflow settings
 * and the measured max intrinsic width, clamping width and height to the limits below.
 */
fun finalConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
    // Because && binds tighter than ||, the width is unbounded (Int.MAX_VALUE) when soft wrap is
    // off and b_2.w(overflow, 2) is false, or when M0.a_2.d(constraints) is false. In every other
    // case it takes M0.a_2.h(constraints).
    var maxWidth = if (!softWrap && !b_2.w(overflow, 2) || !M0.a_2.d(constraints)) {
        Int.MAX_VALUE
    } else {
        M0.a_2.h(constraints)
    }
    // When M0.a_2.j(constraints) already equals maxWidth, the value is kept. Otherwise it is
    // recomputed with l_2.s from the intrinsic width passed through W_2.n, M0.a_2.j(constraints)
    // and the current maxWidth.
    if (M0.a_2.j(constraints) != maxWidth) {
        maxWidth = l_2.s(W_2.n(maxIntrinsicWidth), M0.a_2.j(constraints), maxWidth)
    }
    val maxHeight = M0.a_2.g(constraints)
    // Math.min(0, 262142) is always 0, so the minimum width handed on is 0.
    val minWidth = Math.min(0, 262142)
    // A bounded width is capped at 262142, so 300000 becomes 262142 and 500 stays 500.
    // Int.MAX_VALUE is passed through unchanged.
    val width = if (maxWidth == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(maxWidth, 262142)
    // The height ceiling comes from ComposeUtils.maxAllowedFor, using the final width or, when the
    // width is unbounded, the minimum width of 0.
    val heightLimit = ComposeUtils.maxAllowedFor(if (width == Int.MAX_VALUE) minWidth else width)
    // A bounded max height is reduced to heightLimit if it is larger. An unbounded one stays
    // Int.MAX_VALUE.
    val height = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
    // The minimum height is Math.min(heightLimit, 0), so it is never above 0.
    return ComposeUtils.makeConstraints(minWidth, width, Math.min(heightLimit, 0), height)
}

/**
 * Parses a media type string into a q_2 built from the whole input plus a flat array of parameter
 * names and values. It throws IllegalArgumentException when the leading type and subtype or any
 * later parameter fails to match.
 */
fun String.toMediaType(): q_2 {
    // lookingAt anchors the match at index 0 but does not require it to consume the whole string,
    // so the parameter loop starts wherever it stops.
    val typeSubtype = q_2.c.matcher(this)
    if (!typeSubtype.lookingAt()) {
        throw IllegalArgumentException("No subtype found for: \"$this\"")
    }
    typeSubtype.group(1).lowercase(Locale.US)
    typeSubtype.group(2).lowercase(Locale.US)
    // Names and values are stored in alternating slots: index 0 holds a name, index 1 its value,
    // and so on. This list becomes the array handed to q_2.
    val parameterNamesAndValues = ArrayList<String?>()
    val parameter = q_2.d.matcher(this)
    var position = typeSubtype.end()
    // Each pass narrows the parameter matcher to the unread tail and advances position to the
    // match end. An empty or parameter-free tail skips the loop, and text that fits no parameter
    // throws with the remaining substring in the message.
    while (position < length) {
        parameter.region(position, length)
        if (!parameter.lookingAt()) {
            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"" + substring(position) + "\" for: \"" + this + "\""
            )
        }
        // A match whose first group is null adds nothing. The loop only moves past it.
        val name = parameter.group(1)
        if (name == null) {
            position = parameter.end()
            continue
        }
        // The value comes from group 2, or from group 3 when group 2 is null. A group-2 value
        // wrapped in single quotes with at least one character inside is unquoted, so 'abc'
        // becomes abc, while '' (length 2) is kept as is.
        var value = parameter.group(2)
        if (value == null) {
            value = parameter.group(3)
        } else if (value.startsWith("'") && value.endsWith("'") && value.length > 2) {
            value = value.substring(1, value.length - 1)
        }
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(value)
        position = parameter.end()
    }
    // Duplicate parameter names are all kept in their original order. Nothing here merges them.
    return q_2(this, parameterNamesAndValues.toTypedArray())
}

/**
 * Returns null below API 26. Otherwise it wraps the result of v0.e.a(view) in a K.e.
 */
fun getAutofillId(view: View): K.e? {
    if (Build.VERSION.SDK_INT >= 26) {
        val id = v0.e.a(view)
        return K.e(id)
    }
    return null
}

/**
 * Halves both 32-bit float halves of a packed size (high bits first, low bits second, the same
 * layout packFloats writes) and passes the halves to l_2.c.
 */
fun center(size: Long): Long {
    // The exception message marks this exact bit pattern as an unspecified size, so it is rejected
    // before the halves are read.
    if (size == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // For a size packed from 100f and 40f, the two values passed are 50f and 20f.
    return l_2.c(
        Float.fromBits((size shr 32).toInt()) / 2.0f,
        Float.fromBits((size and 0xffffffffL).toInt()) / 2.0f
    )
}

/**
 * Reserves a new, empty file in the app cache directory. It returns null when there is no cache
 * directory or when none of the 100 candidate names can be created.
 */
fun getTempFile(context: Context): File? {
    val cacheDir = context.cacheDir ?: return null
    // The process id and thread id in the prefix keep names from different processes and threads
    // apart. The loop then adds the index, giving names that end in -0, -1 and so on.
    val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
    for (index in 0 until 100) {
        val file = File(cacheDir, prefix + index)
        try {
            // createNewFile checks for the file and creates it in one step and returns false when
            // it already exists. Reaching this return therefore means this call made the file. An
            // IOException moves on to the next index.
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // name unusable, try the next one
        }
    }
    return null
}

/**
 * 向主文档注入脚本：在页面最早阶段写入 token，只注入本应用的源 https://www.webshell.example。
 * 传入空串或 null 会清除该键。通过 WebViewCompat.addDocumentStartJavaScript 注入。
 */
fun WebView.addDocumentStartScript(tokenJs: String?): ScriptHandler? {
    // Returns null when the installed WebView does not support document-start scripts, so callers
    // must handle a null handler.
    if (!WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) return null
    // The token passes through buildTokenScript, which embeds it as a quoted JSON string literal.
    val script = buildTokenScript(tokenJs)
    // The origin set limits the injected script to documents from the single listed origin. The
    // returned ScriptHandler can later remove the script.
    return WebViewCompat.addDocumentStartJavaScript(this, script, setOf("https://www.webshell.example"))
}

/**
 * Reports whether app-level tracing is on. It delegates to D1.a_2.a() on API 29 and up and uses
 * reflection on older releases.
 */
fun isTraceEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return D1.a_2.a()
    }
    var enabled: Boolean
    try {
        // The field and method are looked up only while isTagEnabledMethod is null. Once it is
        // set, later calls reuse both cached values.
        if (isTagEnabledMethod == null) {
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }
        // Static call, so the receiver is null. The result is unboxed through the Boolean cast.
        enabled = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        // Errors thrown inside isTagEnabled are unwrapped: a RuntimeException cause is rethrown as
        // is, and any other cause is wrapped in a new RuntimeException.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            }
            throw RuntimeException(cause)
        }
        // Lookup or access failures (missing field or method, access errors) are logged verbosely
        // and treated as tracing off.
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
        enabled = false
    }
    return enabled
}

/**
 * Memory-maps the whole content at the URI read-only. It returns null when the resolver gives no
 * descriptor or any IOException occurs.
 */
fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    return try {
        // The "r" mode opens the descriptor read-only. use closes it when the block ends,
        // including the early null return.
        contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            // Closing the stream and its channel after mapping leaves the returned buffer valid,
            // because a FileChannel mapping does not depend on the channel staying open.
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                // Mapping from 0 to channel.size() covers the entire file. A zero-length file
                // gives an empty buffer.
                channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        // Exceptions other than IOException, such as a SecurityException from the resolver, are
        // not caught and reach the caller.
        null
    }
}

/**
 * Scales the value t_2.d reads from color by alpha and rebuilds the color with t_2.b.
 */
fun multiplyAlpha(alpha: Float, color: Long): Long {
    // NaN and any alpha of 1 or more return the color unchanged. For alpha 0.5f, the value t_2.d
    // gives is halved before t_2.b.
    return if (!alpha.isNaN() && alpha < 1.0f) t_2.b(t_2.d(color) * alpha, color) else color
}

/**
 * Returns the z0_2 produced by f2.a_2.g0 from an empty input array, the z0_2.i saver and an
 * initializer.
 */
fun rememberScrollState(composer: Composer): z0_2 {
    val inputs = arrayOf<Any>()
    val saver = z0_2.i
    val changed = composer.d(0)
    var initializer = composer.G()
    // A new u0_2(0) initializer is made only when composer.d(0) is true or composer.G() returns
    // G.l_2.a, and it is then handed to composer.a0. Otherwise the object composer.G() returned is
    // used.
    if (changed || initializer === G.l_2.a) {
        initializer = u0_2(0)
        composer.a0(initializer)
    }
    return f2.a_2.g0(inputs, saver, initializer as () -> Any?, composer, 0, 4) as z0_2
}

/**
 * Returns a new K_2 in which every unset span and paragraph field of style is replaced by a
 * default, keeping style.c as is. Layout direction is needed only for the two text-direction
 * cases.
 */
fun resolveDefaults(style: K_2, direction: k_2): K_2 {
    val spanStyle = style.a
    val textForeground = spanStyle.a
    // Each unset span value is replaced: a foreground equal to L0.j_2.a, a font size or letter
    // spacing for which f2.a_2.b0 holds, null fields, a null font-style code (0) and a null
    // synthesis code (1).
    val foreground = if (textForeground == L0.j_2.a) C_2.e.invoke() as L0.l_2 else textForeground
    val spanFontSize = spanStyle.b
    val fontSize = if (f2.a_2.b0(spanFontSize)) D_2.a_3 else spanFontSize
    val fontWeight = spanStyle.c ?: F0.B.i
    val fontStyle = x_2(spanStyle.d?.a ?: 0)
    val fontSynthesis = y_2(spanStyle.e?.a ?: 1)
    val fontFamily = spanStyle.f ?: o_2.e
    val fontFeatureSettings = spanStyle.g ?: ""
    var letterSpacing = spanStyle.h
    if (f2.a_2.b0(letterSpacing)) {
        letterSpacing = D_2.b
    }
    val baselineShift = L0.a_2(spanStyle.i?.a ?: 0.0f)
    val geometricTransform = spanStyle.j ?: m_2.c
    var localeList = spanStyle.k
    // The locale list is built from the platform default only when the span sets none.
    if (localeList == null) {
        val cache = H0.c_2.a
        val platformLocales = LocaleList.getDefault()
        // The cached list is read and replaced while holding the lock on cache.d, so concurrent
        // callers never see a half-updated pair of cache.b and cache.c.
        synchronized(cache.d as A1.q_2) {
            localeList = cache.b as H0.b_2?
            if (localeList == null || platformLocales !== cache.c as LocaleList?) {
                val size = platformLocales.size()
                val locales = ArrayList<H0.a_2>(size)
                for (index in 0 until size) {
                    val locale = platformLocales.get(index)
                    locales.add(H0.a_2(locale))
                }
                localeList = H0.b_2(locales)
                cache.c = platformLocales
                cache.b = localeList
            }
        }
    }
    val spanBackground = spanStyle.l
    // A background of 16L, the same value setColorSpan skips, is replaced by D_2.c.
    val background = if (spanBackground == 16L) D_2.c else spanBackground
    val textDecoration = spanStyle.m ?: h_2.b
    val shadow = spanStyle.n ?: M_2.d
    val drawStyle = spanStyle.o ?: f_2.b
    val resolvedSpanStyle = B(
        foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, geometricTransform, localeList, background, textDecoration, shadow, drawStyle
    )
    val paragraphStyle = style.b
    // An alignment equal to Int.MIN_VALUE becomes 5. Any other value is kept.
    val textAlign = if (L0.g_2.a(paragraphStyle.a, Int.MIN_VALUE)) 5 else paragraphStyle.a
    var textDirection = paragraphStyle.b
    // Direction code 3 is resolved by layout direction: ordinal 0 gives 4 and ordinal 1 gives 5.
    // Int.MIN_VALUE gives 1 or 2 the same way. Any other ordinal throws C1.c_2, and all other
    // codes stay as they are.
    if (L0.i_2.a(textDirection, 3)) {
        textDirection = when (direction.ordinal) {
            0 -> 4
            1 -> 5
            else -> throw C1.c_2()
        }
    } else if (L0.i_2.a(textDirection, Int.MIN_VALUE)) {
        textDirection = when (direction.ordinal) {
            0 -> 1
            1 -> 2
            else -> throw C1.c_2()
        }
    }
    val paragraphLineHeight = paragraphStyle.c
    val lineHeight = if (f2.a_2.b0(paragraphLineHeight)) A0.u_2.a else paragraphLineHeight
    val textIndent = paragraphStyle.d ?: n_2.c
    val paragraphLineBreak = paragraphStyle.g
    // A line-break value of 0 becomes J2.a_2.d_3, and hyphens equal to Int.MIN_VALUE (tested
    // through d_2.t) become 1.
    val lineBreak = if (paragraphLineBreak == 0) J2.a_2.d_3 else paragraphLineBreak
    val paragraphHyphens = paragraphStyle.h
    val hyphens = if (d_2.t(paragraphHyphens, Int.MIN_VALUE)) 1 else paragraphHyphens
    val textMotion = paragraphStyle.i ?: L0.o_2.c
    val resolvedParagraphStyle = A0.t_2(
        textAlign, textDirection, lineHeight, textIndent, paragraphStyle.e, paragraphStyle.f,
        lineBreak, hyphens, textMotion
    )
    // style.c is passed through unchanged. Only the span and paragraph parts are resolved.
    return K_2(resolvedSpanStyle, resolvedParagraphStyle, style.c)
}

/**
 * Math.round on floats rounds half up, so 1.5f becomes 2 and -1.5f becomes -1, and each edge is
 * rounded on its own.
 */
fun roundToIntRect(rect: Y.d_2): M0.i_2 {
    return M0.i_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
}

/**
 * Builds a self-invoking script that writes the token under a fixed localStorage key, or removes
 * that key when the token is empty.
 */
fun buildTokenScript(token: String?): String {
    val safe = token ?: ""
    // JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and control
    // characters, so the token enters the script as one string literal. A null token becomes "",
    // which is falsy in JavaScript and leads to the remove branch.
    val quoted = org.json.JSONObject.quote(safe)
    // The surrounding try/catch inside the script discards storage exceptions, so a page without
    // localStorage access still loads.
    return """
            (function(){try{
              var t = $quoted;
              if (t) { localStorage.setItem('byerisk_token', t); }
              else { localStorage.removeItem('byerisk_token'); }
            }catch(e){}})();
        """.trimIndent()
}

fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
    // 16L is the unspecified color
    if (color != 16L) {
        // The flag 33 equals Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
        // the range is not colored.
        spannable.setSpan(ForegroundColorSpan(J_2.z(color)), start, end, 33)
    }
}

/**
 * Adds a size span for font sizes in one of two unit types. A size of any other unit type adds no
 * span.
 */
fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: M0.b_2, start: Int, end: Int) {
    val unitType = M0.m_2.b(fontSize)
    // 4294967296L is 1 shl 32 and 8589934592L is 2 shl 32. The unit type read by M0.m_2.b is
    // compared against these two values.
    if (M0.n_2.a(unitType, 4294967296L)) {
        // For the first unit, the size is converted through density.N and J2.a_2.h0 into a pixel
        // value. AbsoluteSizeSpan gets false, so that value is read as pixels.
        spannable.setSpan(AbsoluteSizeSpan(J2.a_2.h0(density.N(fontSize)), false), start, end, 33)
    } else if (M0.n_2.a(unitType, 8589934592L)) {
        // For the second unit, M0.m_2.c(fontSize) is passed as the RelativeSizeSpan multiplier.
        spannable.setSpan(RelativeSizeSpan(M0.m_2.c(fontSize)), start, end, 33)
    }
}

/**
 * Adds a scroll modifier built from state, with its two boolean arguments set to false and true,
 * and chains it onto modifier through S.a_2.b.
 */
fun verticalScroll(modifier: S.o_2, state: z0_2): S.o_2 {
    return S.a_2.b(modifier, androidx.compose.foundation.e(state, false, null, true))
}

/**
 * A null bundle writes nothing at all, with no header either. Each non-null writer below frames
 * its payload between beginHeader and finishHeader.
 */
fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
    if (bundle == null) {
        return
    }
    // The returned start position is needed by finishHeader to patch the size placeholder once the
    // bundle's length is known.
    val start = beginHeader(parcel, id)
    parcel.writeBundle(bundle)
    finishHeader(parcel, start)
}

fun writeByteArray(parcel: Parcel, id: Int, bytes: ByteArray?) {
    if (bytes == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeByteArray(bytes)
    finishHeader(parcel, start)
}

fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
    if (parcelable == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcelable.writeToParcel(parcel, flags)
    finishHeader(parcel, start)
}

fun writeString(parcel: Parcel, id: Int, value: String?) {
    if (value == null) {
        return
    }
    val start = beginHeader(parcel, id)
    parcel.writeString(value)
    finishHeader(parcel, start)
}

/**
 * Writes the element count, then for each slot either a 0 for null or a size-prefixed element, all
 * inside one header.
 */
fun writeTypedArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
    if (parcelables == null) {
        return
    }
    val start = beginHeader(parcel, id)
    val length = parcelables.size
    parcel.writeInt(length)
    for (index in 0 until length) {
        val parcelable = parcelables[index]
        // A null element is a lone int 0, with no payload after it.
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // each element is prefixed with its size, patched after writing
            val sizePosition = parcel.dataPosition()
            // The 1 reserves the int slot. It is overwritten with the byte size once the element
            // has been written.
            parcel.writeInt(1)
            val elementStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, flags)
            val elementEnd = parcel.dataPosition()
            // The position jumps back to the reserved slot, writes the size there, then returns to
            // the end. For an element that writes 12 bytes, the 1 becomes 12.
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(elementEnd - elementStart)
            parcel.setDataPosition(elementEnd)
        }
    }
    // The outer size also includes the count and every per-element prefix.
    finishHeader(parcel, start)
}

/**
 * Same layout as writeTypedArray, but every element is written with flags 0.
 */
fun writeTypedList(parcel: Parcel, id: Int, list: List<*>?) {
    if (list == null) {
        return
    }
    val start = beginHeader(parcel, id)
    val size = list.size
    parcel.writeInt(size)
    for (index in 0 until size) {
        // A non-null element that is not Parcelable fails this cast with ClassCastException.
        val parcelable = list[index] as Parcelable?
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // each element is prefixed with its size, patched after writing
            val sizePosition = parcel.dataPosition()
            parcel.writeInt(1)
            val elementStart = parcel.dataPosition()
            parcelable.writeToParcel(parcel, 0)
            val elementEnd = parcel.dataPosition()
            parcel.setDataPosition(sizePosition)
            parcel.writeInt(elementEnd - elementStart)
            parcel.setDataPosition(elementEnd)
        }
    }
    finishHeader(parcel, start)
}

/** Writes the field id with the extended-size marker and a size placeholder; returns where the payload starts. */
fun beginHeader(parcel: Parcel, id: Int): Int {
    // The high 16 bits are all ones and the id sits in the low 16 bits. This only holds for ids
    // below 65536, since the OR would overwrite higher bits.
    parcel.writeInt(id or 0xffff0000.toInt())
    // Placeholder size, which finishHeader overwrites.
    parcel.writeInt(0)
    // This is the position right after the placeholder, so the size int sits 4 bytes before it.
    return parcel.dataPosition()
}

/** Patches the size placeholder written by [beginHeader]. */
fun finishHeader(parcel: Parcel, start: Int) {
    // The size is the number of bytes written since start. For start 8 and an end of 20, the value
    // 12 is written at position 4 and the position goes back to 20.
    val end = parcel.dataPosition()
    parcel.setDataPosition(start - 4)
    parcel.writeInt(end - start)
    parcel.setDataPosition(end)
}

/**
 * Packs the id into the low 16 bits and the size into the high 16 bits of a single int. For id 3
 * and size 8 this gives 0x00080003.
 */
fun writeHeader(parcel: Parcel, id: Int, size: Int) {
    parcel.writeInt(id or (size shl 16))
}

/**
 * Draws a rounded, outlined, clickable row holding a globe icon and the label text, with onClick
 * as the click action.
 */
fun LanguageButton(label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.T(457933785)
    // Each parameter has a 3-bit slot in changed: bits 1 to 3 for label and bits 4 to 6 for
    // onClick. A slot the caller left at 0 is filled with 4 when composer.f(label) or
    // composer.h(onClick) is true and with 2 when it is false.
    val dirtyLabel = if ((changed and 6) == 0) (if (composer.f(label)) 4 else 2) or changed else changed
    val dirty = if ((changed and 0x30) == 0) dirtyLabel or (if (composer.h(onClick)) 32 else 16) else dirtyLabel
    // 0x13 tests bit 0 and the low bit of each slot, and 18 requires both slots to hold the 2
    // pattern with bit 0 clear. For example, changed 0 with a true label check gives dirty 20, and
    // 20 and 0x13 is 16, so the row is drawn.
    if ((dirty and 0x13) == 18 && composer.x()) {
        composer.L()
    } else {
        val companion = S.l_2.a
        // Every literal size in these composables is halved, so 64 * 0.5f is 32 and 24 * 0.5f is
        // 12.
        val heightModifier = androidx.compose.foundation.layout.c_2.c(companion, 64 * 0.5f)
        val background = Palette.background
        val shape = t.e.a
        val rowModifier = androidx.compose.foundation.layout.b_2.f(
            d_2.o(
                1, composer, onClick,
                l_2.j(androidx.compose.foundation.a_2.a(heightModifier, background, shape), 1f, Palette.hairline, shape),
                false
            ),
            24 * 0.5f, 0.0f, 2
        )
        val centerVertically = S.b_2.o
        val rowPolicy = O_2.a(r.j_2.g(8 * 0.5f), centerVertically, composer, 48)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = S.a_2.d(composer, rowModifier)
        val constructor = r0.i_2.b
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        G.d_2.P(composer, r0.i_2.e, rowPolicy)
        G.d_2.P(composer, r0.i_2.d, localMap)
        val setCompoundHash = r0.i_2.f
        if (composer.O_3 || composer.G() != compoundKey) {
            G.m_2.p(compoundKey, composer, compoundKey, setCompoundHash)
        }
        G.d_2.P(composer, r0.i_2.c, materialized)
        // The icon is built once and stored in y3.a_2.b. Later calls reuse the stored object and
        // skip the path building.
        var languageIcon = y3.a_2.b
        if (languageIcon == null) {
            val builder = f0.e("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Z.P_2(t_2.b)
            val path = Z0_2(1)
            path.j(11.99f, 2.0f)
            path.d(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
            path.k(4.47f, 10.0f, 9.99f, 10.0f)
            path.d(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
            val nodes = path.e
            nodes.add(f0.q_2(17.52f, 2.0f, 11.99f, 2.0f))
            path.c()
            path.j(18.92f, 8.0f)
            path.g(-2.95f)
            path.e(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f)
            path.e(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f)
            path.c()
            path.j(12.0f, 4.04f)
            path.e(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f)
            path.g(-3.82f)
            path.e(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f)
            path.c()
            path.j(4.26f, 14.0f)
            path.d(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f)
            path.k(0.1f, -1.36f, 0.26f, -2.0f)
            path.g(3.38f)
            path.e(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f)
            path.e(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f)
            path.h(4.26f, 14.0f)
            path.c()
            path.j(5.08f, 16.0f)
            path.g(2.95f)
            path.e(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f)
            path.e(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f)
            path.c()
            path.j(8.03f, 8.0f)
            path.h(5.08f, 8.0f)
            path.e(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f)
            path.d(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f)
            path.c()
            path.j(12.0f, 19.96f)
            path.e(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f)
            path.g(3.82f)
            path.e(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f)
            path.c()
            path.j(14.34f, 14.0f)
            path.h(9.66f, 14.0f)
            path.e(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f)
            path.e(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f)
            path.g(4.68f)
            path.e(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f)
            path.e(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f)
            path.c()
            path.j(14.59f, 19.56f)
            path.e(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f)
            path.g(2.95f)
            path.e(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f)
            path.c()
            path.j(16.36f, 14.0f)
            path.e(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f)
            path.e(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f)
            path.g(3.38f)
            path.e(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f)
            path.k(-0.1f, 1.36f, -0.26f, 2.0f)
            path.g(-3.38f)
            path.c()
            f0.e.a(builder, nodes, fill)
            languageIcon = builder.b()
            // The built icon is written back to the shared y3.a_2.b field so no later call builds
            // it again.
            y3.a_2.b = languageIcon
        }
        val iconColor = Palette.inkSecondary
        I_2.b(languageIcon, null, androidx.compose.foundation.layout.c_2.g(companion, 28 * 0.5f), iconColor, composer, 3120)
        val fontSize = l_2.E(26)
        val semiBold = F0.B.j
        i0_2.b(
            label, null, Palette.ink, fontSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, (dirty and 0xe) or 0x30180, 0, 131026
        )
        composer.p(true)
    }
    // When composer.r() returns a scope, its d lambda is set to call this function again with the
    // same arguments and changed with bit 0 set.
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> LanguageButton(label, onClick, nextComposer, changed or 1) }
    }
}

/**
 * Drives the login screen from viewModel.uiState. It tracks local picker visibility, wires back
 * handling, and calls onLoggedIn through an effect keyed on the loggedIn flag.
 */
fun LoginScreen(viewModel: AuthViewModel, onLoggedIn: () -> Unit, onBack: (() -> Unit)?, composer: Composer, changed: Int) {
    composer.T(1784116547)
    // Three 3-bit slots hold viewModel, onLoggedIn and onBack. 0x93 checks bit 0 plus the low bit
    // of each slot, and 146 means every slot holds the 2 pattern.
    var dirty = if ((changed and 6) == 0) (if (composer.h(viewModel)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onLoggedIn)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 256 else 128)
    }
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
    } else {
        // The state flow's current value seeds the MutableState, so the first frame shows the
        // latest state before any new emission arrives.
        val collectContext = EmptyCoroutineContext
        val stateFlow = viewModel.uiState
        val initialValue = stateFlow.e.value
        val producerChanged = composer.h(collectContext) or composer.h(stateFlow)
        var producer = composer.G()
        val empty = G.l_2.a
        // The V0_2 producer and the S0_2 collector are each rebuilt only when their inputs test as
        // changed or when composer.G() returns empty. Otherwise the stored objects are reused.
        if (producerChanged || producer === empty) {
            producer = V0_2(collectContext, stateFlow, null)
            composer.a0(producer)
        }
        val produce = producer as V0_2
        var stateHolder = composer.G()
        val policy = structuralEqualityPolicy<Any?>()
        if (stateHolder === empty) {
            stateHolder = mutableStateOf(initialValue, policy)
            composer.a0(stateHolder)
        }
        val loginState = stateHolder as MutableState<LoginUiState>
        val produceChanged = composer.h(produce)
        var collector = composer.G()
        if (produceChanged || collector === empty) {
            collector = S0_2(produce, loginState, null)
            composer.a0(collector)
        }
        G.d_2.f(stateFlow, collectContext, collector as S0_2, composer)
        composer.R(1019941535)
        var pickerHolder = composer.G()
        // Visibility of the region picker is local to this screen and starts false. Only
        // ConstrainedContent and the dialog callbacks change it.
        if (pickerHolder === empty) {
            pickerHolder = mutableStateOf(false, policy)
            composer.a0(pickerHolder)
        }
        val showRegionPicker = pickerHolder as MutableState<Boolean>
        composer.p(false)
        // Back handling is enabled only when onBack is non-null. The stored lambda also uses a
        // safe call, so it is harmless when disabled.
        val backEnabled = onBack != null
        composer.R(1019944083)
        // Tests whether onBack's slot (bits 7 to 9) holds the 4 pattern, which is 256 after
        // masking with 0x380.
        val backChanged = (dirty and 0x380) == 256
        var backAction = composer.G()
        if (backChanged || backAction === empty) {
            backAction = { onBack?.invoke() }
            composer.a0(backAction)
        }
        val onBackPressed = backAction as () -> Unit
        composer.p(false)
        f2.a_2.B(backEnabled, onBackPressed, composer, 0, 0)
        // loggedIn is the key for the effect, so EnabledEffect is handed over again each time the
        // flag changes value.
        val loggedIn = loginState.value.loggedIn
        composer.R(1019945997)
        // The effect object is rebuilt when loginState tests as changed or when onLoggedIn's slot
        // (bits 4 to 6) holds the 4 pattern, which is 32 after masking with 0x70.
        val effectChanged = composer.f(loginState) or ((dirty and 0x70) == 32)
        var effect = composer.G()
        if (effectChanged || effect === empty) {
            effect = EnabledEffect(onLoggedIn, loginState, null)
            composer.a0(effect)
        }
        composer.p(false)
        G.d_2.e(composer, effect as EnabledEffect, loggedIn)
        // The main content fills the screen on the background color. It receives onBack, the view
        // model, the state and the picker flag so it can open the picker.
        r.c_2.a(
            androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c, Palette.background, J_2.a), null,
            false, O.f_2.b(858128409, ConstrainedContent(onBack, viewModel, loginState, showRegionPicker), composer),
            composer, 3078
        )
        // Each composer.R(key) in this function is closed by a matching composer.p(false) further
        // down. When moving a block, keep each pair together and in order.
        composer.R(1020030653)
        // The dialogs are drawn in the order region picker, tenant choice, recovery. Nothing
        // prevents more than one from being shown at the same time.
        if (showRegionPicker.value) {
            val currentState = loginState.value
            composer.R(1020033562)
            val pickChanged = composer.h(viewModel)
            var pickHandler = composer.G()
            if (pickChanged || pickHandler === empty) {
                // Picking a region goes through RegionPickHandler, which also receives the picker
                // flag. Dismissing only sets the flag back to false.
                pickHandler = RegionPickHandler(viewModel, 1, showRegionPicker)
                composer.a0(pickHandler)
            }
            val onPick = pickHandler as (Site) -> Unit
            composer.p(false)
            composer.R(1020037301)
            var dismissAction = composer.G()
            if (dismissAction === empty) {
                dismissAction = { showRegionPicker.value = false }
                composer.a0(dismissAction)
            }
            val onDismiss = dismissAction as () -> Unit
            composer.p(false)
            RegionPickerDialog(currentState, onPick, onDismiss, composer, 384)
        }
        composer.p(false)
        // The tenant dialog appears whenever tenantChoices is non-null. An empty list still shows
        // it.
        val tenants = loginState.value.tenantChoices
        composer.R(1020039681)
        if (tenants != null) {
            val strings = loginState.value.strings
            composer.R(-439594957)
            val selectChanged = composer.h(viewModel)
            var selectReference = composer.G()
            // Function references to the view model are stored so each pass reuses the same lambda
            // until viewModel tests as changed.
            if (selectChanged || selectReference === empty) {
                val reference = viewModel::selectTenant
                composer.a0(reference)
                selectReference = reference
            }
            composer.p(false)
            val onSelect = selectReference as (String) -> Unit
            composer.R(-439593382)
            val dismissChanged = composer.h(viewModel)
            var dismissReference = composer.G()
            if (dismissChanged || dismissReference === empty) {
                val reference = viewModel::dismissTenantSelect
                composer.a0(reference)
                dismissReference = reference
            }
            composer.p(false)
            TenantSelectDialog(strings, tenants, onSelect, dismissReference as () -> Unit, composer, 0)
        }
        composer.p(false)
        // The recovery dialog appears whenever recovery is non-null. onResolve goes to
        // viewModel.resolveRecovery and dismiss goes to viewModel.dismissRecovery.
        val recovery = loginState.value.recovery
        if (recovery != null) {
            val strings = loginState.value.strings
            composer.R(-439587146)
            val resolveChanged = composer.h(viewModel)
            var resolveReference = composer.G()
            if (resolveChanged || resolveReference === empty) {
                val reference = viewModel::resolveRecovery
                composer.a0(reference)
                resolveReference = reference
            }
            composer.p(false)
            val onResolve = resolveReference as (String) -> Unit
            composer.R(-439585482)
            val dismissChanged = composer.h(viewModel)
            var dismissReference = composer.G()
            if (dismissChanged || dismissReference === empty) {
                val reference = viewModel::dismissRecovery
                composer.a0(reference)
                dismissReference = reference
            }
            composer.p(false)
            RecoveryDialog(strings, recovery, onResolve, dismissReference as () -> Unit, composer, 0)
        }
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> LoginScreen(viewModel, onLoggedIn, onBack, nextComposer, changed or 1) }
    }
}

/**
 * Draws the recovery prompt as a D.W_2 dialog with two buttons built by RegisterButtonLambda with
 * variants 0 and 1, a title and a body.
 */
fun RecoveryDialog(
    strings: LoginStrings,
    recovery: RecoveryPrompt,
    onResolve: (String) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.T(-1902109382)
    var dirty = if ((changed and 6) == 0) (if (composer.f(strings)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.f(recovery)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onResolve)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 2048 else 1024)
    }
    // 0x493 tests bit 0 and the low bit of four 3-bit slots, and 1170 means all four hold the 2
    // pattern.
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        val containerColor = Palette.background
        // (dirty shr 9) and 0xe moves onDismiss's slot bits into the lowest slot position for the
        // call, then ORs them with the constant flags.
        D.W_2.a(
            onDismiss, O.f_2.b(-2056376958, RegisterButtonLambda(onResolve, strings, 0), composer), null,
            O.f_2.b(-1629822460, RegisterButtonLambda(onResolve, strings, 1), composer), null,
            O.f_2.b(-1203267962, TitleLambda(strings, 0), composer),
            O.f_2.b(1157492935, LoginScreenLambda(strings, 0, recovery), composer), null, containerColor, 0L, 0L, 0L,
            0.0f, null, composer, ((dirty shr 9) and 0xe) or 0x61b0c30, 0
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            RecoveryDialog(strings, recovery, onResolve, onDismiss, nextComposer, changed or 1)
        }
    }
}

/**
 * Draws the region picker as a dialog. The confirm slot is fixed, the dismiss and body slots are
 * built by LoginScreenLambda variants 1 and 2 around onDismiss and onPick, and the heading comes
 * from DialogHeading.
 */
fun RegionPickerDialog(state: LoginUiState, onPick: (Site) -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
    composer.T(1118916672)
    var dirty = if ((changed and 6) == 0) (if (composer.h(state)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onPick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
    }
    // 146 under mask 0x93 means state, onPick and onDismiss all hold the 2 pattern and bit 0 is
    // clear.
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
    } else {
        val containerColor = Palette.background
        // Here onDismiss is the third parameter, so a shift of 6 brings its slot bits down for the
        // call.
        D.W_2.a(
            onDismiss, LoginDialogSlots.regionConfirm, null,
            O.f_2.b(-1758746230, LoginScreenLambda(onDismiss, 1, state), composer), null,
            O.f_2.b(-1395279732, DialogHeading(1, state), composer),
            O.f_2.b(-1213546483, LoginScreenLambda(onPick, 2, state), composer), null,
            containerColor, 0L, 0L, 0L, 0.0f, null, composer, ((dirty shr 6) and 0xe) or 0x61b0c30, 0
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> RegionPickerDialog(state, onPick, onDismiss, nextComposer, changed or 1) }
    }
}

/**
 * Full-screen region list. defaults says which optional arguments were left out: bit 2 for current
 * and bit 4 for onClose, and each omitted one is treated as null.
 */
fun RegionPickerScreen(
    onPicked: (Site) -> Unit,
    current: Site?,
    onClose: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.T(-390711772)
    var dirty = if ((changed and 6) == 0) (if (composer.h(onPicked)) 4 else 2) or changed else changed
    // For an omitted argument the slot bits are set directly, not read from the composer, so the
    // omitted value never counts as changed.
    val currentDefaulted = defaults and 2
    var selectedRegion = current
    if (currentDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(current)) 32 else 16)
    }
    val closeDefaulted = defaults and 4
    var closeAction = onClose
    if (closeDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onClose)) 256 else 128)
    }
    // Same skip test as RegionPickerDialog, over the onPicked, current and onClose slots.
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
    } else {
        // The null replacements happen only on the drawing path. The restart lambda at the end
        // then passes these resolved values.
        if (currentDefaulted != 0) {
            selectedRegion = null
        }
        if (closeDefaulted != 0) {
            closeAction = null
        }
        val context = composer.k(LocalContext) as Context
        composer.R(-243205691)
        // The ordered list is recomputed only when selectedRegion tests as changed or nothing is
        // stored yet.
        val regionChanged = composer.f(selectedRegion)
        var regions = composer.G()
        val empty = G.l_2.a
        if (regionChanged || regions === empty) {
            if (selectedRegion == null) {
                // recommended region first, then every other region
                val recommended = SiteHelper.detectDefaultSite()
                val first = listOf(recommended)
                val others = ArrayList<Site>()
                for (region in Site.SITES) {
                    if (region != recommended) {
                        others.add(region)
                    }
                }
                // With Site.SITES as [A, B, C] and B detected, the list is [B, A, C]. The detected
                // site always comes first and is never dropped, even if SITES lacks it.
                regions = first + others
            } else {
                // With a selection, sites keep their Site.SITES order and the selected one is not
                // moved.
                regions = Site.SITES
            }
            composer.a0(regions)
        }
        val regionList = regions as List<Site>
        composer.p(false)
        // first() runs only when nothing is selected, and then the list always starts with the
        // recommended site, so it cannot be empty.
        val highlighted = selectedRegion ?: regionList.first()
        // Which badge text appears depends on whether there is a selection. RegionRow shows it
        // only on the highlighted row.
        val badgeLabel = if (selectedRegion == null) "\u63a8\u8350 \u00b7 Recommended" else "\u5f53\u524d \u00b7 Current"
        val backEnabled = closeAction != null
        composer.R(-243197783)
        // Tests whether onClose's slot holds the 4 pattern. When onClose was omitted, the slot was
        // set to 0x180 and this test fails.
        val closeChanged = (dirty and 0x380) == 256
        var backAction = composer.G()
        if (closeChanged || backAction === empty) {
            backAction = { closeAction?.invoke() }
            composer.a0(backAction)
        }
        val onBackPressed = backAction as () -> Unit
        composer.p(false)
        f2.a_2.B(backEnabled, onBackPressed, composer, 0, 0)
        val companion = S.l_2.a
        val fillMax = androidx.compose.foundation.layout.c_2.c
        // Outer box filling the screen on the background color. Its children are drawn in order:
        // spinner, paper background, scrolling column, then the optional close icon.
        val boxModifier = androidx.compose.foundation.a_2.a(fillMax, Palette.background, J_2.a)
        val topStart = S.b_2.e
        val boxPolicy = r.n_2.e(topStart, false)
        val boxKey = composer.P
        val boxLocals = composer.m()
        val boxMaterialized = S.a_2.d(composer, boxModifier)
        val constructor = r0.i_2.b
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = r0.i_2.e
        G.d_2.P(composer, setMeasurePolicy, boxPolicy)
        val setLocals = r0.i_2.d
        G.d_2.P(composer, setLocals, boxLocals)
        val setCompoundHash = r0.i_2.f
        if (composer.O_3 || composer.G() != boxKey) {
            G.m_2.p(boxKey, composer, boxKey, setCompoundHash)
        }
        val setModifier = r0.i_2.c
        G.d_2.P(composer, setModifier, boxMaterialized)
        val boxScope = androidx.compose.foundation.layout.a_2.a
        ComposeUtils.Spinner(null, 0.0f, 0L, 0.0f, 0.0f, composer, 0)
        PaperBackground(null, 0L, 0.0f, composer, 0)
        // The scrolling column fills the box. The result of Z_2.a with r.b_2.e(composer).g is
        // applied before scrolling, and the padding values are 24 and 48 after halving.
        val columnModifier = androidx.compose.foundation.layout.b_2.e(
            verticalScroll(Z_2.a(fillMax, r.b_2.e(composer).g), rememberScrollState(composer)), 48 * 0.5f, 96 * 0.5f
        )
        val centerHorizontally = S.b_2.r
        val columnPolicy = r.t_2.a(r.j_2.c, centerHorizontally, composer, 48)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = S.a_2.d(composer, columnModifier)
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        G.d_2.P(composer, setMeasurePolicy, columnPolicy)
        G.d_2.P(composer, setLocals, columnLocals)
        if (composer.O_3 || composer.G() != columnKey) {
            G.m_2.p(columnKey, composer, columnKey, setCompoundHash)
        }
        G.d_2.P(composer, setModifier, columnMaterialized)
        // The inner column is capped at LoginLayout.maxContentWidth and centers its children with
        // a gap of 12.
        val contentModifier = androidx.compose.foundation.layout.c_2.b(
            androidx.compose.foundation.layout.c_2.k(companion, LoginLayout.maxContentWidth), 1.0f
        )
        val gap = 24 * 0.5f
        val contentPolicy = r.t_2.a(r.j_2.g(gap), centerHorizontally, composer, 48)
        val contentKey = composer.P
        val contentLocals = composer.m()
        val contentMaterialized = S.a_2.d(composer, contentModifier)
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        G.d_2.P(composer, setMeasurePolicy, contentPolicy)
        G.d_2.P(composer, setLocals, contentLocals)
        if (composer.O_3 || composer.G() != contentKey) {
            G.m_2.p(contentKey, composer, contentKey, setCompoundHash)
        }
        G.d_2.P(composer, setModifier, contentMaterialized)
        J2.a_2.c(
            J2.a_2.a0(2131165185, composer), "Halvora",
            l_2.n(androidx.compose.foundation.layout.c_2.g(companion, 112 * 0.5f), t.e.a(Dimens.logoRadius)), null, null,
            0.0f, null, composer, 48
        )
        val titleSize = l_2.E(44)
        val bold = F0.B.k
        val inkColor = Palette.ink
        val smallGap = 16 * 0.5f
        i0_2.b(
            "\u9009\u62e9\u56fd\u5bb6\u7ad9",
            androidx.compose.foundation.layout.b_2.g(companion, 0.0f, smallGap, 0.0f, 0.0f, 13), inkColor, titleSize, null,
            bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131024
        )
        val subtitleSize = l_2.E(26)
        i0_2.b(
            "Choose your region \u00b7 Pilih negara Anda", null, Palette.inkSecondary, subtitleSize, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 131058
        )
        r.c_2.b(composer, androidx.compose.foundation.layout.c_2.c(companion, smallGap))
        composer.R(-1474660976)
        // One row per site. Only the row equal to highlighted is marked selected.
        for (region in regionList) {
            val isSelected = region == highlighted
            composer.R(-113942514)
            // The click action is rebuilt when context or the site tests as changed, or when
            // onPicked's slot holds the 4 pattern. It is a RegionClickAction built from all three.
            val clickChanged = composer.h(context) or composer.h(region) or ((dirty and 0xe) == 4)
            var clickAction = composer.G()
            if (clickChanged || clickAction === empty) {
                clickAction = RegionClickAction(context, region, onPicked)
                composer.a0(clickAction)
            }
            val onClick = clickAction as () -> Unit
            composer.p(false)
            RegionRow(region, isSelected, badgeLabel, onClick, composer, 0)
        }
        composer.p(false)
        val hintSize = l_2.E(22)
        val mutedColor = Palette.inkMuted
        i0_2.b(
            "\u4e4b\u540e\u53ef\u5728\u300c\u6211\u7684\u300d\u4e2d\u5207\u6362 \u00b7 You can change this later",
            androidx.compose.foundation.layout.b_2.g(companion, 0.0f, smallGap, 0.0f, 0.0f, 13), mutedColor, hintSize, null,
            null, null, 0L, null, L0.g_2(3), 0L, 0, false, 0, 0, null, null, composer, 390, 0, 130544
        )
        // These two composer.p(true) calls close the inner column and then the scrolling column,
        // in the reverse of the order they were opened.
        composer.p(true)
        composer.p(true)
        composer.R(617012451)
        // The close icon is drawn only when an onClose action exists. It comes after the column
        // inside the box, so it is placed at the top start corner above the list.
        if (closeAction != null) {
            val closeIcon = b_2.B()
            val iconColor = Palette.inkSecondary
            val alignedModifier = boxScope.a(topStart)
            I_2.b(
                closeIcon, "\u5173\u95ed",
                androidx.compose.foundation.layout.b_2.d(
                    d_2.o(
                        1, composer, closeAction,
                        androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.layout.b_2.g(
                                Z_2.a(alignedModifier, r.b_2.e(composer).g), smallGap, 0.0f, 0.0f, 0.0f, 14
                            ),
                            88 * 0.5f
                        ),
                        false
                    ),
                    gap
                ),
                iconColor, composer, 3120
            )
        }
        composer.p(false)
        // Closes the outer box opened before the spinner.
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        // The restart call passes the resolved selectedRegion and closeAction together with the
        // original defaults bits.
        scope.d = { nextComposer: Composer, _: Int ->
            RegionPickerScreen(onPicked, selectedRegion, closeAction, nextComposer, changed or 1, defaults)
        }
    }
}

/**
 * Draws one site as an outlined card: flag, name, an optional badge, a language line and a
 * trailing arrow. The selected card has a thicker border in the accent color.
 */
fun RegionRow(region: Site, selected: Boolean, badge: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.T(2124606692)
    var dirtyArgs = if ((changed and 6) == 0) (if (composer.h(region)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirtyArgs = dirtyArgs or (if (composer.g(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirtyArgs = dirtyArgs or (if (composer.f(badge)) 256 else 128)
    }
    // Four 3-bit slots are filled from composer.h, composer.g and composer.f for region, selected,
    // badge and onClick.
    val dirty = if ((changed and 0xc00) == 0) dirtyArgs or (if (composer.h(onClick)) 2048 else 1024) else dirtyArgs
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        val gap = 24 * 0.5f
        val shape = t.e.a(gap)
        val companion = S.l_2.a
        val cardModifier = androidx.compose.foundation.a_2.a(
            l_2.n(
                androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 136 * 0.5f),
                shape
            ),
            Palette.background, J_2.a
        )
        // The border width is 1.5 for the selected card and 1.0 for the others, after halving 3
        // and 2.
        val borderWidth = (if (selected) 3f else 2f) * 0.5f
        val rowModifier = androidx.compose.foundation.layout.b_2.f(
            d_2.o(1, composer, onClick, l_2.j(cardModifier, borderWidth, if (selected) Palette.accent else Palette.hairline, shape), false),
            32 * 0.5f, 0.0f, 2
        )
        val centerVertically = S.b_2.o
        val rowPolicy = O_2.a(r.j_2.g(gap), centerVertically, composer, 48)
        val rowKey = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = S.a_2.d(composer, rowModifier)
        val constructor = r0.i_2.b
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        val setMeasurePolicy = r0.i_2.e
        G.d_2.P(composer, setMeasurePolicy, rowPolicy)
        val setLocals = r0.i_2.d
        G.d_2.P(composer, setLocals, rowLocals)
        val setCompoundHash = r0.i_2.f
        if (composer.O_3 || composer.G() != rowKey) {
            G.m_2.p(rowKey, composer, rowKey, setCompoundHash)
        }
        val setModifier = r0.i_2.c
        G.d_2.P(composer, setModifier, rowMaterialized)
        val rowScope = r.Q_2.a
        i0_2.b(
            region.flagEmoji, null, 0L, l_2.E(56), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
            0, 131062
        )
        // rowScope.a(true) is the modifier for the text column between the flag and the arrow.
        val columnModifier = rowScope.a(true)
        val columnPolicy = r.t_2.a(r.j_2.g(6 * 0.5f), S.b_2.q, composer, 0)
        val columnKey = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = S.a_2.d(composer, columnModifier)
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        G.d_2.P(composer, setMeasurePolicy, columnPolicy)
        G.d_2.P(composer, setLocals, columnLocals)
        if (composer.O_3 || composer.G() != columnKey) {
            G.m_2.p(columnKey, composer, columnKey, setCompoundHash)
        }
        G.d_2.P(composer, setModifier, columnMaterialized)
        val smallGap = 12 * 0.5f
        val titlePolicy = O_2.a(r.j_2.g(smallGap), centerVertically, composer, 48)
        val titleKey = composer.P
        val titleLocals = composer.m()
        val titleMaterialized = S.a_2.d(composer, companion)
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        G.d_2.P(composer, setMeasurePolicy, titlePolicy)
        G.d_2.P(composer, setLocals, titleLocals)
        if (composer.O_3 || composer.G() != titleKey) {
            G.m_2.p(titleKey, composer, titleKey, setCompoundHash)
        }
        G.d_2.P(composer, setModifier, titleMaterialized)
        // Indonesian sites show englishName. All other sites show localName. RegionSelector uses
        // the same rule.
        val name = if (region.isIndonesian()) region.englishName else region.localName
        val nameSize = l_2.E(32)
        val bold = F0.B.k
        i0_2.b(
            name, null, Palette.ink, nameSize, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            196992, 0, 131026
        )
        composer.R(545962194)
        // The badge is drawn only on the selected row. Its slot bits (dirty shr 6) are passed
        // along with the text.
        if (selected) {
            val badgeSize = l_2.E(20)
            val semiBold = F0.B.j
            val accentColor = Palette.accent
            i0_2.b(
                badge,
                androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.a_2.a(companion, Palette.accentTint, t.e.a), smallGap, 4 * 0.5f
                ),
                accentColor, badgeSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                ((dirty shr 6) and 0xe) or 0x30180, 0, 131024
            )
        }
        composer.p(false)
        composer.p(true)
        // The language line is fixed for Indonesian sites. Otherwise it depends only on whether
        // countryCode is null.
        val language = if (region.isIndonesian()) {
            "Bahasa Indonesia"
        } else if (region.countryCode == null) {
            "\u7b80\u4f53\u4e2d\u6587"
        } else {
            "\u4e2d\u6587"
        }
        val languageSize = l_2.E(26)
        i0_2.b(
            language, null, Palette.inkSecondary, languageSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 384, 0, 131058
        )
        composer.p(true)
        // The arrow icon is built once and stored in b_2.l for every later row.
        var arrowIcon = b_2.l
        if (arrowIcon == null) {
            val builder = f0.e("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fill = Z.P_2(t_2.b)
            val nodes = ArrayList<Any>(32)
            nodes.add(f0.o_2(8.59f, 16.59f))
            nodes.add(f0.n_2(13.17f, 12.0f))
            nodes.add(f0.n_2(8.59f, 7.41f))
            nodes.add(f0.n_2(10.0f, 6.0f))
            nodes.add(f0.v_2(6.0f, 6.0f))
            nodes.add(f0.v_2(-6.0f, 6.0f))
            nodes.add(f0.v_2(-1.41f, -1.41f))
            nodes.add(f0.k_2.c)
            f0.e.a(builder, nodes, fill)
            arrowIcon = builder.b()
            b_2.l = arrowIcon
        }
        val arrowColor = Palette.inkMuted
        I_2.b(arrowIcon, null, androidx.compose.foundation.layout.c_2.g(companion, 40 * 0.5f), arrowColor, composer, 3120)
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> RegionRow(region, selected, badge, onClick, nextComposer, changed) }
    }
}

/**
 * Draws the current site's flag and name with a down arrow in a clickable, outlined row.
 */
fun RegionSelector(state: LoginUiState, onClick: () -> Unit, modifier: S.o_2?, composer: Composer, changed: Int) {
    composer.T(438898086)
    val dirtyState = if ((changed and 6) == 0) changed or (if (composer.h(state)) 4 else 2) else changed
    // The modifier slot is always ORed with 0x180, so it never affects the skip test, which covers
    // only state and onClick.
    val dirty = (if ((changed and 0x30) == 0) dirtyState or (if (composer.h(onClick)) 32 else 16) else dirtyState) or 0x180
    val resultModifier: S.o_2?
    if ((dirty and 0x93) == 146 && composer.x()) {
        composer.L()
        // On the skip path the passed modifier is kept for the restart lambda. On the drawing path
        // the restart lambda receives companion.
        resultModifier = modifier
    } else {
        val companion = S.l_2.a
        val heightModifier = androidx.compose.foundation.layout.c_2.c(companion, 64 * 0.5f)
        val background = Palette.background
        val shape = t.e.a
        val rowModifier = androidx.compose.foundation.layout.b_2.f(
            d_2.o(
                1, composer, onClick,
                l_2.j(androidx.compose.foundation.a_2.a(heightModifier, background, shape), 1f, Palette.hairline, shape),
                false
            ),
            24 * 0.5f, 0.0f, 2
        )
        val centerVertically = S.b_2.o
        val rowPolicy = O_2.a(r.j_2.g(8 * 0.5f), centerVertically, composer, 48)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = S.a_2.d(composer, rowModifier)
        val constructor = r0.i_2.b
        composer.U()
        if (composer.O_3) {
            composer.l(constructor)
        } else {
            composer.d0()
        }
        G.d_2.P(composer, r0.i_2.e, rowPolicy)
        G.d_2.P(composer, r0.i_2.d, localMap)
        val setCompoundHash = r0.i_2.f
        if (composer.O_3 || composer.G() != compoundKey) {
            G.m_2.p(compoundKey, composer, compoundKey, setCompoundHash)
        }
        G.d_2.P(composer, r0.i_2.c, materialized)
        i0_2.b(
            state.site.flagEmoji, null, 0L, l_2.E(28), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131062
        )
        val region = state.site
        val name = if (region.isIndonesian()) region.englishName else region.localName
        val nameSize = l_2.E(26)
        val semiBold = F0.B.j
        i0_2.b(
            name, null, Palette.ink, nameSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 196992, 0, 131026
        )
        var arrowIcon = l_2.a_3
        if (arrowIcon == null) {
            val builder = f0.e("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = Z.P_2(t_2.b)
            val nodes = ArrayList<Any>(32)
            nodes.add(f0.o_2(7.41f, 8.59f))
            nodes.add(f0.n_2(12.0f, 13.17f))
            nodes.add(f0.v_2(4.59f, -4.58f))
            nodes.add(f0.n_2(18.0f, 10.0f))
            nodes.add(f0.v_2(-6.0f, 6.0f))
            nodes.add(f0.v_2(-6.0f, -6.0f))
            nodes.add(f0.v_2(1.41f, -1.41f))
            nodes.add(f0.k_2.c)
            f0.e.a(builder, nodes, fill)
            arrowIcon = builder.b()
            l_2.a_3 = arrowIcon
        }
        // The arrow's content description comes from state.strings.countryTitle.
        val description = state.strings.countryTitle
        val iconColor = Palette.inkSecondary
        I_2.b(arrowIcon, description, androidx.compose.foundation.layout.c_2.g(companion, 32 * 0.5f), iconColor, composer, 3072)
        composer.p(true)
        resultModifier = companion
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int -> RegionSelector(state, onClick, resultModifier, nextComposer, changed or 1) }
    }
}

/**
 * Packs first into the high 32 bits and second into the low 32 bits, the layout that center reads
 * back.
 */
fun packFloats(first: Float, second: Float): Long {
    val high = first.toRawBits().toLong()
    // The mask stops sign extension. For second = -1f the raw bits 0xBF800000 would become
    // 0xFFFFFFFFBF800000 as a Long, and masking keeps only 0xBF800000 so the high half still holds
    // first.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Draws the tenant choice dialog. The dismiss button comes from LoginScreenLambda, the title from
 * TitleLambda variant 1 and the list from TenantChoicesLambda, which calls onSelect.
 */
fun TenantSelectDialog(
    strings: LoginStrings,
    tenants: List<app.data.model.TenantOption>,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    composer.T(-540846650)
    var dirty = if ((changed and 6) == 0) (if (composer.f(strings)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(tenants)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onSelect)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 2048 else 1024)
    }
    // Same four-slot skip test as RecoveryDialog, over strings, tenants, onSelect and onDismiss.
    if ((dirty and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        val containerColor = Palette.background
        D.W_2.a(
            onDismiss, LoginDialogSlots.tenantConfirm, null,
            O.f_2.b(1367079440, LoginScreenLambda(onDismiss, strings), composer), null,
            O.f_2.b(1436727314, TitleLambda(strings, 1), composer),
            O.f_2.b(1471551251, TenantChoicesLambda(strings, tenants, onSelect), composer), null, containerColor,
            0L, 0L, 0L, 0.0f, null, composer, ((dirty shr 9) and 0xe) or 0x61b0c30, 0
        )
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = { nextComposer: Composer, _: Int ->
            TenantSelectDialog(strings, tenants, onSelect, onDismiss, nextComposer, changed or 1)
        }
    }
}

/**
 * Snaps both selection ends to the ranges boundary returns. The crossed flag comes from layout.d()
 * == 1 and is stored in the result.
 */
fun adjustToBoundaries(layout: B1.f_2, boundary: y.j_2): y.n_2 {
    val crossed = layout.d() == 1
    val info = layout.d as G0.l_2
    // The start anchor is computed with isStart true and the end anchor with isStart false, and
    // both share the same crossed flag.
    return y.n_2(anchorOnBoundary(info, crossed, true, boundary), anchorOnBoundary(info, crossed, false, boundary), crossed)
}

/**
 * Picks the new anchor for the dragged handle: either the exact character offset from
 * info.a(offset) or the snapped anchor from p_2.
 */
fun updateSelectionBoundary(layout: B1.f_2, info: G0.l_2, previous: y.m_2): y.m_2 {
    var result = previous
    val isStartHandle = layout.b
    val endOffset = info.c
    val startOffset = info.b
    val offset = if (isStartHandle) startOffset else endOffset
    // LazyThreadSafetyMode.NONE skips locking. The line number and the snapped anchor are computed
    // only on the branches that read them.
    val mode = LazyThreadSafetyMode.NONE
    val currentLine = lazy(mode, y.q_2(info, offset))
    val otherOffset = if (isStartHandle) endOffset else startOffset
    val snapped = lazy(mode, p_2(info, offset, otherOffset, layout, currentLine))
    // When previous.c is not 1L, snapping always applies. Only the other case looks at how the
    // handle moved.
    if (1L != previous.c) {
        result = snapped.value as y.m_2
    } else {
        val previousOffset = info.d
        // An offset equal to the previous one returns previous unchanged.
        if (offset != previousOffset) {
            val textLayout = info.e as A0.H_2
            val previousLine = textLayout.e(previousOffset)
            // Moving to another line always snaps.
            if ((currentLine.value as Number).toInt() != previousLine) {
                result = snapped.value as y.m_2
            } else {
                val anchorOffset = previous.b
                val wordRange = textLayout.k(anchorOffset)
                // The xor flips the direction test when the handles are crossed. Without crossing,
                // the start handle counts when moving to a lower offset and the end handle when
                // moving to a higher one, that is, away from the other handle. previousOffset ==
                // -1 always counts.
                if (previousOffset == -1 || offset != previousOffset &&
                    (if (isStartHandle xor (startOffset >= endOffset && startOffset > endOffset)) offset < previousOffset else offset > previousOffset)
                ) {
                    // wordRange holds the word start in its high 32 bits and the word end in its
                    // low 32 bits. An anchor inside the word gives the exact offset, and an anchor
                    // on either edge snaps.
                    if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xffffffffL and wordRange).toInt()) {
                        result = info.a(offset)
                    } else {
                        result = snapped.value as y.m_2
                    }
                } else {
                    // Movement in the other direction always gives the exact character offset.
                    result = info.a(offset)
                }
            }
        }
    }
    return result
}

/**
 * Turns one selection end into an anchor at the start or end of the range boundary.a returns for
 * that end's offset.
 */
fun anchorOnBoundary(info: G0.l_2, crossed: Boolean, isStart: Boolean, boundary: y.j_2): y.m_2 {
    val range = boundary.a(info, if (isStart) info.b else info.c)
    // The range packs its start in the high half and its end in the low half. With no crossing,
    // the start handle takes the range start and the end handle the range end. Crossing swaps the
    // two.
    val offset = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return info.a(offset.toInt())
}

/**
 * Appends element through transform when one is given. Otherwise it picks the Appendable overload
 * by runtime type.
 */
@Throws(IOException::class)
fun appendElement(builder: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence)?) {
    // A null element with no transform goes to append(CharSequence), which StringBuilder writes as
    // the four characters null.
    if (transform != null) {
        (builder as Appendable).append(transform(element))
    } else if (element == null || element is CharSequence) {
        (builder as Appendable).append(element as CharSequence?)
    } else if (element is Char) {
        (builder as Appendable).append(element)
    } else {
        (builder as Appendable).append(element.toString())
    }
}

/**
 * Names longer than 127 characters are cut to their first 127 characters before tracing begins.
 */
fun beginSection(name: String) {
    // section names are limited to 127 characters
    Trace.beginSection(if (name.length > 127) name.substring(0, 127) else name)
}

/**
 * Builds an anchor at offset with the direction (info.e as A0.H_2).a(offset) returns, keeping the
 * selectable id from anchor.c.
 */
fun anchorForOffset(anchor: y.m_2, info: G0.l_2, offset: Int): y.m_2 {
    val direction = (info.e as A0.H_2).a(offset)
    val selectableId = anchor.c
    return y.m_2(direction, offset, selectableId)
}

/**
 * Bounds are checked before order. For size 4, start 2 and end 5 throws IndexOutOfBoundsException,
 * while start 3 and end 2 passes the bounds check and throws IllegalArgumentException.
 */
fun checkStartEndIndexes(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException("startIndex: $startIndex, endIndex: $endIndex, size: $size")
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException(G.m_2.e(startIndex, endIndex, "startIndex: ", " > endIndex: "))
    }
}

/**
 * Same checks as checkStartEndIndexes, with from and to in the messages. Equal indexes such as 2
 * and 2 pass.
 */
fun checkFromToIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(G.m_2.e(fromIndex, toIndex, "fromIndex: ", " > toIndex: "))
    }
}

/**
 * Only IOException from close is discarded. Runtime exceptions still propagate, and a null
 * argument does nothing.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // ignored
        }
    }
}

/**
 * Orders null before any value and returns 0 for the same reference, including two nulls.
 */
fun compareValues(first: Comparable<*>?, second: Comparable<*>?): Int {
    if (first === second) {
        return 0
    }
    if (first == null) {
        return -1
    }
    if (second == null) {
        return 1
    }
    // Comparing values of unrelated types throws ClassCastException from compareTo.
    return (first as Comparable<Any>).compareTo(second)
}

/**
 * Copies a raw resource into file and returns the result of copyStreamToFile.
 */
fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
    var stream: InputStream? = null
    try {
        // If openRawResource throws, stream is still null and closeQuietly skips it. The exception
        // then reaches the caller.
        stream = resources.openRawResource(id)
        return copyStreamToFile(file, stream)
    } finally {
        // The input stream is closed whether the copy returns or throws.
        closeQuietly(stream)
    }
}

/**
 * Copies the whole stream into file, replacing any earlier contents. It returns false after
 * logging when an IOException occurs.
 */
fun copyStreamToFile(file: File, stream: InputStream): Boolean {
    // Disk writes are allowed for this thread's StrictMode policy only during the copy. The
    // earlier policy is restored in finally, even on failure.
    val policy = StrictMode.allowThreadDiskWrites()
    var output: FileOutputStream? = null
    try {
        output = FileOutputStream(file, false)
        // The copy uses 1024-byte chunks. A 2500-byte stream is written as 1024, 1024 and 452
        // bytes before read returns -1.
        val buffer = ByteArray(1024)
        while (true) {
            val read = stream.read(buffer)
            if (read == -1) {
                break
            }
            output.write(buffer, 0, read)
        }
        return true
    } catch (e: IOException) {
        Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
        return false
    } finally {
        closeQuietly(output)
        // The output is closed before the StrictMode policy is restored, so the close also runs
        // under the relaxed policy.
        StrictMode.setThreadPolicy(policy)
    }
}

/**
 * Finds an installed emoji font content provider and wraps a request for it in an m1.q_2. It
 * returns null when no matching provider exists or its package cannot be found.
 */
fun createDefaultEmojiConfig(context: Context): m1.q_2? {
    // The helper class depends on the API level: m1.c_2 from API 28 and f0.f_2 before that, both
    // built with 4.
    val signatureHelper: f0.f_2 = if (Build.VERSION.SDK_INT >= 28) m1.c_2(4) else f0.f_2(4)
    val packageManager = context.packageManager
    y3.a_2.r(packageManager, "Package manager required to locate emoji font provider")
    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Every content provider that answers the intent is a candidate. The loop takes the first one
    // whose provider info is present and whose application has bit 1 set in its flags, which is
    // ApplicationInfo.FLAG_SYSTEM.
    val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
    var info: ProviderInfo?
    // first provider that belongs to a system app
    while (true) {
        if (!iterator.hasNext()) {
            info = null
            break
        }
        // Results with a null providerInfo are skipped and do not end the search.
        info = iterator.next().providerInfo
        if (info == null) {
            continue
        }
        val applicationInfo = info.applicationInfo
        if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
            break
        }
    }
    val request: Z0.c_2?
    if (info != null) {
        // The request holds the provider's authority and package, a fixed query string, and the
        // package's signatures as a single list of byte arrays.
        request = try {
            val authority = info.authority
            val packageName = info.packageName
            val signatures = signatureHelper.k(packageManager, packageName)
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures) {
                certificates.add(signature.toByteArray())
            }
            val certificateLists = Collections.singletonList(certificates)
            Z0.c_2(authority, packageName, "emojicompat-emoji-font", certificateLists)
        } catch (e: PackageManager.NameNotFoundException) {
            // A package that disappears between the query and the signature lookup is logged
            // through Log.wtf and leads to a null result, not an exception.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        request = null
    }
    return if (request != null) m1.q_2(m1.p_2(context, request)) else null
}

/**
 * Maps a DOM-exception credential type string to a specific exception, built from h1.a_2 and the
 * message by J2.a_2.r, with the prebuilt fallback as the last argument.
 */
fun publicKeyCredentialExceptionFromType(type: String, message: String?): g1.f_2 {
    var result: g1.f_2
    try {
        // The fallback is built on every call, before any match is tried.
        val fallback = g1.e(h1.a_2(26), null)
        val exception: Exception
        // Some kinds are made from an int code and others from the type suffix string. The int
        // codes used here are 0, 1, 3, 4, 10, 12, 14, 16, 17, 22, 24 and 26.
        if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ABORT_ERROR") {
            exception = J2.a_2.r(h1.a_2(0), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_CONSTRAINT_ERROR") {
            exception = J2.a_2.r(h1.a_2(1), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_CLONE_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_DATA_CLONE_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_DATA_ERROR") {
            exception = J2.a_2.r(h1.a_2(3), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_ENCODING_ERROR") {
            exception = J2.a_2.r(h1.a_2(4), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_IN_USE_ATTRIBUTE_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_CHARACTER_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_INVALID_CHARACTER_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_INVALID_MODIFICATION_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_INVALID_NODE_TYPE_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_INVALID_STATE_ERROR") {
            exception = J2.a_2.r(h1.a_2(10), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NAMESPACE_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_NAMESPACE_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NETWORK_ERROR") {
            exception = J2.a_2.r(h1.a_2(12), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_NO_MODIFICATION_ALLOWED_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {
            exception = J2.a_2.r(h1.a_2(14), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_FOUND_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_NOT_FOUND_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_READABLE_ERROR") {
            exception = J2.a_2.r(h1.a_2(16), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_NOT_SUPPORTED_ERROR") {
            exception = J2.a_2.r(h1.a_2(17), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPERATION_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_OPERATION_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_OPT_OUT_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_OPT_OUT_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_QUOTA_EXCEEDED_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_READ_ONLY_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_READ_ONLY_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SECURITY_ERROR") {
            exception = J2.a_2.r(h1.a_2(22), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_SYNTAX_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_SYNTAX_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TIMEOUT_ERROR") {
            exception = J2.a_2.r(h1.a_2(24), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_TRANSACTION_INACTIVE_ERROR"), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_UNKNOWN_ERROR") {
            exception = J2.a_2.r(h1.a_2(26), message, fallback)
        } else if (type == "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_VERSION_ERROR") {
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_VERSION_ERROR"), message, fallback)
        } else {
            if (type != "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR") {
                // A type matching none of the listed strings throws j1.a_2, which the catch below
                // turns into a generic exception.
                throw j1.a_2()
            }
            exception = J2.a_2.r(h1.a_2("androidx.credentials.TYPE_WRONG_DOCUMENT_ERROR"), message, fallback)
        }
        result = exception as g1.f_2
    } catch (e: j1.a_2) {
        // Any j1.a_2 thrown inside the try gives a g1.e built from the original type and message.
        result = g1.e(type, message)
    }
    return result
}

/**
 * 11 is the sum of the Base64 flags 8, 2 and 1. Invalid input makes Base64.decode throw
 * IllegalArgumentException, and a null string gives null.
 */
fun decodeBase64(value: String?): ByteArray? {
    if (value == null) {
        return null
    }
    // URL_SAFE | NO_WRAP | NO_PADDING
    return Base64.decode(value, 11)
}

/**
 * Uses the same flag value 11 as decodeBase64, so its output decodes there unchanged. A null array
 * gives null.
 */
fun encodeBase64(bytes: ByteArray?): String? {
    if (bytes == null) {
        return null
    }
    // URL_SAFE | NO_WRAP | NO_PADDING
    return Base64.encodeToString(bytes, 11)
}

@Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
)
/**
 * Loads a glue class by name from the WebView provider's class loader and returns the
 * InvocationHandler that its static createWebViewProviderFactory method produces.
 */
fun createWebViewProviderFactory(): InvocationHandler {
    val webViewClassLoader: ClassLoader?
    if (Build.VERSION.SDK_INT >= 28) {
        // From API 28 the class loader comes from the public WebView.getWebViewClassLoader.
        webViewClassLoader = WebView.getWebViewClassLoader()
    } else {
        val factory: Any?
        try {
            // Before API 28, the hidden static WebView.getFactory is called through reflection,
            // and each reflective failure is wrapped in a RuntimeException.
            val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
            getFactory.isAccessible = true
            factory = getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        // The provider's class loader is taken from the class of the factory object returned.
        webViewClassLoader = factory!!.javaClass.classLoader
    }
    // false loads the class without running its static initializers. Those run when the static
    // method is invoked, and any exception it throws reaches the caller as
    // InvocationTargetException.
    return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader)
        .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
}
