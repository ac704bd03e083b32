/*
 * Links a TblEmployee to a TblPesResp, with the creator, modifier and both dates for audit. It has
 * no TblPes reference, unlike TblPesEmployeeResp, which ties the same TblPesResp and TblEmployee
 * types to a TblPes as well. Values pass through getters and setters unchanged.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblPesPosResp  implements Serializable {


     /**
      * No constructor assigns id, so it stays null until setId is called.
      */
     private Long id;
     private TblApplUser tblApplUserByCreatedBy;
     private TblPesResp tblPesResp;
     private TblApplUser tblApplUserByModifiedBy;
     private TblEmployee tblEmployee;
     private Date creationDate;
     private Date modifyDate;

    public TblPesPosResp() {
    }

	
    /**
     * Both audit users and both dates stay null.
     */
    public TblPesPosResp(TblPesResp tblPesResp, TblEmployee tblEmployee) {
        this.tblPesResp = tblPesResp;
        this.tblEmployee = tblEmployee;
    }
    /**
     * The order is creator, TblPesResp, modifier, employee, then dates. The modifier comes before
     * the employee here, while TblPesEmployeeResp puts it after; the types differ, so a mix-up
     * fails to compile, but swapping creator and modifier does not.
     */
    public TblPesPosResp(TblApplUser tblApplUserByCreatedBy, TblPesResp tblPesResp, TblApplUser tblApplUserByModifiedBy, TblEmployee tblEmployee, Date creationDate, Date modifyDate) {
       this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
       this.tblPesResp = tblPesResp;
       this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
       this.tblEmployee = tblEmployee;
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
    public TblPesResp getTblPesResp() {
        return this.tblPesResp;
    }
    
    public void setTblPesResp(TblPesResp tblPesResp) {
        this.tblPesResp = tblPesResp;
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
    /**
     * Returns the held Date itself, not a copy.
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
