// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Creates root application modules by definition name.
 */
public class Configuration {
    /**
     * The module of that definition. For a configuration whose name ends in Remote, the client proxy
     * {@code <package>.client.<Name>Client} of the definition, bound to a new server-side module.
     */
    public static ApplicationModule createRootApplicationModule(String definitionName, String configurationName) {
        ApplicationModuleImpl module = ApplicationModuleImpl.createRoot(definitionName);
        if (!configurationName.endsWith("Remote")) {
            return module;
        }
        int dot = definitionName.lastIndexOf('.');
        String clientName = definitionName.substring(0, dot) + ".client" + definitionName.substring(dot) + "Client";
        try {
            oracle.jbo.client.remote.ApplicationModuleImpl client = (oracle.jbo.client.remote.ApplicationModuleImpl)
                Class.forName(clientName).getDeclaredConstructor().newInstance();
            client.bindServerModule(module);
            return client;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the client " + clientName, e);
        }
    }
}
