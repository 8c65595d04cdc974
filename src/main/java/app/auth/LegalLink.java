/*
 * Two legal links, each carrying a lowercase label string.
 */
package app.auth;

public enum LegalLink {
    Terms("terms"),
    Privacy("privacy");

    public final String label;

    LegalLink(String label) {
        this.label = label;
    }
}
