/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The result list of a query. fixate() freezes it (for the business objects' relation cache);
 * getBaseCopy() gives a changeable copy.
 */
package nl.quarara.jsql.impl;

import java.util.ArrayList;

public class ArrayListImpl extends ArrayList {
    private boolean fixed;

    public void fixate() {
        fixed = true;
    }

    public ArrayList getBaseCopy() {
        return new ArrayList(this);
    }

    public boolean add(Object o) {
        checkNotFixed();
        return super.add(o);
    }

    public void add(int index, Object o) {
        checkNotFixed();
        super.add(index, o);
    }

    public Object set(int index, Object o) {
        checkNotFixed();
        return super.set(index, o);
    }

    public Object remove(int index) {
        checkNotFixed();
        return super.remove(index);
    }

    public boolean remove(Object o) {
        checkNotFixed();
        return super.remove(o);
    }

    public void clear() {
        checkNotFixed();
        super.clear();
    }

    private void checkNotFixed() {
        if (fixed) {
            throw new UnsupportedOperationException("The list is fixated; change a copy (getBaseCopy())");
        }
    }
}
