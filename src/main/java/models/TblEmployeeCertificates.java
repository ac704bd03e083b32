/*
 * Serializable bean for one certificate of an employee: provider, name, date, a confirmation flag
 * and notes, each with a plain getter and setter.
 */
package models;

import java.util.Date;

public class TblEmployeeCertificates implements java.io.Serializable {

	private Long id;
	private TblEmployee tblEmployee;
	private String provider;
	private String name;
	/**
	 * The same Date object is stored and returned, with no copy.
	 */
	private Date date;
	private Boolean confirmation;
	private String notes;

	public TblEmployeeCertificates() {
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

	public String getProvider() {
		return this.provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getDate() {
		return this.date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/**
	 * Exposed as getConfirmation, whereas the attachment, education, training and work-experience
	 * beans use isConfirmation. Code that resolves accessors by name must use this form.
	 */
	public Boolean getConfirmation() {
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
