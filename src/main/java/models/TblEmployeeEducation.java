/*
 * Serializable bean for one education entry of an employee: degree id, institution, department,
 * thesis, a still-studying flag, entrance and graduation dates, confirmation and notes. The fields
 * are independent, and setting one never updates another.
 */
package models;

import java.util.Date;

public class TblEmployeeEducation implements java.io.Serializable {

	private Long id;
	private TblEmployee tblEmployee;
	/**
	 * Kept as a String identifier; this class does not resolve it to a degree.
	 */
	private String degreeid;
	private String institution;
	private String department;
	private String thesis;
	/**
	 * Nothing ties this flag to graduationdate: both may be set, or neither.
	 */
	private Boolean stillstudying;
	private Date entrancedate;
	/**
	 * No ordering between entrancedate and graduationdate is checked.
	 */
	private Date graduationdate;
	private Boolean confirmation;
	private String notes;

	/**
	 * Leaves every field null.
	 */
	public TblEmployeeEducation() {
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

	public String getDegreeid() {
		return this.degreeid;
	}

	public void setDegreeid(String degreeid) {
		this.degreeid = degreeid;
	}

	public String getInstitution() {
		return this.institution;
	}

	public void setInstitution(String institution) {
		this.institution = institution;
	}

	public String getDepartment() {
		return this.department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getThesis() {
		return this.thesis;
	}

	public void setThesis(String thesis) {
		this.thesis = thesis;
	}

	/**
	 * Returns the Boolean wrapper, which is null until set; unboxing null throws
	 * NullPointerException.
	 */
	public Boolean isStillstudying() {
		return this.stillstudying;
	}

	public void setStillstudying(Boolean stillstudying) {
		this.stillstudying = stillstudying;
	}

	public Date getEntrancedate() {
		return this.entrancedate;
	}

	public void setEntrancedate(Date entrancedate) {
		this.entrancedate = entrancedate;
	}

	public Date getGraduationdate() {
		return this.graduationdate;
	}

	public void setGraduationdate(Date graduationdate) {
		this.graduationdate = graduationdate;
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

}
