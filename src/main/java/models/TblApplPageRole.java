/*
 * Serializable bean tying a role to a page with a Boolean flag, plus the creating and modifying
 * users and their dates. Setters and constructors keep the passed references as they are, and
 * setting the page or role here does not place this object in TblApplPage's tblApplPageRoles set.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblApplPageRole implements Serializable {

	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplRoles tblApplRoles;
	private TblApplPage tblApplPage;
	private TblApplUser tblApplUserByModifiedBy;
	/**
	 * This is a wrapper type, so besides true and false it may be null, which is its value after
	 * the no-argument constructor.
	 */
	private Boolean value;
	private Date createdDate;
	private Date modifyDate;

	public TblApplPageRole() {
	}

	/**
	 * Takes the role before the page; the audit users and dates start null.
	 */
	public TblApplPageRole(TblApplRoles tblApplRoles, TblApplPage tblApplPage, Boolean value) {
		this.tblApplRoles = tblApplRoles;
		this.tblApplPage = tblApplPage;
		this.value = value;
	}

	public TblApplPageRole(TblApplUser tblApplUserByCreatedBy,
			TblApplRoles tblApplRoles, TblApplPage tblApplPage,
			TblApplUser tblApplUserByModifiedBy, Boolean value, Date createdDate,
			Date modifyDate) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplRoles = tblApplRoles;
		this.tblApplPage = tblApplPage;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.value = value;
		this.createdDate = createdDate;
		this.modifyDate = modifyDate;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public void setTblApplRoles(TblApplRoles tblApplRoles) {
		this.tblApplRoles = tblApplRoles;
	}

	public TblApplPage getTblApplPage() {
		return this.tblApplPage;
	}

	public void setTblApplPage(TblApplPage tblApplPage) {
		this.tblApplPage = tblApplPage;
	}

	public TblApplUser getTblApplUserByModifiedBy() {
		return this.tblApplUserByModifiedBy;
	}

	public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
	}

	/**
	 * Callers who unbox the result must handle null, or they get a NullPointerException.
	 */
	public Boolean isValue() {
		return this.value;
	}

	public void setValue(Boolean value) {
		this.value = value;
	}

	public Date getCreatedDate() {
		return this.createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public Date getModifyDate() {
		return this.modifyDate;
	}

	/**
	 * Stores the given Date object itself, so changing that object afterwards changes this bean's
	 * modify date.
	 */
	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

}
