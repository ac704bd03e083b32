/*
 * Serializable bean for a page with a description, its creating and modifying users, their dates,
 * and two sets of links: role flags (TblApplPageRole) and functions (TblApplPageFunc). Those link
 * objects hold their own TblApplPage reference, which this class never sets, so the caller must
 * update both sides.
 */
package models;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class TblApplPage implements Serializable {

	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplUser tblApplUserByModifiedBy;
	private String description;
	private Date createdDate;
	private Date modifyDate;
	/**
	 * Initialised empty so beans built without sets can be iterated directly; only the full
	 * constructor or a setter can make them null.
	 */
	private Set<TblApplPageRole> tblApplPageRoles = new HashSet<TblApplPageRole>(0);
	private Set<TblApplPageFunc> tblApplPageFuncs = new HashSet<TblApplPageFunc>(0);

	public TblApplPage() {
	}

	public TblApplPage(String description) {
		this.description = description;
	}

	/**
	 * The sets passed in become this bean's sets without copying, so later changes through either
	 * reference are shared.
	 */
	public TblApplPage(TblApplUser tblApplUserByCreatedBy,
			TblApplUser tblApplUserByModifiedBy, String description,
			Date createdDate, Date modifyDate,
			Set<TblApplPageRole> tblApplPageRoles,
			Set<TblApplPageFunc> tblApplPageFuncs) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.description = description;
		this.createdDate = createdDate;
		this.modifyDate = modifyDate;
		this.tblApplPageRoles = tblApplPageRoles;
		this.tblApplPageFuncs = tblApplPageFuncs;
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

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	/**
	 * Live set: changes made through it alter the page.
	 */
	public Set<TblApplPageRole> getTblApplPageRoles() {
		return this.tblApplPageRoles;
	}

	public void setTblApplPageRoles(Set<TblApplPageRole> tblApplPageRoles) {
		// Replaces the whole set reference rather than merging into the current one.
		this.tblApplPageRoles = tblApplPageRoles;
	}

	public Set<TblApplPageFunc> getTblApplPageFuncs() {
		return this.tblApplPageFuncs;
	}

	public void setTblApplPageFuncs(Set<TblApplPageFunc> tblApplPageFuncs) {
		this.tblApplPageFuncs = tblApplPageFuncs;
	}

}
