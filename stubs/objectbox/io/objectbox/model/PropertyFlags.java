/*
 * Stand-in for ObjectBox's model property flags, used on aarch64 in place of
 * io.objectbox:objectbox-java, whose native library exists only for x86-64. Only the flags the
 * app's model uses; the bits are the ones the model format uses.
 */
package io.objectbox.model;

public final class PropertyFlags {
    /** The entity's long id. */
    public static final int ID = 1;
    /** A boxed type: a missing value reads back as null. */
    public static final int NON_PRIMITIVE_TYPE = 2;
    public static final int NOT_NULL = 4;

    private PropertyFlags() {
    }
}
