/*
 * Tests the view and entity behaviour behind the module's rows: which view classes the module
 * creates, which page flow values new and existing rows take, the stamping and requery done on
 * commit, and the COA names and keys that rows reach through their accessors. Each test starts
 * from freshly loaded and committed rows.
 */
package brilalor.model;

import brilalor.model.entities.AppItmGrpCoaEOImpl;
import brilalor.model.views.AppItmCoaLinkVOImpl;
import brilalor.model.views.AppItmGrpCoaVORowImpl;
import brilalor.model.views.FormGrpVOImpl;

import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class AppGrpdefModelTest extends AppGrpdefTestBase {
    private Row groupCoa(int index) {
        return module.getAppItmGrpCoa1().getAllRowsInRange()[index];
    }

    private Row link(int index) {
        return module.getAppItmCoaLink1().getAllRowsInRange()[index];
    }

    @Test
    public void moduleOpensWithItsViewInstances() {
        assertEquals(FormGrpVOImpl.class, module.findViewObject("FormGrp1").getClass());
        assertEquals(AppItmCoaLinkVOImpl.class, module.findViewObject("AppItmCoaLink1").getClass());
        assertEquals(ViewObjectImpl.class, module.findViewObject("CoaVo").getClass());
        assertEquals(ViewObjectImpl.class, module.findViewObject("AppItmGrpCoa1").getClass());
    }

    @Test
    public void newGroupCoaRowTakesOrgIdFromPageFlow() {
        // Changed after start: the new row takes the value that the page flow holds when createRow
        // runs.
        pageFlow.put("GLBL_APP_USR_ORG", "O2");
        assertEquals("O2", module.getAppItmGrpCoa1().createRow().getAttribute("OrgId"));
    }

    @Test
    public void commitStampsUpdatedRowsOnlyAndQueriesTheGroupsAgain() {
        // This value and the time read after the commit bound the stamp, in milliseconds.
        long before = System.currentTimeMillis();
        groupCoa(0).setAttribute("CoaId", 300);
        module.getFormGrp1().setCurrentRow(module.getFormGrp1().getAllRowsInRange()[1]);
        module.getTransaction().commit();

        // The page flow user "7" is stamped as 7 on the changed row only; row 1, loaded and
        // untouched, stays unstamped, and G1 is current again even though G2 was current before
        // the commit.
        assertEquals(7, groupCoa(0).getAttribute("UsrIdMod"));
        long stamped = ((Timestamp) groupCoa(0).getAttribute("UsrIdModDt")).getTime();
        assertTrue(stamped >= before && stamped <= System.currentTimeMillis());
        assertNull(groupCoa(1).getAttribute("UsrIdMod"));
        assertEquals("G1", module.getFormGrp1().getCurrentRow().getAttribute("GrpId"));
    }

    @Test
    public void nonNumericUserStopsTheCommitAndTheRowStaysChanged() {
        // An exception in doDML stops the commit before any pending state is cleared, so the next
        // commit posts the changed row again and stamps it with 8.
        pageFlow.put("GLBL_APP_USR", "admin");
        groupCoa(0).setAttribute("CoaId", 300);
        try {
            module.getTransaction().commit();
            fail("the commit went through");
        } catch (NumberFormatException expected) {
        }
        pageFlow.put("GLBL_APP_USR", "8");
        module.getTransaction().commit();
        assertEquals(8, groupCoa(0).getAttribute("UsrIdMod"));
    }

    @Test
    public void coaNameOfAttributeComesThroughTheCurrentGroupsLink() {
        // link(0) is AttId 1, whose G1 row holds CoaId 100, named Sales revenue; link(2), AttId 3,
        // has no G1 row and so no name.
        assertEquals("Sales revenue", link(0).getAttribute("CoaNm"));
        assertEquals(100, link(0).getAttribute("CoaId"));
        assertNull(link(2).getAttribute("CoaNm"));

        // A written CoaNm reads back as written, and the test expects link(1)'s CoaId to read null
        // afterwards.
        link(1).setAttribute("CoaNm", "Stored");
        assertEquals("Stored", link(1).getAttribute("CoaNm"));
        assertNull(link(1).getAttribute("CoaId"));
    }

    @Test
    public void attributeRowsTakePageFlowValuesElseTheirOwn() {
        assertEquals("C1", link(0).getAttribute("CldId"));
        assertEquals(1, link(0).getAttribute("SlocId"));
        assertEquals("H1", link(0).getAttribute("HoOrgId"));
        assertEquals("O1", link(0).getAttribute("OrgId"));

        // With the four keys gone, the row falls back to the C0, 9, H0 and O0 that load gave it.
        pageFlow.keySet().removeAll(List.of("GLBL_APP_CLD_ID", "GLBL_APP_SERV_LOC", "GLBL_HO_ORG_ID",
                                            "GLBL_APP_USR_ORG"));
        assertEquals("C0", link(0).getAttribute("CldId"));
        assertEquals(9, link(0).getAttribute("SlocId"));
        assertEquals("H0", link(0).getAttribute("HoOrgId"));
        assertEquals("O0", link(0).getAttribute("OrgId"));
    }

    @Test
    public void coaNameOfGroupCoaRowComesFromItsCoaAccessor() {
        assertEquals("Sales revenue", groupCoa(0).getAttribute("coaNm"));
        // With CoaId 999, which no CoaVo row has, the test expects the written coaNm to read back.
        groupCoa(1).setAttribute("CoaId", 999);
        groupCoa(1).setAttribute("coaNm", "Stored");
        assertEquals("Stored", groupCoa(1).getAttribute("coaNm"));
    }

    @Test
    public void groupCoaRowIsFoundByKeyAndReachesItsGroup() {
        AppItmGrpCoaEOImpl found = (AppItmGrpCoaEOImpl) AppItmGrpCoaEOImpl.getDefinitionObject().findByPrimaryKey(
            module.getDBTransaction(), AppItmGrpCoaEOImpl.createPrimaryKey("C1", 1, "H1", "G1", 2));
        assertEquals(Integer.valueOf(200), found.getCoaId());
        // assertSame checks that the view row and the key lookup share one entity instance;
        // getAppGrp reaches G1's group row.
        assertSame(((AppItmGrpCoaVORowImpl) groupCoa(1)).getAppItmGrpCoaEO(), found);
        assertEquals("Raw materials", found.getAppGrp().getAttribute("GrpNm"));
    }
}
