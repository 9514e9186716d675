// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.List;

import oracle.jbo.Row;

/**
 * What entity rows and view rows share: attribute access by name goes through the accessor hooks
 * that generated row classes override, and by default to the attribute's value by index.
 */
abstract class RowImpl implements Row {
    abstract List<AttributeDefImpl> attributeDefs();

    protected abstract Object getAttributeInternal(int index);

    protected abstract void setAttributeInternal(int index, Object value);

    private AttributeDefImpl findAttributeDef(String name) {
        for (AttributeDefImpl attrDef : attributeDefs()) {
            if (attrDef.name.equals(name)) {
                return attrDef;
            }
        }
        throw new IllegalArgumentException("No attribute " + name);
    }

    public Object getAttribute(String name) {
        AttributeDefImpl attrDef = findAttributeDef(name);
        try {
            return getAttrInvokeAccessor(attrDef.index, attrDef);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl attrDef = findAttributeDef(name);
        try {
            setAttrInvokeAccessor(attrDef.index, value, attrDef);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }
}
