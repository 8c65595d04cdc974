package app.collection.api;

/**
 * Marker type that adds no members beyond KMutableCollection. It only gives the type a set-specific
 * name.
 */
public interface ObjectSet extends kotlin.jvm.internal.markers.KMutableCollection {
}
