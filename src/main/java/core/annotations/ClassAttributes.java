package core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @DESCRIPTION: Annotation class used to define Annotations interface for class files with default values
 */

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassAttributes {
    /**
     * Runtime retention lets setUpClass read these by reflection; an empty default means the value
     * is not set.
     */
    String LocatorsFile() default "";
    String DataFile() default "";
    String BaseURL() default "";
    @Deprecated
    String APIBodyFile() default "";
    @Deprecated
    String APIHeaderFile() default "";
}
