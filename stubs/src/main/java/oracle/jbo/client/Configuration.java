// Stand-in for Oracle ADF Business Components (oracle.jbo): not the real runtime, only the members
// that this project calls, with rows kept in memory.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

/**
 * Creates root application modules by definition name.
 */
public class Configuration {
    public static ApplicationModule createRootApplicationModule(String definitionName, String configurationName) {
        return ApplicationModuleImpl.createRoot(definitionName);
    }
}
