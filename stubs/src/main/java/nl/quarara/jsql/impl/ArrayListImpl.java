/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The result list of a query. fixate() and getBaseCopy() serve the business objects' relation cache, which
 * nothing fills: fixate() leaves the list as it is, getBaseCopy() gives a changeable copy.
 */
package nl.quarara.jsql.impl;

import java.util.ArrayList;

public class ArrayListImpl extends ArrayList {
    public void fixate() {
    }

    public ArrayList getBaseCopy() {
        return new ArrayList(this);
    }
}
