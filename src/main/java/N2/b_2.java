/*
 * A contract for a reflected callable: call it by position or by a map of arguments, and read its
 * parameters, return type, type parameters, visibility and modifier flags.
 */
package N2;

import java.util.List;
import java.util.Map;

public interface b_2 extends kotlin.reflect.KAnnotatedElement {
    Object call(Object... args);
    Object callBy(Map arguments);
    List getParameters();
    kotlin.reflect.KType getReturnType();
    List getTypeParameters();
    i_2 getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
}
