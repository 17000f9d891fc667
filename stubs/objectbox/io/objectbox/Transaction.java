/*
 * Stand-in for ObjectBox's Transaction, used on aarch64 in place of io.objectbox:objectbox-java,
 * whose native library exists only for x86-64. The in-memory Box opens one around each put; a
 * cursor can write a record only while its transaction is open.
 */
package io.objectbox;

import java.io.Closeable;

public class Transaction implements Closeable {

    private final BoxStore store;
    private final long transaction;
    private boolean closed;

    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        this.store = store;
        this.transaction = transaction;
    }

    boolean isClosed() {
        return closed;
    }

    /**
     * Only marks the transaction closed, so records already written stay. The real close()
     * discards uncommitted writes.
     */
    @Override
    public void close() {
        closed = true;
    }

    @Override
    public String toString() {
        return "Transaction " + transaction + (closed ? " (closed)" : "") + " of " + store;
    }
}
