// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

/**
 * Handed to each entity row that is posted, and to each view object after a commit.
 */
public class TransactionEvent {
}
