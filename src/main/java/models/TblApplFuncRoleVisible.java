/*
 * Serializable bean linking a function to a role with a Boolean flag, plus who created and last
 * modified it and when. It does nothing beyond storing and returning the references it receives,
 * so mutating a Date passed in also changes the bean. Its shape matches TblApplFuncRoleEdit,
 * except that its creation timestamp property is named createdDate rather than creationDate.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblApplFuncRoleVisible implements Serializable {

	/**
	 * No constructor sets it; it stays null until setId is called.
	 */
	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplFunctions tblApplFunctions;
	private TblApplRoles tblApplRoles;
	private TblApplUser tblApplUserByModifiedBy;
	private Boolean value;
	private Date createdDate;
	private Date modifyDate;

	public TblApplFuncRoleVisible() {
	}

	/**
	 * Short form: the two audit users and both dates start null.
	 */
	public TblApplFuncRoleVisible(TblApplFunctions tblApplFunctions, TblApplRoles tblApplRoles, Boolean value) {
		this.tblApplFunctions = tblApplFunctions;
		this.tblApplRoles = tblApplRoles;
		this.value = value;
	}

	/**
	 * Argument order is created-by user, function, role, modified-by user, flag, created date,
	 * modify date; the two user parameters and the two Date parameters share types, so a swap
	 * still compiles.
	 */
	public TblApplFuncRoleVisible(TblApplUser tblApplUserByCreatedBy,
			TblApplFunctions tblApplFunctions, TblApplRoles tblApplRoles,
			TblApplUser tblApplUserByModifiedBy, Boolean value, Date createdDate,
			Date modifyDate) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplFunctions = tblApplFunctions;
		this.tblApplRoles = tblApplRoles;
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
	 * May return null, since value is a wrapper and the no-argument constructor never sets it.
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

	public void setModifyDate(Date modifyDate) {
		this.modifyDate = modifyDate;
	}

}
