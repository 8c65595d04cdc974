/*
 * Maps an index or a type string to one of the twenty-nine credential DOM errors held in a single
 * list. All twenty-nine are created on the first lookup by the default synchronized lazy, and both
 * lookups then hand out those same instances every time. An index outside 0 to 28 throws
 * IndexOutOfBoundsException. A type string that no error carries throws NoSuchElementException
 * from first. The string lookup scans in list order and returns the first error whose type
 * matches.
 */
package h1

import androidx.credentials.exceptions.domerrors.AbortError
import androidx.credentials.exceptions.domerrors.ConstraintError
import androidx.credentials.exceptions.domerrors.DataCloneError
import androidx.credentials.exceptions.domerrors.DataError
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.domerrors.EncodingError
import androidx.credentials.exceptions.domerrors.HierarchyRequestError
import androidx.credentials.exceptions.domerrors.InUseAttributeError
import androidx.credentials.exceptions.domerrors.InvalidCharacterError
import androidx.credentials.exceptions.domerrors.InvalidModificationError
import androidx.credentials.exceptions.domerrors.InvalidNodeTypeError
import androidx.credentials.exceptions.domerrors.InvalidStateError
import androidx.credentials.exceptions.domerrors.NamespaceError
import androidx.credentials.exceptions.domerrors.NetworkError
import androidx.credentials.exceptions.domerrors.NoModificationAllowedError
import androidx.credentials.exceptions.domerrors.NotAllowedError
import androidx.credentials.exceptions.domerrors.NotFoundError
import androidx.credentials.exceptions.domerrors.NotReadableError
import androidx.credentials.exceptions.domerrors.NotSupportedError
import androidx.credentials.exceptions.domerrors.OperationError
import androidx.credentials.exceptions.domerrors.OptOutError
import androidx.credentials.exceptions.domerrors.QuotaExceededError
import androidx.credentials.exceptions.domerrors.ReadOnlyError
import androidx.credentials.exceptions.domerrors.SecurityError
import androidx.credentials.exceptions.domerrors.SyntaxError
import androidx.credentials.exceptions.domerrors.TimeoutError
import androidx.credentials.exceptions.domerrors.TransactionInactiveError
import androidx.credentials.exceptions.domerrors.UnknownError
import androidx.credentials.exceptions.domerrors.VersionError
import androidx.credentials.exceptions.domerrors.WrongDocumentError

/** Every DOM error, in the order of the R8 class ids. */
private val DOM_ERRORS: List<DomError> by lazy {
    // Position is the key for index lookups: AbortError is 0, DataError is 3 and
    // WrongDocumentError is 28. Inserting or reordering entries therefore changes what every later
    // index returns, while lookups by type string stay the same.
    listOf(
        AbortError(), ConstraintError(), DataCloneError(), DataError(), EncodingError(), HierarchyRequestError(),
        InUseAttributeError(), InvalidCharacterError(), InvalidModificationError(), InvalidNodeTypeError(),
        InvalidStateError(), NamespaceError(), NetworkError(), NoModificationAllowedError(), NotAllowedError(),
        NotFoundError(), NotReadableError(), NotSupportedError(), OperationError(), OptOutError(), QuotaExceededError(),
        ReadOnlyError(), SecurityError(), SyntaxError(), TimeoutError(), TransactionInactiveError(), UnknownError(),
        VersionError(), WrongDocumentError(),
    )
}

/** The DOM error with R8 class id [kind]. */
fun a_2(kind: Int): DomError = DOM_ERRORS[kind]

/** The DOM error of [type] (`androidx.credentials.TYPE_..._ERROR`). */
fun a_2(type: String): DomError = DOM_ERRORS.first { it.type == type }
