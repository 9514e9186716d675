// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;

/**
 * A view object instance: its definition's attributes (ViewAttribute, then ViewAccessor, in order),
 * an optional entity usage, and its rows in memory.
 */
public class ViewObjectImpl implements ViewObject {
    ApplicationModuleImpl module;
    String definitionName;
    final List<AttributeDefImpl> attributes = new ArrayList<>();
    private EntityDefImpl entityDefinition;
    private String rowClass;
    private final List<Row> rows = new ArrayList<>();
    private Row currentRow;

    static ViewObjectImpl create(ApplicationModuleImpl module, String definitionName) {
        Element definition = Definitions.read(definitionName);
        ViewObjectImpl viewObject =
            (ViewObjectImpl) Definitions.create(definition.getAttribute("ComponentClass"), ViewObjectImpl.class);
        viewObject.module = module;
        viewObject.definitionName = definitionName;
        viewObject.rowClass = definition.getAttribute("RowClass");
        for (Element element : Definitions.elements(definition)) {
            String name = element.getAttribute("Name");
            int index = viewObject.attributes.size();
            if (element.getTagName().equals("EntityUsage")) {
                viewObject.entityDefinition = EntityDefImpl.findDefObject(element.getAttribute("Entity"));
            } else if (element.getTagName().equals("ViewAccessor")) {
                viewObject.attributes.add(new AttributeDefImpl(name, index, false,
                                                               element.getAttribute("ViewObjectName"), -1));
            } else {
                int entityIndex = viewObject.entityDefinition == null ? -1 : viewObject.entityDefinition.indexOf(name);
                viewObject.attributes.add(new AttributeDefImpl(name, index, false, "", entityIndex));
            }
        }
        return viewObject;
    }

    private ViewRowImpl newRow(EntityImpl entity) {
        ViewRowImpl row = (ViewRowImpl) Definitions.create(rowClass, ViewRowImpl.class);
        row.viewObject = this;
        row.entity = entity;
        row.values = new Object[attributes.size()];
        return row;
    }

    /** A new row; when entity-based, over a new entity row of the transaction. */
    public Row createRow() {
        return newRow(entityDefinition == null ? null : entityDefinition.createInstance(module.getDBTransaction()));
    }

    public void insertRow(Row row) {
        rows.add(row);
        currentRow = row;
    }

    public Row getCurrentRow() {
        return currentRow;
    }

    public void setCurrentRow(Row row) {
        currentRow = row;
    }

    public Row[] getAllRowsInRange() {
        return rows.toArray(new Row[0]);
    }

    public Row[] getFilteredRows(String attrName, Object attrValue) {
        return rows.stream().filter(row -> Objects.equals(row.getAttribute(attrName), attrValue)).toArray(Row[]::new);
    }

    public Row[] getFilteredRows(RowQualifier qualifier) {
        return rows.stream().filter(qualifier::matches).toArray(Row[]::new);
    }

    /**
     * Entity-based: the rows again from the transaction's entity rows, deleted ones left out. The
     * current row is the first again.
     */
    public void executeQuery() {
        if (entityDefinition != null) {
            rows.clear();
            for (EntityImpl entity : module.getDBTransaction().rows(entityDefinition)) {
                if (entity.pending != EntityImpl.DML_DELETE) {
                    rows.add(newRow(entity));
                }
            }
        }
        currentRow = rows.isEmpty() ? null : rows.get(0);
    }

    public void afterCommit(TransactionEvent e) {
    }
}
