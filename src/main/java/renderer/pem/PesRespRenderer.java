package renderer.pem;

import dao.pem.PesRespDAO;

import models.TblPesResp;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

/**
 * Renders a responsibility as five cells: name, then creator, creation date, modifier, modify
 * date. Order must match the grid's columns.
 */
public class PesRespRenderer implements RowRenderer {
    TblPesResp current = new TblPesResp();
    PesRespDAO pesRespDao = new PesRespDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the responsibility info
        current = new TblPesResp();
        current.setId((Long) data);
        // No matching record makes get(0) throw.
        current = pesRespDao.find(current, 0, 0, "id", true).get(0);

        // Add responsibility name as next row cell
        new Label(current.getRespName()).setParent(row);

        // Add created by, creation date, modified by, modify date as next row cells
        Cells.user(row, current.getTblApplUserByCreatedBy());
        Cells.date(row, current.getCreationDate());
        Cells.user(row, current.getTblApplUserByModifiedBy());
        Cells.date(row, current.getModifyDate());
    }
}
