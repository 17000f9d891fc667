/*
 * Stand-in for ObjectBox's IdGetter, used on aarch64 in place of io.objectbox:objectbox-java,
 * whose native library exists only for x86-64. Generated code implements it per entity.
 */
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
