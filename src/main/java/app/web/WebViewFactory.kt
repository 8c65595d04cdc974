/*
 * Serves as a one-argument function picked by kind over the captured value. It saves a site to the
 * application, creates a configured WebView for a URL, produces a dispose action, describes
 * descriptor elements, or renders collection and map members for toString output. Each branch
 * casts value and p1 without checking, so the constructing code must match kind to those types.
 */
package app.web

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import app.pelmeto.Site
import app.pelmeto.SiteHelper
import app.pelmeto.WebViewManager
import com.byerisk.app.ByeRiskApplication
import effects.DisposeAction
import graphics.ColorConversions
import serial.BuiltDescriptor
import serial.name
import serialimpl.GeneratedDescriptor
import serialimpl.SingletonSerializer
import serialimpl.elementDescriptor
import serialimpl.elementNames
import theme.Palette

/** Single-argument function selected by [kind], working on [value]. */
class WebViewFactory(val kind: Int, val value: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            SiteHelper.saveSite(value as ByeRiskApplication, p1 as Site)
            Unit
        }
        1 -> {
            val ctx = p1 as Context
            WebView(ctx).apply {
                webViewClient = WebViewClient()
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The suffix is appended after the WebView's default user agent, so the default
                // string stays in front.
                settings.userAgentString = settings.userAgentString + " SampleApp/1.0.1"
                setBackgroundColor(ColorConversions.toArgb(Palette.background))
                loadUrl(value as String)
            }
        }
        2 -> DisposeAction(2, value as WebViewManager)
        3 -> {
            val index = p1 as Int
            val descriptor = value as BuiltDescriptor
            // For index 2, this yields the third element's name, then a colon and a space, then
            // its descriptor's serial name.
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].name
        }
        4 -> {
            value as SingletonSerializer
            Unit
        }
        5 -> {
            val index = p1 as Int
            val descriptor = value as GeneratedDescriptor
            descriptor.elementNames[index] + ": " + descriptor.elementDescriptor(index).name
        }
        // Comparing by identity lets a collection that contains itself print a placeholder instead
        // of recursing into its own toString.
        6 -> if (p1 === value as AbstractCollection<*>) "(this Collection)" else p1.toString()
        else -> {
            val entry = p1 as Map.Entry<*, *>
            val map = value as AbstractMap<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Both key and value are checked by identity against the map, so a map stored as its
            // own value under key k renders as k=(this Map).
            val withKey = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val entryValue = entry.value
            withKey.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
        }
    }
}
