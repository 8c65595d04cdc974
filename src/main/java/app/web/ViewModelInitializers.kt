/*
 * Builds a view-model factory that holds one initializer, which creates AuthViewModel through
 * LocalizedLambda(0).
 */
package app.web

import app.auth.AuthViewModel
import kotlin.reflect.KClass
import util.Common
import viewmodel.Initializer
import viewmodel.InitializerFactory

val aggregateViewModelFactory: InitializerFactory = run {
    val map = LinkedHashMap<KClass<*>, Initializer>()
    val initializer = LocalizedLambda(0)
    val clazz = AuthViewModel::class
    // Each class may be registered only once, and a repeated class raises IllegalArgumentException
    // with its canonical name.
    if (map.containsKey(clazz)) {
        val message = "A `initializer` with the same `clazz` has already been added: " + Common.canonicalName(clazz) + "."
        throw IllegalArgumentException(message)
    }
    map[clazz] = Initializer(clazz, initializer)
    val initializers = map.values
    InitializerFactory(*initializers.toTypedArray())
}
