/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * What every business-object implementation offers the framework.
 */
package nl.quarara.jsql;

import java.sql.ResultSet;

import nl.quarara.jsql.sql.PersistenceMetaData;

public interface BusinessObject_Impl {
    boolean isDeleted();

    void save() throws Exception;

    Object getPrimaryKey() throws Exception;

    int getDBId();

    DBData getDBData();

    PersistenceMetaData getPersistenceMetaData();

    void assureStorage() throws Exception;

    void loadData(ResultSet rs) throws Exception;

    void refreshData() throws Exception;

    void preSet() throws Exception;

    Object addCachedRelationObject(String relation, Object object);

    void clearCachedRelation(String relation);
}
