// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * The unit of work of an application module.
 */
public interface Transaction {
    void commit();
}
