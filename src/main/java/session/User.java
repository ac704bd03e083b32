/*
 * Serializable session holder for a logged-in user: id, name, inactive flag, role ids, and the
 * page, edit and visible function role lists. The lists start empty and only grow: the add methods
 * append, and nothing here removes entries.
 */
package session;

import java.util.ArrayList;
import java.util.List;

import models.TblApplFuncRoleEdit;
import models.TblApplFuncRoleVisible;
import models.TblApplPageRole;

public class User implements java.io.Serializable {

	private Long userId;
	private String userName;
	private Boolean inactive;
	/**
	 * Role ids accumulate through addRole; the same id can be added twice.
	 */
	private List<Long> role = new ArrayList<Long>();
	private List<TblApplPageRole> pageAuth = new ArrayList<TblApplPageRole>();
	private List<TblApplFuncRoleEdit> funcEdit = new ArrayList<TblApplFuncRoleEdit>();
	private List<TblApplFuncRoleVisible> funcVisible = new ArrayList<TblApplFuncRoleVisible>();

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public Boolean isInactive() {
		return inactive;
	}

	public void setInactive(Boolean inactive) {
		this.inactive = inactive;
	}

	/**
	 * Returns the live list, so changes a caller makes alter this user's state.
	 */
	public List<Long> getRole() {
		return role;
	}

	public void addRole(Long roleId) {
		role.add(roleId);
	}

	public List<TblApplPageRole> getPageAuth() {
		return pageAuth;
	}

	/**
	 * Appends all the given rows to the existing ones; a null argument throws
	 * NullPointerException.
	 */
	public void addPageAuth(List<TblApplPageRole> pageRoles) {
		pageAuth.addAll(pageRoles);
	}

	public List<TblApplFuncRoleEdit> getFuncEdit() {
		return funcEdit;
	}

	public void addFuncEdit(List<TblApplFuncRoleEdit> funcRoles) {
		funcEdit.addAll(funcRoles);
	}

	public List<TblApplFuncRoleVisible> getFuncVisible() {
		return funcVisible;
	}

	public void addFuncVisible(List<TblApplFuncRoleVisible> funcRoles) {
		funcVisible.addAll(funcRoles);
	}
}
