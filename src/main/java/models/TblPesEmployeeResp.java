/*
 * Holds one record that ties a TblPesResp to a TblPes and a TblEmployee, along with the
 * TblApplUser who created it, the one who last modified it, and the two dates. It is a mutable
 * bean: there is a no-argument constructor for filling fields one by one, plus two constructors
 * that set either the three links or everything except id. Getters and setters pass values through
 * unchanged, with no validation or derived state. Implementing Serializable lets it be written
 * with Java serialization, which also needs every non-null referenced object to be serializable.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblPesEmployeeResp  implements Serializable {


     /**
      * No constructor assigns id, so it stays null until setId is called.
      */
     private Long id;
     private TblApplUser tblApplUserByCreatedBy;
     private TblPesResp tblPesResp;
     private TblPes tblPes;
     private TblEmployee tblEmployee;
     private TblApplUser tblApplUserByModifiedBy;
     private Date creationDate;
     private Date modifyDate;

    public TblPesEmployeeResp() {
    }

	
    /**
     * Sets only the three links; both audit users and both dates stay null until their setters are
     * called.
     */
    public TblPesEmployeeResp(TblPesResp tblPesResp, TblPes tblPes, TblEmployee tblEmployee) {
        this.tblPesResp = tblPesResp;
        this.tblPes = tblPes;
        this.tblEmployee = tblEmployee;
    }
    /**
     * Creator is the first argument and modifier the fifth; both are TblApplUser, so swapping them
     * still compiles and silently records them the wrong way round. Dates are stored as given, not
     * copied.
     */
    public TblPesEmployeeResp(TblApplUser tblApplUserByCreatedBy, TblPesResp tblPesResp, TblPes tblPes, TblEmployee tblEmployee, TblApplUser tblApplUserByModifiedBy, Date creationDate, Date modifyDate) {
       this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
       this.tblPesResp = tblPesResp;
       this.tblPes = tblPes;
       this.tblEmployee = tblEmployee;
       this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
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
    public TblPes getTblPes() {
        return this.tblPes;
    }
    
    public void setTblPes(TblPes tblPes) {
        this.tblPes = tblPes;
    }
    public TblEmployee getTblEmployee() {
        return this.tblEmployee;
    }
    
    public void setTblEmployee(TblEmployee tblEmployee) {
        this.tblEmployee = tblEmployee;
    }
    public TblApplUser getTblApplUserByModifiedBy() {
        return this.tblApplUserByModifiedBy;
    }
    
    public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
        this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
    }
    /**
     * Returns the held Date itself, so mutating the result changes this record's creation date
     * too.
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
