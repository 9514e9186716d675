// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.server;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

import org.w3c.dom.Element;

/**
 * A root application module: the view object instances of its definition (ViewUsage) and one
 * transaction.
 */
public class ApplicationModuleImpl implements ApplicationModule {
    final Map<String, ViewObjectImpl> views = new LinkedHashMap<>();
    private final DBTransaction transaction = new DBTransaction(this);

    /** Creates the module of that definition, of its ComponentClass, with its view object instances. */
    public static ApplicationModuleImpl createRoot(String definitionName) {
        Element definition = Definitions.read(definitionName);
        ApplicationModuleImpl module = (ApplicationModuleImpl) Definitions.create(
            definition.getAttribute("ComponentClass"), ApplicationModuleImpl.class);
        for (Element usage : Definitions.elements(definition)) {
            module.views.put(usage.getAttribute("Name"),
                             ViewObjectImpl.create(module, usage.getAttribute("ViewObjectName")));
        }
        return module;
    }

    public ViewObject findViewObject(String name) {
        return views.get(name);
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
