/*
 * Stand-in for ObjectBox's QueryBuilder, used on aarch64 in place of io.objectbox:objectbox-java,
 * whose native library exists only for x86-64. Collects conditions, all of which must hold, and
 * builds a Query that checks them against the Box's stored values.
 */
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;

import io.objectbox.Property;
import io.objectbox.internal.StoredObjects;

public class QueryBuilder<T> {

    private final StoredObjects<T> objects;
    private final List<Query.Condition<T>> conditions = new ArrayList<>();
    private boolean built;

    public QueryBuilder(StoredObjects<T> objects) {
        this.objects = objects;
    }

    /**
     * Compares ignoring case, as ObjectBox 2's two-argument equal does.
     */
    public QueryBuilder<T> equal(Property<T> property, String value) {
        checkNotBuilt();
        checkProperty(property);
        if (property.type != String.class) {
            throw new IllegalArgumentException(property + " is not a String property");
        }
        if (value == null) {
            throw new IllegalArgumentException("The value to compare " + property + " with is null");
        }
        conditions.add((id, records) -> {
            Object stored = records.value(id, property);
            return stored instanceof String
                    && ((String) stored).equalsIgnoreCase(value);
        });
        return this;
    }

    public Query<T> build() {
        checkNotBuilt();
        built = true;
        return new Query<>(objects, new ArrayList<>(conditions));
    }

    private void checkProperty(Property<T> property) {
        if (property == null) {
            throw new NullPointerException("property");
        }
        if (property.entity != null && property.entity.getEntityClass() != objects.entityInfo().getEntityClass()) {
            throw new IllegalArgumentException(property + " belongs to " + property.entity.getEntityName() + ", not "
                    + objects.entityInfo().getEntityName());
        }
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("This QueryBuilder has already been built");
        }
    }
}
