// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.List;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;

/**
 * An entity row held in its transaction. The pending operation is what the next commit posts
 * through doDML: 0 for none, else DML_INSERT, DML_UPDATE or DML_DELETE.
 */
public class EntityImpl extends RowImpl {
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;
    public static final int DML_DELETE = 3;

    EntityDefImpl definition;
    DBTransaction transaction;
    Object[] values;
    int pending;

    List<AttributeDefImpl> attributeDefs() {
        return definition.attributes;
    }

    /**
     * An association accessor gives the entity of its target definition whose key attributes
     * equal this row's attributes of the same names.
     */
    protected Object getAttributeInternal(int index) {
        AttributeDefImpl attrDef = definition.attributes.get(index);
        if (attrDef.target.isEmpty()) {
            return values[index];
        }
        EntityDefImpl target = EntityDefImpl.findDefObject(attrDef.target);
        return target.findByPrimaryKey(transaction, new Key(target.keyOf(this)));
    }

    protected void setAttributeInternal(int index, Object value) {
        values[index] = value;
        if (pending == 0) {
            pending = DML_UPDATE;
        }
    }

    protected void create(AttributeList attributeList) {
        pending = DML_INSERT;
        transaction.rows(definition).add(this);
    }

    public void remove() {
        pending = DML_DELETE;
    }

    /** There is no database: nothing is written. */
    protected void doDML(int operation, TransactionEvent e) {
    }
}
