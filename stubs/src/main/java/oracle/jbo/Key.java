// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * The primary key values of a row, in the order of the key attributes.
 */
public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }

    public Object[] getKeyValues() {
        return values;
    }
}
