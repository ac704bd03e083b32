/*
 * Serializable bean for an application user: a no-argument constructor plus one getter/setter pair
 * per field, with no validation or derived values. Two fields point to other instances of this
 * same class for the creator and the last modifier, and one links to an employee record. Every
 * setter simply replaces the stored reference.
 */
package models;

import java.util.Date;

public class TblApplUser implements java.io.Serializable {

	private Long id;
	/**
	 * Creator and last modifier are other TblApplUser instances, so users can reference each other
	 * or themselves. Either one may be null.
	 */
	private TblApplUser tblApplUserByCreatedBy;
	private TblApplUser tblApplUserByModifiedBy;
	private TblEmployee tblEmployee;
	private String password;
	private String name;
	private String surname;
	private String title;
	private String phone;
	private String cellphone;
	private String fax;
	private String email;
	private String country;
	private String language;
	private String companyName;
	private String customerDepartment;
	/**
	 * Kept as free text; nothing here parses it into a number or a duration.
	 */
	private String expirationPeriod;
	/**
	 * The flags use Boolean wrappers, so each starts null rather than false until a setter runs.
	 */
	private Boolean inactive;
	private Boolean mustChangePassword;
	private Boolean passwordExpirationEnable;
	/**
	 * Null until set; this class never increments or resets it.
	 */
	private Integer failedAttemptCount;
	/**
	 * Creation, modification and last-password-update times are plain Dates that callers set; no
	 * setter fills them in automatically.
	 */
	private Date creationDate;
	private Date modifyDate;
	private Date lastPasswordUpdate;

	/**
	 * Leaves every field null, including the flags and the counter.
	 */
	public TblApplUser() {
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

	public TblEmployee getTblEmployee() {
		return this.tblEmployee;
	}

	public void setTblEmployee(TblEmployee tblEmployee) {
		this.tblEmployee = tblEmployee;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return this.surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getCellphone() {
		return this.cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getFax() {
		return this.fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getCountry() {
		return this.country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getLanguage() {
		return this.language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCustomerDepartment() {
		return this.customerDepartment;
	}

	public void setCustomerDepartment(String customerDepartment) {
		this.customerDepartment = customerDepartment;
	}

	public String getExpirationPeriod() {
		return this.expirationPeriod;
	}

	public void setExpirationPeriod(String expirationPeriod) {
		this.expirationPeriod = expirationPeriod;
	}

	/**
	 * Returns the wrapper as stored; unboxing it into a boolean throws NullPointerException while
	 * inactive is still null.
	 */
	public Boolean isInactive() {
		return this.inactive;
	}

	public void setInactive(Boolean inactive) {
		this.inactive = inactive;
	}

	public Boolean getMustChangePassword() {
		return this.mustChangePassword;
	}

	public void setMustChangePassword(Boolean mustChangePassword) {
		this.mustChangePassword = mustChangePassword;
	}

	public Boolean getPasswordExpirationEnable() {
		return this.passwordExpirationEnable;
	}

	public void setPasswordExpirationEnable(Boolean passwordExpirationEnable) {
		this.passwordExpirationEnable = passwordExpirationEnable;
	}

	public Integer getFailedAttemptCount() {
		return this.failedAttemptCount;
	}

	/**
	 * Accepts any Integer, including null or negative values; no bound is checked.
	 */
	public void setFailedAttemptCount(Integer failedAttemptCount) {
		this.failedAttemptCount = failedAttemptCount;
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
	 * Returns the stored Date instance itself, so a caller that mutates it also changes this
	 * user's value.
	 */
	public Date getLastPasswordUpdate() {
		return this.lastPasswordUpdate;
	}

	public void setLastPasswordUpdate(Date lastPasswordUpdate) {
		this.lastPasswordUpdate = lastPasswordUpdate;
	}

}
