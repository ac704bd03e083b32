/*
 * Holds one aim inside a TblPes record as a serializable bean: the parent TblPes, the employee and
 * manager TblEmployee references, the aim text, a due date, and separate results written by
 * employee and manager. The short constructor leaves both results null, and the long one sets them
 * too. Nothing here checks that the employee and manager match the ones on the parent TblPes.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblPesAim implements Serializable {

    private Long id;
    private TblPes tblPes;
    /**
     * Both people fields are TblEmployee, and the constructors take employee before manager;
     * swapping them compiles without error.
     */
    private TblEmployee tblEmployeeByEmployeeId;
    private TblEmployee tblEmployeeByManagerId;
    private String aim;
    /**
     * Stores the caller's Date object itself, not a copy.
     */
    private Date dueDate;
    /**
     * The two result strings are kept side by side so the employee's and the manager's text can
     * differ; setting one never touches the other.
     */
    private String resultByEmployee;
    private String resultByManager;

    public TblPesAim() {
    }

    public TblPesAim(TblPes tblPes, TblEmployee tblEmployeeByEmployeeId, TblEmployee tblEmployeeByManagerId, String aim, Date dueDate) {
        this.tblPes = tblPes;
        this.tblEmployeeByEmployeeId = tblEmployeeByEmployeeId;
        this.tblEmployeeByManagerId = tblEmployeeByManagerId;
        this.aim = aim;
        this.dueDate = dueDate;
    }

    public TblPesAim(TblPes tblPes, TblEmployee tblEmployeeByEmployeeId, TblEmployee tblEmployeeByManagerId, String aim, Date dueDate, String resultByEmployee, String resultByManager) {
        this.tblPes = tblPes;
        this.tblEmployeeByEmployeeId = tblEmployeeByEmployeeId;
        this.tblEmployeeByManagerId = tblEmployeeByManagerId;
        this.aim = aim;
        this.dueDate = dueDate;
        this.resultByEmployee = resultByEmployee;
        this.resultByManager = resultByManager;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TblPes getTblPes() {
        return this.tblPes;
    }

    /**
     * Only this field changes; the parent's tblPesAims set is not updated.
     */
    public void setTblPes(TblPes tblPes) {
        this.tblPes = tblPes;
    }

    public TblEmployee getTblEmployeeByEmployeeId() {
        return this.tblEmployeeByEmployeeId;
    }

    public void setTblEmployeeByEmployeeId(TblEmployee tblEmployeeByEmployeeId) {
        this.tblEmployeeByEmployeeId = tblEmployeeByEmployeeId;
    }

    public TblEmployee getTblEmployeeByManagerId() {
        return this.tblEmployeeByManagerId;
    }

    public void setTblEmployeeByManagerId(TblEmployee tblEmployeeByManagerId) {
        this.tblEmployeeByManagerId = tblEmployeeByManagerId;
    }

    public String getAim() {
        return this.aim;
    }

    public void setAim(String aim) {
        this.aim = aim;
    }

    public Date getDueDate() {
        return this.dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getResultByEmployee() {
        return this.resultByEmployee;
    }

    public void setResultByEmployee(String resultByEmployee) {
        this.resultByEmployee = resultByEmployee;
    }

    public String getResultByManager() {
        return this.resultByManager;
    }

    public void setResultByManager(String resultByManager) {
        this.resultByManager = resultByManager;
    }

}
