package N2;

/**
 * Declares no members of its own; it only joins g_2 and H2.c_2 into one type.
 */
public interface f_2 extends g_2, H2.c_2 {
}
