/*
 * Serializable bean for one past job of an employee: company, position, start and end dates, work
 * place, confirmation and notes, exposed through plain getters and setters.
 */
package models;

import java.util.Date;

public class TblEmployeeWorkexpreience implements java.io.Serializable {

	private Long id;
	/**
	 * Owning employee reference, which the setter replaces wholesale.
	 */
	private TblEmployee tblEmployee;
	private String companyName;
	private String position;
	/**
	 * Dates are stored as given. Nothing checks that endDate follows startDate, and endDate may
	 * stay null.
	 */
	private Date startDate;
	private Date endDate;
	private String workPlace;
	private Boolean confirmation;
	private String notes;

	public TblEmployeeWorkexpreience() {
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

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPosition() {
		return this.position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public Date getStartDate() {
		return this.startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return this.endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getWorkPlace() {
		return this.workPlace;
	}

	public void setWorkPlace(String workPlace) {
		this.workPlace = workPlace;
	}

	/**
	 * Boolean wrapper returned as stored; null means the flag was never set.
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
