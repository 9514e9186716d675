/*
 * Tests the module's own methods on the loaded rows: the organisation lookups, the group name and
 * short-description checks, and addCoa and setValueAsParent, whose results are read back by
 * primary key. Each test starts from freshly loaded rows, with G1 as the current group of
 * FormGrp1.
 */
package brilalor.model;

import brilalor.model.entities.AppItmGrpCoaEOImpl;

import oracle.jbo.Row;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppGrpdefAMImplTest extends AppGrpdefTestBase {
    private Row group(int index) {
        return module.getFormGrp1().getAllRowsInRange()[index];
    }

    private void setLinkCoa(int index, Integer coaId) {
        module.getAppItmCoaLink1().getAllRowsInRange()[index].setAttribute("CoaId", coaId);
    }

    /**
     * Looks the entity up by key values in the order C1, 1, H1, grpId, coaFor and gives null when
     * no such row exists, which lets a test assert that no COA row was created.
     */
    private Integer coaIdOf(String grpId, int coaFor) {
        AppItmGrpCoaEOImpl row = (AppItmGrpCoaEOImpl) AppItmGrpCoaEOImpl.getDefinitionObject().findByPrimaryKey(
            module.getDBTransaction(), AppItmGrpCoaEOImpl.createPrimaryKey("C1", 1, "H1", grpId, coaFor));
        return row == null ? null : row.getCoaId();
    }

    @Test
    public void currentOrgIdComesFromPageFlow() {
        assertEquals("O1", module.getCurrentOrgId());
        // pageFlow is the same map that the request holds, so removing the key after start still
        // reaches the module.
        pageFlow.remove("GLBL_APP_USR_ORG");
        assertNull(module.getCurrentOrgId());
    }

    @Test
    public void organisationNameIsLookedUpByOrgId() {
        assertEquals("Head office", module.getOrganisationName("O1"));
        assertNull(module.getOrganisationName("O9"));
    }

    @Test
    public void groupNameMustDifferFromOtherGroupsTrimmedIgnoringCase() {
        // Matches G2's Finished goods once it is trimmed and case is ignored; Raw materials is
        // G1's own name and still passes while G1 is the current group.
        assertFalse(module.isGroupNameValid(" finished GOODS "));
        assertTrue(module.isGroupNameValid("Raw materials"));
        assertTrue(module.isGroupNameValid("Packaging"));
    }

    @Test
    public void shortDescriptionMustDifferFromOtherGroups() {
        assertFalse(module.isShortDescCorrect(" fin "));
        assertTrue(module.isShortDescValid());
        // G2's short description now equals G1's RAW apart from case, so the check fails; with no
        // current row it passes again.
        group(1).setAttribute("GrpShortDesc", "raw");
        assertFalse(module.isShortDescValid());
        module.getFormGrp1().setCurrentRow(null);
        assertTrue(module.isShortDescValid());
    }

    @Test
    public void nameValidatorGivesTheMessageOrNull() {
        assertEquals("Group name is required.", module.nameValidator(null));
        assertEquals("Group name is required.", module.nameValidator("  "));
        assertEquals("Group name already exists.", module.nameValidator("FINISHED goods"));
        assertNull(module.nameValidator("Packaging"));
    }

    @Test
    public void addCoaUpdatesOrCreatesTheCurrentGroupsRows() {
        // Index 0 is AttId 1 and index 2 is AttId 3, so G1 should end with CoaFor 1 = 300, CoaFor
        // 2 kept at its loaded 200 and a new CoaFor 3 = 200: three rows, the new current one
        // carrying the page flow's O1.
        setLinkCoa(0, 300);
        setLinkCoa(2, 200);
        module.addCoa();
        assertEquals(Integer.valueOf(300), coaIdOf("G1", 1));
        assertEquals(Integer.valueOf(200), coaIdOf("G1", 2));
        assertEquals(Integer.valueOf(200), coaIdOf("G1", 3));
        assertEquals(3, module.getAppItmGrpCoa1().getAllRowsInRange().length);
        assertEquals("O1", module.getAppItmGrpCoa1().getCurrentRow().getAttribute("OrgId"));
    }

    @Test
    public void addCoaWithoutCurrentGroupDoesNothing() {
        setLinkCoa(0, 300);
        module.getFormGrp1().setCurrentRow(null);
        module.addCoa();
        assertEquals(Integer.valueOf(100), coaIdOf("G1", 1));
    }

    @Test
    public void setValueAsParentCopiesEachCoaThatTheParentHas() {
        // G2 starts with CoaFor 1 = 300; copying from G1 sets it to 100, adds CoaFor 2 = 200 and
        // creates no CoaFor 3, which G1 lacks, for 4 rows in all.
        AppGrpdefExample.add(module, "AppItmGrpCoa1", "CldId", "C1", "SlocId", 1, "HoOrgId", "H1", "GrpId", "G2",
                             "CoaFor", 1, "CoaId", 300);
        module.setValueAsParent("C1", "H1", 1, "G2", "G1");
        assertEquals(Integer.valueOf(100), coaIdOf("G2", 1));
        assertEquals(Integer.valueOf(200), coaIdOf("G2", 2));
        assertNull(coaIdOf("G2", 3));
        assertEquals(4, module.getAppItmGrpCoa1().getAllRowsInRange().length);
    }
}
