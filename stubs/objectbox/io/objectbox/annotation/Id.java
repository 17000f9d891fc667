/*
 * Stand-in for ObjectBox's @Id (io.objectbox:objectbox-java-api), used on aarch64 in place of the
 * real package, whose native library exists only for x86-64. Marks an entity's long id field.
 */
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Id {
}
