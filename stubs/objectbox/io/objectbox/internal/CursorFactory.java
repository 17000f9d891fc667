/*
 * Stand-in for ObjectBox's CursorFactory, used on aarch64 in place of io.objectbox:objectbox-java,
 * whose native library exists only for x86-64. Generated code implements it per entity; the
 * in-memory Box creates a cursor through it for every put.
 */
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
