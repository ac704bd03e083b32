package renderer.pem;

import dao.pem.PesCompDAO;

import models.TblPesComp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders a competence as five cells: name, then creator, creation date, modifier, modify date.
 * Order must match the grid's columns.
 */
public class PesCompRenderer implements RowRenderer {
    TblPesComp current = new TblPesComp();
    PesCompDAO pesCompDao = new PesCompDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the competence info
        current = new TblPesComp();
        current.setId((Long) data);
        // No matching record makes get(0) throw.
        current = pesCompDao.find(current, 0, 0, "id", true).get(0);

        // Add competence name as next row cell
        new Label(current.getCompName()).setParent(row);

        // Add created by, creation date, modified by, modify date as next row cells
        Cells.user(row, current.getTblApplUserByCreatedBy());
        Cells.date(row, current.getCreationDate());
        Cells.user(row, current.getTblApplUserByModifiedBy());
        Cells.date(row, current.getModifyDate());
    }
}
