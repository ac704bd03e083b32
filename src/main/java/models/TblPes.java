/*
 * Holds one TblPes record as a serializable bean that ties an employee, a manager and a
 * TblEmployeeProjects entry to a term, free-text fields and two confirmation flags, and owns six
 * sets of child records such as aims and competency links. Objects are created empty, with the
 * five fields the short constructor takes, or with everything but id. All accessors read or
 * replace fields directly: nothing checks that termStart precedes termEnd, that the two
 * TblEmployee references differ, or that children point back to this object.
 */
package models;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TblPes implements Serializable {

    private Long id;
    /**
     * Two fields share the TblEmployee type, one for the employee and one for the manager, and
     * both constructors take them with the project between them; swapping the arguments compiles
     * and silently inverts the roles.
     */
    private TblEmployee tblEmployeeByEmployeeid;
    private TblEmployeeProjects tblEmployeeProjects;
    private TblEmployee tblEmployeeByManagerid;
    /**
     * All Date fields keep the reference the caller passed, so mutating that Date afterwards
     * changes this record too.
     */
    private Date positionStart;
    private Date date;
    private Date termStart;
    private Date termEnd;
    private String evaluation;
    private String personalOpenion;
    private String improvement;
    /**
     * Stored separately from the two Boolean confirmations; no method here sets it when either
     * flag changes.
     */
    private Date confirmaitonDate;
    /**
     * Null until set, since both flags are wrappers; getConfirmationByEmployee and
     * getConfirmationByManager return them as they are.
     */
    private Boolean confirmationByEmployee;
    private Boolean confirmationByManager;
    /**
     * Each child set starts empty with initial capacity 0, so a record built by the empty or short
     * constructor returns empty, non-null sets.
     */
    private Set<TblPesEmployeeComp> tblPesEmployeeComps = new HashSet<TblPesEmployeeComp>(0);
    private Set<TblPesAim> tblPesAims = new HashSet<TblPesAim>(0);
    private Set<TblPesManResp> tblPesManResps = new HashSet<TblPesManResp>(0);
    private Set<TblPesManComp> tblPesManComps = new HashSet<TblPesManComp>(0);
    private Set<TblPesEmployeeResp> tblPesEmployeeResps = new HashSet<TblPesEmployeeResp>(0);
    private Set<TblPesEvaluationForm> tblPesEvaluationForms = new HashSet<TblPesEvaluationForm>(0);

    public TblPes() {
    }

    /**
     * Fills employee, project, manager, positionStart and termStart; date, termEnd, the text
     * fields, the confirmation data and id stay null, and the six sets stay empty.
     */
    public TblPes(TblEmployee tblEmployeeByEmployeeid, TblEmployeeProjects tblEmployeeProjects, TblEmployee tblEmployeeByManagerid, Date positionStart, Date termStart) {
        this.tblEmployeeByEmployeeid = tblEmployeeByEmployeeid;
        this.tblEmployeeProjects = tblEmployeeProjects;
        this.tblEmployeeByManagerid = tblEmployeeByManagerid;
        this.positionStart = positionStart;
        this.termStart = termStart;
    }

    /**
     * Takes everything but id; the six sets are stored by reference rather than copied, so later
     * changes to the caller's sets show up here, and a null argument leaves that set field null.
     */
    public TblPes(TblEmployee tblEmployeeByEmployeeid, TblEmployeeProjects tblEmployeeProjects, TblEmployee tblEmployeeByManagerid, Date positionStart, Date date, Date termStart, Date termEnd, String evaluation, String personalOpenion, String improvement, Date confirmaitonDate, Boolean confirmationByEmployee, Boolean confirmationByManager, Set<TblPesEmployeeComp> tblPesEmployeeComps, Set<TblPesAim> tblPesAims, Set<TblPesManResp> tblPesManResps, Set<TblPesManComp> tblPesManComps, Set<TblPesEmployeeResp> tblPesEmployeeResps, Set<TblPesEvaluationForm> tblPesEvaluationForms) {
        this.tblEmployeeByEmployeeid = tblEmployeeByEmployeeid;
        this.tblEmployeeProjects = tblEmployeeProjects;
        this.tblEmployeeByManagerid = tblEmployeeByManagerid;
        this.positionStart = positionStart;
        this.date = date;
        this.termStart = termStart;
        this.termEnd = termEnd;
        this.evaluation = evaluation;
        this.personalOpenion = personalOpenion;
        this.improvement = improvement;
        this.confirmaitonDate = confirmaitonDate;
        this.confirmationByEmployee = confirmationByEmployee;
        this.confirmationByManager = confirmationByManager;
        this.tblPesEmployeeComps = tblPesEmployeeComps;
        this.tblPesAims = tblPesAims;
        this.tblPesManResps = tblPesManResps;
        this.tblPesManComps = tblPesManComps;
        this.tblPesEmployeeResps = tblPesEmployeeResps;
        this.tblPesEvaluationForms = tblPesEvaluationForms;
    }

    /**
     * id is never set by a constructor; it is null until setId is called.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public TblEmployee getTblEmployeeByEmployeeid() {
        return this.tblEmployeeByEmployeeid;
    }

    public void setTblEmployeeByEmployeeid(TblEmployee tblEmployeeByEmployeeid) {
        this.tblEmployeeByEmployeeid = tblEmployeeByEmployeeid;
    }

    public TblEmployeeProjects getTblEmployeeProjects() {
        return this.tblEmployeeProjects;
    }

    public void setTblEmployeeProjects(TblEmployeeProjects tblEmployeeProjects) {
        this.tblEmployeeProjects = tblEmployeeProjects;
    }

    public TblEmployee getTblEmployeeByManagerid() {
        return this.tblEmployeeByManagerid;
    }

    public void setTblEmployeeByManagerid(TblEmployee tblEmployeeByManagerid) {
        this.tblEmployeeByManagerid = tblEmployeeByManagerid;
    }

    public Date getPositionStart() {
        return this.positionStart;
    }

    public void setPositionStart(Date positionStart) {
        this.positionStart = positionStart;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getTermStart() {
        return this.termStart;
    }

    public void setTermStart(Date termStart) {
        this.termStart = termStart;
    }

    public Date getTermEnd() {
        return this.termEnd;
    }

    public void setTermEnd(Date termEnd) {
        this.termEnd = termEnd;
    }

    public String getEvaluation() {
        return this.evaluation;
    }

    public void setEvaluation(String evaluation) {
        this.evaluation = evaluation;
    }

    public String getPersonalOpenion() {
        return this.personalOpenion;
    }

    public void setPersonalOpenion(String personalOpenion) {
        this.personalOpenion = personalOpenion;
    }

    public String getImprovement() {
        return this.improvement;
    }

    public void setImprovement(String improvement) {
        this.improvement = improvement;
    }

    public Date getConfirmaitonDate() {
        return this.confirmaitonDate;
    }

    public void setConfirmaitonDate(Date confirmaitonDate) {
        this.confirmaitonDate = confirmaitonDate;
    }

    public Boolean getConfirmationByEmployee() {
        return this.confirmationByEmployee;
    }

    public void setConfirmationByEmployee(Boolean confirmationByEmployee) {
        this.confirmationByEmployee = confirmationByEmployee;
    }

    public Boolean getConfirmationByManager() {
        return this.confirmationByManager;
    }

    public void setConfirmationByManager(Boolean confirmationByManager) {
        this.confirmationByManager = confirmationByManager;
    }

    /**
     * Getters for the child sets return the live collection; adding a TblPesEmployeeComp here does
     * not set that child's tblPes field, so the caller has to set both sides if they should match.
     */
    public Set<TblPesEmployeeComp> getTblPesEmployeeComps() {
        return this.tblPesEmployeeComps;
    }

    public void setTblPesEmployeeComps(Set<TblPesEmployeeComp> tblPesEmployeeComps) {
        this.tblPesEmployeeComps = tblPesEmployeeComps;
    }

    public Set<TblPesAim> getTblPesAims() {
        return this.tblPesAims;
    }

    public void setTblPesAims(Set<TblPesAim> tblPesAims) {
        this.tblPesAims = tblPesAims;
    }

    public Set<TblPesManResp> getTblPesManResps() {
        return this.tblPesManResps;
    }

    public void setTblPesManResps(Set<TblPesManResp> tblPesManResps) {
        this.tblPesManResps = tblPesManResps;
    }

    public Set<TblPesManComp> getTblPesManComps() {
        return this.tblPesManComps;
    }

    public void setTblPesManComps(Set<TblPesManComp> tblPesManComps) {
        this.tblPesManComps = tblPesManComps;
    }

    public Set<TblPesEmployeeResp> getTblPesEmployeeResps() {
        return this.tblPesEmployeeResps;
    }

    public void setTblPesEmployeeResps(Set<TblPesEmployeeResp> tblPesEmployeeResps) {
        this.tblPesEmployeeResps = tblPesEmployeeResps;
    }

    public Set<TblPesEvaluationForm> getTblPesEvaluationForms() {
        return this.tblPesEvaluationForms;
    }

    /**
     * Replacing a set detaches the old collection object from this record; anyone still holding
     * the old set no longer changes this record through it.
     */
    public void setTblPesEvaluationForms(Set<TblPesEvaluationForm> tblPesEvaluationForms) {
        this.tblPesEvaluationForms = tblPesEvaluationForms;
    }
}
