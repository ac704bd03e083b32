/*
 * Serializable bean that pairs a function with a role and a Boolean flag, and records the creating
 * and modifying users and their dates. It holds no logic: each setter and constructor stores the
 * reference it is given, so callers share the Date and related objects rather than copies.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblApplFuncRoleEdit implements Serializable {

	/**
	 * Only setId assigns it; both constructors that take arguments leave it null.
	 */
	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplFunctions tblApplFunctions;
	private TblApplRoles tblApplRoles;
	private TblApplUser tblApplUserByModifiedBy;
	private Boolean value;
	private Date creationDate;
	private Date modifyDate;

	public TblApplFuncRoleEdit() {
	}

	/**
	 * Leaves the two audit users and both dates null for the caller to fill in.
	 */
	public TblApplFuncRoleEdit(TblApplFunctions tblApplFunctions, TblApplRoles tblApplRoles, Boolean value) {
		this.tblApplFunctions = tblApplFunctions;
		this.tblApplRoles = tblApplRoles;
		this.value = value;
	}

	/**
	 * The creating and modifying users sit in separate positions around the function and role;
	 * swapping those two arguments still compiles but records the users the other way round.
	 */
	public TblApplFuncRoleEdit(TblApplUser tblApplUserByCreatedBy,
			TblApplFunctions tblApplFunctions, TblApplRoles tblApplRoles,
			TblApplUser tblApplUserByModifiedBy, Boolean value, Date creationDate,
			Date modifyDate) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplFunctions = tblApplFunctions;
		this.tblApplRoles = tblApplRoles;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.value = value;
		this.creationDate = creationDate;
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

	public TblApplFunctions getTblApplFunctions() {
		return this.tblApplFunctions;
	}

	public void setTblApplFunctions(TblApplFunctions tblApplFunctions) {
		this.tblApplFunctions = tblApplFunctions;
	}

	public TblApplRoles getTblApplRoles() {
		return this.tblApplRoles;
	}

	public void setTblApplRoles(TblApplRoles tblApplRoles) {
		this.tblApplRoles = tblApplRoles;
	}

	public TblApplUser getTblApplUserByModifiedBy() {
		return this.tblApplUserByModifiedBy;
	}

	public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
	}

	/**
	 * Returns the wrapper, which is null when never set, so unboxing it to boolean without a check
	 * throws NullPointerException.
	 */
	public Boolean isValue() {
		return this.value;
	}

	public void setValue(Boolean value) {
		this.value = value;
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
