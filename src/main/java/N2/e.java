package N2;

/**
 * Implementers must satisfy both b_2 and kotlin.Function, plus these five flags.
 */
public interface e extends b_2, kotlin.Function {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    boolean isSuspend();
}
