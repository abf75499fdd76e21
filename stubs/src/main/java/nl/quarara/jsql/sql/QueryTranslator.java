/*
 * Stand-in for the maker's jsql persistence framework (nl.quarara.jsql), which is not published.
 * Translates an object query (SQL written in attribute names) to SQL on the table's columns.
 */
package nl.quarara.jsql.sql;

import java.util.List;

public class QueryTranslator {
    /**
     * Each identifier that names an attribute (PersistenceMetaData.getFieldName) becomes its column name.
     * Left alone: text in single or double quotes, function names (an identifier followed by '('),
     * other words (SQL keywords, unknown names) and named parameters (:name).
     */
    public static String translateObjectQuery(String objectQuery, PersistenceMetaData pmd, ConnectionProvider cp) {
        return translateObjectQuery(objectQuery, pmd, cp, null);
    }

    /** As above; when parameterNames is given, each :name becomes ? and its name is added to the list in order. */
    public static String translateObjectQuery(String objectQuery, PersistenceMetaData pmd, ConnectionProvider cp,
            List<String> parameterNames) {
        StringBuilder out = new StringBuilder();
        String q = objectQuery;
        int n = q.length();
        int i = 0;
        while (i < n) {
            char c = q.charAt(i);
            if (c == '\'' || c == '"') {
                int j = i + 1;
                while (j < n && !(q.charAt(j) == c && (j + 1 >= n || q.charAt(j + 1) != c))) {
                    j += q.charAt(j) == c ? 2 : 1;
                }
                j = Math.min(j + 1, n);
                out.append(q, i, j);
                i = j;
            } else if (c == ':' && i + 1 < n && Character.isJavaIdentifierStart(q.charAt(i + 1))
                    && (i == 0 || q.charAt(i - 1) != ':')) {
                int j = identifierEnd(q, i + 1);
                if (parameterNames == null) {
                    out.append(q, i, j);
                } else {
                    parameterNames.add(q.substring(i + 1, j));
                    out.append('?');
                }
                i = j;
            } else if (Character.isJavaIdentifierStart(c)) {
                int j = identifierEnd(q, i);
                String word = q.substring(i, j);
                int k = j;
                while (k < n && Character.isWhitespace(q.charAt(k))) {
                    k++;
                }
                boolean functionName = k < n && q.charAt(k) == '(';
                out.append(functionName ? word : pmd.getFieldName(word, cp));
                i = j;
            } else if (Character.isDigit(c)) {
                // a number, also 1e5 or 12.5: not an identifier
                int j = identifierEnd(q, i);
                out.append(q, i, j);
                i = j;
            } else {
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    private static int identifierEnd(String q, int start) {
        int j = start + 1;
        while (j < q.length() && Character.isJavaIdentifierPart(q.charAt(j))) {
            j++;
        }
        return j;
    }
}
