/*
 * Declares the polymorphic qualifier of the MarkerAnnotation hierarchy: in a method signature it
 * takes whichever qualifier each call's arguments carry.
 */
package annotations;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(MarkerAnnotation.class)
public @interface TypeAnnotation {
}
