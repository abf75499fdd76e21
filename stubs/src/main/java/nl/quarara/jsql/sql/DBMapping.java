/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * The java.sql.Types code for the Java types of the generated code.
 */
package nl.quarara.jsql.sql;

import java.sql.Types;

public class DBMapping {
    DBMapping() {
    }

    public int getJDBCTypeFor(String javaType) {
        switch (javaType) {
            case "String":
                return Types.VARCHAR;
            case "int":
                return Types.INTEGER;
            case "long":
                return Types.BIGINT;
            case "boolean":
                return Types.BOOLEAN;
            case "Date":
                return Types.DATE;
            case "Time":
                return Types.TIME;
            default:
                throw new IllegalArgumentException("No JDBC type for " + javaType);
        }
    }
}
