/*
 * Holds a named role, who created and last modified it and when, plus four sets of
 * TblApplFuncRoleVisible, TblApplPageRole, TblApplUserRole and TblApplFuncRoleEdit objects tied to
 * it. Each field has a getter and setter that read or replace it without any check, and the class
 * is Serializable so a role can be written out whole. Nothing here keeps the user-role set in step
 * with the role that each TblApplUserRole points to; callers must update both sides.
 */
package models;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TblApplRoles implements java.io.Serializable {

	/**
	 * No constructor sets the id, so it stays null until setId is called.
	 */
	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplUser tblApplUserByModifiedBy;
	private String roleName;
	private Date creationDate;
	private Date modifyDate;
	/**
	 * Each set starts as an empty HashSet, so a role built by the no-arg or name-only constructor
	 * can be added to at once. The full constructor and the setters replace the set with whatever
	 * is passed, including null.
	 */
	private Set<TblApplFuncRoleVisible> tblApplFuncRoleVisibles = new HashSet<TblApplFuncRoleVisible>(0);
	private Set<TblApplPageRole> tblApplPageRoles = new HashSet<TblApplPageRole>(0);
	private Set<TblApplUserRole> tblApplUserRoles = new HashSet<TblApplUserRole>(0);
	private Set<TblApplFuncRoleEdit> tblApplFuncRoleEdits = new HashSet<TblApplFuncRoleEdit>(0);

	public TblApplRoles() {
	}

	public TblApplRoles(String roleName) {
		this.roleName = roleName;
	}

	/**
	 * Stores each argument as given, so the sets passed in become this role's own sets, and later
	 * changes made through either reference show in both; the id is left null.
	 */
	public TblApplRoles(TblApplUser tblApplUserByCreatedBy, TblApplUser tblApplUserByModifiedBy, String roleName, Date creationDate,
			Date modifyDate, Set<TblApplFuncRoleVisible> tblApplFuncRoleVisibles, Set<TblApplPageRole> tblApplPageRoles,
			Set<TblApplUserRole> tblApplUserRoles, Set<TblApplFuncRoleEdit> tblApplFuncRoleEdits) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.roleName = roleName;
		this.creationDate = creationDate;
		this.modifyDate = modifyDate;
		this.tblApplFuncRoleVisibles = tblApplFuncRoleVisibles;
		this.tblApplPageRoles = tblApplPageRoles;
		this.tblApplUserRoles = tblApplUserRoles;
		this.tblApplFuncRoleEdits = tblApplFuncRoleEdits;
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

	public TblApplUser getTblApplUserByModifiedBy() {
		return this.tblApplUserByModifiedBy;
	}

	public void setTblApplUserByModifiedBy(TblApplUser tblApplUserByModifiedBy) {
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
	}

	public String getRoleName() {
		return this.roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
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

	/**
	 * Returns the live set rather than a copy, as do the other three set getters, so adding or
	 * removing through the result changes this role directly.
	 */
	public Set<TblApplFuncRoleVisible> getTblApplFuncRoleVisibles() {
		return this.tblApplFuncRoleVisibles;
	}

	public void setTblApplFuncRoleVisibles(Set<TblApplFuncRoleVisible> tblApplFuncRoleVisibles) {
		this.tblApplFuncRoleVisibles = tblApplFuncRoleVisibles;
	}

	public Set<TblApplPageRole> getTblApplPageRoles() {
		return this.tblApplPageRoles;
	}

	public void setTblApplPageRoles(Set<TblApplPageRole> tblApplPageRoles) {
		this.tblApplPageRoles = tblApplPageRoles;
	}

	public Set<TblApplUserRole> getTblApplUserRoles() {
		return this.tblApplUserRoles;
	}

	public void setTblApplUserRoles(Set<TblApplUserRole> tblApplUserRoles) {
		this.tblApplUserRoles = tblApplUserRoles;
	}

	public Set<TblApplFuncRoleEdit> getTblApplFuncRoleEdits() {
		return this.tblApplFuncRoleEdits;
	}

	public void setTblApplFuncRoleEdits(Set<TblApplFuncRoleEdit> tblApplFuncRoleEdits) {
		this.tblApplFuncRoleEdits = tblApplFuncRoleEdits;
	}

}
