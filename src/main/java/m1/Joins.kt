/*
 * Builds emoji2's font-request config from a context and a font request, and creates the API 28
 * signature helper for the emoji config.
 */
package m1

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.FontRequestEmojiCompatConfig

typealias q_2 = FontRequestEmojiCompatConfig
typealias c_2 = DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28

/** FontRequestEmojiCompatConfig's font-request metadata loader: what it loads from. */
class p_2(@JvmField val a: Context, @JvmField val b: FontRequest)

/**
 * The loader's context a and request b go straight into the config constructor.
 */
fun q_2(loader: p_2): FontRequestEmojiCompatConfig = FontRequestEmojiCompatConfig(loader.a, loader.b)

/** The API 28 signature helper; [kind] is R8's class id. */
@Suppress("UNUSED_PARAMETER")
fun c_2(kind: Int): DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28 =
    DefaultEmojiCompatConfig.DefaultEmojiCompatConfigHelper_API28()
