/*
 * Holds a named responsibility, who created and last modified it and when, and two sets linking it
 * to TblPesEmployeeResp and TblPesPosResp records. Both sets start empty and non-null, so code
 * built with the default or minimal constructor can add to them at once. The full constructor and
 * the set setters replace them with whatever reference is passed.
 */
package models;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * TblPesResp entity.
 */

public class TblPesResp implements Serializable {

	// Fields

	private Long id;
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplUser tblApplUserByModifiedBy;
	private String respName;
	private Date creationDate;
	private Date modifyDate;
	/**
	 * A starting capacity of 0 keeps a fresh entity light while still giving callers a usable
	 * empty set.
	 */
	private Set<TblPesEmployeeResp> tblPesEmployeeResps = new HashSet<TblPesEmployeeResp>(
			0);
	private Set<TblPesPosResp> tblPesPosResps = new HashSet<TblPesPosResp>(0);

	// Constructors

	/** default constructor */
	public TblPesResp() {
	}

	/** minimal constructor */
	public TblPesResp(String respName) {
		// Only the name is set; id, users and dates stay null and both sets keep their empty
		// defaults.
		this.respName = respName;
	}

	/** full constructor */
	public TblPesResp(TblApplUser tblApplUserByCreatedBy,
			TblApplUser tblApplUserByModifiedBy, String respName,
			Date creationDate, Date modifyDate,
			Set<TblPesEmployeeResp> tblPesEmployeeResps,
			Set<TblPesPosResp> tblPesPosResps) {
		this.tblApplUserByCreatedBy = tblApplUserByCreatedBy;
		this.tblApplUserByModifiedBy = tblApplUserByModifiedBy;
		this.respName = respName;
		this.creationDate = creationDate;
		this.modifyDate = modifyDate;
		// These two lines replace the empty default sets, so passing null here leaves the field
		// null.
		this.tblPesEmployeeResps = tblPesEmployeeResps;
		this.tblPesPosResps = tblPesPosResps;
	}

	// Property accessors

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

	public String getRespName() {
		return this.respName;
	}

	public void setRespName(String respName) {
		this.respName = respName;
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
	 * The stored set itself is returned, so adding to or removing from it changes this entity's
	 * links.
	 */
	public Set<TblPesEmployeeResp> getTblPesEmployeeResps() {
		return this.tblPesEmployeeResps;
	}

	public void setTblPesEmployeeResps(
			Set<TblPesEmployeeResp> tblPesEmployeeResps) {
		this.tblPesEmployeeResps = tblPesEmployeeResps;
	}

	public Set<TblPesPosResp> getTblPesPosResps() {
		return this.tblPesPosResps;
	}

	public void setTblPesPosResps(Set<TblPesPosResp> tblPesPosResps) {
		// The passed set replaces the current one, and null is stored as given.
		this.tblPesPosResps = tblPesPosResps;
	}

}
