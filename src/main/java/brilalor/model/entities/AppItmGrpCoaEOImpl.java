package brilalor.model.entities;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.ValueExpression;
import javax.faces.application.Application;
import javax.faces.context.FacesContext;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.TransactionEvent;

/**
 * Entity for one group row, keyed by CldId, SlocId, HoOrgId, GrpId and CoaFor. OrgId is filled
 * from the page flow scope on create, and the modifier fields are stamped on every update.
 */
public class AppItmGrpCoaEOImpl extends EntityImpl {
    /**
     * AttributesEnum: enum for identifying attributes and accessors.
     */
    public enum AttributesEnum {
        /**
         * The declaration order of these constants fixes each attribute's index (firstIndex +
         * ordinal). Reordering, inserting or removing a constant shifts every index, so the order
         * must keep matching the attribute order of the entity definition.
         */
        CldId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getCldId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setCldId((String)value);
            }
        }
        ,
        SlocId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getSlocId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setSlocId((Integer)value);
            }
        }
        ,
        HoOrgId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getHoOrgId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setHoOrgId((String)value);
            }
        }
        ,
        OrgId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getOrgId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setOrgId((String)value);
            }
        }
        ,
        GrpId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getGrpId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setGrpId((String)value);
            }
        }
        ,
        CoaFor {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getCoaFor();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setCoaFor((Integer)value);
            }
        }
        ,
        CoaId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getCoaId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setCoaId((Integer)value);
            }
        }
        ,
        DocId {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getDocId();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setDocId((Long)value);
            }
        }
        ,
        UsrIdCreate {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getUsrIdCreate();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setUsrIdCreate((Integer)value);
            }
        }
        ,
        UsrIdCreateDt {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getUsrIdCreateDt();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setUsrIdCreateDt((Timestamp)value);
            }
        }
        ,
        UsrIdMod {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getUsrIdMod();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setUsrIdMod((Integer)value);
            }
        }
        ,
        UsrIdModDt {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getUsrIdModDt();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setUsrIdModDt((Timestamp)value);
            }
        }
        ,
        AppGrp {
            @Override
            public Object get(AppItmGrpCoaEOImpl obj) {
                return obj.getAppGrp();
            }

            @Override
            public void put(AppItmGrpCoaEOImpl obj, Object value) {
                obj.setAppGrp((AppGrpEOImpl)value);
            }
        }
        ;
        /**
         * Caches values() so each lookup does not copy the array again. Two threads may both fill
         * it, but they store equal contents.
         */
        private static AttributesEnum[] vals = null;
        /**
         * This is zero, so each index equals the ordinal: CldId is 0, CoaFor is 5 and AppGrp is
         * 12.
         */
        private static int firstIndex = 0;

        public abstract Object get(AppItmGrpCoaEOImpl object);

        /**
         * Each put casts to the attribute's Java type. A null passes the cast; a value of another
         * type raises ClassCastException.
         */
        public abstract void put(AppItmGrpCoaEOImpl object, Object value);

        public int index() {
            return AttributesEnum.firstIndex() + ordinal();
        }

        public static int firstIndex() {
            return firstIndex;
        }

        /**
         * The exclusive upper bound of this class's indices: 0 + 13 = 13.
         */
        public static int count() {
            return AttributesEnum.firstIndex() + AttributesEnum.staticValues().length;
        }

        public static AttributesEnum[] staticValues() {
            if (vals == null) {
                vals = AttributesEnum.values();
            }
            return vals;
        }
    }

    /**
     * These are computed once at class initialisation from the enum order, from CLDID = 0 through
     * APPGRP = 12.
     */
    public static final int CLDID = AttributesEnum.CldId.index();
    public static final int SLOCID = AttributesEnum.SlocId.index();
    public static final int HOORGID = AttributesEnum.HoOrgId.index();
    public static final int ORGID = AttributesEnum.OrgId.index();
    public static final int GRPID = AttributesEnum.GrpId.index();
    public static final int COAFOR = AttributesEnum.CoaFor.index();
    public static final int COAID = AttributesEnum.CoaId.index();
    public static final int DOCID = AttributesEnum.DocId.index();
    public static final int USRIDCREATE = AttributesEnum.UsrIdCreate.index();
    public static final int USRIDCREATEDT =
        AttributesEnum.UsrIdCreateDt.index();
    public static final int USRIDMOD = AttributesEnum.UsrIdMod.index();
    public static final int USRIDMODDT = AttributesEnum.UsrIdModDt.index();
    public static final int APPGRP = AttributesEnum.AppGrp.index();


    /**
     * Gets the attribute value for the attribute CldId.
     * @return the CldId
     */
    public String getCldId() {
        return (String)getAttributeInternal(CLDID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute CldId.
     * @param value value to set the CldId
     */
    public void setCldId(String value) {
        setAttributeInternal(CLDID, value);
    }

    /**
     * Gets the attribute value for the attribute SlocId.
     * @return the SlocId
     */
    public Integer getSlocId() {
        return (Integer)getAttributeInternal(SLOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute SlocId.
     * @param value value to set the SlocId
     */
    public void setSlocId(Integer value) {
        setAttributeInternal(SLOCID, value);
    }

    /**
     * Gets the attribute value for the attribute HoOrgId.
     * @return the HoOrgId
     */
    public String getHoOrgId() {
        return (String)getAttributeInternal(HOORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute HoOrgId.
     * @param value value to set the HoOrgId
     */
    public void setHoOrgId(String value) {
        setAttributeInternal(HOORGID, value);
    }

    /**
     * Gets the attribute value for the attribute OrgId.
     * @return the OrgId
     */
    public String getOrgId() {
        return (String)getAttributeInternal(ORGID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute OrgId.
     * @param value value to set the OrgId
     */
    public void setOrgId(String value) {
        setAttributeInternal(ORGID, value);
    }

    /**
     * Gets the attribute value for the attribute GrpId.
     * @return the GrpId
     */
    public String getGrpId() {
        return (String)getAttributeInternal(GRPID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute GrpId.
     * @param value value to set the GrpId
     */
    public void setGrpId(String value) {
        setAttributeInternal(GRPID, value);
    }

    /**
     * Gets the attribute value for the attribute CoaFor.
     * @return the CoaFor
     */
    public Integer getCoaFor() {
        return (Integer)getAttributeInternal(COAFOR);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute CoaFor.
     * @param value value to set the CoaFor
     */
    public void setCoaFor(Integer value) {
        setAttributeInternal(COAFOR, value);
    }

    /**
     * Gets the attribute value for the attribute CoaId.
     * @return the CoaId
     */
    public Integer getCoaId() {
        return (Integer)getAttributeInternal(COAID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute CoaId.
     * @param value value to set the CoaId
     */
    public void setCoaId(Integer value) {
        setAttributeInternal(COAID, value);
    }

    /**
     * Gets the attribute value for the attribute DocId.
     * @return the DocId
     */
    public Long getDocId() {
        return (Long)getAttributeInternal(DOCID);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute DocId.
     * @param value value to set the DocId
     */
    public void setDocId(Long value) {
        setAttributeInternal(DOCID, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreate.
     * @return the UsrIdCreate
     */
    public Integer getUsrIdCreate() {
        return (Integer)getAttributeInternal(USRIDCREATE);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdCreate.
     * @param value value to set the UsrIdCreate
     */
    public void setUsrIdCreate(Integer value) {
        setAttributeInternal(USRIDCREATE, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdCreateDt.
     * @return the UsrIdCreateDt
     */
    public Timestamp getUsrIdCreateDt() {
        return (Timestamp)getAttributeInternal(USRIDCREATEDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdCreateDt.
     * @param value value to set the UsrIdCreateDt
     */
    public void setUsrIdCreateDt(Timestamp value) {
        setAttributeInternal(USRIDCREATEDT, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdMod.
     * @return the UsrIdMod
     */
    public Integer getUsrIdMod() {
        return (Integer)getAttributeInternal(USRIDMOD);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdMod.
     * @param value value to set the UsrIdMod
     */
    public void setUsrIdMod(Integer value) {
        setAttributeInternal(USRIDMOD, value);
    }

    /**
     * Gets the attribute value for the attribute UsrIdModDt.
     * @return the UsrIdModDt
     */
    public Timestamp getUsrIdModDt() {
        return (Timestamp)getAttributeInternal(USRIDMODDT);
    }

    /**
     * Sets <code>value</code> as the attribute value for the attribute UsrIdModDt.
     * @param value value to set the UsrIdModDt
     */
    public void setUsrIdModDt(Timestamp value) {
        setAttributeInternal(USRIDMODDT, value);
    }

    /**
     * @param index index of the attribute
     * @param attrDef Definition object for the attribute
     * @return the attribute value
     * @throws Exception
     */
    @Override
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indices in [firstIndex, count) go through the typed getters; for example, index 5
        // reaches getCoaFor(). Any other index falls back to the framework's default lookup.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            return AttributesEnum.staticValues()[index -
                                                 AttributesEnum.firstIndex()].get(this);
        }
        return super.getAttrInvokeAccessor(index, attrDef);
    }

    /**
     * @param index index of the attribute
     * @param value value to assign to the attribute
     * @param attrDef Definition object for the attribute
     * @throws Exception
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range test as the getter path. The return keeps an index this class handles from
        // also reaching the framework setter.
        if ((index >= AttributesEnum.firstIndex()) &&
            (index < AttributesEnum.count())) {
            AttributesEnum.staticValues()[index -
                                          AttributesEnum.firstIndex()].put(this,
                                                                           value);
            return;
        }
        super.setAttrInvokeAccessor(index, value, attrDef);
    }


    /**
     * Gets the association accessor attribute AppGrp.
     * @return the associated AppGrpEOImpl.
     */
    public AppGrpEOImpl getAppGrp() {
        return (AppGrpEOImpl)getAttributeInternal(APPGRP);
    }

    /**
     * Sets <code>value</code> as the associated entity AppGrpEOImpl.
     * @param value the associated AppGrpEOImpl
     */
    public void setAppGrp(AppGrpEOImpl value) {
        setAttributeInternal(APPGRP, value);
    }


    /**
     * AppItmGrpCoaEO
     */
    public AppItmGrpCoaEOImpl() {
    }


    /**
     * Creates a Key object based on given key constituents.
     * @return a Key object based on given key constituents.
     */
    public static Key createPrimaryKey(String cldId, Integer slocId,
                                       String hoOrgId, String grpId,
                                       Integer coaFor) {
        // The value order must stay cldId, slocId, hoOrgId, grpId, coaFor to match the key
        // attributes. OrgId and CoaId are not part of the key.
        return new Key(new Object[] { cldId, slocId, hoOrgId, grpId, coaFor });
    }

    /**
     * Returns the entity definition object.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Looks the definition up by its fully qualified name, so this string must change if the
        // entity is renamed or moved.
        return EntityDefImpl.findDefObject("brilalor.model.entities.AppItmGrpCoaEO");
    }

    @Override
    protected void create(AttributeList attributeList) {

        // The org id comes from the page flow scope of the current JSF request. Creating a row
        // outside a request fails with NullPointerException, because resolvEl uses the
        // FacesContext without a null check; a null scope value fails the same way.
        setOrgId(resolvEl("#{pageFlowScope.GLBL_APP_USR_ORG}"));
        // OrgId is set before the framework create runs with the supplied attribute list.
        super.create(attributeList);
    }

    @Override
    public void remove() {
        super.remove();
    }

    // Deliberately does nothing, so no row lock is taken.
    public void lock() {
    }

    /**
     * Evaluates an EL expression against the current FacesContext and returns the result as a
     * string. It needs an active request; a null expression value throws NullPointerException at
     * toString(). "N" is returned only if no ValueExpression is produced.
     */
    public String resolvEl(String data) {


        String msg="N";
        FacesContext fc = FacesContext.getCurrentInstance();

        Application app = fc.getApplication();

        ExpressionFactory elFactory = app.getExpressionFactory();

        ELContext elContext = fc.getELContext();

        ValueExpression valueExp = elFactory.createValueExpression(elContext, data, Object.class);

        if(valueExp!=null){
            msg=valueExp.getValue(elContext).toString();

        }
        return msg;

    }

    @Override
    protected void doDML(int operation, TransactionEvent e) {
        // Only updates are stamped here; inserts and deletes pass straight to the framework, and
        // UsrIdCreate is never set in this class.
        if(operation == DML_UPDATE) {

            // The page flow value must parse as an integer. Otherwise NumberFormatException is
            // thrown before any DML, and the update is not written.
            Integer userid =Integer.parseInt(resolvEl("#{pageFlowScope.GLBL_APP_USR}"));

            // Both stamps are set before super.doDML so they go out in the same UPDATE statement.
            // The time is taken from the application server's clock.
            setUsrIdModDt(new Timestamp(System.currentTimeMillis()));
            setUsrIdMod(userid);
        }
        
    super.doDML(operation, e);
    
    }

}
