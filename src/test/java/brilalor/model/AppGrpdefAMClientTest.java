/*
 * Checks that calls through the remote client proxy of AppGrpdefAM return what the same calls
 * return on the local module. The client is backed by a second module with its own rows, so it is
 * loaded with the same data, and both modules then get the same changes before their group-COA
 * rows are compared.
 */
package brilalor.model;

import brilalor.model.module.client.AppGrpdefAMClient;
import brilalor.model.module.common.AppGrpdefAM;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.client.Configuration;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class AppGrpdefAMClientTest extends AppGrpdefTestBase {

    /**
     * Lists each group-COA row as GrpId/CoaFor=CoaId in range order, so two lists are equal only
     * when both their values and their order match.
     */
    private static List<String> groupCoas(AppGrpdefAM am) {
        List<String> coas = new ArrayList<>();
        for (Row row : am.findViewObject("AppItmGrpCoa1").getAllRowsInRange()) {
            coas.add(row.getAttribute("GrpId") + "/" + row.getAttribute("CoaFor") + "=" + row.getAttribute("CoaId"));
        }
        return coas;
    }

    @Test
    public void callsThroughTheRemoteClientGiveWhatTheModuleGives() {
        AppGrpdefAM client = (AppGrpdefAM) Configuration.createRootApplicationModule(
            "brilalor.model.module.AppGrpdefAM", "AppGrpdefAMRemote");
        assertEquals(AppGrpdefAMClient.class, client.getClass());
        AppGrpdefExample.load(client);

        assertEquals(module.getCurrentOrgId(), client.getCurrentOrgId());
        assertEquals(module.getOrganisationName("O1"), client.getOrganisationName("O1"));
        assertEquals(module.isGroupNameValid(" finished GOODS "), client.isGroupNameValid(" finished GOODS "));
        assertEquals(module.isShortDescValid(), client.isShortDescValid());
        assertEquals(module.isShortDescCorrect("fin"), client.isShortDescCorrect("fin"));
        assertEquals(module.nameValidator("Finished goods"), client.nameValidator("Finished goods"));

        // The expected 6 are G1's CoaFor 1, 2 and 3 (100, 200 and the 300 set on the Stock account
        // link) after addCoa, plus the three that setValueAsParent copies from G1 to G2.
        for (AppGrpdefAM am : List.of(module, client)) {
            am.findViewObject("AppItmCoaLink1").getAllRowsInRange()[2].setAttribute("CoaId", 300);
            am.addCoa();
            am.setValueAsParent("C1", "H1", 1, "G2", "G1");
        }
        assertEquals(6, groupCoas(client).size());
        assertEquals(groupCoas(module), groupCoas(client));
    }
}
