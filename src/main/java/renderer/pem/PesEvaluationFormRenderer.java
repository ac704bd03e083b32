package renderer.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesDAO;
import dao.pem.PesEvaluationFormDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblEmployee;
import models.TblPes;
import models.TblPesEvaluationForm;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders an evaluation form as six cells: employee id, name, surname, leadership profile, report
 * date, form type. Order must match the grid's columns.
 */
public class PesEvaluationFormRenderer implements RowRenderer {
    TblPesEvaluationForm current = new TblPesEvaluationForm();
    PesEvaluationFormDAO evalFormDao = new PesEvaluationFormDAO();
    EmployeeDAO empDao = new EmployeeDAO();
    PesDAO pesDao = new PesDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the evaluation form info
        current = new TblPesEvaluationForm();
        current.setId((Long) data);
        current = evalFormDao.find(current, 0, 0, "id", true).get(0);

        // Get the employee info
        TblEmployee currentEmp = new TblEmployee();
        currentEmp.setEmployeeid(current.getTblEmployee().getEmployeeid());
        // Throws on no match, before any cell is added.
        currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);

        // Add employee id, name and surname as next row cells
        new Label(currentEmp.getEmployeeid()).setParent(row);
        new Label(currentEmp.getName()).setParent(row);
        new Label(currentEmp.getSurname()).setParent(row);

        // Add leadership profile as next row cell
        new Label(current.getLeadershipProfile()).setParent(row);

        // Add the report's date as next row cell
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));
        // Any failure fetching or formatting the report date, such as no linked report or a null
        // date, yields a blank cell so later cells keep their columns.
        try
        {
            TblPes pes = new TblPes();
            pes.setId(current.getTblPes().getId());
            pes = pesDao.find(pes, 0, 0, "id", true).get(0);
            new Label(formatter.format(pes.getDate())).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add evaluation form type as next row cell
        new Label(current.getEvaluationFormType()).setParent(row);
    }
}
