/*
 * Mutable holder for where a flatbuffer table sits: its buffer, the table's position, and its
 * vtable's start and size, all null or zero until set.
 */
package metadata

import java.nio.ByteBuffer

/** The emoji metadata list read from a font: its buffer, root position and vtable (a flatbuffer table). */
class MetadataTable {
    var buffer: ByteBuffer? = null
    var position: Int = 0
    var vtableStart: Int = 0
    var vtableSize: Int = 0
}
