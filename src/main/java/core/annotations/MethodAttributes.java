package core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @DESCRIPTION: Annotation class used to define Annotations interface for test methods with default values
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodAttributes {
    /**
     * Default -1 lies below every valid row index, since rows count from 0.
     */
    int DataRow() default -1;
    int[] DataColumns() default {};
}
