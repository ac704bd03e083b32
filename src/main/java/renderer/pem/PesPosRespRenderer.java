package renderer.pem;

import dao.pem.PesPosRespDAO;
import dao.pem.PesRespDAO;

import models.TblPesPosResp;
import models.TblPesResp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders a position responsibility as six cells: position id, responsibility name, creator,
 * creation date, modifier, modify date.
 */
public class PesPosRespRenderer implements RowRenderer {
    TblPesPosResp current = new TblPesPosResp();
    PesPosRespDAO pesPosRespDao = new PesPosRespDAO();
    PesRespDAO pesRespDao = new PesRespDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the position responsibility info
        current = new TblPesPosResp();
        current.setId((Long) data);
        current = pesPosRespDao.find(current, 0, 0, "id", true).get(0);

        // Add position id (kept in the employee column) as next row cell
        new Label(current.getTblEmployee().getEmployeeid()).setParent(row);

        // Add responsibility name as next row cell
        TblPesResp pesResp = new TblPesResp();
        pesResp.setId(current.getTblPesResp().getId());
        // This lookup runs after the first cell is attached, so a missing responsibility throws
        // with the row partly filled.
        pesResp = pesRespDao.find(pesResp, 0, 0, "id", true).get(0);
        new Label(pesResp.getRespName()).setParent(row);

        // Add created by, creation date, modified by, modify date as next row cells
        Cells.user(row, current.getTblApplUserByCreatedBy());
        Cells.date(row, current.getCreationDate());
        Cells.user(row, current.getTblApplUserByModifiedBy());
        Cells.date(row, current.getModifyDate());
    }
}
