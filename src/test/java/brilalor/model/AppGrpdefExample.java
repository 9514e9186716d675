/*
 * Plays the web tier's part so that the module runs outside a server: start builds the local
 * module and a mocked JSF request that carries the page flow map and a data control entry, load
 * inserts and commits the reference rows, and add inserts one row from name and value pairs. start
 * comes before load, and the page flow map stays live, so later changes to it reach the module.
 * main runs each job once on such a module and then repeats a few calls through the remote client.
 */
package brilalor.model;

import brilalor.model.entities.AppItmGrpCoaEOImpl;
import brilalor.model.module.AppGrpdefAMImpl;
import brilalor.model.module.common.AppGrpdefAM;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.client.Configuration;

import org.apache.myfaces.test.mock.MockApplication22;
import org.apache.myfaces.test.mock.MockExternalContext22;
import org.apache.myfaces.test.mock.MockFacesContext22;
import org.apache.myfaces.test.mock.MockHttpServletRequest;
import org.apache.myfaces.test.mock.MockServletContext;

/**
 * Plays the host's part that ADF Faces plays on the server: a mocked JSF request whose request
 * scope holds the page flow scope and the data control of the module. It creates the module, loads
 * the rows that the database would hold, and runs each job of the model once.
 */
public class AppGrpdefExample {

    /**
     * Sets up the request with that page flow scope and creates the module, as the data control
     * AppGrpdefAMDataControl would.
     */
    public static AppGrpdefAMImpl start(Map<String, Object> pageFlow) {
        // The configuration name does not end in Remote, so Configuration returns the server-side
        // module itself, which the cast needs.
        AppGrpdefAMImpl module = (AppGrpdefAMImpl) Configuration.createRootApplicationModule(
            "brilalor.model.module.AppGrpdefAM", "AppGrpdefAMLocal");
        MockHttpServletRequest request = new MockHttpServletRequest();
        // The map is stored as the same object, which is how tests change page flow values after
        // start.
        request.setAttribute("pageFlowScope", pageFlow);
        // Map.of gives immutable maps; the nesting leads from data through AppGrpdefAMDataControl
        // and dataProvider to the module.
        request.setAttribute("data", Map.of("AppGrpdefAMDataControl", Map.of("dataProvider", module)));
        // context is not kept here: the mock makes itself this thread's current FacesContext when
        // built, so the request stays reachable after start returns, until a later start replaces
        // it.
        MockFacesContext22 context =
            new MockFacesContext22(new MockExternalContext22(new MockServletContext(), request, null));
        context.setApplication(new MockApplication22());
        return module;
    }

    /** The page flow values that the calling task flow would pass. */
    public static Map<String, Object> pageFlow() {
        // A mutable HashMap, so tests can put and remove keys.
        Map<String, Object> pageFlow = new HashMap<>();
        pageFlow.put("GLBL_APP_CLD_ID", "C1");
        // An Integer, while the user below is a String; the tests expect "7" to be stamped as the
        // number 7 on commit and a non-numeric user to make the commit fail.
        pageFlow.put("GLBL_APP_SERV_LOC", 1);
        pageFlow.put("GLBL_HO_ORG_ID", "H1");
        pageFlow.put("GLBL_APP_USR_ORG", "O1");
        pageFlow.put("GLBL_APP_USR", "7");
        return pageFlow;
    }

    /** Loads and commits the rows that the database would hold. */
    public static void load(ApplicationModule module) {
        // Row order matters, since tests and main pick rows by range index: AppItmCoaLink1 index 0
        // is AttId 1, and FormGrp1 index 1 is G2.
        add(module, "CoaVo", "CoaId", 100, "CoaNm", "Sales revenue");
        add(module, "CoaVo", "CoaId", 200, "CoaNm", "Cost of sales");
        add(module, "CoaVo", "CoaId", 300, "CoaNm", "Inventory");
        // Only this attribute row has its own CldId, SlocId, HoOrgId and OrgId; they show only
        // when the page flow lacks those keys.
        add(module, "AppItmCoaLink1", "AttId", 1, "AttNm", "Sales account", "CldId", "C0", "SlocId", 9,
            "HoOrgId", "H0", "OrgId", "O0");
        add(module, "AppItmCoaLink1", "AttId", 2, "AttNm", "Cost account");
        add(module, "AppItmCoaLink1", "AttId", 3, "AttNm", "Stock account");
        add(module, "FormGrp1", "CldId", "C1", "SlocId", 1, "HoOrgId", "H1", "OrgId", "O1", "GrpId", "G1",
            "GrpNm", "Raw materials", "GrpShortDesc", "RAW");
        add(module, "FormGrp1", "CldId", "C1", "SlocId", 1, "HoOrgId", "H1", "OrgId", "O1", "GrpId", "G2",
            "GrpNm", "Finished goods", "GrpShortDesc", "FIN", "GrpIdParent", "G1");
        // G1 gets COAs for CoaFor 1 and 2 only, so the Stock account link (AttId 3) starts without
        // one.
        add(module, "AppItmGrpCoa1", "CldId", "C1", "SlocId", 1, "HoOrgId", "H1", "GrpId", "G1", "CoaFor", 1,
            "CoaId", 100);
        add(module, "AppItmGrpCoa1", "CldId", "C1", "SlocId", 1, "HoOrgId", "H1", "GrpId", "G1", "CoaFor", 2,
            "CoaId", 200);
        add(module, "Org1", "OrgId", "O1", "OrgNm", "Head office");
        // The commit clears each row's pending state, so a later commit posts only what changes
        // after loading, and the tests expect the loaded rows to stay unstamped.
        module.getTransaction().commit();
    }

    /** Creates and inserts a row of that view object instance with those attribute names and values. */
    public static Row add(ApplicationModule module, String viewName, Object... namesAndValues) {
        ViewObject view = module.findViewObject(viewName);
        Row row = view.createRow();
        // Pairs are read as name then value: an odd count runs past the end of the array, and a
        // name that is not a String fails the cast. All attributes are set before insertRow.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            row.setAttribute((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        view.insertRow(row);
        return row;
    }

    /**
     * The steps share one module, so each one sees the changes and commits of the steps before it.
     */
    public static void main(String[] args) {
        AppGrpdefAMImpl module = start(pageFlow());
        load(module);

        System.out.println("1. module " + module.getClass().getSimpleName() + ": FormGrp1 " +
                           module.getFormGrp1().getClass().getSimpleName() + ", AppItmCoaLink1 " +
                           module.getAppItmCoaLink1().getClass().getSimpleName() + ", CoaVo " +
                           module.getCoaVo().getClass().getSimpleName() + ", AppItmGrpCoa1 " +
                           module.getAppItmGrpCoa1().getClass().getSimpleName());

        // Inserted but not committed; its OrgId should already be O1, from the page flow.
        Row created = add(module, "AppItmGrpCoa1", "CldId", "C1", "SlocId", 1, "HoOrgId", "H1", "GrpId", "G2",
                          "CoaFor", 1, "CoaId", 100);
        System.out.println("2. new group-COA row of G2: OrgId " + created.getAttribute("OrgId"));

        Row changed = module.getAppItmGrpCoa1().getAllRowsInRange()[1];
        changed.setAttribute("CoaId", 300);
        // Making G2 current before the commit shows that the commit queries the groups again,
        // which brings G1 back as the current group.
        module.getFormGrp1().setCurrentRow(module.getFormGrp1().getAllRowsInRange()[1]);
        module.getTransaction().commit();
        System.out.println("3. commit: changed row stamped UsrIdMod " + changed.getAttribute("UsrIdMod") +
                           " at " + changed.getAttribute("UsrIdModDt") + "; FormGrp1 current group " +
                           module.getFormGrp1().getCurrentRow().getAttribute("GrpId"));

        // Each attribute's COA is read through G1's group-COA rows; the Stock account has none, so
        // its name and id print null.
        for (Row link : module.getAppItmCoaLink1().getAllRowsInRange()) {
            System.out.println("4. " + link.getAttribute("AttNm") + " of G1: COA " + link.getAttribute("CoaNm") +
                               " (CoaId " + link.getAttribute("CoaId") + ")");
        }

        // With all four page flow keys set, this row prints C1, 1, H1 and O1 rather than its own
        // C0, 9, H0 and O0.
        Row link = module.getAppItmCoaLink1().getAllRowsInRange()[0];
        System.out.println("5. COA attribute row: CldId " + link.getAttribute("CldId") + ", SlocId " +
                           link.getAttribute("SlocId") + ", HoOrgId " + link.getAttribute("HoOrgId") + ", OrgId " +
                           link.getAttribute("OrgId"));

        // coaNm in lower case is the group-COA row's name attribute, reached through its COA
        // accessor; it is a different attribute from the link's CoaNm.
        for (Row row : module.getAppItmGrpCoa1().getAllRowsInRange()) {
            System.out.println("6. group-COA row " + row.getAttribute("GrpId") + "/" + row.getAttribute("CoaFor") +
                               ": coaNm " + row.getAttribute("coaNm"));
        }

        // The key values follow the order CldId, SlocId, HoOrgId, GrpId, CoaFor.
        AppItmGrpCoaEOImpl found = (AppItmGrpCoaEOImpl) AppItmGrpCoaEOImpl.getDefinitionObject().findByPrimaryKey(
            module.getDBTransaction(), AppItmGrpCoaEOImpl.createPrimaryKey("C1", 1, "H1", "G1", 2));
        System.out.println("7. found by key C1/1/H1/G1/2: CoaId " + found.getCoaId() + ", group " +
                           found.getAppGrp().getAttribute("GrpNm"));

        System.out.println("8. getCurrentOrgId " + module.getCurrentOrgId() + ", getOrganisationName(O1) " +
                           module.getOrganisationName("O1") + ", isGroupNameValid(' finished GOODS ') " +
                           module.isGroupNameValid(" finished GOODS ") + ", isShortDescValid " +
                           module.isShortDescValid() + ", isShortDescCorrect('fin') " +
                           module.isShortDescCorrect("fin") + ", nameValidator(' ') " + module.nameValidator(" "));
        // Setting the Stock account link's CoaId before addCoa gives G1 a CoaFor 3 row, which
        // setValueAsParent then copies to G2 with G1's other COAs.
        module.getAppItmCoaLink1().getAllRowsInRange()[2].setAttribute("CoaId", 200);
        module.addCoa();
        module.setValueAsParent("C1", "H1", 1, "G2", "G1");
        for (Row row : module.getAppItmGrpCoa1().getAllRowsInRange()) {
            System.out.println("8. after addCoa and setValueAsParent(G2 from G1): " + row.getAttribute("GrpId") +
                               "/" + row.getAttribute("CoaFor") + " CoaId " + row.getAttribute("CoaId"));
        }

        // Each call builds a new server-side module behind the client, with its own transaction
        // and no rows, so load runs again; the class resolves to
        // brilalor.model.module.client.AppGrpdefAMClient.
        AppGrpdefAM client = (AppGrpdefAM) Configuration.createRootApplicationModule(
            "brilalor.model.module.AppGrpdefAM", "AppGrpdefAMRemote");
        load(client);
        // The client passes each call by method name through riInvokeExportedMethod to its
        // server-side module and returns that module's results.
        System.out.println("9. through " + client.getClass().getSimpleName() + ": getOrganisationName(O1) " +
                           client.getOrganisationName("O1") + ", nameValidator('Finished goods') " +
                           client.nameValidator("Finished goods") + ", isShortDescValid " + client.isShortDescValid());
    }
}
