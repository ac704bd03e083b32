/*
 * Links one TblApplUser to one TblApplRoles, and records who created and last modified the link
 * and when. Its fields are read and replaced only through getters and setters that do no checks.
 * TblApplRoles keeps a set of these links, but setting the role here does not add this object to
 * that set, so callers keep both sides in step.
 */
package models;

import java.util.Date;

public class TblApplUserRole implements java.io.Serializable {

	/**
	 * Every constructor leaves the id null; only setId assigns it.
	 */
	private Long id;
	private TblApplUser tblApplUserByUserId;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplRoles tblApplRoles;
	private TblApplUser tblApplUserByModifiedBy;
	private Date creationDate;
	private Date modifyDate;

	public TblApplUserRole() {
	}

	/**
	 * Sets just the user and the role; the creator, the modifier and both dates stay null until
	 * their setters run.
	 */
	public TblApplUserRole(TblApplUser tblApplUserByUserId, TblApplRoles tblApplRoles) {
		this.tblApplUserByUserId = tblApplUserByUserId;
		this.tblApplRoles = tblApplRoles;
	}

	public TblApplUserRole(TblApplUser tblApplUserByUserId, TblApplUser tblApplUserByCreatedBy, TblApplRoles tblApplRoles,
			TblApplUser tblApplUserByModifiedBy, Date creationDate, Date modifyDate) {
		this.tblApplUserByUserId = tblApplUserByUserId;
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplRoles = tblApplRoles;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.creationDate = creationDate;
		this.modifyDate = modifyDate;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TblApplUser getTblApplUserByUserId() {
		return this.tblApplUserByUserId;
	}

	public void setTblApplUserByUserId(TblApplUser tblApplUserByUserId) {
		this.tblApplUserByUserId = tblApplUserByUserId;
	}

	public TblApplUser getTblApplUserByCreatedBy() {
		return this.tblApplUserByCreatedBy;
	}

	public void setTblApplUserByCreatedBy(TblApplUser tblApplUserByCreatedBy) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
	}

	public TblApplRoles getTblApplRoles() {
		return this.tblApplRoles;
	}

	/**
	 * Replaces only the role reference; the user-role sets of the old and new roles are left as
	 * they were.
	 */
	public void setTblApplRoles(TblApplRoles tblApplRoles) {
		this.tblApplRoles = tblApplRoles;
	}

	public TblApplUser getTblApplUserByModifiedBy() {
		return this.tblApplUserByModifiedBy;
	}

	public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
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
