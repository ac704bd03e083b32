/*
 * Holds one cost-center entry for an employee: a back-reference to the TblEmployee, a String
 * cost-center code, a weight, a confirmation flag and notes. Each is read and replaced through
 * plain getters and setters with no checks.
 */
package models;

/**
 * Declares no equals or hashCode, so a HashSet of these, such as an employee's
 * tblEmployeeCostCenters, treats two entries with equal fields as distinct.
 */
public class TblEmployeeCostCenter implements java.io.Serializable {

	/**
	 * Stays null after every constructor; code outside this class must assign it.
	 */
	private Long id;
	private TblEmployee tblEmployee;
	private String costCenterId;
	/**
	 * Kept as a String, so nothing here parses it or checks how the weights across one employee's
	 * entries add up.
	 */
	private String weight;
	private Boolean confirmation;
	private String notes;

	public TblEmployeeCostCenter() {
	}

	public TblEmployeeCostCenter(TblEmployee tblEmployee) {
		this.tblEmployee = tblEmployee;
	}

	public TblEmployeeCostCenter(TblEmployee tblEmployee, String costCenterId, String weight, Boolean confirmation,
			String notes) {
		this.tblEmployee = tblEmployee;
		this.costCenterId = costCenterId;
		this.weight = weight;
		this.confirmation = confirmation;
		this.notes = notes;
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
	 * Changes only this side; the employee's tblEmployeeCostCenters set is not updated to match.
	 */
	public void setTblEmployee(TblEmployee tblEmployee) {
		this.tblEmployee = tblEmployee;
	}

	public String getCostCenterId() {
		return this.costCenterId;
	}

	public void setCostCenterId(String costCenterId) {
		this.costCenterId = costCenterId;
	}

	public String getWeight() {
		return this.weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public Boolean getConfirmation() {
		return this.confirmation;
	}

	public void setConfirmation(Boolean confirmation) {
		this.confirmation = confirmation;
	}

	public String getNotes() {
		return this.notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

}
