/*
 * Serializable bean for a named function, holding its creating and modifying users, their dates,
 * and three sets of link objects: page links (TblApplPageFunc), role visibility flags
 * (TblApplFuncRoleVisible) and role edit flags (TblApplFuncRoleEdit). Each link object points back
 * to a TblApplFunctions, but nothing here keeps the two sides in step. Adding a link to a set does
 * not set its function field, and setting that field does not add the link to a set.
 */
package models;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TblApplFunctions implements Serializable {

	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplUser tblApplUserByModifiedBy;
	private String functionName;
	private Date creationDate;
	private Date modifyDate;
	/**
	 * The sets start empty with capacity 0, so a bean from the no-argument or name-only
	 * constructor can be iterated without a null check.
	 */
	private Set<TblApplPageFunc> tblApplPageFuncs = new HashSet<TblApplPageFunc>(0);
	private Set<TblApplFuncRoleVisible> tblApplFuncRoleVisibles = new HashSet<TblApplFuncRoleVisible>(0);
	private Set<TblApplFuncRoleEdit> tblApplFuncRoleEdits = new HashSet<TblApplFuncRoleEdit>(0);

	public TblApplFunctions() {
	}

	public TblApplFunctions(String functionName) {
		this.functionName = functionName;
	}

	/**
	 * Assigns the given sets directly, replacing the empty defaults, so a null argument leaves
	 * that set null and the caller's set becomes the bean's own.
	 */
	public TblApplFunctions(TblApplUser tblApplUserByCreatedBy,
			TblApplUser tblApplUserByModifiedBy, String functionName,
			Date creationDate, Date modifyDate,
			Set<TblApplPageFunc> tblApplPageFuncs,
			Set<TblApplFuncRoleVisible> tblApplFuncRoleVisibles,
			Set<TblApplFuncRoleEdit> tblApplFuncRoleEdits) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.functionName = functionName;
		this.creationDate = creationDate;
		this.modifyDate = modifyDate;
		this.tblApplPageFuncs = tblApplPageFuncs;
		this.tblApplFuncRoleVisibles = tblApplFuncRoleVisibles;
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

	public String getFunctionName() {
		return this.functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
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
	 * Returns the live set; adding or removing elements through it changes the bean itself.
	 */
	public Set<TblApplPageFunc> getTblApplPageFuncs() {
		return this.tblApplPageFuncs;
	}

	public void setTblApplPageFuncs(Set<TblApplPageFunc> tblApplPageFuncs) {
		this.tblApplPageFuncs = tblApplPageFuncs;
	}

	public Set<TblApplFuncRoleVisible> getTblApplFuncRoleVisibles() {
		return this.tblApplFuncRoleVisibles;
	}

	public void setTblApplFuncRoleVisibles(Set<TblApplFuncRoleVisible> tblApplFuncRoleVisibles) {
		this.tblApplFuncRoleVisibles = tblApplFuncRoleVisibles;
	}

	public Set<TblApplFuncRoleEdit> getTblApplFuncRoleEdits() {
		return this.tblApplFuncRoleEdits;
	}

	/**
	 * As with the other set setters, passing null here makes the getter return null afterwards.
	 */
	public void setTblApplFuncRoleEdits(Set<TblApplFuncRoleEdit> tblApplFuncRoleEdits) {
		this.tblApplFuncRoleEdits = tblApplFuncRoleEdits;
	}

}
