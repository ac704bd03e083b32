/*
 * Holds one aim text with its due date for a TblEmployeeProjects record, plus who created and last
 * modified it and when, as a plain mutable Serializable bean. Values enter through a constructor
 * or the setters and come back unchanged from the matching getters, with no checks or defaults.
 */
package models;

import java.io.Serializable;
import java.util.Date;

/**
 * TblPesProjectAim entity.
 */

public class TblPesProjectAim implements Serializable {

	// Fields

	private Long id;
	/**
	 * Creator and modifier users are filled only by the full constructor or their setters; the
	 * minimal constructor leaves both null.
	 */
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplUser tblApplUserByModifiedBy;
	private TblEmployeeProjects tblEmployeeProjects;
	private String aim;
	private Date dueDate;
	private Date creationDate;
	private Date modifyDate;

	// Constructors

	/** default constructor */
	public TblPesProjectAim() {
	}

	/** minimal constructor */
	public TblPesProjectAim(TblEmployeeProjects tblEmployeeProjects,
			String aim, Date dueDate) {
		// Only these three fields are set here, so id, both users and both timestamps stay null.
		this.tblEmployeeProjects = tblEmployeeProjects;
		this.aim = aim;
		this.dueDate = dueDate;
	}

	/** full constructor */
	public TblPesProjectAim(TblApplUser tblApplUserByCreatedBy,
			TblApplUser tblApplUserByModifiedBy,
			TblEmployeeProjects tblEmployeeProjects, String aim, Date dueDate,
			Date creationDate, Date modifyDate) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.tblEmployeeProjects = tblEmployeeProjects;
		this.aim = aim;
		this.dueDate = dueDate;
		this.creationDate = creationDate;
		this.modifyDate = modifyDate;
	}

	// Property accessors

	public Long getId() {
		return this.id;
	}

	/**
	 * Neither constructor assigns id, so this setter is the only way it gets a value.
	 */
	public void setId(Long id) {
		this.id = id;
	}

	public TblApplUser getTblApplUserByCreatedBy() {
		return this.tblApplUserByCreatedBy;
	}

	public void setTblApplUserByCreatedBy(TblApplUser tblApplUserByCreatedBy) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
	}

	public TblApplUser getTblApplUserByModifiedBy() {
		return this.tblApplUserByModifiedBy;
	}

	public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
	}

	public TblEmployeeProjects getTblEmployeeProjects() {
		return this.tblEmployeeProjects;
	}

	public void setTblEmployeeProjects(
			TblEmployeeProjects tblEmployeeProjects) {
		this.tblEmployeeProjects = tblEmployeeProjects;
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

	/**
	 * The caller's Date object is stored as is, so later changes to that object show through
	 * getDueDate.
	 */
	public void setDueDate(Date dueDate) {
		this.dueDate = dueDate;
	}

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
