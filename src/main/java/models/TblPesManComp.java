/*
 * Holds one competence entry, as a String, for a TblEmployee within a TblPes. Audit fields name
 * the TblApplUser who created and last modified it, with the matching dates. It is a mutable bean:
 * values come in through constructors or setters and go out unchanged through getters, with no
 * validation or derived state.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblPesManComp  implements Serializable {


     /**
      * No constructor assigns id, so it stays null until setId is called.
      */
     private Long id;
     private TblApplUser tblApplUserByCreatedBy;
     private TblPes tblPes;
     private TblEmployee tblEmployee;
     private TblApplUser tblApplUserByModifiedBy;
     private String competence;
     private Date creationDate;
     private Date modifyDate;

    public TblPesManComp() {
    }

	
    /**
     * Leaves both audit users and both dates null; set them separately when they are needed.
     */
    public TblPesManComp(TblPes tblPes, TblEmployee tblEmployee, String competence) {
        this.tblPes = tblPes;
        this.tblEmployee = tblEmployee;
        this.competence = competence;
    }
    /**
     * Creator comes first and modifier fourth; both are TblApplUser, so swapping them compiles.
     * Nothing checks that modifyDate is at or after creationDate.
     */
    public TblPesManComp(TblApplUser tblApplUserByCreatedBy, TblPes tblPes, TblEmployee tblEmployee, TblApplUser tblApplUserByModifiedBy, String competence, Date creationDate, Date modifyDate) {
       this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
       this.tblPes = tblPes;
       this.tblEmployee = tblEmployee;
       this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
       this.competence = competence;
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
    public String getCompetence() {
        return this.competence;
    }
    
    public void setCompetence(String competence) {
        this.competence = competence;
    }
    /**
     * Returns the held Date itself, so mutating the result also changes this entry's creation
     * date.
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
