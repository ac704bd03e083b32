/*
 * Declares the window, text, date, grid and button components of an evaluation form page as
 * GenericForwardComposer fields, with no event handlers or logic.
 */
package controller.pem;

import org.zkoss.zk.ui.util.GenericForwardComposer;
import org.zkoss.zul.Button;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

public class empEvalController extends GenericForwardComposer
{
	Window error, main;
	Textbox personel_adi, personel_soyadi, personel_sicil_no, yonetici_adi,
		liderlik_profili, degerlendiren;
	Datebox donem_baslangic, donem_bitis, tarih;
	Grid main_grid, yonetici_deg;
	Button kaydet;
}
