/*
 * Defines the marker type for sign-in outcomes and a check that serializers use for required
 * fields.
 */
package app.data.model

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Where a sign-in call left the user: [LoggedIn], [NeedsTenantSelect] or [NeedsRecovery]. */
interface AuthState

/** Throws MissingFieldException unless every bit of [required] is in [seen]; returns [first]. */
@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal fun <T> checkSeen(seen: Int, required: Int, descriptor: SerialDescriptor, first: T): T {
    // Example: seen 0b011 with required 0b101 gives 0b001, not 0b101, so the field at bit 2 is
    // missing and an exception is thrown. Extra seen bits never fail the check.
    if (seen and required != required) throwMissingFieldException(seen, required, descriptor)
    // Passes first through so the check can sit inline in an expression.
    return first
}
