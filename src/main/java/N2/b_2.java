package N2;

import java.util.List;
import java.util.Map;

/**
 * callBy takes a raw Map, so argument keys and values are not type-checked at compile time.
 */
public interface b_2 extends a_2 {
    Object call(Object... args);
    Object callBy(Map arguments);
    List getParameters();
    h_2 getReturnType();
    List getTypeParameters();
    i_2 getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
}
