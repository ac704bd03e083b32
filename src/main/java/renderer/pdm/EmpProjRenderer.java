package renderer.pdm;

import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeProjectsDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblEmployee;
import models.TblEmployeeProjects;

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

public class EmpProjRenderer implements RowRenderer {
    TblEmployeeProjects current = new TblEmployeeProjects();
    EmployeeProjectsDAO empProjDao = new EmployeeProjectsDAO();
    EmployeeDAO empDao = new EmployeeDAO();

    public void clicker(final String id) {
        Session session = Sessions.getCurrent();
        session.setAttribute("empID", id);
        Executions.sendRedirect("/ozluk.zul");
    }

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Declare Related Objects
        final Long id = (Long) data;

        // The row data must be a Long id of an existing project record. An empty find result below
        // makes get(0) throw.
        current = new TblEmployeeProjects();
        current.setId(id);
        current = empProjDao.find(current, 0, 0, "id", true).get(0);

        //Get The Employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
        // A second query per row loads the employee's name and surname by employee id.
        currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

        final String empID = current.getTblEmployee().getEmployeeid();
        // Create the button as the Row's first cell.
        Button btn = new Button();
        btn.setLabel("sec");
        btn.addEventListener("onClick", new EventListener<Event>() {
            @Override
			public void onEvent(Event event) throws Exception {
                // Selecting a row stores its employee id in the session and redirects to the
                // employee page.
                clicker(empID);
            }
        });
        btn.setParent(row);

        // Add Label model as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add NameSurname model as next row cell
        new Label((currentEmp.getName() + " " + currentEmp.getSurname())).setParent(row);

        // Add projectid model as next row cell
        new Label(current.getProjectid()).setParent(row);

        // Add name model as next row cell
        new Label(current.getName()).setParent(row);

        // Add Start model as next row cell
        SimpleDateFormat formatter = new SimpleDateFormat
                ("dd MMMM yyyy", new Locale("TR"));
        // The start date is required here: it is formatted with no null fallback. The finish date,
        // by contrast, shows a single space when absent.
        new Label(formatter.format(current.getStart())).setParent(row);

        // Add position model as next row cell
        new Label(current.getPosition()).setParent(row);

        // Add completed model as next row cell
        new Label(current.getCompleted().toString()).setParent(row);

        // Add finish model as next row cell
        new Label(current.getFinish() != null ? formatter.format(current.getFinish()) : " ").setParent(row);

        // Add tubitak model as next row cell
        Checkbox tubitak = new Checkbox();
        // The tubitak flag is shown disabled, as a display-only cell.
        tubitak.setChecked(current.isTubitak());
        tubitak.setDisabled(true);
        tubitak.setParent(row);

        // Add confirmation model as next row cell
        Checkbox confirmation = new Checkbox();
        // Disabled so the confirmation state cannot be changed from this grid.
        confirmation.setChecked(current.isConfirmation());
        confirmation.setDisabled(true);
        confirmation.setParent(row);

        // Add notes model as next row cell
        new Label(current.getNotes()).setParent(row);
    }
}
