/*
 * Holds one project record of an employee as a serializable bean: the owning TblEmployee, project
 * id, name, position, start and finish dates, string completed and notes fields, two Boolean
 * flags, and two sets of related TblPes and TblPesProjectAim objects. The two field constructors
 * differ only in whether completed, finish, notes and the sets are supplied. Every accessor reads
 * or replaces a field directly, with no validation and no check that start comes before finish.
 */
package models;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TblEmployeeProjects implements Serializable {

    private Long id;
    private TblEmployee tblEmployee;
    private String projectid;
    private String name;
    /**
     * Setters and constructors store the caller's Date reference itself, so changing that Date
     * object afterwards also changes start or finish here.
     */
    private Date start;
    private String position;
    private String completed;
    private Date finish;
    private Boolean tubitak;
    private Boolean confirmation;
    private String notes;
    /**
     * Both sets start empty with initial capacity 0, so their getters return a non-null set unless
     * null is passed to the long constructor or a setter.
     */
    private Set<TblPes> tblPeses = new HashSet<TblPes>(0);
    private Set<TblPesProjectAim> tblPesProjectAims = new HashSet<TblPesProjectAim>(0);

    public TblEmployeeProjects() {
    }

    /**
     * Leaves id, completed, finish and notes null and keeps the empty sets created at the field
     * declarations.
     */
    public TblEmployeeProjects(TblEmployee tblEmployee, String projectid, String name, Date start, String position, Boolean tubitak, Boolean confirmation) {
        this.tblEmployee = tblEmployee;
        this.projectid = projectid;
        this.name = name;
        this.start = start;
        this.position = position;
        this.tubitak = tubitak;
        this.confirmation = confirmation;
    }

    /**
     * Assigns the passed sets by reference in place of the empty defaults; a null argument leaves
     * that set field null.
     */
    public TblEmployeeProjects(TblEmployee tblEmployee, String projectid, String name, Date start, String position, String completed, Date finish, Boolean tubitak, Boolean confirmation, String notes, Set<TblPes> tblPeses, Set<TblPesProjectAim> tblPesProjectAims) {
        this.tblEmployee = tblEmployee;
        this.projectid = projectid;
        this.name = name;
        this.start = start;
        this.position = position;
        this.completed = completed;
        this.finish = finish;
        this.tubitak = tubitak;
        this.confirmation = confirmation;
        this.notes = notes;
        this.tblPeses = tblPeses;
        this.tblPesProjectAims = tblPesProjectAims;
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

    public String getProjectid() {
        return this.projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getStart() {
        return this.start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public String getPosition() {
        return this.position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompleted() {
        return this.completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public Date getFinish() {
        return this.finish;
    }

    public void setFinish(Date finish) {
        this.finish = finish;
    }

    public Boolean isTubitak() {
        return this.tubitak;
    }

    public void setTubitak(Boolean tubitak) {
        this.tubitak = tubitak;
    }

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

    /**
     * Returns the live set, so adding or removing through the result changes this object's
     * collection.
     */
    public Set<TblPes> getTblPeses() {
        return this.tblPeses;
    }

    public void setTblPeses(Set<TblPes> tblPeses) {
        this.tblPeses = tblPeses;
    }

    public Set<TblPesProjectAim> getTblPesProjectAims() {
        return this.tblPesProjectAims;
    }

    public void setTblPesProjectAims(Set<TblPesProjectAim> tblPesProjectAims) {
        this.tblPesProjectAims = tblPesProjectAims;
    }
    
}
