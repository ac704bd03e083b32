/*
 * Serializable holder for a list of employee id strings, either appended one at a time or replaced
 * wholesale.
 */
package session;

import java.util.ArrayList;
import java.util.List;

public class AuthorizedEmpIDs implements java.io.Serializable {

	private List<String> employeeids = new ArrayList<String>();

	public List<String> getEmployeeids() {
		return employeeids;
	}

	public void setEmployeeids(List<String> employeeids) {
		this.employeeids = employeeids;
	}

	/**
	 * Appends without a duplicate check.
	 */
	public void addEmployeeids(String employeeid) {
		employeeids.add(employeeid);
	}
}
