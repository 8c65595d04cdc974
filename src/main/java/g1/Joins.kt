/*
 * Builds the credential exceptions for a failed get: a public-key DOM exception from a DomError,
 * or a custom exception from a type string; both accept a null message.
 */
package g1

import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.domerrors.DomError
import androidx.credentials.exceptions.publickeycredential.GetPublicKeyCredentialDomException

typealias f_2 = GetCredentialException

fun e(domError: DomError, message: String?): GetCredentialException = GetPublicKeyCredentialDomException(domError, message)

fun e(type: String, message: String?): GetCredentialException = GetCredentialCustomException(type, message)
