/*
 * Client-side implementation of the AppGrpdefAM interface, where each method forwards its call
 * through riInvokeExportedMethod by method name, passing an array of parameter type names and a
 * matching array of argument values. Results come back as Object and are cast to the interface's
 * return type.
 */
package brilalor.model.module.client;

import brilalor.model.module.common.AppGrpdefAM;

import oracle.jbo.client.remote.ApplicationModuleImpl;

public class AppGrpdefAMClient extends ApplicationModuleImpl implements AppGrpdefAM {
    public AppGrpdefAMClient() {
    }

    @Override
    public void addCoa() {
        // Methods without parameters pass null for both the type-name and argument arrays.
        riInvokeExportedMethod(this, "addCoa", null, null);
    }

    @Override
    public String getCurrentOrgId() {
        Object _ret =
            riInvokeExportedMethod(this, "getCurrentOrgId", null, null);
        return (String)_ret;
    }

    @Override
    public String getOrganisationName(String orgId) {
        Object _ret =
            riInvokeExportedMethod(this, "getOrganisationName", new String[] { "java.lang.String" }, new Object[] { orgId });
        return (String)_ret;
    }

    @Override
    public boolean isGroupNameValid(String grpNm) {
        Object _ret =
            riInvokeExportedMethod(this, "isGroupNameValid", new String[] { "java.lang.String" }, new Object[] { grpNm });
        // Unboxing through Boolean throws NullPointerException if the call yields null, so callers
        // of the boolean methods get an exception rather than false.
        return ((Boolean)_ret).booleanValue();
    }

    @Override
    public boolean isShortDescCorrect(String shortDesc) {
        Object _ret =
            riInvokeExportedMethod(this, "isShortDescCorrect", new String[] { "java.lang.String" }, new Object[] { shortDesc });
        return ((Boolean)_ret).booleanValue();
    }

    @Override
    public boolean isShortDescValid() {
        Object _ret =
            riInvokeExportedMethod(this, "isShortDescValid", null, null);
        return ((Boolean)_ret).booleanValue();
    }

    @Override
    public String nameValidator(String grpName) {
        Object _ret =
            riInvokeExportedMethod(this, "nameValidator", new String[] { "java.lang.String" }, new Object[] { grpName });
        return (String)_ret;
    }

    @Override
    public void setValueAsParent(String CldId, String HoOrgId, Integer SlocId, String GrpId,
                                 String GrpIdParent) {
        // Type names are listed in the same order as the arguments; for example, the third entry,
        // java.lang.Integer, pairs with SlocId, so a reordered signature must change both arrays
        // together.
        riInvokeExportedMethod(this, "setValueAsParent", new String[] {      "java.lang.String", "java.lang.String", "java.lang.Integer", "java.lang.String", "java.lang.String" }, new Object[] {      CldId, HoOrgId, SlocId, GrpId, GrpIdParent });
    }
}
