// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.Transaction;

/**
 * The transaction of a root application module: it holds the entity rows of each entity
 * definition in memory.
 */
public class DBTransaction implements Transaction {
    private final ApplicationModuleImpl module;
    private final Map<EntityDefImpl, List<EntityImpl>> rows = new LinkedHashMap<>();

    DBTransaction(ApplicationModuleImpl module) {
        this.module = module;
    }

    List<EntityImpl> rows(EntityDefImpl definition) {
        return rows.computeIfAbsent(definition, d -> new ArrayList<>());
    }

    /**
     * Posts each new, modified or deleted row through doDML; an exception there stops the commit
     * and leaves every row pending as it was. Then every view object of the module gets
     * afterCommit.
     */
    public void commit() {
        TransactionEvent event = new TransactionEvent();
        for (List<EntityImpl> list : rows.values()) {
            for (EntityImpl row : list) {
                if (row.pending != 0) {
                    row.doDML(row.pending, event);
                }
            }
        }
        for (List<EntityImpl> list : rows.values()) {
            list.removeIf(row -> row.pending == EntityImpl.DML_DELETE);
            list.forEach(row -> row.pending = 0);
        }
        for (ViewObjectImpl viewObject : module.views.values()) {
            viewObject.afterCommit(event);
        }
    }
}
