package renderer.pem;

import dao.pem.PesAimDAO;

import java.text.SimpleDateFormat;
import java.util.Locale;

import models.TblPesAim;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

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
        current = aimDao.find(current, 0, "id", true).get(0);

        // Add aim model as next row cell
        new Label(current.getAim()).setParent(row);

        // Add due date model as next row cell
        SimpleDateFormat formatter = new SimpleDateFormat
                ("dd MMMM yyyy", new Locale("TR"));
        try
        {
            new Label(formatter.format(current.getDueDate())).setParent(row);
        }
        catch (Exception e)
        {
            new Label(" ").setParent(row);
        }

        // Add result by employee model as next row cell
        new Label(current.getResultByEmployee()).setParent(row);

        // Add result by manager model as next row cell
        new Label(current.getResultByManager()).setParent(row);
    }
}
