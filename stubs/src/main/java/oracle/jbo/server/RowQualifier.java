// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.Row;

/**
 * Filters the rows of a view object in memory by a where clause of the form
 * {@code Attr = 'text' AND Attr = 3}. A null attribute matches no value.
 */
public class RowQualifier {
    private final Map<String, String> conditions = new LinkedHashMap<>();

    public RowQualifier(ViewObjectImpl viewObject) {
    }

    public void setWhereClause(String whereClause) {
        conditions.clear();
        for (String condition : whereClause.split("(?i)\\s+AND\\s+")) {
            String[] pair = condition.split("=", 2);
            conditions.put(pair[0].trim(), pair[1].trim().replaceAll("^'(.*)'$", "$1"));
        }
    }

    boolean matches(Row row) {
        for (Map.Entry<String, String> condition : conditions.entrySet()) {
            Object value = row.getAttribute(condition.getKey());
            if (value == null || !value.toString().equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
