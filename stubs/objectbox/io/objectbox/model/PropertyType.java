/*
 * Stand-in for ObjectBox's model property types, used on aarch64 in place of
 * io.objectbox:objectbox-java, whose native library exists only for x86-64. Only the types the
 * app's model uses; the numbers are the ones the model format uses.
 */
package io.objectbox.model;

public final class PropertyType {
    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short String = 9;

    private PropertyType() {
    }
}
