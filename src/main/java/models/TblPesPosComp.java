/*
 * Links a TblEmployee to a TblPesComp, with audit fields recording the TblApplUser who created and
 * last modified the link, and when. Unlike TblPesManComp, it holds no TblPes reference and no
 * competence text of its own. Whatever describes the competence is reached only through the
 * TblPesComp reference.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblPesPosComp  implements Serializable {


     /**
      * No constructor assigns id, so it stays null until setId is called.
      */
     private Long id;
     private TblApplUser tblApplUserByCreatedBy;
     private TblApplUser tblApplUserByModifiedBy;
     private TblEmployee tblEmployee;
     private TblPesComp tblPesComp;
     private Date creationDate;
     private Date modifyDate;

    public TblPesPosComp() {
    }

	
    /**
     * Both audit users and both dates stay null.
     */
    public TblPesPosComp(TblEmployee tblEmployee, TblPesComp tblPesComp) {
        this.tblEmployee = tblEmployee;
        this.tblPesComp = tblPesComp;
    }
    /**
     * The two TblApplUser arguments come first and side by side, creator then modifier. Swapping
     * them compiles and silently reverses who is recorded. This order differs from TblPesManComp,
     * where the employee sits between them.
     */
    public TblPesPosComp(TblApplUser tblApplUserByCreatedBy, TblApplUser tblApplUserByModifiedBy, TblEmployee tblEmployee, TblPesComp tblPesComp, Date creationDate, Date modifyDate) {
       this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
       this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
       this.tblEmployee = tblEmployee;
       this.tblPesComp = tblPesComp;
       this.creationDate = creationDate;
       this.modifyDate = modifyDate;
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
    public TblEmployee getTblEmployee() {
        return this.tblEmployee;
    }
    
    public void setTblEmployee(TblEmployee tblEmployee) {
        this.tblEmployee = tblEmployee;
    }
    public TblPesComp getTblPesComp() {
        return this.tblPesComp;
    }
    
    public void setTblPesComp(TblPesComp tblPesComp) {
        this.tblPesComp = tblPesComp;
    }
    /**
     * Returns the held Date itself, so mutating it changes this link's creation date.
     */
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




}
