/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * A list iterator over query results; pointer is the cursor (the index of the next element).
 */
package nl.quarara.jsql.impl;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class ListIteratorImpl implements ListIterator {
    public int pointer;

    private final ArrayList elements = new ArrayList();
    private int lastReturned = -1;

    public boolean hasNext() {
        return pointer < elements.size();
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        lastReturned = pointer++;
        return elements.get(lastReturned);
    }

    public boolean hasPrevious() {
        return pointer > 0;
    }

    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        lastReturned = --pointer;
        return elements.get(lastReturned);
    }

    public int nextIndex() {
        return pointer;
    }

    public int previousIndex() {
        return pointer - 1;
    }

    public void remove() {
        if (lastReturned < 0) {
            throw new IllegalStateException();
        }
        elements.remove(lastReturned);
        if (lastReturned < pointer) {
            pointer--;
        }
        lastReturned = -1;
    }

    public void set(Object o) {
        if (lastReturned < 0) {
            throw new IllegalStateException();
        }
        elements.set(lastReturned, o);
    }

    /** Inserts before the cursor; filling from pointer 0 appends. */
    public void add(Object o) {
        elements.add(pointer++, o);
        lastReturned = -1;
    }
}
