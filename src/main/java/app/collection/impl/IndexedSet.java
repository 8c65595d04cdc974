/*
 * Combines Set, Collection and ImmutableCollection into one interface with no added members.
 */
package app.collection.impl;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableCollection;

import java.util.Collection;
import java.util.Set;

public interface IndexedSet extends Set, Collection, ImmutableCollection {
}
