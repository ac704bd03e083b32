/*
 * Serializable bean that joins one page to one function, with the users who created and last
 * modified the link and their dates; unlike the role link classes, it carries no flag. It only
 * stores references: setting tblApplPage here does not add this object to that page's
 * tblApplPageFuncs set, and setting the function does not add it to the function's set either.
 */
package models;

import java.io.Serializable;
import java.util.Date;

public class TblApplPageFunc implements Serializable {

	/**
	 * Left null by every constructor; only setId fills it.
	 */
	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplFunctions tblApplFunctions;
	private TblApplPage tblApplPage;
	private TblApplUser tblApplUserByModifiedBy;
	private Date createdDate;
	private Date modifyDate;

	public TblApplPageFunc() {
	}

	/**
	 * Minimal form holding both ends of the link; the audit users and dates stay null.
	 */
	public TblApplPageFunc(TblApplFunctions tblApplFunctions, TblApplPage tblApplPage) {
		this.tblApplFunctions = tblApplFunctions;
		this.tblApplPage = tblApplPage;
	}

	/**
	 * The two TblApplUser parameters share a type, as do the two Date parameters, so swapping
	 * either pair compiles but stores the values on the wrong fields.
	 */
	public TblApplPageFunc(TblApplUser tblApplUserByCreatedBy,
			TblApplFunctions tblApplFunctions, TblApplPage tblApplPage,
			TblApplUser tblApplUserByModifiedBy, Date createdDate,
			Date modifyDate) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplFunctions = tblApplFunctions;
		this.tblApplPage = tblApplPage;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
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
