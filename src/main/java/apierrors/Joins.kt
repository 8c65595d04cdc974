/*
 * Gives Play services API exceptions local names and exposes a Status's code and resolution as
 * short properties.
 */
package apierrors

import android.app.PendingIntent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status

/**
 * A resolvable exception is also an ApiException, so catching StatusException catches both.
 */
typealias StatusException = ApiException
typealias ResolvableStatusException = ResolvableApiException

/** The status code; success when not above 0. */
val Status.e: Int get() = statusCode

/** The resolution, present when the failure can be resolved. */
val Status.g: PendingIntent? get() = resolution
