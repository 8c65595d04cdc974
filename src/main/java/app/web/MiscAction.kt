/*
 * Acts as a no-argument action picked by kind and applied to the captured value. The actions bump
 * a Compose counter, close the activity task, return the value, hash or build serial descriptors,
 * or iterate an array. Each branch casts value without checking, so kind and value must be paired
 * correctly when the action is constructed.
 */
package app.web

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableIntState
import serial.BuiltDescriptor
import serial.Descriptor
import serial.ObjectKind
import serialbuild.DescriptorFactory
import serialimpl.DescriptorUtils
import serialimpl.SingletonSerializer

/** Parameterless action selected by [kind], working on [value]. */
class MiscAction(val kind: Int, val value: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (this.value as MutableIntState).let { it.intValue = it.intValue + 1 }
            Unit
        }
        1 -> {
            val context = this.value as Context
            (context as? Activity)?.finishAffinity()
            Unit
        }
        2 -> this.value
        3 -> {
            val descriptor = this.value as BuiltDescriptor
            DescriptorUtils.hashOf(descriptor, descriptor.typeParameters)
        }
        // Builds an object descriptor named kotlin.Unit with no type parameters, and its builder
        // WebViewFactory(4) only checks the serializer's type.
        4 -> DescriptorFactory.build(
            "kotlin.Unit",
            ObjectKind.INSTANCE,
            arrayOf<Descriptor>(),
            WebViewFactory(4, this.value as SingletonSerializer)
        )
        else -> {
            @Suppress("UNCHECKED_CAST")
            (this.value as Array<Any?>).iterator()
        }
    }
}
