/*
 * Builds a ViewModel factory from class-and-lambda pairs. Initializer wraps a lambda as a
 * ViewModelInitializer for a class, calling it with the CreationExtras and casting the result to
 * ViewModel. InitializerFactory adds each initializer's class and lambda to an
 * InitializerViewModelFactoryBuilder and returns the built factory.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

typealias Initializer = ViewModelInitializer<*>
typealias InitializerFactory = ViewModelProvider.Factory

@Suppress("UNCHECKED_CAST")
fun Initializer(clazz: KClass<*>, initializer: (Any?) -> Any?): Initializer =
    ViewModelInitializer(clazz as KClass<ViewModel>) { initializer(this) as ViewModel }

/** `InitializerViewModelFactory(*initializers)`. */
@Suppress("UNCHECKED_CAST")
fun InitializerFactory(vararg initializers: Initializer): InitializerFactory =
    InitializerViewModelFactoryBuilder().apply {
        for (each in initializers) addInitializer(each.clazz as KClass<ViewModel>, each.initializer as (androidx.lifecycle.viewmodel.CreationExtras.() -> ViewModel))
    }.build()
