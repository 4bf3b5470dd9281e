/*
 * Placeholder value that holds a fixed object given at construction and reports itself as a value.
 */
package org.lannenix.sql.fragment.placeholder.value;

public class ValuePlaceholderValue extends AbstractPlaceholderValue {

    private final Object value;

    /**
     * The value may be null and is stored as given.
     */
    public ValuePlaceholderValue(Object value) {
        this.value = value;
    }

    @Override
    public boolean isValue() {
        return true;
    }

    @Override
    public Object getValue() {
        return value;
    }

}
