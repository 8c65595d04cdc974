package collect

typealias BaseCollection = kotlin.collections.AbstractCollection<*>
typealias BaseMap = kotlin.collections.AbstractMap<*, *>

val EmptyMapObject: Map<String, Int> = emptyMap()
