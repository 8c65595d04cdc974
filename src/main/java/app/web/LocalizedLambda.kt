/*
 * Acts as a one-argument function whose behavior is picked by kind. The branches build the auth
 * view model, format localized countdown and account notices, delegate to Registry.supplier, test
 * for null, describe the five JSON element kinds on a DescriptorBuilder, or render a map entry as
 * a key-value pair. Callers fix kind at construction and must pass the argument type that branch
 * expects, because each branch casts p1 without checking.
 */
package app.web

import app.auth.AuthViewModel
import app.lambdas.IndexedAction
import app.pelmeto.SiteHelper
import com.byerisk.app.ByeRiskApplication
import json.DeferredDescriptor
import jsonimpl.JsonQuoting
import result.Registry
import serial.DescriptorBuilder
import serial.addElement

/** Single-argument function selected by [kind]. */
class LocalizedLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val app = ByeRiskApplication.instance
            val api = app.authApi
            val site = SiteHelper.loadSite(app)
            // The view model gets a WebViewFactory(0) callback that saves whatever site it is
            // given back onto this same application instance.
            AuthViewModel(api, site, WebViewFactory(0, app))
        }
        1 -> "${p1 as Int}s 后可重发"
        2 -> "${p1 as Int}s 后可重新发送"
        3 -> {
            val deletedAt = p1 as String?
            buildString {
                append("这个账号在注销冷静期内")
                // Only the first 10 characters of the timestamp are kept, and a null timestamp
                // drops the parenthesised part entirely.
                if (deletedAt != null) append("（注销于 " + deletedAt.take(10) + "）")
                append("。你可以恢复原账号并保留积分与订阅，或放弃原账号重新注册。")
            }
        }
        4 -> "Kirim ulang dalam ${p1 as Int}s"
        5 -> "Kirim ulang dalam ${p1 as Int}s"
        6 -> "Akun yang terkait email ini telah dihapus. Data masih dapat dipulihkan dalam 30 hari."
        7 -> Registry.supplier.invoke()
        8 -> p1 == null
        9 -> Unit
        10 -> {
            val builder = p1 as DescriptorBuilder
            // Each kind's descriptor is wrapped in a DeferredDescriptor over an IndexedAction
            // instead of being built here.
            builder.addElement("JsonPrimitive", DeferredDescriptor(IndexedAction(3)))
            builder.addElement("JsonNull", DeferredDescriptor(IndexedAction(4)))
            builder.addElement("JsonLiteral", DeferredDescriptor(IndexedAction(5)))
            builder.addElement("JsonObject", DeferredDescriptor(IndexedAction(6)))
            builder.addElement("JsonArray", DeferredDescriptor(IndexedAction(7)))
            Unit
        }
        else -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key as String
            val value = entry.value
            val builder = StringBuilder()
            // The key goes through JsonQuoting.appendQuoted, while the value is appended in its
            // plain toString form without quoting.
            JsonQuoting.appendQuoted(builder, key)
            builder.append(':').append(value).toString()
        }
    }
}
