/*
 * Holds one emergency contact for an employee: a back-reference to the TblEmployee plus the
 * contact's name, surname, relation and phone, all stored and returned exactly as given.
 */
package models;

public class TblEmployeeEmergencyCall implements java.io.Serializable {

	private Long id;
	private TblEmployee tblEmployee;
	private String name;
	private String surname;
	private String relationTo;
	private String phone;

	public TblEmployeeEmergencyCall() {
	}

	/**
	 * Leaves relationTo null; the five-argument constructor below is the one that sets it. Neither
	 * constructor sets id.
	 */
	public TblEmployeeEmergencyCall(TblEmployee tblEmployee, String name, String surname, String phone) {
		this.tblEmployee = tblEmployee;
		this.name = name;
		this.surname = surname;
		this.phone = phone;
	}

	public TblEmployeeEmergencyCall(TblEmployee tblEmployee, String name, String surname, String relationTo,
			String phone) {
		this.tblEmployee = tblEmployee;
		this.name = name;
		this.surname = surname;
		this.relationTo = relationTo;
		this.phone = phone;
	}

	public Long getId() {
		return this.id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public TblEmployee getTblEmployee() {
		return this.tblEmployee;
	}

	/**
	 * Changes only this side; the employee's tblEmployeeEmergencyCalls set is not updated, so
	 * callers must add or remove the contact there too.
	 */
	public void setTblEmployee(TblEmployee tblEmployee) {
		this.tblEmployee = tblEmployee;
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

	public String getRelationTo() {
		return this.relationTo;
	}

	public void setRelationTo(String relationTo) {
		this.relationTo = relationTo;
	}

	public String getPhone() {
		return this.phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
