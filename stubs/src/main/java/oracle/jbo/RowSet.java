// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * A set of rows.
 */
public interface RowSet {
    Row createRow();

    void insertRow(Row row);

    Row[] getAllRowsInRange();

    Row[] getFilteredRows(String attrName, Object attrValue);
}
