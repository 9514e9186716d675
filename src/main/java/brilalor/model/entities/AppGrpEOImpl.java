package brilalor.model.entities;

import oracle.jbo.server.EntityImpl;

/**
 * Entity for one item group, keyed by CldId, SlocId, HoOrgId and GrpId. It is the group that each
 * AppItmGrpCoaEOImpl row reaches through its AppGrp association accessor.
 */
public class AppGrpEOImpl extends EntityImpl {
    /**
     * AppGrpEO
     */
    public AppGrpEOImpl() {
    }
}
