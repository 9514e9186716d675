// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

/**
 * One attribute of an entity or view definition. The target is the definition that an accessor
 * reaches (empty for a plain attribute); entityIndex is the entity attribute behind a view
 * attribute (-1 when none).
 */
public class AttributeDefImpl {
    final String name;
    final int index;
    final boolean primaryKey;
    final String target;
    final int entityIndex;

    AttributeDefImpl(String name, int index, boolean primaryKey, String target, int entityIndex) {
        this.name = name;
        this.index = index;
        this.primaryKey = primaryKey;
        this.target = target;
        this.entityIndex = entityIndex;
    }
}
