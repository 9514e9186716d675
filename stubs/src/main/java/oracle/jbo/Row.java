// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * A row whose attributes are read and written by name.
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
