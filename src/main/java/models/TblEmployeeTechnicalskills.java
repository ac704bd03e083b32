/*
 * Holds one technical skill of an employee as a serializable bean: the owning TblEmployee, string
 * ids for skill name and level, a Boolean confirmation flag and free notes. The two field
 * constructors differ only in notes, which the shorter one leaves null.
 */
package models;

import java.io.Serializable;

public class TblEmployeeTechnicalskills implements Serializable {

    /**
     * No constructor sets id; it stays null until setId is called.
     */
    private Long id;
    private TblEmployee tblEmployee;
    private String nameid;
    private String levelid;
    private Boolean confirmation;
    private String notes;

    public TblEmployeeTechnicalskills() {
    }

    /**
     * Leaves notes and id null; the next constructor is the same plus notes.
     */
    public TblEmployeeTechnicalskills(TblEmployee tblEmployee, String nameid, String levelid, Boolean confirmation) {
        this.tblEmployee = tblEmployee;
        this.nameid = nameid;
        this.levelid = levelid;
        this.confirmation = confirmation;
    }

    public TblEmployeeTechnicalskills(TblEmployee tblEmployee, String nameid, String levelid, Boolean confirmation, String notes) {
        this.tblEmployee = tblEmployee;
        this.nameid = nameid;
        this.levelid = levelid;
        this.confirmation = confirmation;
        this.notes = notes;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TblEmployee getTblEmployee() {
        return this.tblEmployee;
    }

    public void setTblEmployee(TblEmployee tblEmployee) {
        this.tblEmployee = tblEmployee;
    }

    public String getNameid() {
        return this.nameid;
    }

    public void setNameid(String nameid) {
        this.nameid = nameid;
    }

    public String getLevelid() {
        return this.levelid;
    }

    public void setLevelid(String levelid) {
        this.levelid = levelid;
    }

    /**
     * Returns the Boolean wrapper, which is null unless a constructor or setter supplied a value;
     * unboxing a null result throws NullPointerException.
     */
    public Boolean isConfirmation() {
        return this.confirmation;
    }

    public void setConfirmation(Boolean confirmation) {
        this.confirmation = confirmation;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

}
