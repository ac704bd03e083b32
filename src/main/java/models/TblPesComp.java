/*
 * Holds one named competency as a serializable bean, with creator and last modifier TblApplUser
 * references, creation and modify dates, and two sets linking it to TblPesEmployeeComp and
 * TblPesPosComp records. Besides the empty constructor, one takes just the name and one takes all
 * fields but id. No method stamps dates or users, so callers set creationDate, modifyDate and the
 * two user fields themselves.
 */
package models;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TblPesComp implements Serializable {

    private Long id;
    /**
     * Both user fields share the TblApplUser type, and the long constructor takes the creator
     * first, then the modifier.
     */
    private TblApplUser tblApplUserByCreatedBy;
    private TblApplUser tblApplUserByModifiedBy;
    private String compName;
    private Date creationDate;
    private Date modifyDate;
    /**
     * The sets start empty with initial capacity 0; the name-only constructor keeps them empty,
     * while the long constructor swaps in the caller's sets, which can be null.
     */
    private Set<TblPesEmployeeComp> tblPesEmployeeComps = new HashSet<TblPesEmployeeComp>(0);
    private Set<TblPesPosComp> tblPesPosComps = new HashSet<TblPesPosComp>(0);

    public TblPesComp() {
    }

    /**
     * Leaves id, both users and both dates null.
     */
    public TblPesComp(String compName) {
        this.compName = compName;
    }

    public TblPesComp(TblApplUser tblApplUserByCreatedBy, TblApplUser tblApplUserByModifiedBy, String compName, Date creationDate, Date modifyDate, Set<TblPesEmployeeComp> tblPesEmployeeComps, Set<TblPesPosComp> tblPesPosComps) {
        this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
        this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
        this.compName = compName;
        this.creationDate = creationDate;
        this.modifyDate = modifyDate;
        this.tblPesEmployeeComps = tblPesEmployeeComps;
        this.tblPesPosComps = tblPesPosComps;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TblApplUser getTblApplUserByCreatedBy() {
        return this.tblApplUserByCreatedBy;
    }

    public void setTblApplUserByCreatedBy(TblApplUser tblApplUserByCreatedBy) {
        this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
    }

    public TblApplUser getTblApplUserByModifiedBy() {
        return this.tblApplUserByModifiedBy;
    }

    public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
        this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
    }

    public String getCompName() {
        return this.compName;
    }

    public void setCompName(String compName) {
        this.compName = compName;
    }

    public Date getCreationDate() {
        return this.creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    public Date getModifyDate() {
        return this.modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }

    /**
     * Returns the live set; adding a TblPesEmployeeComp here does not set that child's tblPesComp
     * field.
     */
    public Set<TblPesEmployeeComp> getTblPesEmployeeComps() {
        return this.tblPesEmployeeComps;
    }

    public void setTblPesEmployeeComps(Set<TblPesEmployeeComp> tblPesEmployeeComps) {
        this.tblPesEmployeeComps = tblPesEmployeeComps;
    }

    public Set<TblPesPosComp> getTblPesPosComps() {
        return this.tblPesPosComps;
    }

    public void setTblPesPosComps(Set<TblPesPosComp> tblPesPosComps) {
        this.tblPesPosComps = tblPesPosComps;
    }

}
