// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo;

/**
 * Attribute values handed to a new entity row; this stand-in hands none.
 */
public interface AttributeList {
}
