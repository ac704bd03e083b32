/*
 * Serializable bean for one training an employee took: name, provider, location, start and finish
 * dates, a duration string, confirmation and notes, all with plain accessors.
 */
package models;

import java.util.Date;

public class TblEmployeeTrainings implements java.io.Serializable {

	private Long id;
	/**
	 * Link back to the owning employee; it may be null.
	 */
	private TblEmployee tblEmployee;
	private String name;
	private String provider;
	private String location;
	/**
	 * start and finish are independent Dates; no check keeps finish after start.
	 */
	private Date start;
	private Date finish;
	/**
	 * Free text set by callers and not computed from start and finish, so it can disagree with
	 * them.
	 */
	private String duration;
	private Boolean confirmation;
	private String notes;

	public TblEmployeeTrainings() {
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

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProvider() {
		return this.provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public Date getStart() {
		return this.start;
	}

	public void setStart(Date start) {
		this.start = start;
	}

	public Date getFinish() {
		return this.finish;
	}

	public void setFinish(Date finish) {
		this.finish = finish;
	}

	public String getDuration() {
		return this.duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	/**
	 * Returns the wrapper, which is null until set; unboxing null throws NullPointerException.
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
