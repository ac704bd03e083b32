/*
 * Renders one grid row per work-experience record id. render loads the record by id, loads its
 * employee by employee id for the full name, and appends a select button, the employee id, that
 * name, company, position, start and end dates, workplace, a disabled confirmation checkbox and
 * notes. Select stores the employee id in the session under "empID" and redirects to "/ozluk.zul".
 */
package renderer.pdm;

import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeWorkExperienceDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblEmployee;
import models.TblEmployeeWorkexpreience;

import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

public class EmpWorkExpRenderer implements RowRenderer
{
	/**
	 * Overwritten on every render call and used only within it.
	 */
	TblEmployeeWorkexpreience current;
	EmployeeWorkExperienceDAO empWorkExpDao;
	EmployeeDAO empDao;

	public EmpWorkExpRenderer() 
	{   
		current = new TblEmployeeWorkexpreience();
		empWorkExpDao = new EmployeeWorkExperienceDAO();
		empDao = new EmployeeDAO();
	}

	public void clicker(String id)
	{
		Session session = Sessions.getCurrent();
		session.setAttribute("empID", id);
		Executions.sendRedirect("/ozluk.zul");
	}

	@Override
	public void render(final Row row, Object data, int index) throws Exception
	{
		Long id = (Long) data;

		current = new TblEmployeeWorkexpreience();
		current.setId(id);
		// Takes the first match for the id; an unknown id makes get(0) throw and the row fails.
		current = empWorkExpDao.find(current, 0, 0, "id", true).get(0);

		TblEmployee currentEmp = new TblEmployee();
		currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
		// A second query supplies the employee's name and surname for the name column.
		currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

		final String empID = current.getTblEmployee().getEmployeeid();

		Button btn = new Button();
		btn.setLabel("sec");
		btn.addEventListener("onClick", new EventListener<Event>() 
		{
			@Override
			public void onEvent(Event event) throws Exception 
			{
				clicker(empID);
			}
		});
		// Components are appended in column order, which must match the grid's columns.
		btn.setParent(row);

		new Label(current.getTblEmployee().getEmployeeid()).setParent(row);
		new Label(currentEmp.getName() + " " + currentEmp.getSurname()).setParent(row);
		new Label(current.getCompanyName()).setParent(row);
		new Label(current.getPosition()).setParent(row);
		
		// Turkish full-month format; 5 March 2020 shows as "05 Mart 2020".
		SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));

		// Missing dates (e.g. a current job without an end date) show as blank
		new Label(current.getStartDate() != null ? formatter.format(current.getStartDate()) : " ").setParent(row);
		new Label(current.getEndDate() != null ? formatter.format(current.getEndDate()) : " ").setParent(row);

		new Label(current.getWorkPlace()).setParent(row);

		// Disabled so the flag is shown but cannot be changed from the grid.
		Checkbox confirmation = new Checkbox();
		confirmation.setChecked(current.isConfirmation());
		confirmation.setDisabled(true);
		confirmation.setParent(row);
		
		new Label(current.getNotes()).setParent(row);
	}
}
