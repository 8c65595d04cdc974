package theme

/** The colours of the login and site-picker screens, as packed Compose colours (sRGB ARGB in the high 32 bits). */
object Palette {
    /** The page and card background, the same as the web shell's. */
    @JvmField val background: Long = 0xFFF8FAFCL shl 32
    @JvmField val hairline: Long = 0xFFE2E8F0L shl 32
    @JvmField val ink: Long = 0xFF0F172AL shl 32
    @JvmField val inkSecondary: Long = 0xFF475569L shl 32
    @JvmField val inkMuted: Long = 0xFF94A3B8L shl 32
    @JvmField val accent: Long = 0xFF2563EBL shl 32
    @JvmField val accentTint: Long = 0xFFDBEAFEL shl 32
}
