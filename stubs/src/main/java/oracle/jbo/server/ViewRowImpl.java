// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.List;

/**
 * A row of a view object. An entity-based attribute reads and writes its entity row; a view
 * accessor gives the module's view object instance of its definition; any other attribute is
 * held in the row.
 */
public class ViewRowImpl extends RowImpl {
    ViewObjectImpl viewObject;
    EntityImpl entity;
    Object[] values;

    List<AttributeDefImpl> attributeDefs() {
        return viewObject.attributes;
    }

    protected Object getAttributeInternal(int index) {
        AttributeDefImpl attrDef = viewObject.attributes.get(index);
        if (!attrDef.target.isEmpty()) {
            return viewObject.module.views.values().stream()
                                    .filter(v -> v.definitionName.equals(attrDef.target)).findFirst().orElse(null);
        }
        return attrDef.entityIndex >= 0 ? entity.getAttributeInternal(attrDef.entityIndex) : values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        AttributeDefImpl attrDef = viewObject.attributes.get(index);
        if (attrDef.entityIndex >= 0) {
            entity.setAttributeInternal(attrDef.entityIndex, value);
        } else {
            values[index] = value;
        }
    }

    /** The entity row behind this row; this stand-in has one entity usage at most. */
    public EntityImpl getEntity(int index) {
        return entity;
    }
}
