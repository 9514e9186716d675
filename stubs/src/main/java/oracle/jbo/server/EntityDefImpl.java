// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.Key;

import org.w3c.dom.Element;

/**
 * An entity definition: its row class and its attributes (Attribute, AccessorAttribute) in order.
 */
public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> DEFINITIONS = new HashMap<>();

    final String rowClass;
    final List<AttributeDefImpl> attributes = new ArrayList<>();

    private EntityDefImpl(String name) {
        Element definition = Definitions.read(name);
        rowClass = definition.getAttribute("RowClass");
        for (Element attribute : Definitions.elements(definition)) {
            attributes.add(new AttributeDefImpl(attribute.getAttribute("Name"), attributes.size(),
                                                "true".equals(attribute.getAttribute("PrimaryKey")),
                                                attribute.getAttribute("Entity"), -1));
        }
    }

    public static synchronized EntityDefImpl findDefObject(String name) {
        return DEFINITIONS.computeIfAbsent(name, EntityDefImpl::new);
    }

    /** The row of this definition in the transaction with that key, or null; deleted rows are left out. */
    public EntityImpl findByPrimaryKey(DBTransaction transaction, Key key) {
        for (EntityImpl row : transaction.rows(this)) {
            if (row.pending != EntityImpl.DML_DELETE && Arrays.equals(keyOf(row), key.getKeyValues())) {
                return row;
            }
        }
        return null;
    }

    /** The values of a row, of this or another definition, for the names of this definition's key attributes. */
    Object[] keyOf(EntityImpl row) {
        return attributes.stream().filter(a -> a.primaryKey)
                         .map(a -> row.values[row.definition.indexOf(a.name)]).toArray();
    }

    int indexOf(String name) {
        for (AttributeDefImpl attribute : attributes) {
            if (attribute.name.equals(name)) {
                return attribute.index;
            }
        }
        return -1;
    }

    /** A new row of this definition, created in the transaction. */
    EntityImpl createInstance(DBTransaction transaction) {
        EntityImpl row = (EntityImpl) Definitions.create(rowClass, EntityImpl.class);
        row.definition = this;
        row.transaction = transaction;
        row.values = new Object[attributes.size()];
        row.create(null);
        return row;
    }
}
