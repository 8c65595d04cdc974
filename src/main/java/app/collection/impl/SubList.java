/*
 * Presents a slice of an immutable list without copying it. It keeps the source, a start offset
 * and a length, and shifts each read by the offset onto the source. Nested slices point at the
 * same source.
 */
package app.collection.impl;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;
import kotlin.collections.AbstractList;

import java.util.List;

public final class SubList extends AbstractList {
    public final ImmutableList source;

    public final int offset;

    public final int length;

    public SubList(ImmutableList source, int offset, int end) {
        this.source = source;
        this.offset = offset;
        // The range is checked before the length is stored; offset 2 and end 5 give length 3.
        ListImplementation.checkRangeIndexes$runtime_release(offset, end, source.size());
        this.length = end - offset;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // Checked against this view's length, not the source size.
        ListImplementation.checkElementIndex$runtime_release(index, this.length);
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ListImplementation.checkRangeIndexes$runtime_release(fromIndex, toIndex, this.length);
        int start = this.offset;
        // indexes are relative to this view, so shift them onto the source
        return new SubList(this.source, fromIndex + start, start + toIndex);
    }
}
