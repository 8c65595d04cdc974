package N2;

/**
 * Implementers must satisfy both b_2 and v2.e, plus these five flags.
 */
public interface e extends b_2, v2.e {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();
}
