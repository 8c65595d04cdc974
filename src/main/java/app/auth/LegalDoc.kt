/*
 * Pairs which legal document is wanted with its site.
 */
package app.auth

import app.pelmeto.Site

data class LegalDoc(val kind: LegalLink, val site: Site)
