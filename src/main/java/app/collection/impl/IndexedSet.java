package app.collection.impl;

import app.collection.api.IndexedCollection;

import java.util.Collection;
import java.util.Set;

public interface IndexedSet extends Set, Collection, IndexedCollection {
}
