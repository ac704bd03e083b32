/*
 * Holds an employee id and a name, both set once by the constructor and exposed read-only.
 */
package model.pem;

public class PerformanceItem {
	private String employeeId;
	private String name;

	public PerformanceItem(String employeeId, String name) {
		this.employeeId = employeeId;
		this.name = name;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public String getName() {
		return name;
	}
}
