/*
 * Builds Compose link click listeners: the terms and privacy ones wrap a fixed link kind and the
 * state's site in a LegalDoc, while the generic one passes its kind straight through.
 */
package app.auth

import androidx.compose.ui.text.LinkInteractionListener

internal fun termsLinkListener(state: LoginUiState, onOpen: (LegalDoc) -> Unit) =
    LinkInteractionListener { onOpen(LegalDoc(LegalLink.Terms, state.site)) }

internal fun privacyLinkListener(state: LoginUiState, onOpen: (LegalDoc) -> Unit) =
    LinkInteractionListener { onOpen(LegalDoc(LegalLink.Privacy, state.site)) }

internal fun legalLinkListener(kind: LegalLink, onClick: (LegalLink) -> Unit) =
    LinkInteractionListener { onClick(kind) }
