/*
 * Stand-in for ObjectBox's model entity flags, used on aarch64 in place of
 * io.objectbox:objectbox-java, whose native library exists only for x86-64. Only the flag the
 * app's model uses.
 */
package io.objectbox.model;

public final class EntityFlags {
    /** Objects are read back through the no-argument constructor, then their fields are set. */
    public static final int USE_NO_ARG_CONSTRUCTOR = 1;

    private EntityFlags() {
    }
}
