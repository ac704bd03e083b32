package renderer.pdm;

import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeEducationDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblEmployee;
import models.TblEmployeeEducation;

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

public class EmpEduRenderer implements RowRenderer {
    TblEmployeeEducation current = new TblEmployeeEducation();
    EmployeeEducationDAO empEduDao = new EmployeeEducationDAO();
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

        // Get The Education info
        current = new TblEmployeeEducation();
        current.setId(id);
        // The row data must be a Long id of an existing education record. An empty find result
        // makes get(0) throw.
        current = empEduDao.find(current, 0, 0, "id", true).get(0);

        //Get The Employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
        // A second query per row fetches the employee's name and surname by employee id.
        currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

        final String empID = current.getTblEmployee().getEmployeeid();
        // Create the button as the Row's first cell.
        Button btn = new Button();
        btn.setLabel("Seç");
        btn.addEventListener("onClick", new EventListener<Event>() {
            @Override
			public void onEvent(Event event) throws Exception {
                clicker(empID);
            }
        });
        btn.setParent(row);

        // Add Label model as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add NameSurname model as next row cell
        new Label((currentEmp.getName() + " " + currentEmp.getSurname())).setParent(row);

        // Add degree model as next row cell, mapped from the degree code's first letter
        Label degree = new Label();
        // Only the first letter of the degree id is examined. A null or empty id maps to a blank,
        // which matches no case and leaves the label empty.
        switch (current.getDegreeid() != null && current.getDegreeid().length() > 0 ? current.getDegreeid().charAt(0) : ' ')
        {
            // Upper- and lower-case letters share each branch, so matching ignores case. A degree
            // id starting with 'b' or 'B' shows "Lisans". Any letter not listed also leaves the
            // label empty.
            case 'M':
            case 'm':{ degree.setValue("Yuksek Lisans"); break;}
            case 'D':
            case 'd':{ degree.setValue("Doktora"); break;}
            case 'B':
            case 'b':{ degree.setValue("Lisans"); break;}
            case 'H':
            case 'h':{ degree.setValue("Lise"); break;}
        }
        // The label is attached even when no case matched, so every row keeps the same number of
        // cells.
        degree.setParent(row);

        // Add Institution model as next row cell
        new Label(current.getInstitution()).setParent(row);

        // Add Department model as next row cell
        new Label(current.getDepartment()).setParent(row);

        // Add Thesis model as next row cell
        new Label(current.getThesis()).setParent(row);
        
        // Add stillstudying model as next row cell
        Checkbox stillStudying = new Checkbox();
        stillStudying.setChecked(current.isStillstudying());
        // Disabled so the still-studying flag is displayed only and cannot be changed from the
        // grid.
        stillStudying.setDisabled(true);
        stillStudying.setParent(row);

        // Add EntranceDate and Graduation model as next row cell
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));
        // A missing entrance or graduation date shows a single space instead of a formatted date.
        new Label(current.getEntrancedate() != null ? formatter.format(current.getEntrancedate()) : " ").setParent(row);
        new Label(current.getGraduationdate() != null ? formatter.format(current.getGraduationdate()) : " ").setParent(row);

        // Add confirmation model as next row cell
        Checkbox confirmation = new Checkbox();
        confirmation.setChecked(current.isConfirmation());
        confirmation.setDisabled(true);
        confirmation.setParent(row);

        // Add notes model as next row cell
        new Label(current.getNotes()).setParent(row);
    }
}
