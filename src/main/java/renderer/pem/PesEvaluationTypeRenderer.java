/*
 * Fills one grid row per evaluation type. The row's data is an id, the type is loaded by that id,
 * and four of its text fields become Label cells.
 */
package renderer.pem;

import dao.pem.PesEvaluationTypeDAO;

import models.TblPesEvaluationType;

import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;

public class PesEvaluationTypeRenderer implements RowRenderer {
    TblPesEvaluationType current = new TblPesEvaluationType();
    PesEvaluationTypeDAO evalTypeDao = new PesEvaluationTypeDAO();

    @Override
	public void render(Row row, Object data, int i) throws Exception {
        // Get the evaluation type info
        current = new TblPesEvaluationType();
        // The row model must hold Long ids; any other type fails this cast.
        current.setId((Long) data);
        // Uses only the first record the lookup returns.
        current = evalTypeDao.find(current, 0, 0, "id", true).get(0);

        // Add sequence, title, description and form type as row cells
        new Label(current.getSequence()).setParent(row);
        new Label(current.getTitle()).setParent(row);
        new Label(current.getDescripion()).setParent(row);
        new Label(current.getEvaluationFormType()).setParent(row);
    }
}
