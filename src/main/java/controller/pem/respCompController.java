/*
 * Drives a ZK page that shows one performance report (TblPes) at a time, with its responsibilities
 * and competences, for an employee picked from the authorized list kept in the session. Every
 * navigation or edit handler updates pemIndex or reportIndex, stores them in the session, and
 * calls arrangeData. arrangeData loads the employee and report. It then calls arrangeVisibility,
 * which decides what the viewer may edit and ends in filler, which fills the form and the four
 * listboxes. Catalogue entries (TblPesResp, TblPesComp) are attached to a report through link
 * rows, while the manager's own entries are stored as free text.
 */
package controller.pem;

import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeProjectsDAO;
import dao.pem.PesCompDAO;
import dao.pem.PesDAO;
import dao.pem.PesEmployeeCompDAO;
import dao.pem.PesEmployeeRespDAO;
import dao.pem.PesManCompDAO;
import dao.pem.PesManRespDAO;
import dao.pem.PesPosCompDAO;
import dao.pem.PesPosRespDAO;
import dao.pem.PesRespDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeProjects;
import models.TblPes;
import models.TblPesComp;
import models.TblPesEmployeeComp;
import models.TblPesEmployeeResp;
import models.TblPesManComp;
import models.TblPesManResp;
import models.TblPesPosComp;
import models.TblPesPosResp;
import models.TblPesResp;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.SimpleListModel;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

/**
 * Its state is rebuilt from session attributes in doAfterCompose. After each database change,
 * arrangeData runs again so the screen reflects what was stored.
 */
public class respCompController extends SelectorComposer<Component> {

	@Wire
	Div error, main;
	@Wire
	Textbox personel_adi, personel_soyadi, personel_sicil_no, personel_bolumu, personel_pozisyonu, yonetici_adi, yonetici_soyadi, yonetici_bolumu;
	@Wire
	Datebox atanma_tarihi, tarih, onceki_gorusme_tarihi;
	@Wire
	Button sayfaGeri, sayfaIleri, sicilGeri, sicilIleri;
	@Wire
	Checkbox personel_onayi, yonetici_onayi;
	@Wire
	Label sayfa;
	@Wire
	Listbox respList, manRespList, compList, manCompList;
	@Wire
	Button ileri_button, sorumluluk_alani_ekle_btn, sorumluluk_btn, yetkinlikler_btn, diger_yetkinlikler_btn;
	@Wire
	Textbox yeniSorumluluk, yeniYetkinlik;
	@Wire
	Button newReport, deleteResp, deleteManResp, deleteComp, deleteManComp;
	
	/**
	 * Each modal window is its own ZK ID space, so its combobox and buttons are wired with
	 * selectors that go through the window's id.
	 */
	@Wire
	Window addRespModal;
	@Wire("#addRespModal #newRespList")
	Combobox newRespList;
	@Wire("#addRespModal #confirmNewResp")
	Button confirmNewResp;
	@Wire("#addRespModal #cancelNewResp")
	Button cancelNewResp;

	@Wire
	Window addCompModal;
	@Wire("#addCompModal #newCompList")
	Combobox newCompList;
	@Wire("#addCompModal #confirmNewComp")
	Button confirmNewComp;
	@Wire("#addCompModal #cancelNewComp")
	Button cancelNewComp;
	
	/**
	 * user and aeIDs are only read from the session, in doAfterCompose, and are never reassigned
	 * here.
	 */
	User user;
	AuthorizedEmpIDs aeIDs;
	/**
	 * pemIndex points into aeIDs.getEmployeeids(); the value equal to that list's size stands for
	 * the logged-in user. reportIndex is the position of the shown report among that employee's
	 * reports. Both are copied to the session on every change.
	 */
	Integer pemIndex, reportIndex;
	
	// DAOs
	EmployeeDAO empDao = new EmployeeDAO();
	/**
	 * Each DAO is created once per composer and reused by every handler.
	 */
	EmployeeProjectsDAO empProjDao = new EmployeeProjectsDAO();
	PesDAO pesDao = new PesDAO();
	PesEmployeeRespDAO pesEmpRespDao = new PesEmployeeRespDAO();
	PesEmployeeCompDAO pesEmpCompDao = new PesEmployeeCompDAO();
	PesRespDAO pesRespDao = new PesRespDAO();
	PesCompDAO pesCompDao = new PesCompDAO();
	PesManRespDAO pesManRespDao = new PesManRespDAO();
	PesManCompDAO pesManCompDao = new PesManCompDAO();
	
	// temporary models
	TblEmployee currentEmp = new TblEmployee();
	/**
	 * arrangeData replaces currentReport each time; an id of 0 marks that the employee has no
	 * report at the current index.
	 */
	TblPes currentReport = new TblPes();
	TblPesEmployeeResp pesEmpResp = new TblPesEmployeeResp();
	List<TblPesEmployeeResp> pesEmpRespList = new ArrayList<>();
	TblPesEmployeeComp pesEmpComp = new TblPesEmployeeComp();
	List<TblPesEmployeeComp> pesEmpCompList = new ArrayList<>();
	TblPesResp pesResp = new TblPesResp();
	/**
	 * Holds the names of catalogue responsibilities on the current report, as filled by filler.
	 * addResponsibility reads it to leave these names out of the modal's choices, so filler must
	 * have run for the current report first.
	 */
	List<String> pesRespNames = new ArrayList<>();
	TblPesComp pesComp = new TblPesComp();
	/**
	 * Holds the catalogue competence names for the current report, like pesRespNames;
	 * addCompetence uses it to filter its offer.
	 */
	List<String> pesCompNames = new ArrayList<>();
	TblPesManResp pesManResp = new TblPesManResp();
	List<TblPesManResp> pesManRespList = new ArrayList<>();
	List<String> pesManRespNames = new ArrayList<>();
	TblPesManComp pesManComp = new TblPesManComp();
	List<TblPesManComp> pesManCompList = new ArrayList<>();
	List<String> pesManCompNames = new ArrayList<>();
	
	/*******************************************************************************************/
	public void filler() {

		// Copies the current employee's fields into the header textboxes. The department and
		// position ids are shown as stored, without any lookup.
		personel_adi.setValue(currentEmp.getName());
		personel_soyadi.setValue(currentEmp.getSurname());
		personel_sicil_no.setValue(currentEmp.getEmployeeid());
		personel_bolumu.setValue(currentEmp.getDepartmentid());
		personel_pozisyonu.setValue(currentEmp.getPositionid());
		TblEmployee supervisor = new TblEmployee();
		supervisor.setEmployeeid(currentEmp.getSupervisorid());
		// Finds the supervisor record by the employee's supervisorid. If no such employee exists,
		// get(0) throws and nothing after this line is filled.
		supervisor = empDao.find(supervisor, 0, 0, "employeeid", true).get(0);
		yonetici_adi.setValue(supervisor.getName());
		yonetici_soyadi.setValue(supervisor.getSurname());
		yonetici_bolumu.setValue(supervisor.getPositionid());
		supervisor = null;
		tarih.setValue(currentReport.getDate());
		// Boolean.TRUE.equals treats a null flag as unchecked instead of throwing while unboxing.
		personel_onayi.setChecked(Boolean.TRUE.equals(currentReport.getConfirmationByEmployee()));
		yonetici_onayi.setChecked(Boolean.TRUE.equals(currentReport.getConfirmationByManager()));
		TblPes tempReport = new TblPes();
		tempReport.setTblEmployeeByEmployeeid(new TblEmployee());
		tempReport.getTblEmployeeByEmployeeid().setEmployeeid(currentEmp.getEmployeeid());
		try {
			// Asks for the single report one position after the shown one, with the same flag and
			// sort field used for the page count. If there is none, get(0) throws and the date is
			// cleared.
			onceki_gorusme_tarihi.setValue(pesDao.find(tempReport, reportIndex+1, 1, "id", false).get(0).getTermEnd());
		} catch (Exception e) {onceki_gorusme_tarihi.setValue(null);}
		// Page label, for example reportIndex 0 with three reports shows "1 / 3". With no reports
		// it shows "1 / 0".
		sayfa.setValue((reportIndex+1) + " / " + pesDao.find(tempReport, 0, 0, "id", false).size());

		try {

			// Reads the link rows for this report. It then resolves each linked responsibility id
			// to its name with one extra query per row, and sorts the names case-insensitively.
			// Any exception leaves respList with its previous model.
			pesEmpResp = new TblPesEmployeeResp();
			pesEmpResp.setTblPes(new TblPes());
			pesEmpResp.getTblPes().setId(currentReport.getId());
			pesEmpRespList = pesEmpRespDao.find(pesEmpResp, 0, 0, "id", true);
			pesRespNames.clear();
			for (int i = 0; i < pesEmpRespList.size(); i++) {
				pesResp = new TblPesResp();
				pesResp.setId(pesEmpRespList.get(i).getTblPesResp().getId());
				pesRespNames.add(pesRespDao.find(pesResp, 0, 0, "id", true).get(0).getRespName());
			}
			// The loaded rows are dropped once their names are copied; only pesRespNames stays as
			// state for addResponsibility.
			pesEmpRespList.clear();
			pesEmpResp = null;
			Collections.sort(pesRespNames, String.CASE_INSENSITIVE_ORDER);
			respList.setModel(new ListModelList<String>(pesRespNames));

		} catch (Exception e) {}

		try {

			// Manager responsibilities are free-text rows tied to the report, so their text is
			// listed directly. They keep the DAO's return order, without the sort used for
			// catalogue names.
			pesManResp = new TblPesManResp();
			pesManResp.setTblPes(new TblPes());
			pesManResp.getTblPes().setId(currentReport.getId());
			pesManRespList = pesManRespDao.find(pesManResp, 0, "responsibility", true);
			pesManRespNames.clear();
			for (int i = 0; i < pesManRespList.size(); i++)
				pesManRespNames.add(pesManRespList.get(i).getResponsibility());
			pesManRespList.clear();
			pesManResp = null;
			manRespList.setModel(new ListModelList<String>(pesManRespNames));

		} catch (Exception e) {}

		try {

			// Handled the same way as responsibilities: link rows are resolved to competence
			// names, which are sorted and kept in pesCompNames for addCompetence's filter.
			pesEmpComp = new TblPesEmployeeComp();
			pesEmpComp.setTblPes(new TblPes());
			pesEmpComp.getTblPes().setId(currentReport.getId());
			pesEmpCompList = pesEmpCompDao.find(pesEmpComp, 0, 0, "id", true);
			pesCompNames.clear();
			for (int i = 0; i < pesEmpCompList.size(); i++) {
				pesComp = new TblPesComp();
				pesComp.setId(pesEmpCompList.get(i).getTblPesComp().getId());
				pesCompNames.add(pesCompDao.find(pesComp, 0, 0, "id", true).get(0).getCompName());
			}
			pesEmpCompList.clear();
			pesEmpComp = null;
			Collections.sort(pesCompNames, String.CASE_INSENSITIVE_ORDER);
			compList.setModel(new ListModelList<String>(pesCompNames));

		} catch (Exception e) {}

		try {

			// Free-text manager competences are listed in the order returned, as for manager
			// responsibilities. A failure leaves manCompList unchanged.
			pesManComp = new TblPesManComp();
			pesManComp.setTblPes(new TblPes());
			pesManComp.getTblPes().setId(currentReport.getId());
			pesManCompList = pesManCompDao.find(pesManComp, 0, "competence", true);
			pesManCompNames.clear();
			for (int i = 0; i < pesManCompList.size(); i++)
				pesManCompNames.add(pesManCompList.get(i).getCompetence());
			pesManCompList.clear();
			pesManComp = null;
			this.manCompList.setModel(new ListModelList<String>(pesManCompNames));

		} catch (Exception e) {}
		
	}
	
	/*******************************************************************************************/
	public void arrangeVisibility() {
		// Only the employee's direct supervisor, meaning a user name equal to the employee's
		// supervisorid, sees the editing and new-report controls. Every other viewer gets the form
		// read-only.
		if (!currentEmp.getSupervisorid().equals(user.getUserName())) {
			
			sorumluluk_alani_ekle_btn.setVisible(false);
			deleteResp.setVisible(false);
			sorumluluk_btn.setVisible(false);
			deleteManResp.setVisible(false);
			yetkinlikler_btn.setVisible(false);
			deleteComp.setVisible(false);
			diger_yetkinlikler_btn.setVisible(false);
			deleteManComp.setVisible(false);
			yeniSorumluluk.setVisible(false);
			yeniYetkinlik.setVisible(false);
			newReport.setVisible(false);
			// The report is still shown through filler even when there is none, so the header and
			// empty lists are refreshed.
			if (currentReport == null || currentReport.getId() <= 0) {
				alert("Se\u00c3\u00a7ili Ki\u00c5\u0178iye Ait Rapor Bulunmamaktad\u00c4\u00b1r, Ki\u00c5\u0178inin Y\u00c3\u00b6neticisi Taraf\u00c4\u00b1ndan Yeni Bir Rapor Olu\u00c5\u0178turulmas\u00c4\u00b1 Gerekmektedir.");
			}
			filler();
		} else {
			sorumluluk_alani_ekle_btn.setVisible(true);
			deleteResp.setVisible(true);
			sorumluluk_btn.setVisible(true);
			deleteManResp.setVisible(true);
			yetkinlikler_btn.setVisible(true);
			deleteComp.setVisible(true);
			diger_yetkinlikler_btn.setVisible(true);
			deleteManComp.setVisible(true);
			yeniSorumluluk.setVisible(true);
			yeniYetkinlik.setVisible(true);
			newReport.setVisible(true);
			// The date field starts read-only for the supervisor. It is made editable below only
			// for a report the manager has confirmed.
			atanma_tarihi.setReadonly(true);
			TblPes tempReport = new TblPes();
			tempReport.setTblEmployeeByEmployeeid(new TblEmployee());
			tempReport.getTblEmployeeByEmployeeid().setEmployeeid(currentEmp.getEmployeeid());
			// Looks at the one report returned for this employee at offset 0 and requires its
			// manager confirmation. allMatch is true on an empty result, so an employee with no
			// reports can get a first one.
			boolean latestConfirmed = pesDao.find(tempReport, 0, 1, "id", false).stream().allMatch(TblPes::getConfirmationByManager);
			if (latestConfirmed) newReport.setDisabled(false);
			else newReport.setDisabled(true);
			
			if (currentReport == null || currentReport.getId() <= 0) {
				alert("Se\u00c3\u00a7ili Ki\u00c5\u0178iye Ait Rapor Bulunmamaktad\u00c4\u00b1r, \u00c4\u00b0sterseniz Yeni Bir Rapor Olu\u00c5\u0178turabilirsiniz.");
				filler();
			} else {
				// Editing controls are enabled only for a report with manager confirmation. If the
				// flag is false, this branch does not change them, so their disabled state stays
				// as the page or an earlier call left it.
				if (currentReport.getConfirmationByManager()) {
					sorumluluk_alani_ekle_btn.setDisabled(false);
					deleteResp.setDisabled(false);
					sorumluluk_btn.setDisabled(false);
					deleteManResp.setDisabled(false);
					yetkinlikler_btn.setDisabled(false);
					deleteComp.setDisabled(false);
					diger_yetkinlikler_btn.setDisabled(false);
					deleteManComp.setDisabled(false);
					yeniSorumluluk.setDisabled(false);
					yeniYetkinlik.setDisabled(false);
					newReport.setDisabled(!latestConfirmed);
					this.atanma_tarihi.setReadonly(false);
				}
				filler();
			}
		}
	}

	/*******************************************************************************************/
	public void arrangeData() {
		// Builds a probe report whose employee id is taken from the authorized list at pemIndex.
		currentReport = new TblPes();
		currentReport.setTblEmployeeByEmployeeid(new TblEmployee());
		try {
			currentReport.getTblEmployeeByEmployeeid().setEmployeeid(aeIDs.getEmployeeids().get(pemIndex));
		} catch (Exception e) {
			// When pemIndex is out of range, for example index 3 in a list of three, it is pinned
			// to the list's size. The probe then uses the user's own id, so that slot means the
			// logged-in user.
			pemIndex = aeIDs.getEmployeeids().size();
			Session session = Sessions.getCurrent();
			session.setAttribute("pemIndex", pemIndex);
			currentReport.getTblEmployeeByEmployeeid().setEmployeeid(user.getUserName());
		}

		// Loads the single report at reportIndex for that employee, using termStart as the sort
		// field.
		List<TblPes> reports = pesDao.find(currentReport, reportIndex, 1, "termStart", false);
		// An empty result keeps the probe but marks it with id 0. arrangeVisibility reads this as
		// "no report".
		if (reports.isEmpty()) currentReport.setId(0L); else currentReport = reports.get(0);
		currentEmp = new TblEmployee();
		currentEmp.setEmployeeid(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
		// Loads the full employee record. The probe's employee id is used, so this works even when
		// no report was found.
		currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);
		personel_sicil_no.setValue(currentEmp.getEmployeeid());
		arrangeVisibility();
	}
	
	/*******************************************************************************************/
	@Listen("onClick = button#sicilIleri")
	public void nextEmployee() {
		// Moves to the next employee and resets to the first report. If the user's own id is in
		// the list, the wrap happens after the last index. Otherwise the extra size slot (the
		// user) is visited first. For example, with three other employees the order is 0, 1, 2, 3,
		// then 0 again.
		Session session = Sessions.getCurrent();
		pemIndex++;
		reportIndex = 0;
		if (aeIDs.getEmployeeids().contains(user.getUserName())) {
			if (pemIndex > aeIDs.getEmployeeids().size() - 1) pemIndex = 0;
		} else {
			if (pemIndex > aeIDs.getEmployeeids().size()) pemIndex = 0;
		}
		session.setAttribute("pemIndex", pemIndex);
		session.setAttribute("reportIndex", reportIndex);
		arrangeData();
	}

	/*******************************************************************************************/
	@Listen("onClick = button#sicilGeri")
	public void previousEmployee() {
		// Mirror of nextEmployee: going below 0 jumps to the last slot. That is size-1 when the
		// user is in the list, or size, the user's own slot, when they are not.
		Session session = Sessions.getCurrent();
		pemIndex--;
		reportIndex = 0;
		if (pemIndex < 0) {
			if (aeIDs.getEmployeeids().contains(user.getUserName())) {
				pemIndex = aeIDs.getEmployeeids().size() - 1;
			} else {
				pemIndex = aeIDs.getEmployeeids().size();
			}
		}
		session.setAttribute("pemIndex", pemIndex);
		session.setAttribute("reportIndex", reportIndex);
		arrangeData();
	}

	/*******************************************************************************************/
	@Listen("onClick = button#sayfaIleri")
	public void nextPage() {
		// Steps to the next report and wraps to 0 when it passes the count. For example, with
		// three reports, index 2 becomes 3 and then 0.
		reportIndex++;
		TblPes tempReport = new TblPes();
		tempReport.setTblEmployeeByEmployeeid(new TblEmployee());
		tempReport.getTblEmployeeByEmployeeid().setEmployeeid(currentEmp.getEmployeeid());
		if (reportIndex >= pesDao.find(tempReport, 0, 0, "id", false).size()) reportIndex = 0;
		tempReport = null;
		Session session = Sessions.getCurrent();
		session.setAttribute("reportIndex", reportIndex);
		arrangeData();
	}

	/*******************************************************************************************/
	@Listen("onClick = button#sayfaGeri")
	public void previousPage() {
		// Stepping back from the first report goes to the last one, which is the report count
		// minus one.
		reportIndex--;
		if (reportIndex < 0){
			TblPes tempReport = new TblPes();
			tempReport.setTblEmployeeByEmployeeid(new TblEmployee());
			tempReport.getTblEmployeeByEmployeeid().setEmployeeid(currentEmp.getEmployeeid());
			reportIndex = pesDao.find(tempReport, 0, 0, "id", false).size()-1;
		}
		Session session = Sessions.getCurrent();
		session.setAttribute("reportIndex", reportIndex);
		arrangeData();
	}

	/*******************************************************************************************/
	@Listen("onClick = button#newReport")
	public void newReport() {
		try {
			// Creates an unconfirmed report dated now, for the current employee and with the
			// employee's supervisor as manager.
			TblPes newReport = new TblPes();
			newReport.setConfirmationByEmployee(false);
			newReport.setConfirmationByManager(false);
			newReport.setDate(new Date());
			newReport.setConfirmaitonDate(null);
			newReport.setTblEmployeeByEmployeeid(new TblEmployee());
			newReport.getTblEmployeeByEmployeeid().setEmployeeid(currentEmp.getEmployeeid());
			newReport.setTblEmployeeByManagerid(new TblEmployee());
			newReport.getTblEmployeeByManagerid().setEmployeeid(currentEmp.getSupervisorid());
			newReport.setTblEmployeeProjects(new TblEmployeeProjects());
			TblEmployeeProjects tempEmpProj = new TblEmployeeProjects();
			tempEmpProj.setTblEmployee(new TblEmployee());
			tempEmpProj.getTblEmployee().setEmployeeid(currentEmp.getEmployeeid());
			// Links the report to the project returned first in the employee's project query. An
			// employee with no project rows makes get(0) throw, which ends in the generic failure
			// alert, and nothing is inserted.
			newReport.getTblEmployeeProjects().setId(Long.valueOf(empProjDao.find(tempEmpProj, 0, 1, "id", false).get(0).getProjectid()));
			newReport.setTermStart(new Date());
			pesDao.insert(newReport);
			Session session = Sessions.getCurrent();
			// reportIndex is stored unchanged, so arrangeData reloads whichever report now sits at
			// that position.
			session.setAttribute("reportIndex", reportIndex);
			alert("Yeni rapor olu\u00c5\u0178turuldu.");
			arrangeData();
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
		}
	}

	/*******************************************************************************************/
	@Listen("onClick = button#deleteResp")
	public void deleteResp() {
		try {
			// Looks up the catalogue responsibility by the selected label's name. With nothing
			// selected, getSelectedItem returns null, and the exception ends in the failure alert.
			TblPesResp tempResp = new TblPesResp();
			tempResp.setRespName(respList.getSelectedItem().getLabel());
			tempResp = pesRespDao.find(tempResp, 0, 0, "id", true).get(0);
			TblPesEmployeeResp tempEmpResp = new TblPesEmployeeResp();
			tempEmpResp.setTblPesResp(new TblPesResp());
			tempEmpResp.getTblPesResp().setId(tempResp.getId());
			tempEmpResp.setTblPes(new TblPes());
			tempEmpResp.getTblPes().setId(currentReport.getId());
			// Finds the link row joining that responsibility to the current report and deletes the
			// first match. The catalogue entry itself is kept.
			tempEmpResp = pesEmpRespDao.find(tempEmpResp, 0, 0, "id", true).get(0);
			pesEmpRespDao.delete(tempEmpResp);
			alert("Sorumluluk ba\u00c5\u0178ar\u00c4\u00b1 ile silindi.");
			arrangeData();
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
		}
	}
	
	/*******************************************************************************************/
	@Listen("onClick = button#deleteManResp")
	public void deleteManResp() {
		try {
			// Manager responsibilities are matched by their text and the report id, then the first
			// match is deleted.
			TblPesManResp tempManResp = new TblPesManResp();
			tempManResp.setResponsibility(manRespList.getSelectedItem().getLabel());
			tempManResp.setTblPes(new TblPes());
			tempManResp.getTblPes().setId(currentReport.getId());
			tempManResp = pesManRespDao.find(tempManResp, 0, "id", true).get(0);
			pesManRespDao.delete(tempManResp);
			alert("Sorumluluk ba\u00c5\u0178ar\u00c4\u00b1 ile silindi.");
			arrangeData();
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bcfen tekrar deneyin.");
		}
	}
	
	/*******************************************************************************************/
	@Listen("onClick = button#deleteComp")
	public void deleteComp() {
		try {
			// Same two-step lookup as deleteResp: competence name to catalogue id, then the link
			// row for this report, which is deleted.
			TblPesComp tempComp = new TblPesComp();
			tempComp.setCompName(compList.getSelectedItem().getLabel());
			tempComp = pesCompDao.find(tempComp, 0, 0, "id", true).get(0);
			TblPesEmployeeComp tempEmpComp = new TblPesEmployeeComp();
			tempEmpComp.setTblPesComp(new TblPesComp());
			tempEmpComp.getTblPesComp().setId(tempComp.getId());
			tempEmpComp.setTblPes(new TblPes());
			tempEmpComp.getTblPes().setId(currentReport.getId());
			tempEmpComp = pesEmpCompDao.find(tempEmpComp, 0, 0, "id", true).get(0);
			pesEmpCompDao.delete(tempEmpComp);
			alert("Yetkinlik ba\u00c5\u0178ar\u00c4\u00b1 ile silindi.");
			arrangeData();
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
		}
	}
	
	/*******************************************************************************************/
	@Listen("onClick = button#deleteManComp")
	public void deleteManComp() {
		try {
			// Deletes the first free-text manager competence on this report whose text equals the
			// selected label.
			TblPesManComp tempManComp = new TblPesManComp();
			tempManComp.setCompetence(manCompList.getSelectedItem().getLabel());
			tempManComp.setTblPes(new TblPes());
			tempManComp.getTblPes().setId(currentReport.getId());
			tempManComp = pesManCompDao.find(tempManComp, 0, "id", true).get(0);
			pesManCompDao.delete(tempManComp);
			alert("Yetkinlik ba\u00c5\u0178ar\u00c4\u00b1 ile silindi.");
			arrangeData();
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
		}
	}
	
	/*******************************************************************************************/
	@Listen("onClick = button#sorumluluk_alani_ekle_btn")
	public void addResponsibility() {
		// Opens the modal and enables its buttons, which cancelNewResp and confirmNewResp disable.
		addRespModal.doModal();
		addRespModal.doHighlighted();
		confirmNewResp.setDisabled(false);
		cancelNewResp.setDisabled(false);
		// The candidates are the position link rows matched on the employee's position id. Each
		// one is resolved to a responsibility name with separate queries.
		TblPesPosResp pesPosResp = new TblPesPosResp();
		pesPosResp.setTblEmployee(new TblEmployee());
		pesPosResp.getTblEmployee().setEmployeeid(currentEmp.getPositionid());
		PesPosRespDAO pesPosRespDao = new PesPosRespDAO();
		List<TblPesPosResp> pesPosRespList = pesPosRespDao.find(pesPosResp, 0, 0, "id", true);
		List<String> pesRespNamesList = new ArrayList<>();
		for (int i = 0; i < pesPosRespList.size(); i++) {
			TblPesResp tempPesResp = new TblPesResp();
			tempPesResp.setId(pesPosRespList.get(i).getTblPesResp().getId());
			// offer only responsibilities not yet on the report
			if (!pesRespNames.contains(pesRespDao.find(tempPesResp, 0, 0, "id", true).get(0).getRespName()))
				pesRespNamesList.add(pesRespDao.find(tempPesResp, 0, 0, "id", true).get(0).getRespName());
		}
		// The combobox gets only names not already in pesRespNames, so the same responsibility is
		// not offered twice for one report.
		newRespList.setModel(new SimpleListModel<String>(pesRespNamesList));
	}
	
	/*******************************************************************************************/
	@Listen("onClick = window#addRespModal button#cancelNewResp")
	public void cancelNewResp() {
		// Disabling both buttons blocks further clicks while the modal closes. addResponsibility
		// enables them again the next time it opens.
		this.cancelNewResp.setDisabled(true);
		this.confirmNewResp.setDisabled(true);
		addRespModal.setVisible(false);
	}
	
	/*******************************************************************************************/
	@Listen("onClick = window#addRespModal button#confirmNewResp")
	public void confirmNewResp() {
		// Buttons are disabled before the insert so a repeated click cannot add a second link row.
		this.cancelNewResp.setDisabled(true);
		this.confirmNewResp.setDisabled(true);
		try {
			TblPesResp tempResp = new TblPesResp();
			// The combobox text is used as the name. A typed value that matches no catalogue name
			// makes get(0) throw, and nothing is saved.
			tempResp.setRespName(newRespList.getValue());
			tempResp = pesRespDao.find(tempResp, 0, 0, "id", true).get(0);
			TblPesEmployeeResp tempEmpResp = new TblPesEmployeeResp();
			tempEmpResp.setTblPesResp(new TblPesResp());
			tempEmpResp.getTblPesResp().setId(tempResp.getId());
			tempEmpResp.setCreationDate(new Date());
			tempEmpResp.setModifyDate(new Date());
			tempEmpResp.setTblApplUserByCreatedBy(new TblApplUser());
			tempEmpResp.getTblApplUserByCreatedBy().setId(user.getUserId());;
			tempEmpResp.setTblApplUserByModifiedBy(new TblApplUser());
			tempEmpResp.getTblApplUserByModifiedBy().setId(user.getUserId());
			tempEmpResp.setTblEmployee(new TblEmployee());
			tempEmpResp.getTblEmployee().setEmployeeid(currentEmp.getEmployeeid());
			tempEmpResp.setTblPes(new TblPes());
			tempEmpResp.getTblPes().setId(currentReport.getId());
			pesEmpRespDao.insert(tempEmpResp);
			// The modal is hidden before arrangeData so the refreshed lists show behind it, and
			// the alert comes last.
			addRespModal.setVisible(false);
			arrangeData();
			alert("Yeni sorumluluk ba\u00c5\u0178ar\u00c4\u00b1 ile kaydedildi.");
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
			// On failure, both buttons are enabled again so the user can retry or cancel.
			this.cancelNewResp.setDisabled(false);
			this.confirmNewResp.setDisabled(false);
		}
	}
	
	/*******************************************************************************************/
	@Listen("onClick = window#addCompModal button#cancelNewComp")
	public void cancelNewComp() {
		// Same as cancelNewResp, for the competence modal.
		this.cancelNewComp.setDisabled(true);
		this.confirmNewComp.setDisabled(true);
		addCompModal.setVisible(false);
	}
	
	/*******************************************************************************************/
	@Listen("onClick = window#addCompModal button#confirmNewComp")
	public void confirmNewComp() {
		// Same flow as confirmNewResp: the chosen competence name is resolved to its id and linked
		// to the current report with creator and modifier set to the user.
		this.cancelNewComp.setDisabled(true);
		this.confirmNewComp.setDisabled(true);
		try {
			TblPesComp tempComp = new TblPesComp();
			tempComp.setCompName(newCompList.getValue());
			tempComp = pesCompDao.find(tempComp, 0, 0, "id", true).get(0);
			TblPesEmployeeComp tempEmpComp = new TblPesEmployeeComp();
			tempEmpComp.setTblPesComp(new TblPesComp());
			tempEmpComp.getTblPesComp().setId(tempComp.getId());
			tempEmpComp.setCreationDate(new Date());
			tempEmpComp.setModifyDate(new Date());
			tempEmpComp.setTblApplUserByCreatedBy(new TblApplUser());
			tempEmpComp.getTblApplUserByCreatedBy().setId(user.getUserId());;
			tempEmpComp.setTblApplUserByModifiedBy(new TblApplUser());
			tempEmpComp.getTblApplUserByModifiedBy().setId(user.getUserId());
			tempEmpComp.setTblEmployee(new TblEmployee());
			tempEmpComp.getTblEmployee().setEmployeeid(currentEmp.getEmployeeid());
			tempEmpComp.setTblPes(new TblPes());
			tempEmpComp.getTblPes().setId(currentReport.getId());
			pesEmpCompDao.insert(tempEmpComp);
			addCompModal.setVisible(false);
			arrangeData();
			alert("Yeni yetkinlik ba\u00c5\u0178ar\u00c4\u00b1 ile kaydedildi.");
		} catch (Exception e) {
			alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
			this.cancelNewComp.setDisabled(false);
			this.confirmNewComp.setDisabled(false);
		}
	}
	
	/*******************************************************************************************/
	@Listen("onClick = button#sorumluluk_btn")
	public void addManResp() {
		// A null or blank textbox gets the same prompt. Otherwise the trimmed text is saved as a
		// manager responsibility on the current report.
		if (yeniSorumluluk.getValue() != null) {
			if (yeniSorumluluk.getValue().trim().length() != 0) {
				try {
					TblPesManResp newManResp = new TblPesManResp();
					newManResp.setResponsibility(yeniSorumluluk.getValue().trim());
					newManResp.setCreationDate(new Date());
					newManResp.setModifyDate(new Date());
					newManResp.setTblApplUserByCreatedBy(new TblApplUser());
					newManResp.getTblApplUserByCreatedBy().setId(user.getUserId());
					newManResp.setTblApplUserByModifiedBy(new TblApplUser());
					newManResp.getTblApplUserByModifiedBy().setId(user.getUserId());
					newManResp.setTblEmployee(new TblEmployee());
					// The employee id comes from the report, which arrangeData sets to the same id
					// as currentEmp.
					newManResp.getTblEmployee().setEmployeeid(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
					newManResp.setTblPes(new TblPes());
					newManResp.getTblPes().setId(currentReport.getId());
					pesManRespDao.insert(newManResp);
					// The textbox is cleared only after a successful insert. A failure keeps the
					// text for another try.
					yeniSorumluluk.setValue(null);
					alert("Yeni sorumluluk ba\u00c5\u0178ar\u00c4\u00b1 ile kaydedildi.");
					arrangeData();
				} catch (Exception e) {
					alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
				}

			} else {
				alert("L\u00c3\u00bctfen eklemek istedi\u00c4\u0178iniz sorumlulu\u00c4\u0178u sol taraftaki alana yaz\u00c4\u00b1n\u00c4\u00b1z.");
			}
		} else {
			alert("L\u00c3\u00bctfen eklemek istedi\u00c4\u0178iniz sorumlulu\u00c4\u0178u sol taraftaki alana yaz\u00c4\u00b1n\u00c4\u00b1z.");
		}
	}

	/*******************************************************************************************/
	@Listen("onClick = button#yetkinlikler_btn")
	public void addCompetence() {
		// Works like addResponsibility: the position's competences are listed, minus those already
		// in pesCompNames.
		addCompModal.doModal();
		addCompModal.doHighlighted();
		confirmNewComp.setDisabled(false);
		cancelNewComp.setDisabled(false);
		TblPesPosComp pesPosComp = new TblPesPosComp();
		pesPosComp.setTblEmployee(new TblEmployee());
		pesPosComp.getTblEmployee().setEmployeeid(currentEmp.getPositionid());
		PesPosCompDAO pesPosCompDao = new PesPosCompDAO();
		List<TblPesPosComp> pesPosCompList = pesPosCompDao.find(pesPosComp, 0, 0, "id", true);
		List<String> pesCompNamesList = new ArrayList<>();
		for (int i = 0; i < pesPosCompList.size(); i++) {
			TblPesComp tempPesComp = new TblPesComp();
			tempPesComp.setId(pesPosCompList.get(i).getTblPesComp().getId());
			// offer only competences not yet on the report
			if (!pesCompNames.contains(pesCompDao.find(tempPesComp, 0, 0, "id", true).get(0).getCompName()))
				pesCompNamesList.add(pesCompDao.find(tempPesComp, 0, 0, "id", true).get(0).getCompName());
		}
		System.out.println(pesCompNamesList.size());
		newCompList.setModel(new SimpleListModel<String>(pesCompNamesList));
	}

	/*******************************************************************************************/
	@Listen("onClick = button#diger_yetkinlikler_btn")
	public void addManComp() {
		// Validates and saves a trimmed free-text competence like addManResp, but leaves the text
		// in yeniYetkinlik after saving.
		if (yeniYetkinlik.getValue() != null){
			if (yeniYetkinlik.getValue().trim().length() != 0){
				try {
					TblPesManComp newManComp = new TblPesManComp();
					newManComp.setCompetence(yeniYetkinlik.getValue().trim());
					newManComp.setCreationDate(new Date());
					newManComp.setModifyDate(new Date());
					newManComp.setTblApplUserByCreatedBy(new TblApplUser());
					newManComp.getTblApplUserByCreatedBy().setId(user.getUserId());
					newManComp.setTblApplUserByModifiedBy(new TblApplUser());
					newManComp.getTblApplUserByModifiedBy().setId(user.getUserId());
					newManComp.setTblEmployee(new TblEmployee());
					newManComp.getTblEmployee().setEmployeeid(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
					newManComp.setTblPes(new TblPes());
					newManComp.getTblPes().setId(currentReport.getId());
					pesManCompDao.insert(newManComp);
					alert("Yeni yetkinlik ba\u00c5\u0178ar\u00c4\u00b1 ile kaydedildi.");
					arrangeData();
				} catch (Exception e) {
					alert("Bir sorun olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");
				}

			} else {
				alert("L\u00c3\u00bctfen eklemek istedi\u00c4\u0178iniz yetkinli\u00c4\u0178i sol taraftaki alana yaz\u00c4\u00b1n\u00c4\u00b1z.");
			}
		} else {
			alert("L\u00c3\u00bctfen eklemek istedi\u00c4\u0178iniz yetkinli\u00c4\u0178i sol taraftaki alana yaz\u00c4\u00b1n\u00c4\u00b1z.");
		}
	}

	/*******************************************************************************************/
	@Listen("onClick = button#ileri_button")
	public void next() {
		// pemIndex and reportIndex are already in the session, so the target page can find the
		// same employee and report.
		Executions.sendRedirect("/Hedeflere_Ulasim.zul");
	}

	/*******************************************************************************************/
	@Override
	public void doAfterCompose(Component comp) throws Exception {

		// Runs once the page is composed and wired. The session must already hold aeIDs, user,
		// pemIndex and reportIndex, because arrangeData needs all four.
		super.doAfterCompose(comp);
		error.setVisible(false);
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		// The indexes are unboxed from the session as they are, so navigation continues from where
		// the last page left off.
		pemIndex = ((Integer) session.getAttribute("pemIndex"));
		reportIndex = ((Integer) session.getAttribute("reportIndex"));
		arrangeData();
	}
}
