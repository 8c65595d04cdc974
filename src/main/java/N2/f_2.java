package N2;

/**
 * Declares no members of its own; it only joins KProperty and Function1 into one type.
 */
public interface f_2 extends kotlin.reflect.KProperty, kotlin.jvm.functions.Function1 {
}
