/*
 * Declares the persistence operations for Layout records keyed by name: creating from a name or a
 * filled LayoutDataBean, lookup and removal by that key, bulk update and delete from
 * caller-written clauses, and query results as Layout objects, collections or DOM documents and
 * fragments.
 */
package nl.quarara.spoolfilemanager.db;

import java.util.ArrayList;
import java.util.Collection;

import nl.quarara.jsql.Query;
import nl.quarara.vegas.persistence.Manager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;

public interface LayoutManager
    extends Manager {
    public Layout create(String name) throws Exception;

    public Layout create(LayoutDataBean lbd) throws Exception;

    public Layout findOrCreate(String name) throws Exception;

    /**
     * Both clauses are passed as raw strings, so their syntax is the caller's responsibility.
     */
    public int generalUpdate(String SetClause_, String WhereClause_) throws Exception;

    public int generalDelete(String WhereClause_) throws Exception;

    public void add(LayoutDataBean lbd_) throws Exception;

    public Layout findByPrimaryKey(String name) throws Exception;

    public void removeByPrimaryKey(String name) throws Exception;

    public Layout getFirstObject(Query q) throws Exception;

    public Collection getCollection(Query q) throws Exception;

    public Document getDocument(Query q) throws Exception;

    public DocumentFragment getDocumentFragment(Query q) throws Exception;

    public ArrayList getDocumentFragmentArrayList(Query q) throws Exception;
}
