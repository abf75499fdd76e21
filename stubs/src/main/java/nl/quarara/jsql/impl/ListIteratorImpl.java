/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A list iterator over query results, read forward only; pointer is the cursor (the index of the next element).
 */
package nl.quarara.jsql.impl;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ListIteratorImpl implements ListIterator {
    public int pointer;

    private final ArrayList elements = new ArrayList();

    public boolean hasNext() {
        return pointer < elements.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elements.get(pointer++);
    }

    public int nextIndex() {
        return pointer;
    }

    /** Inserts before the cursor; filling from pointer 0 appends. */
    public void add(Object o) {
        elements.add(pointer++, o);
    }

    public boolean hasPrevious() {
        throw new UnsupportedOperationException("forward only");
    }

    public Object previous() {
        throw new UnsupportedOperationException("forward only");
    }

    public int previousIndex() {
        throw new UnsupportedOperationException("forward only");
    }

    public void remove() {
        throw new UnsupportedOperationException("read only");
    }

    public void set(Object o) {
        throw new UnsupportedOperationException("read only");
    }
}
