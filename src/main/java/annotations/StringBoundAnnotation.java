/*
 * Declares a qualifier below MarkerAnnotation in the same Checker Framework hierarchy. It is given
 * automatically to string literals and is the default on lower bounds, such as those of wildcards
 * and type variables.
 */
package annotations;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierForLiterals(LiteralKind.STRING)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(MarkerAnnotation.class)
@DefaultFor(TypeUseLocation.LOWER_BOUND)
public @interface StringBoundAnnotation {
}
