/*
 * Stand-in for io.objectbox.annotation.Transient of ObjectBox (aarch64 only, see the README):
 * marks a field that the store leaves out.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Transient {
}
