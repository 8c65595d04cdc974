/*
 * Four visibility levels, the type that b_2.getVisibility returns.
 */
package N2;

public enum i_2 {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    i_2() {
    }
}
