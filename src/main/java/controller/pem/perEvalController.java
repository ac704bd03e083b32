/*
 * Shows one performance report for a chosen employee and lets permitted viewers save three text
 * areas of it. doAfterCompose pulls the authorized employee list, the user and two indexes from
 * the session. filler then picks the employee, loads one report plus the employee and supervisor
 * records, fills the form and calls assignVisibilities. Save writes the three texts back through
 * PesDAO, and Next redirects onward.
 */
package controller.pem;

import dao.pdm.EmployeeDAO;
import dao.pem.PesDAO;

import java.util.List;

import models.TblEmployee;
import models.TblPes;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class perEvalController extends SelectorComposer<Component> 
{
	@Wire 
	Window error, main;
	@Wire
	Textbox personel_adi, personel_soyadi, personel_sicil_no, yonetici_adi,
		degerlendirme, kisisel_gorusler, gelistirme;
	@Wire
	Datebox donem_baslangic, donem_bitis;
	@Wire
	Checkbox personel_onayi, yonetici_onayi;
	@Wire
	Button kaydet, nextPage;
	
	User user;
	AuthorizedEmpIDs aeIDs;
	/**
	 * Position in the aeIDs employee id list; a value at or past the list's end makes filler show
	 * the user's own report instead.
	 */
	Integer pemIndex;
	Integer empPemIndex = 0;
	/**
	 * Passed to PesDAO.find as the index with an amount of one, so it picks which single report of
	 * the employee is shown.
	 */
	Integer reportIndex;
	EmployeeDAO empDao = new EmployeeDAO();
	PesDAO pesDao = new PesDAO();
	TblEmployee currentEmp = new TblEmployee();
	TblPes currentReport = new TblPes();
	
	/**
	 * The user name is compared with employee ids, so the owner gets no save button, the
	 * supervisor may edit until the manager confirmation is set, and anyone else keeps the page's
	 * default settings.
	 */
	public void assignVisibilities()
	{
		if(user.getUserName().equals(currentEmp.getEmployeeid()))
			kaydet.setVisible(false);
		else if(user.getUserName().equals(currentEmp.getSupervisorid()))
		{
			if(currentReport.getConfirmationByManager())
				kaydet.setDisabled(true);
			else
			{
				this.degerlendirme.setReadonly(false);
				this.kisisel_gorusler.setReadonly(false);
				this.gelistirme.setReadonly(false);
			}
		}
	}
	
	public void filler()
	{
		currentReport.setTblEmployeeByEmployeeid(new TblEmployee());
		if(pemIndex < aeIDs.getEmployeeids().size())
			currentReport.getTblEmployeeByEmployeeid()
				.setEmployeeid(aeIDs.getEmployeeids().get(pemIndex));
		else
		{
			// E.g. with three authorized ids and pemIndex 5, pemIndex becomes 3 and the user's own
			// id is searched.
			pemIndex = aeIDs.getEmployeeids().size();
			currentReport.getTblEmployeeByEmployeeid().setEmployeeid(user.getUserName());
		}
		
		List<TblPes> reports = pesDao.find(currentReport, reportIndex, 1, "termStart", false);
		// An empty result sets id 0, which the check below treats as no report.
		if (reports.isEmpty()) currentReport.setId(0L); else currentReport = reports.get(0);
		currentEmp.setEmployeeid(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
		// Takes the first match, so the id must exist; an empty list makes get(0) throw.
		currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);
		// With no report the save button is hidden, the alert wording depends on whether the
		// viewer is this employee's supervisor, and the form is left unfilled.
		if(currentReport.getId() <= 0)
		{
			kaydet.setVisible(false);
			if(user.getUserName().equals(currentEmp.getSupervisorid()))
				alert("Se\u00c3\u00a7ili Ki\u00c5\u0178iye Ait Rapor Bulunmamaktad\u00c4\u00b1r" +
				", \u00c4\u00b0sterseniz Sorumluluklar/Yetkinlikler Sayfas\u00c4\u00b1ndan Yeni Bir Rapor Olu\u00c5\u0178turabilirsiniz.");
			else
				alert("Se\u00c3\u00a7ili Ki\u00c5\u0178iye Ait Rapor Bulunmamaktad\u00c4\u00b1r, Ki\u00c5\u0178inin Y\u00c3\u00b6neticisi Taraf\u00c4\u00b1ndan Yeni Bir Rapor Olu\u00c5\u0178turulmas\u00c4\u00b1 Gerekmektedir.");
			return;
		}
		
		this.assignVisibilities();
		
		this.personel_adi.setValue(currentEmp.getName());
		this.personel_soyadi.setValue(currentEmp.getSurname());
		this.personel_sicil_no.setValue(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
		TblEmployee supervisor = new TblEmployee();
		supervisor.setEmployeeid(currentEmp.getSupervisorid());
		supervisor = empDao.find(supervisor, 0, 0, "employeeid", true).get(0);
		this.yonetici_adi.setValue(supervisor.getName() + " " + supervisor.getSurname());
		supervisor = null;
		this.donem_baslangic.setValue(currentReport.getTermStart());
		this.donem_bitis.setValue(currentReport.getTermEnd());
		this.personel_onayi.setChecked(currentReport.getConfirmationByEmployee());
		this.yonetici_onayi.setChecked(currentReport.getConfirmationByManager());
		
		// An employee viewing their own report before manager confirmation gets an alert instead
		// of the three evaluation texts; every other viewer sees them.
		if(currentEmp.getEmployeeid().equals(user.getUserName()) && !currentReport.getConfirmationByManager())
		{
			alert("Raporunuz Y\u00c3\u00b6neticiniz Taraf\u00c4\u00b1ndan Onaylanmam\u00c4\u00b1\u00c5\u0178t\u00c4\u00b1r.");
		} 
		else
		{
			this.degerlendirme.setValue(currentReport.getEvaluation());
			this.kisisel_gorusler.setValue(currentReport.getPersonalOpenion());
			this.gelistirme.setValue(currentReport.getImprovement());
		}
	}

	@Override
	public void doAfterCompose(Component comp) throws Exception 
	{
		super.doAfterCompose(comp);
		
		// Runs after super.doAfterCompose has wired the components that filler writes to; pemIndex
		// and reportIndex come from the listing page's Next handler.
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		reportIndex = (Integer) session.getAttribute("reportIndex");
		pemIndex = (Integer) session.getAttribute("pemIndex");
		this.filler();
	}
	
	@Listen("onClick = button#kaydet")
	public void Save()
	{
		currentReport.setEvaluation(this.degerlendirme.getValue());
		currentReport.setPersonalOpenion(this.kisisel_gorusler.getValue());
		currentReport.setImprovement(this.gelistirme.getValue());
		try
		{
			pesDao.update(currentReport);
			alert("Bilgileriniz kaydedilmi\u00c5\u0178tir.");
		} 
		catch (Exception e)
		{
			// Any exception from update lands here, and the in-memory report still holds the
			// edited texts.
			alert("Bilgilerinizin kaydedilmesi s\u00c4\u00b1ras\u00c4\u00b1nda bir hata meydana geldi, l\u00c3\u00bctfen tekrar deneyin.");
		}			
	}
	
	@Listen("onClick = button#nextPage")
	public void Next()
	{	
		Executions.sendRedirect("/calisan_Degerlendirme_Formu.zul");
	}
}
