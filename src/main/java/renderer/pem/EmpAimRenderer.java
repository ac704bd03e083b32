package renderer.pem;

import dao.pem.PesAimDAO;

import models.TblPesAim;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders one aim as four cells: aim, due date, employee result, manager result. Order must match
 * the grid columns.
 */
public class EmpAimRenderer implements RowRenderer {
    TblPesAim current = new TblPesAim();
    PesAimDAO aimDao = new PesAimDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Declare Related Objects
        final Long id = (Long) data;

        // Get The Aim info
        current = new TblPesAim();
        current.setId(id);
        // An id with no record makes get(0) throw, and render passes it on.
        current = aimDao.find(current, 0, "id", true).get(0);

        // Add aim model as next row cell
        new Label(current.getAim()).setParent(row);

        // Add due date model as next row cell
        Cells.date(row, current.getDueDate());

        // Add result by employee model as next row cell
        new Label(current.getResultByEmployee()).setParent(row);

        // Add result by manager model as next row cell
        new Label(current.getResultByManager()).setParent(row);
    }
}
