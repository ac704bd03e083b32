package renderer.pem;

import dao.pem.PesPosCompDAO;
import dao.pem.PesCompDAO;

import models.TblPesPosComp;
import models.TblPesComp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders a position competence as six cells: position id, competence name, creator, creation
 * date, modifier, modify date.
 */
public class PesPosCompRenderer implements RowRenderer {
    TblPesPosComp current = new TblPesPosComp();
    PesPosCompDAO pesPosCompDao = new PesPosCompDAO();
    PesCompDAO pesCompDao = new PesCompDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the position competence info
        current = new TblPesPosComp();
        current.setId((Long) data);
        current = pesPosCompDao.find(current, 0, 0, "id", true).get(0);

        // Add position id (kept in the employee column) as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add competence name as next row cell
        TblPesComp pesComp = new TblPesComp();
        pesComp.setId(current.getTblPesComp().getId());
        // This lookup runs after the first cell is attached, so a missing competence throws with
        // the row partly filled.
        pesComp = pesCompDao.find(pesComp, 0, 0, "id", true).get(0);
        new Label(pesComp.getCompName()).setParent(row);

        // Add created by, creation date, modified by, modify date as next row cells
        Cells.user(row, current.getTblApplUserByCreatedBy());
        Cells.date(row, current.getCreationDate());
        Cells.user(row, current.getTblApplUserByModifiedBy());
        Cells.date(row, current.getModifyDate());
    }
}
