// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * A view object instance of an application module.
 */
public interface ViewObject extends RowSet {
}
