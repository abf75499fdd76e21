/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The table of a business object: table name, key attributes and columns. The column name of an
 * attribute is the attribute name itself (an unquoted SQL identifier).
 */
package nl.quarara.jsql.sql;

import java.util.HashMap;
import java.util.Map;

public abstract class PersistenceMetaData {
    private final String tableName;
    private final String[] keyNames;
    private final String[][] columns;
    private final Map<String, String> attributes = new HashMap<>();

    /** columns[i] = {attributeName, sqlType}, e.g. {"layoutName", "VARCHAR(50)"}; keyNames are attribute names. */
    protected PersistenceMetaData(String tableName, String[] keyNames, String[][] columns) {
        this.tableName = tableName;
        this.keyNames = keyNames;
        this.columns = columns;
        for (int i = 0; i < columns.length; i++) {
            attributes.put(normalize(columns[i][0]), columns[i][0]);
        }
    }

    public String getTableName(ConnectionProvider cp) {
        return tableName;
    }

    /**
     * The attribute (= column) whose name equals name when case, blanks and underscores are ignored
     * ("Refid_FIS" gives "refidFIS", " ColumnLength2" gives "columnLength2"); an unknown name unchanged.
     */
    public String getFieldName(String name, ConnectionProvider cp) {
        String attribute = attributes.get(normalize(name));
        return attribute == null ? name : attribute;
    }

    String[] getKeyNames() {
        return keyNames;
    }

    String[][] getColumns() {
        return columns;
    }

    private static String normalize(String name) {
        return name.toLowerCase().replace(" ", "").replace("_", "");
    }
}
