/*
 * Shows one performance report for an employee and lets the employee's supervisor add personal
 * aims to it and change its project. doAfterCompose reads the authorized employee ids, the user,
 * the employee index and the report index from the session. arrangeData then resolves the employee
 * and the report from them, and arrangeVisibility decides which controls stay usable. filler loads
 * every form field, the project choices, the project's aims and the report's aims, and newAim and
 * changeProject call it again after saving so the page shows the stored data.
 */
package controller.pem;

import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeProjectsDAO;
import dao.pem.PesAimDAO;
import dao.pem.PesDAO;
import dao.pem.PesProjectAimDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeProjects;
import models.TblPes;
import models.TblPesAim;
import models.TblPesProjectAim;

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
import org.zkoss.zul.Grid;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Listbox;
import org.zkoss.zul.Textbox;

import session.AuthorizedEmpIDs;
import session.User;

public class aimController extends SelectorComposer<Component> {
	@Wire
	Textbox personel_adi, personel_soyadi, personel_sicil_no, yonetici_adi;
	@Wire
	Datebox donem_baslangic, donem_bitis;
	@Wire
	Combobox proje_adi;
	@Wire
	Button changeProject, nextPage;
	@Wire
	Listbox proje_hedefleri;
	@Wire
	Grid bireysel_hedefler;
	@Wire
	Button yeni_hedef_ekle;
	@Wire
	Textbox yeni_hedef;
	@Wire
	Checkbox personel_onayi, yonetici_onayi;
	
	AuthorizedEmpIDs aeIDs;
	User user;
	/**
	 * pemIndex selects an employee id from aeIDs; reportIndex is the position passed to the report
	 * query ordered by termStart.
	 */
	Integer pemIndex, reportIndex;
	
	EmployeeDAO empDao = new EmployeeDAO();
	PesDAO pesDao = new PesDAO();
	EmployeeProjectsDAO projDao = new EmployeeProjectsDAO();
	PesProjectAimDAO projAimDao = new PesProjectAimDAO();
	PesAimDAO aimDao = new PesAimDAO();
	
	/**
	 * Set by arrangeData and read by every other method; currentReport gets id 0 when no report is
	 * found.
	 */
	TblEmployee currentEmp;
	TblPes currentReport;
	
	public void filler()
	{
		//params, label
		personel_adi.setValue(currentEmp.getName());
		personel_soyadi.setValue(currentEmp.getSurname());
		personel_sicil_no.setValue(currentEmp.getEmployeeid());
		//find the supervisor of the employee
		TblEmployee supervisor = new TblEmployee();
		supervisor.setEmployeeid(currentEmp.getSupervisorid());
		// The supervisor is found by matching the employee's supervisorid against employeeid, and
		// the first result is used.
		supervisor = empDao.find(supervisor, 0, 0, "employeeid", true).get(0);
		yonetici_adi.setValue(supervisor.getName() + " " + supervisor.getSurname());
		supervisor = null;
		//params, report term
		donem_baslangic.setValue(currentReport.getTermStart());
		donem_bitis.setValue(currentReport.getTermEnd());
		//get the names of the projects of the employee and fill the combobox
		TblEmployeeProjects proj = new TblEmployeeProjects();
		// The report's project id is put into the string field projectid to find the project, and
		// the first match's name becomes the combobox text.
		proj.setProjectid(currentReport.getTblEmployeeProjects().getId().toString());
		List<String> projNames = new ArrayList<String>();
		List<TblEmployeeProjects> projList = projDao.find(proj, 0, 0, "id", true);
		proje_adi.setValue(projList.get(0).getName());
		TblEmployeeProjects empProj = new TblEmployeeProjects();
		empProj.setTblEmployee(new TblEmployee());
		empProj.getTblEmployee().setEmployeeid(currentEmp.getEmployeeid());
		projList = projDao.find(empProj, 0, 0, "id", true);
		// An employee can have several project rows; a name already collected is skipped, so each
		// name appears once in the combobox.
		for(int i=0; i<projList.size(); i++)
		{
			if(!projNames.contains(projList.get(i).getName()))
				projNames.add(projList.get(i).getName());
		}
		proje_adi.setModel(new ListModelList<String>(projNames));
		//fill the listbox for the proje_hedefleri
		TblPesProjectAim tempProjAim = new TblPesProjectAim();
		tempProjAim.setTblEmployeeProjects(new TblEmployeeProjects());
		// The string project id is parsed back to Long so the aims listbox shows only that
		// project's aims.
		tempProjAim.getTblEmployeeProjects().setId(Long.valueOf(proj.getProjectid()));
		List<TblPesProjectAim> projectAims = projAimDao.find(tempProjAim, 0, 0, "id", false);
		proje_hedefleri.setModel(new ListModelList<TblPesProjectAim>(projectAims));
		//fill the aims of the employee
		TblPesAim empAim = new TblPesAim();
		empAim.setTblPes(new TblPes());
		empAim.getTblPes().setId(currentReport.getId());
		List<Long> aimIDs = new ArrayList<>();
		// The grid model holds only the aim ids, and the fetched list is cleared after they are
		// copied.
		List<TblPesAim> aimList = aimDao.find(empAim, 0, "id", true);
		for(int i=0; i<aimList.size(); i++)
			aimIDs.add(aimList.get(i).getId());
		aimList.clear();
		bireysel_hedefler.setModel(new ListModelList<Long>(aimIDs));
		//params
		personel_onayi.setChecked(currentReport.getConfirmationByEmployee());
		yonetici_onayi.setChecked(currentReport.getConfirmationByManager());
	}
	
	@Listen("onClick = button#nextPage")
	public void nextPage()
	{
		Executions.sendRedirect("/PerformansDegerlendirmeveGelistirme.zul");
	}
	
	public void arrangeVisibility()
	{
		// Editing is allowed only when the employee's supervisorid equals the logged-in user name;
		// anyone else has the add and project controls hidden but still sees an existing report.
		if(!currentEmp.getSupervisorid().equals(user.getUserName()))
		{
			yeni_hedef_ekle.setVisible(false);
			yeni_hedef.setVisible(false);
			changeProject.setVisible(false);
			// getId() > 0 tells a stored report apart from the id 0 placeholder that arrangeData
			// sets when the query finds nothing.
			if(currentReport != null && currentReport.getId() > 0)
				filler();
			else
				alert("Se\u00c3\u00a7ili Ki\u00c5\u0178iye Ait Rapor Bulunmamaktad\u00c4\u00b1r, Ki\u00c5\u0178inin Y\u00c3\u00b6neticisi Taraf\u00c4\u00b1ndan Yeni Bir Rapor Olu\u00c5\u0178turulmas\u00c4\u00b1 Gerekmektedir.");
		}
		else
		{
			if(currentReport != null && currentReport.getId() > 0)//this is for existing pes reports
			{
				if(currentReport.getConfirmationByManager())// if the manager confirmed, he can't update anymore
				{
					yeni_hedef_ekle.setDisabled(true);
					yeni_hedef.setReadonly(true);
					changeProject.setDisabled(true);
				}
				filler();
			}
			else
				alert("Se\u00c3\u00a7ili Ki\u00c5\u0178iye Ait Rapor Bulunmamaktad\u00c4\u00b1r" +
				", \u00c4\u00b0sterseniz Sorumluluklar/Yetkinlikler Sayfas\u00c4\u00b1ndan Yeni Bir Rapor Olu\u00c5\u0178turabilirsiniz.");
		}
	}
	
	@Listen("onClick = button#yeni_hedef_ekle")
	public void newAim()
	{
		try
		{
			TblPesAim newAim = new TblPesAim();
			// The aim is tied to the same employee, manager and report as currentReport.
			newAim.setAim(yeni_hedef.getValue());
			newAim.setDueDate(new Date());// placeholder value, null can't be sent
			newAim.setTblEmployeeByEmployeeId(new TblEmployee());
			newAim.getTblEmployeeByEmployeeId().setEmployeeid(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
			newAim.setTblEmployeeByManagerId(new TblEmployee());
			newAim.getTblEmployeeByManagerId().setEmployeeid(currentReport.getTblEmployeeByManagerid().getEmployeeid());
			newAim.setTblPes(new TblPes());
			newAim.getTblPes().setId(currentReport.getId());
			
			aimDao.insert(newAim);
			// filler runs before the alert so the grid already lists the new aim.
			filler();
			
			alert("Yeni hedef ba\u00c5\u0178ar\u00c4\u00b1 ile kaydedildi.");
		}
		catch(Exception e){alert("Bir problem olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin.");}
	}
	
	@Listen("onClick = button#changeProject")
	public void changeProject()
	{
		TblEmployeeProjects tempProj = new TblEmployeeProjects();
		EmployeeProjectsDAO empProjDao = new EmployeeProjectsDAO();
		// The project is resolved by the name shown in the combobox, and the first match is used.
		// If nothing matches, an alert is shown and nothing is saved.
		tempProj.setName(proje_adi.getValue());
		List<TblEmployeeProjects> found = empProjDao.find(tempProj, 0, 0, "id", true);
		if (found.isEmpty()) {alert("Bir problem olu\u00c5\u0178tu, l\u00c3\u00bctfen tekrar deneyin."); return;}
		tempProj = found.get(0);
		currentReport.getTblEmployeeProjects().setId(Long.valueOf(tempProj.getProjectid()));// i do settings this way to execute an update
		// Saves the whole report and then reloads the page fields from the stored data.
		pesDao.update(currentReport);
		filler();
	}
	
	public void arrangeData()
	{
		currentReport = new TblPes();
		currentReport.setTblEmployeeByEmployeeid(new TblEmployee());
		
		// Any exception here, for example pemIndex 3 when aeIDs holds 3 ids, stores pemIndex =
		// size in the session and shows the logged-in user's own report instead.
		try{currentReport.getTblEmployeeByEmployeeid().setEmployeeid(aeIDs.getEmployeeids().get(pemIndex));}
		catch(Exception e)
		{
			pemIndex = aeIDs.getEmployeeids().size();
			Session session = Sessions.getCurrent();
			session.setAttribute("pemIndex", pemIndex);
			currentReport.getTblEmployeeByEmployeeid().setEmployeeid(user.getUserName());
		}
		// Requests at most one report, the one at position reportIndex, ordered by termStart with
		// flag false.
		List<TblPes> reports = pesDao.find(currentReport, reportIndex, 1, "termStart", false);
		if (reports.isEmpty()) currentReport.setId(0L); else currentReport = reports.get(0);
		currentEmp = new TblEmployee();
		currentEmp.setEmployeeid(currentReport.getTblEmployeeByEmployeeid().getEmployeeid());
		// Loads the full employee record, whose supervisorid arrangeVisibility compares with the
		// user name.
		currentEmp = empDao.find(currentEmp, 0, 0, "employeeid", true).get(0);
		personel_sicil_no.setValue(currentEmp.getEmployeeid());
		arrangeVisibility();
	}
	
	@Override
	public void doAfterCompose(Component comp) throws Exception
	{
		super.doAfterCompose(comp);
		
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs)session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		pemIndex = (Integer)session.getAttribute("pemIndex");
		reportIndex = (Integer) session.getAttribute("reportIndex");
		
		// Runs after the components are wired and the session values are read, because arrangeData
		// and filler use both.
		arrangeData();
	}
}
