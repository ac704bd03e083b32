/*
 * Serializable bean recording one session of a TblApplUser: login and logout times, the logout
 * type and an IP string. Callers set each field, and no checks are applied.
 */
package models;

import java.util.Date;

public class TblApplUserLog implements java.io.Serializable {

	private Long id;
	private TblApplUser tblApplUser;
	private Date loginDate;
	/**
	 * Starts null; nothing here requires it to come after loginDate.
	 */
	private Date logoutDate;
	/**
	 * Free text; no set of allowed values is enforced here.
	 */
	private String logoutType;
	private String ip;

	public TblApplUserLog() {
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TblApplUser getTblApplUser() {
		return this.tblApplUser;
	}

	public void setTblApplUser(TblApplUser tblApplUser) {
		this.tblApplUser = tblApplUser;
	}

	public Date getLoginDate() {
		return this.loginDate;
	}

	public void setLoginDate(Date loginDate) {
		this.loginDate = loginDate;
	}

	public Date getLogoutDate() {
		return this.logoutDate;
	}

	public void setLogoutDate(Date logoutDate) {
		this.logoutDate = logoutDate;
	}

	public String getLogoutType() {
		return this.logoutType;
	}

	public void setLogoutType(String logoutType) {
		this.logoutType = logoutType;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

}
