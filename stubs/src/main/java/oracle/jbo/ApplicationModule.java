// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * An application module: its view object instances and its transaction.
 */
public interface ApplicationModule {
    ViewObject findViewObject(String name);

    Transaction getTransaction();
}
