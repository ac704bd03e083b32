/*
 * Backs a ZK page that shows one employee's personal record and nine sub-record sections, each
 * paged one row at a time: education, work experience, languages, projects, certificates,
 * technical skills, trainings, cost centers and emergency contacts. On compose it reads the
 * logged-in User and a list of employee ids from the session, applies per-function visibility and
 * edit flags to the widgets, and then calls createZul to load the employee at the current position
 * and every section. Each section keeps its own current entity, DAO, total count and zero-based
 * index. Its next and previous buttons wrap around, new clears the form, and save either inserts
 * and jumps to the last row or updates the row already loaded. The employee shown is tracked by
 * the session attribute empID and by empIndex into the id list. The personal-info arrows move that
 * position and reload every section.
 */
package controller.pdm;

import dao.admin.UserDAO;
import dao.pdm.EmployeeCertificatesDAO;
import dao.pdm.EmployeeCostCenterDAO;
import dao.pdm.EmployeeDAO;
import dao.pdm.EmployeeEducationDAO;
import dao.pdm.EmployeeEmergencyCallDAO;
import dao.pdm.EmployeeLanguageDAO;
import dao.pdm.EmployeeProjectsDAO;
import dao.pdm.EmployeeTechnicalskillsDAO;
import dao.pdm.EmployeeTrainingsDAO;
import dao.pdm.EmployeeWorkExperienceDAO;

import java.util.Date;
import java.util.List;

import models.TblApplFuncRoleEdit;
import models.TblApplFuncRoleVisible;
import models.TblApplPageRole;
import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeCertificates;
import models.TblEmployeeCostCenter;
import models.TblEmployeeEducation;
import models.TblEmployeeEmergencyCall;
import models.TblEmployeeLanguage;
import models.TblEmployeeProjects;
import models.TblEmployeeTechnicalskills;
import models.TblEmployeeTrainings;
import models.TblEmployeeWorkexpreience;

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
import org.zkoss.zul.Image;
import org.zkoss.zul.Label;
import org.zkoss.zul.Tabbox;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Vlayout;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class EmployeeInfoController extends SelectorComposer<Component> {
	//Genel
	@Wire
	Window error;
	/**
	 * Hidden together with tabbox when the first page-authorization entry of the user is false.
	 */
	@Wire
	Window main;
	/**
	 * Only touched by doAfterCompose, which hides it alongside main when page access is denied.
	 */
	@Wire
	Window tabbox;
	@Wire
	Vlayout pics;
	@Wire
	Image image;

	// Ã–zlÃ¼k Bilgileri
	@Wire
	Textbox employeeid;
	@Wire
	Textbox adi;
	@Wire
	Textbox soyadi;
	/**
	 * Shows Erkek or the female label for the stored gender codes M and F; ozlukKaydet maps the
	 * chosen text back to the code.
	 */
	@Wire
	Combobox cinsiyet;
	@Wire
	Textbox uyrugu;
	@Wire
	Textbox kangrubu;
	@Wire
	Datebox dt;
	/**
	 * Shows Bekar or Evli for the stored marital codes B and E, and any other code as it is;
	 * ozlukKaydet maps the two texts back to the codes.
	 */
	@Wire
	Combobox madeni;
	@Wire
	Combobox surucubelgesi;
	@Wire
	Textbox eposta;
	@Wire
	Textbox istelefonu;
	@Wire
	Textbox ceptelefonu;
	@Wire
	Textbox evtelefonu;
	@Wire
	Textbox gorev;
	@Wire
	Textbox bolum;
	/**
	 * Supervisor id as stored on the employee; the name in yoneticiadi is looked up from the
	 * supervisor's own employee row and is never saved.
	 */
	@Wire
	Textbox yonetici;
	@Wire
	Textbox yoneticiadi;
	/**
	 * The title comes from the application user row tied to this employee, not from the employee
	 * record, and ozlukKaydet does not write it back.
	 */
	@Wire
	Textbox unvani;
	@Wire
	Textbox identityNo;
	/**
	 * Filled from the employee's education rows rather than from the employee record, and not
	 * written by ozlukKaydet.
	 */
	@Wire
	Textbox sskno;
	@Wire
	Datebox mezunyettarihi;
	@Wire
	Textbox kt;
	@Wire
	Datebox EC;
	@Wire
	Datebox AS;
	@Wire
	Combobox AD;
	@Wire
	Datebox ATT;
	@Wire
	Textbox yer;
	@Wire
	Textbox ofisyeri;
	@Wire
	Checkbox arbis;
	@Wire
	Button foto;
	@Wire
	Button ozlukkaydet;
	/**
	 * Position label in the form n/m, where n is empIndex plus one and m is the number of ids in
	 * aeIDs.
	 */
	@Wire
	Label ozlukSayfa;
	@Wire
	Button ozlukIleri;
	@Wire
	Button ozlukGeri;

	// EÄŸitim Bilgileri
	@Wire
	Tabbox tb;
	@Wire
	Combobox egitimseviye;
	@Wire
	Combobox kurumadi;
	@Wire
	Textbox egitimBolum;
	@Wire
	Textbox tez;
	@Wire
	Checkbox egitimedevam;
	@Wire
	Datebox giristarih;
	@Wire
	Datebox mezuniyettarihi;
	@Wire
	Checkbox egitimOnay;
	@Wire
	Textbox egitimNotlar;
	@Wire
	Button egitimyeni;
	@Wire
	Button egitimkaydet;
	@Wire
	Button egitimgeri;
	/**
	 * Same n/m label for the education rows; it reads 0/m while a new, unsaved row is being
	 * edited.
	 */
	@Wire
	Label egitimsayfa;
	@Wire
	Button egitimleri;

	// Ä°ÅŸ Tecrubeleri
	@Wire
	Textbox Firma_Adi;
	@Wire
	Textbox IsTecGorev;
	@Wire
	Textbox Calisma_Yeri;
	@Wire
	Datebox Baslangic_Tarihi;
	@Wire
	Datebox Bitis_Tarihi;
	@Wire
	Textbox IsTecNotlar;
	@Wire
	Checkbox IsTecOnay;
	@Wire
	Button istecrubeleriyeni;
	@Wire
	Button istecrubelerikaydet;
	@Wire
	Button istecrubelerigeri;
	@Wire
	Label issayfa;
	@Wire
	Button istecrubeleriileri;

	// Dil Bilgisi
	@Wire
	Combobox dil;
	@Wire
	Combobox yazmaSeviyesi;
	@Wire
	Combobox konusmaSeviyesi;
	@Wire
	Combobox okumaSeviyesi;
	@Wire
	Checkbox anadil;
	@Wire
	Checkbox dilOnay;
	@Wire
	Button dilYeni;
	@Wire
	Button dilKaydet;
	@Wire
	Button dilGeri;
	@Wire
	Label dilSayfa;
	@Wire
	Button dilIleri;

	// Projeler
	@Wire
	Combobox projeid;
	@Wire
	Textbox projeAdi;
	@Wire
	Textbox projeGorev;
	@Wire
	Textbox tamamlanmis;
	@Wire
	Datebox projeBaslangicTarihi;
	@Wire
	Datebox projeBitisTarihi;
	@Wire
	Checkbox tubitak;
	@Wire
	Checkbox projeOnay;
	@Wire
	Textbox projeNot;
	@Wire
	Button projeYeni;
	@Wire
	Button projeKaydet;
	@Wire
	Button projeGeri;
	@Wire
	Label projeSayfa;
	@Wire
	Button projeIleri;

	// Sertifikalar
	@Wire
	Textbox sertifikalarKurum;
	@Wire
	Combobox sertifikaAdi;
	@Wire
	Datebox sertifikaTarih;
	@Wire
	Textbox sertifikaNotlar;
	@Wire
	Checkbox sertifikaOnay;
	@Wire
	Button sertifikaYeni;
	@Wire
	Button sertifikaKaydet;
	@Wire
	Button sertifikaGeri;
	@Wire
	Label sertifikaSayfa;
	@Wire
	Button sertifikaIleri;

	// Teknik Bilgiler
	@Wire
	Combobox tekBilgiAdi;
	@Wire
	Combobox seviye;
	@Wire
	Checkbox teknikBilgilerOnay;
	@Wire
	Textbox teknikBilgilerNotlar;
	@Wire
	Button tekBilgiYeni;
	@Wire
	Button tekBilgiKaydet;
	@Wire
	Button tekBilgiGeri;
	@Wire
	Label tekBilgiSayfa;
	@Wire
	Button tekBilgiIleri;

	// AldÄ±ÄŸÄ± EÄŸitimler
	@Wire
	Textbox egitimlerAdi;
	@Wire
	Textbox egitimlerYer;
	@Wire
	Textbox egitimlerKurum;
	@Wire
	Datebox egitimlerBaslangicTarih;
	@Wire
	Datebox egitimlerBitisTarih;
	@Wire
	Textbox egitimlerSure;
	@Wire
	Checkbox egitimlerOnay;
	@Wire
	Textbox egitimlerNotlar;
	@Wire
	Button egitimlerYeni;
	@Wire
	Button egitimlerKaydet;
	@Wire
	Button egitimlerGeri;
	@Wire
	Label egitimlerSayfaNo;
	@Wire
	Button egitimlerIleri;

	// Masraf Yeri
	@Wire
	Combobox masrafYeri;
	@Wire
	Textbox agirlik;
	@Wire
	Checkbox masrafOnay;
	@Wire
	Textbox aciklama;
	@Wire
	Button masrafYeni;
	@Wire
	Button masrafKaydet;
	@Wire
	Button masrafGeri;
	@Wire
	Label masrafSayfa;
	@Wire
	Button masrafIleri;

	// Ekler
	@Wire
	Combobox tip;
	@Wire
	Textbox dosya;
	@Wire
	Button dosyaAdi;
	@Wire
	Checkbox dosyaAdres;
	@Wire
	Textbox eklerNotlar;
	@Wire
	Checkbox eklerOnay;
	@Wire
	Button dosyaEkle;
	@Wire
	Button Ekleryeni;
	@Wire
	Button Eklerkaydet;
	@Wire
	Button Eklergeri;
	@Wire
	Label eklersayfa;
	@Wire
	Button Eklerileri;

	// Acil Ã‡aÄŸrÄ±
	@Wire
	Textbox acilAdi;
	@Wire
	Textbox acilSoyadi;
	@Wire
	Textbox acilDerece;
	@Wire
	Textbox acilNumara;
	@Wire
	Button acilYeni;
	@Wire
	Button acilKaydet;
	@Wire
	Button acilGeri;
	@Wire
	Label acilSayfa;
	@Wire
	Button acilIleri;

	/**
	 * Read from the session in doAfterCompose. Its getEmployeeids list gives the ordered employee
	 * ids that the personal-info arrows page through, and empIndex indexes into it.
	 */
	AuthorizedEmpIDs aeIDs;

	/**
	 * Count of ids in aeIDs, re-read on every personalInfoFiller call so the label total follows
	 * that list.
	 */
	Integer empSize = new Integer(0);
	/**
	 * Zero-based position of the shown employee in the aeIDs list. forward and previous wrap it,
	 * and personalInfoFiller re-derives it from the session's empID.
	 */
	Integer empIndex = new Integer(0);

	/**
	 * Session User whose page, visibility and edit lists drive doAfterCompose, assignVisibilities
	 * and assignEditables.
	 */
	User user;
	 EmployeeDAO employeeDao = new EmployeeDAO();
	UserDAO userDao = new UserDAO();
	/**
	 * Employee on screen. Its employeeid is the owner filter for every section query and is put on
	 * every inserted sub-row, and ozlukKaydet writes the form back into this same object.
	 */
	TblEmployee current = new TblEmployee();

	// Employee Education
	TblEmployeeEducation currentEmpEdu = new TblEmployeeEducation();
	/**
	 * Each section below uses the same set of fields: a current entity that a fill replaces with a
	 * fetched row and new replaces with a blank one, a DAO, a scratch list, a total count and a
	 * zero-based index into the rows in id order.
	 */
	EmployeeEducationDAO employeeEduDao = new EmployeeEducationDAO();
	/**
	 * Scratch list holding only the result of the latest query.
	 */
	List<TblEmployeeEducation> employeeEduList;
	/**
	 * Total education rows of the current employee, recounted on every fill and used for
	 * wrap-around and the label.
	 */
	Integer employeeEducationSize = new Integer(0);
	/**
	 * Offset of the displayed row; createZul resets it to 0 whenever the employee changes.
	 */
	Integer employeeEducationIndex = new Integer(0);

	// Employee Work Experience
	TblEmployeeWorkexpreience currentEmpWorkExp = new TblEmployeeWorkexpreience();
	EmployeeWorkExperienceDAO employeeWorkExpDao = new EmployeeWorkExperienceDAO();
	List<TblEmployeeWorkexpreience> employeeWorkExpList;
	Integer employeeWorkExpSize = new Integer(0);
	Integer employeeWorkExpIndex = new Integer(0);

	// Employee Language
	TblEmployeeLanguage currentEmpLang = new TblEmployeeLanguage();
	EmployeeLanguageDAO employeeLangDao = new EmployeeLanguageDAO();
	List<TblEmployeeLanguage> employeeLangList;
	Integer employeeLangSize = new Integer(0);
	Integer employeeLangIndex = new Integer(0);
	
	// Employee Projects
	TblEmployeeProjects currentEmpProjects= new TblEmployeeProjects();
	EmployeeProjectsDAO employeeProjectsDao=new EmployeeProjectsDAO();
	List<TblEmployeeProjects> employeeProjectsList;
	Integer employeeProjectsSize=new Integer(0);
	Integer employeeProjectsIndex=new Integer(0);
	
	// Employee Certificates
	TblEmployeeCertificates currentEmpCertificates= new TblEmployeeCertificates();
	EmployeeCertificatesDAO employeeCertDao=new EmployeeCertificatesDAO();
	List<TblEmployeeCertificates> employeeCertList;
	Integer employeeCertSize= new Integer(0);
	Integer employeeCertIndex=new Integer(0);
	
	// Employee Technical Skills
	TblEmployeeTechnicalskills currentEmpTechSkills=new TblEmployeeTechnicalskills();
	EmployeeTechnicalskillsDAO employeeTechSkillsDao=new EmployeeTechnicalskillsDAO();
	List<TblEmployeeTechnicalskills> employeeTechSkillsList;
	Integer employeeTechSkillsSize=new Integer(0);
	Integer employeeTechSkillsIndex= new Integer(0);
	
	// Employee Trainings
	TblEmployeeTrainings currentEmpTrainings=new TblEmployeeTrainings();
	EmployeeTrainingsDAO employeeTrainingsDao=new EmployeeTrainingsDAO();
	List<TblEmployeeTrainings> employeeTrainingsList;
	Integer employeeTrainingsSize= new Integer(0);
	Integer employeeTrainingsIndex=new Integer(0);
	
	// Employee Cost Center
	TblEmployeeCostCenter currentEmpCostCenter = new TblEmployeeCostCenter();
	
	EmployeeCostCenterDAO employeeCostCenterDao= new EmployeeCostCenterDAO();
	List<TblEmployeeCostCenter> employeeCostCenterList;
	Integer employeeCostCenterSize=new Integer(0);
	Integer employeeCostCenterIndex =new Integer(0);
	
	// Employee Emergency Call
	TblEmployeeEmergencyCall currentEmpEmCall= new TblEmployeeEmergencyCall();
	EmployeeEmergencyCallDAO employeeEmCallDao= new EmployeeEmergencyCallDAO();
	List<TblEmployeeEmergencyCall> employeeEmCallList;
	Integer employeeEmCallSize= new Integer(0);
	Integer employeeEmCallIndex= new Integer(0);
	
	// Employee Education Functions

	public void fillEmployeeEducation() {
		// The probe carries only the owner's employeeid, and both find calls below receive it.
		currentEmpEdu = new TblEmployeeEducation();
		currentEmpEdu.setTblEmployee(new TblEmployee());
		currentEmpEdu.getTblEmployee().setEmployeeid(current.getEmployeeid());
		// The (0, 0) call is used only for its size, which becomes the total shown after the
		// slash; the list is then cleared and replaced.
		employeeEduList = employeeEduDao.find(currentEmpEdu, 0, 0,"id", true);
		employeeEducationSize = employeeEduList.size();
		employeeEduList.clear();

		// Fetches the single row at offset employeeEducationIndex in id order. For example, index
		// 2 with 5 rows gives the third row and the label 3/5.
		employeeEduList = employeeEduDao.find(currentEmpEdu,
				employeeEducationIndex, 1, "id", true);
		// get(0) throws when there is no row at that offset, including when the employee has no
		// education rows. createZul catches that and falls back to the blank form, and because the
		// size was stored before this line, the label then reads 0/0.
		currentEmpEdu = employeeEduList.get(0);

		// From here currentEmpEdu is the fetched row, id included, so a later save takes the
		// update branch.
		egitimseviye.setValue(currentEmpEdu.getDegreeid());
		kurumadi.setValue(currentEmpEdu.getInstitution());
		egitimBolum.setValue(currentEmpEdu.getDepartment());
		tez.setValue(currentEmpEdu.getThesis());
		egitimedevam.setChecked(currentEmpEdu.isStillstudying());
		giristarih.setValue(currentEmpEdu.getEntrancedate());
		mezuniyettarihi.setValue(currentEmpEdu.getGraduationdate());
		egitimOnay.setChecked(currentEmpEdu.isConfirmation());
		egitimNotlar.setValue(currentEmpEdu.getNotes());
		// Index plus one over the total; index 0 of 4 rows reads 1/4.
		egitimsayfa.setValue(Integer.valueOf(employeeEducationIndex + 1)
				.toString() + "/" + employeeEducationSize.toString());
	}
	
	@Listen("onClick = button#egitimleri")
	public void educationNext() {
		// Wraps past the last row to the first. With 3 rows, index 2 becomes 3, equals the size,
		// and resets to 0.
		employeeEducationIndex++;
		if (employeeEducationIndex == employeeEducationSize) {
			employeeEducationIndex = 0;
		}
		fillEmployeeEducation();

	}
	
	@Listen("onClick = button#egitimgeri")
	public void educationPrevious() {
		// From the first row it jumps to the last one, size minus one; with 3 rows, 0 becomes 2.
		if (employeeEducationIndex == 0)
			employeeEducationIndex = employeeEducationSize - 1;
		else
			employeeEducationIndex--;
		fillEmployeeEducation();

	}
	
	@Listen("onClick = button#egitimkaydet")
	public void educationSave(){
		
		// Copies every form field into currentEmpEdu, which is either the row loaded by the last
		// fill or the blank entity created by newEducation.
		currentEmpEdu.setThesis(tez.getValue());
		currentEmpEdu.setStillstudying(egitimedevam.isChecked());
		currentEmpEdu.setEntrancedate(giristarih.getValue());
		currentEmpEdu.setGraduationdate(mezuniyettarihi.getValue());
		// The stored confirmation is always false here, whatever egitimOnay shows.
		currentEmpEdu.setConfirmation(false);
		currentEmpEdu.setNotes(egitimNotlar.getValue());
		currentEmpEdu.setDegreeid(egitimseviye.getValue());
		currentEmpEdu.setInstitution(kurumadi.getValue());
		currentEmpEdu.setDepartment(egitimBolum.getValue());
		// A null or non-positive id marks an entity that was never inserted, as after newEducation
		// or after a fill that found nothing.
		if (currentEmpEdu.getId() == null || currentEmpEdu.getId() <= 0) {
			// Yeni kayÄ±t ekleniyor.
			currentEmpEdu.setTblEmployee(new TblEmployee());
			// The owner is attached only on insert, and it is the employee currently on screen.
			currentEmpEdu.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeEduDao.insert(currentEmpEdu);
			// SayaÃ§lar update ediliyor.
			employeeEduList = employeeEduDao.find(currentEmpEdu,0, 0, "id", true);
			// Takes the count with the just-inserted entity as the probe; the fill below recounts
			// anyway with an owner-only probe.
			employeeEducationSize = employeeEduList.size();
			employeeEduList.clear();
			// The first fill recounts and leaves the size current. The index is then moved to the
			// last offset, and the second fill displays that row. Example: 2 rows before the
			// insert, size becomes 3, index 2, label 3/3, showing the new row when it sorts last
			// by id.
			fillEmployeeEducation(); employeeEducationIndex = employeeEducationSize - 1;
			fillEmployeeEducation();
		}
		else{
			// Existing row: the entity with the form values merged in is written back, and the
			// position label stays as it was.
			employeeEduDao.update(currentEmpEdu);
		}
		
	}
	
	@Listen("onClick = button#egitimyeni")
	public void newEducation(){
		// A fresh entity with no id makes the next save insert rather than update. The index keeps
		// its old value, so next and previous continue from the row last shown.
		currentEmpEdu= new TblEmployeeEducation();
		egitimseviye.setValue(null);
		kurumadi.setValue(null);
		egitimBolum.setValue(null);
		tez.setValue(null);
		egitimedevam.setChecked(false);
		giristarih.setValue(null);
		mezuniyettarihi.setValue(null);
		egitimOnay.setChecked(false);
		egitimNotlar.setValue(null);
		// 0 before the slash marks an unsaved row; the total is the count from the latest fill.
		egitimsayfa.setValue("0/"+employeeEducationSize.toString());
	}
	
	// Employee Work Experience Funcions-Begin

	public void fillEmployeeWorkExpreience() {
		// Same count-then-fetch sequence as fillEmployeeEducation, applied to the work experience
		// rows of the current employee.
		currentEmpWorkExp = new TblEmployeeWorkexpreience();
		currentEmpWorkExp.setTblEmployee(new TblEmployee());
		currentEmpWorkExp.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeWorkExpList = employeeWorkExpDao.find(currentEmpWorkExp, 0,0, "id", true);
		employeeWorkExpSize = employeeWorkExpList.size();
		employeeWorkExpList.clear();
		employeeWorkExpList = employeeWorkExpDao.find(currentEmpWorkExp,employeeWorkExpIndex, 1, "id", true);
		// Throws on an empty result just as the education fill does; createZul then shows the
		// blank work experience form.
		currentEmpWorkExp = employeeWorkExpList.get(0);

		Firma_Adi.setValue(currentEmpWorkExp.getCompanyName());
		IsTecGorev.setValue(currentEmpWorkExp.getPosition());
		Calisma_Yeri.setValue(currentEmpWorkExp.getWorkPlace());

		Baslangic_Tarihi.setValue(currentEmpWorkExp.getStartDate());
		Bitis_Tarihi.setValue(currentEmpWorkExp.getEndDate());
		IsTecNotlar.setValue(currentEmpWorkExp.getNotes());
		IsTecOnay.setChecked(currentEmpWorkExp.isConfirmation());
		// Label as n/m with n the index plus one.
		issayfa.setValue(Integer.valueOf(employeeWorkExpIndex + 1).toString()+ "/" + employeeWorkExpSize.toString());
	}
	
	@Listen("onClick = button#istecrubeleriyeni")
	public void newWorkExperience(){
		// No id on the new entity, so the next save inserts; dates and texts are cleared and the
		// checkbox unticked.
		currentEmpWorkExp=new TblEmployeeWorkexpreience();
		
		Firma_Adi.setValue(null);
		IsTecGorev.setValue(null);
		Calisma_Yeri.setValue(null);
		Baslangic_Tarihi.setValue(null);
		Bitis_Tarihi.setValue(null);
		IsTecNotlar.setValue(null);
		IsTecOnay.setChecked(false);
		
		// 0/total marks the unsaved state until a save inserts the row and jumps to it.
		issayfa.setValue("0/"+employeeWorkExpSize.toString());
	}
	
	@Listen("onClick = button#istecrubelerikaydet")
	public void saveWorkExperience() {
		
		currentEmpWorkExp.setWorkPlace(Calisma_Yeri.getValue());
		currentEmpWorkExp.setNotes(IsTecNotlar.getValue());
		// Work experience is the only section whose save stores the confirmation checkbox as the
		// user left it.
		currentEmpWorkExp.setConfirmation(IsTecOnay.isChecked());
		currentEmpWorkExp.setCompanyName(Firma_Adi.getValue());
		currentEmpWorkExp.setPosition(IsTecGorev.getValue());
		currentEmpWorkExp.setStartDate(Baslangic_Tarihi.getValue());
		currentEmpWorkExp.setEndDate(Bitis_Tarihi.getValue());
		// The insert-then-jump-to-last sequence is the same as in educationSave.
		if (currentEmpWorkExp.getId() == null || currentEmpWorkExp.getId() <= 0) {
			// Yeni kayÄ±t ekleniyor.
			currentEmpWorkExp.setTblEmployee(new TblEmployee());
			currentEmpWorkExp.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeWorkExpDao.insert(currentEmpWorkExp);
			// SayaÃ§lar update ediliyor.
			employeeWorkExpList = employeeWorkExpDao.find(currentEmpWorkExp,0, 0, "id", true);
			employeeWorkExpSize = employeeWorkExpList.size();
			employeeWorkExpList.clear();
			// The first fill refreshes the size; the index then moves to size minus one and the
			// second fill shows that row.
			fillEmployeeWorkExpreience(); employeeWorkExpIndex = employeeWorkExpSize - 1;
			fillEmployeeWorkExpreience();
		} else { // Var olan kayÄ±t update ediliyor.
			// Update path; the row keeps its position and the label is not rewritten.
			employeeWorkExpDao.update(currentEmpWorkExp);
		}
	}
	
	@Listen("onClick = button#istecrubelerigeri")
	public void previousWorkExperience() {
		
		// Decrements first and wraps at -1, which ends the same as the other previous handlers:
		// with 4 rows, index 0 becomes -1 and then 3.
		employeeWorkExpIndex--;
		if (employeeWorkExpIndex == -1)
			employeeWorkExpIndex = employeeWorkExpSize - 1;
			// Indented like the if body, but it runs on every click, after the wrap check.
			fillEmployeeWorkExpreience();
	}

	@Listen("onClick = button#istecrubeleriileri")
	public void nextWorkExperience() {
		
		employeeWorkExpIndex++;
		// With 3 rows, index 2 becomes 3 and resets to 0.
		if (employeeWorkExpIndex == employeeWorkExpSize) {
			employeeWorkExpIndex = 0;
		}
		fillEmployeeWorkExpreience();
	}

	// Employee Work Experience Functions-End

	// Employee Language Functions-Begin
	public void fillEmployeeLanguage() {
		// Language rows use the same owner-only probe and count-then-fetch steps as the other
		// sections.
		currentEmpLang = new TblEmployeeLanguage();
		currentEmpLang.setTblEmployee(new TblEmployee());
		currentEmpLang.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeLangList = employeeLangDao.find(currentEmpLang, 0,0, "id",true);
		employeeLangSize = employeeLangList.size();
		employeeLangList.clear();
		employeeLangList = employeeLangDao.find(currentEmpLang,employeeLangIndex, 1, "id", true);
		// An empty language list throws here, and createZul answers that with newLanguage.
		currentEmpLang = employeeLangList.get(0);

		// The Combobox values are the stored language and level ids as they are, with no mapping
		// to display text.
		dil.setValue(currentEmpLang.getLanguageid());
		yazmaSeviyesi.setValue(currentEmpLang.getWrittenLevelId());
		konusmaSeviyesi.setValue(currentEmpLang.getSpeakingLevelId());
		okumaSeviyesi.setValue(currentEmpLang.getReadingLevelId());
		anadil.setChecked(currentEmpLang.isNativeLang());
		dilOnay.setChecked(currentEmpLang.isConfirmation());
		dilSayfa.setValue(Integer.valueOf(employeeLangIndex + 1).toString()+ "/" + employeeLangSize.toString());
	}
	
	@Listen("onClick = button#dilIleri")
	public void nextLanguage() {
		// Wraps after the last language back to index 0.
		employeeLangIndex++;
		if (employeeLangIndex == employeeLangSize) {
			employeeLangIndex = 0;
		}
		fillEmployeeLanguage();
	}

	@Listen("onClick = button#dilGeri")
	public void previousLanguage() {
		// From the first language it jumps to the last, size minus one.
		if (employeeLangIndex == 0)
			employeeLangIndex = employeeLangSize - 1;
		else
			employeeLangIndex--;
		fillEmployeeLanguage();
	}
	
	@Listen("onClick = button#dilKaydet")
	public void saveLanguage() {
		// The three level comboboxes and the native-language box are copied straight into the
		// entity.
		currentEmpLang.setLanguageid(dil.getValue());
		currentEmpLang.setWrittenLevelId(yazmaSeviyesi.getValue());
		currentEmpLang.setSpeakingLevelId(konusmaSeviyesi.getValue());
		currentEmpLang.setReadingLevelId(okumaSeviyesi.getValue());
		currentEmpLang.setNativeLang(anadil.isChecked());
		// The stored confirmation is reset to false on every save, whatever dilOnay shows.
		currentEmpLang.setConfirmation(false);
		// A null or non-positive id means the row is not in the database yet, so it is inserted
		// for the current employee.
		if (currentEmpLang.getId() == null || currentEmpLang.getId() <= 0) {
			// Yeni kayÄ±t ekleniyor.
			currentEmpLang.setTblEmployee(new TblEmployee());
			currentEmpLang.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeLangDao.insert(currentEmpLang);
			// SayaÃ§lar update ediliyor.
			employeeLangList = employeeLangDao.find(currentEmpLang, 0, 0, "id", true);
			employeeLangSize = employeeLangList.size();
			employeeLangList.clear();
			// Two fills: the first refreshes the total, then the index moves to the last row and
			// the second fill shows it, e.g. 1 row becomes 2 and the label reads 2/2.
			fillEmployeeLanguage(); employeeLangIndex = employeeLangSize - 1;
			fillEmployeeLanguage();
		} else{ // Var olan kayÄ±t update ediliyor.
			employeeLangDao.update(currentEmpLang);
		}
	}

	@Listen("onClick = button#dilYeni")
	public void newLanguage() {
		// Fresh entity without an id, so the next save inserts; every language widget is cleared.
		currentEmpLang = new TblEmployeeLanguage();
		dil.setValue(null);
		yazmaSeviyesi.setValue(null);
		konusmaSeviyesi.setValue(null);
		okumaSeviyesi.setValue(null);
		anadil.setChecked(false);
		dilOnay.setChecked(false);
		dilSayfa.setValue("0/" + employeeLangSize.toString());
	}

	// Employee Language Functions-End
	
	// Employee Projects Functions-Begin
	public void fillEmployeeProjects(){
		// Project rows are fetched with an owner-only probe, first in full for the count, then one
		// row at employeeProjectsIndex.
		currentEmpProjects = new TblEmployeeProjects();
		currentEmpProjects.setTblEmployee(new TblEmployee());
		currentEmpProjects.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeProjectsList=employeeProjectsDao.find(currentEmpProjects, 0,0,"id",true);
		employeeProjectsSize=employeeProjectsList.size();
		employeeProjectsList.clear();
		employeeProjectsList=employeeProjectsDao.find(currentEmpProjects,employeeProjectsIndex,1,"id",true);
		// Throws when the offset has no row; createZul then calls newProject instead.
		currentEmpProjects=employeeProjectsList.get(0);
		
		// projeid is read and written only as the Combobox text.
		projeid.setValue(currentEmpProjects.getProjectid());
		projeAdi.setValue(currentEmpProjects.getName());
		projeGorev.setValue(currentEmpProjects.getPosition());
		tamamlanmis.setValue(currentEmpProjects.getCompleted());
		projeBaslangicTarihi.setValue(currentEmpProjects.getStart());
		projeBitisTarihi.setValue(currentEmpProjects.getFinish());
		tubitak.setChecked(currentEmpProjects.isTubitak());
		projeOnay.setChecked(currentEmpProjects.isConfirmation());
		projeNot.setValue(currentEmpProjects.getNotes());
		projeSayfa.setValue(Integer.valueOf(employeeProjectsIndex + 1).toString()+ "/" + employeeProjectsSize.toString());
	
	}
	
	@Listen("onClick = button#projeIleri")
	public void nextProject(){
		employeeProjectsIndex++;
		// Wraps to 0 when the index reaches the project count.
		if(employeeProjectsIndex==employeeProjectsSize)
			employeeProjectsIndex=0;
		fillEmployeeProjects();
	}
	
	@Listen("onClick = button#projeGeri")
	public void previousProject(){
		// At index 0 it jumps to the last project.
		if(employeeProjectsIndex==0)
			employeeProjectsIndex=employeeProjectsSize-1;
		else
			employeeProjectsIndex--;
		fillEmployeeProjects();
	}

	@Listen("onClick = button#projeKaydet")
	public void saveProject(){
		// All project fields, the tubitak flag included, are copied from the form.
		currentEmpProjects.setProjectid(projeid.getValue());
		currentEmpProjects.setName(projeAdi.getValue());
		currentEmpProjects.setStart(projeBaslangicTarihi.getValue());
		currentEmpProjects.setPosition(projeGorev.getValue());
		currentEmpProjects.setCompleted(tamamlanmis.getValue());
		currentEmpProjects.setFinish(projeBitisTarihi.getValue());
		currentEmpProjects.setTubitak(tubitak.isChecked());
		// The stored confirmation is always false on save; projeOnay is not read.
		currentEmpProjects.setConfirmation(false);
		currentEmpProjects.setNotes(projeNot.getValue());
		if(currentEmpProjects.getId() == null || currentEmpProjects.getId()<=0){
			//Yeni kayit ekleniyor.
			currentEmpProjects.setTblEmployee(new TblEmployee());
			currentEmpProjects.getTblEmployee().setEmployeeid(current.getEmployeeid());
			// Inserted with the current employee as owner; the count and the jump to the last row
			// follow.
			employeeProjectsDao.insert(currentEmpProjects);
			
			//SayaÃ§ update ediliyor.
			employeeProjectsList=employeeProjectsDao.find(currentEmpProjects, 0,0,"id",true);
			employeeProjectsSize=employeeProjectsList.size();
			employeeProjectsList.clear();
			// The first fill refreshes the count, the index moves to size minus one, and the
			// second fill shows the new row when it sorts last by id.
			fillEmployeeProjects(); employeeProjectsIndex = employeeProjectsSize - 1;
			fillEmployeeProjects();
		}
		else{
			// Var olan kayÄ±t update ediliyor.
			employeeProjectsDao.update(currentEmpProjects);
		}
	}
	
	@Listen("onClick = button#projeYeni")
	public void newProject(){
		// Blank project without an id, so the next save inserts it.
		currentEmpProjects = new TblEmployeeProjects();
		projeid.setValue(null);
		projeAdi.setValue(null);
		projeGorev.setValue(null);
		tamamlanmis.setValue(null);
		projeBaslangicTarihi.setValue(null);
		projeBitisTarihi.setValue(null);
		tubitak.setChecked(false);
		projeOnay.setChecked(false);
		projeNot.setValue(null);
		projeSayfa.setValue("0/"+employeeProjectsSize.toString());
	}
	
		
	// Employee Projects Functions-End
	
	// Employee Certificates Functions-Begin
	
	public void fillEmployeeCertificates(){
		// Certificates use the same owner-only probe, with the full count taken first and then the
		// single row at employeeCertIndex.
		currentEmpCertificates= new TblEmployeeCertificates();
		currentEmpCertificates.setTblEmployee(new TblEmployee());
		currentEmpCertificates.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeCertList=employeeCertDao.find(currentEmpCertificates,0,0,"id",true);
		employeeCertSize=employeeCertList.size();
		employeeCertList.clear();
		// Offset query for the one certificate at employeeCertIndex in id order.
		employeeCertList=employeeCertDao.find(currentEmpCertificates,employeeCertIndex,1,"id",true);
		currentEmpCertificates=employeeCertList.get(0);
		
		sertifikalarKurum.setValue(currentEmpCertificates.getProvider());
		sertifikaAdi.setValue(currentEmpCertificates.getName());
		sertifikaTarih.setValue(currentEmpCertificates.getDate());
		sertifikaNotlar.setValue(currentEmpCertificates.getNotes());
		// The checkbox mirrors the stored confirmation, which every save in this section sets to
		// false.
		sertifikaOnay.setChecked(currentEmpCertificates.getConfirmation());
		sertifikaSayfa.setValue(Integer.valueOf(employeeCertIndex+1).toString()+"/"+employeeCertSize.toString());
		
	}
	
	@Listen("onClick = button#sertifikaIleri")
	public void nextCertificate(){
		employeeCertIndex++;
		// Reaching the count wraps back to 0.
		if(employeeCertIndex==employeeCertSize)
			employeeCertIndex=0;
		fillEmployeeCertificates();
	}
	
	@Listen("onClick = button#sertifikaGeri")
	public void previousCertificate(){
		// From 0 it jumps to the last certificate, size minus one.
		if(employeeCertIndex==0)
			employeeCertIndex=employeeCertSize-1;
		else 
			employeeCertIndex--;
		fillEmployeeCertificates();
	}
	
	@Listen("onClick = button#sertifikaKaydet")
	public void saveCertificate(){
		currentEmpCertificates.setProvider(sertifikalarKurum.getValue());
		currentEmpCertificates.setName(sertifikaAdi.getValue());
		currentEmpCertificates.setDate(sertifikaTarih.getValue());
		currentEmpCertificates.setNotes(sertifikaNotlar.getValue());
		// The stored confirmation is forced to false; sertifikaOnay is not read.
		currentEmpCertificates.setConfirmation(false);
		
		if(currentEmpCertificates.getId() == null || currentEmpCertificates.getId()<=0){
			// Yeni kayit ekleniyor.
			currentEmpCertificates.setTblEmployee(new TblEmployee());
			currentEmpCertificates.getTblEmployee().setEmployeeid(current.getEmployeeid());
			// Insert path; the owner is set just before this call to the employee on screen.
			employeeCertDao.insert(currentEmpCertificates);
			
			//Sayac update ediliyor.
			employeeCertList= employeeCertDao.find(currentEmpCertificates,0,0,"id",true);
			employeeCertSize=employeeCertList.size();
			employeeCertList.clear();
			// Double fill: refresh the total, set the index to the last offset, then show it; 4
			// rows become 5 and the label reads 5/5.
			fillEmployeeCertificates(); employeeCertIndex = employeeCertSize - 1;
			fillEmployeeCertificates();
		}
		else{
			// Var olan kayit update ediliyor.
			employeeCertDao.update(currentEmpCertificates);
		}
	}
	
	@Listen("onClick = button#sertifikaYeni")
	public void newCertificate(){
		// Clears the certificate form and drops the id so the next save inserts.
		currentEmpCertificates = new TblEmployeeCertificates();
		sertifikalarKurum.setValue(null);
		sertifikaAdi.setValue(null);
		sertifikaTarih.setValue(null);
		sertifikaNotlar.setValue(null);
		sertifikaOnay.setChecked(false);
		sertifikaSayfa.setValue("0/"+employeeCertSize.toString());
	}
	
	
	// Employee Certificates Functions-End
	
	// Employee Technical Skills Functions-Begin
	
	public void fillEmployeeTechSkills(){
		// Technical skills rows are loaded the same way: an owner-only probe, a full count, then
		// one row.
		currentEmpTechSkills = new TblEmployeeTechnicalskills();
		currentEmpTechSkills.setTblEmployee(new TblEmployee());
		currentEmpTechSkills.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeTechSkillsList=employeeTechSkillsDao.find(currentEmpTechSkills,0,0,"id",true);
		employeeTechSkillsSize=employeeTechSkillsList.size();
		employeeTechSkillsList.clear();
		employeeTechSkillsList= employeeTechSkillsDao.find(currentEmpTechSkills,employeeTechSkillsIndex,1,"id",true);
		currentEmpTechSkills=employeeTechSkillsList.get(0);
		
		// Skill name and level are shown as their stored ids in the comboboxes.
		tekBilgiAdi.setValue(currentEmpTechSkills.getNameid());
		seviye.setValue(currentEmpTechSkills.getLevelid());
		teknikBilgilerOnay.setChecked(currentEmpTechSkills.isConfirmation());
		teknikBilgilerNotlar.setValue(currentEmpTechSkills.getNotes());
		tekBilgiSayfa.setValue(Integer.valueOf(employeeTechSkillsIndex+1).toString()+"/"+employeeTechSkillsSize.toString());
	}
	
	@Listen("onClick = button#tekBilgiIleri")
	public void nextTechnicalSkill(){
		employeeTechSkillsIndex++;
		// With 2 skills, index 1 becomes 2 and wraps to 0.
		if(employeeTechSkillsIndex==employeeTechSkillsSize){
			employeeTechSkillsIndex=0;
		}	
		fillEmployeeTechSkills();
	}
	
	@Listen("onClick = button#tekBilgiGeri")
	public void previousTechnicalSkill(){
		// At index 0 it jumps to size minus one.
		if(employeeTechSkillsIndex==0)
			employeeTechSkillsIndex=employeeTechSkillsSize-1;
		else
			employeeTechSkillsIndex--;
		fillEmployeeTechSkills();
	}
	
	@Listen("onClick = button#tekBilgiKaydet")
	public void saveTechnicalSkill(){
		// Only name, level and notes come from the form.
		currentEmpTechSkills.setNameid(tekBilgiAdi.getValue());
		currentEmpTechSkills.setLevelid(seviye.getValue());
		// Confirmation is always saved as false.
		currentEmpTechSkills.setConfirmation(false);
		currentEmpTechSkills.setNotes(teknikBilgilerNotlar.getValue());
		
		if(currentEmpTechSkills.getId() == null || currentEmpTechSkills.getId()<=0){
			// Yeni kayit olusturuluyor.
			currentEmpTechSkills.setTblEmployee(new TblEmployee());
			currentEmpTechSkills.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeTechSkillsDao.insert(currentEmpTechSkills);
			
			// Sayac update ediliyor.
			employeeTechSkillsList=employeeTechSkillsDao.find(currentEmpTechSkills,0,0,"id",true);
			employeeTechSkillsSize=employeeTechSkillsList.size();
			employeeTechSkillsList.clear();
			// The first fill updates the total, then the index moves to the last offset and the
			// second fill displays it.
			fillEmployeeTechSkills(); employeeTechSkillsIndex = employeeTechSkillsSize - 1;
			fillEmployeeTechSkills();
		}
		else{
			// Var olan kayit update ediliyor.
			employeeTechSkillsDao.update(currentEmpTechSkills);
		}
	}
	
	@Listen("onClick = button#tekBilgiYeni")
	public void newTechnicalSkill(){
		// Blank skill with no id; the label shows 0/total until saved.
		currentEmpTechSkills= new TblEmployeeTechnicalskills();
		tekBilgiAdi.setValue(null);
		seviye.setValue(null);
		teknikBilgilerOnay.setChecked(false);
		teknikBilgilerNotlar.setValue(null);
		tekBilgiSayfa.setValue("0/"+employeeTechSkillsSize.toString());
	}
	// Employee Technical Skills Functions-End
	
	// Employee Trainings Functions-Begin
	
	public void fillEmployeeTrainings(){
		// Training rows follow the shared count-then-fetch sequence for the current employee.
		currentEmpTrainings= new TblEmployeeTrainings();
		currentEmpTrainings.setTblEmployee(new TblEmployee());
		currentEmpTrainings.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeTrainingsList=employeeTrainingsDao.find(currentEmpTrainings,0,0,"id",true);
		employeeTrainingsSize=employeeTrainingsList.size();
		employeeTrainingsList.clear();
		employeeTrainingsList=employeeTrainingsDao.find(currentEmpTrainings,employeeTrainingsIndex,1,"id",true);
		// Throws with no row at the offset; createZul falls back to newTraining.
		currentEmpTrainings=employeeTrainingsList.get(0);
		
		egitimlerAdi.setValue(currentEmpTrainings.getName());
		egitimlerYer.setValue(currentEmpTrainings.getLocation());
		egitimlerKurum.setValue(currentEmpTrainings.getProvider());
		egitimlerBaslangicTarih.setValue(currentEmpTrainings.getStart());
		egitimlerBitisTarih.setValue(currentEmpTrainings.getFinish());
		// Duration is plain text in egitimlerSure.
		egitimlerSure.setValue(currentEmpTrainings.getDuration());
		egitimlerOnay.setChecked(currentEmpTrainings.isConfirmation());
		egitimlerNotlar.setValue(currentEmpTrainings.getNotes());
		egitimlerSayfaNo.setValue(Integer.valueOf(employeeTrainingsIndex+1).toString()+"/"+employeeTrainingsSize.toString());
	}
	
	@Listen("onClick = button#egitimlerIleri")
	public void nextTraining(){
		// Wraps from the last training to index 0.
		employeeTrainingsIndex++;
		if(employeeTrainingsIndex==employeeTrainingsSize)
			employeeTrainingsIndex=0;
		fillEmployeeTrainings();
	}
	
	@Listen("onClick = button#egitimlerGeri")
	public void previousTraining(){
		// From the first training it jumps to the last one.
		if(employeeTrainingsIndex==0)
			employeeTrainingsIndex=employeeTrainingsSize-1;
		else 
			employeeTrainingsIndex--;
		fillEmployeeTrainings();
	}
	
	@Listen("onClick = button#egitimlerKaydet")
	public void saveTraining(){
		// All training fields are copied from the form before the insert or update decision.
		currentEmpTrainings.setName(egitimlerAdi.getValue());
		currentEmpTrainings.setLocation(egitimlerYer.getValue());
		currentEmpTrainings.setProvider(egitimlerKurum.getValue());
		currentEmpTrainings.setStart(egitimlerBaslangicTarih.getValue());
		currentEmpTrainings.setFinish(egitimlerBitisTarih.getValue());
		currentEmpTrainings.setDuration(egitimlerSure.getValue());
		// Confirmation is stored as false on every save; egitimlerOnay is ignored.
		currentEmpTrainings.setConfirmation(false);
		currentEmpTrainings.setNotes(egitimlerNotlar.getValue());
		
		if(currentEmpTrainings.getId() == null || currentEmpTrainings.getId()<=0){
			// Yeni kayÄ±t ekleniyor.
			currentEmpTrainings.setTblEmployee(new TblEmployee());
			currentEmpTrainings.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeTrainingsDao.insert(currentEmpTrainings);
			
			//SayaÃ§ update ediliyor.
			employeeTrainingsList=employeeTrainingsDao.find(currentEmpTrainings,0,0,"id",true);
			employeeTrainingsSize=employeeTrainingsList.size();
			employeeTrainingsList.clear();
			// Refresh the total, move to the last offset, show it: 3 trainings become 4 and the
			// label reads 4/4.
			fillEmployeeTrainings(); employeeTrainingsIndex = employeeTrainingsSize - 1;
			fillEmployeeTrainings();
		}
		else{
			// Var olan kayÄ±t update ediliyor.
			employeeTrainingsDao.update(currentEmpTrainings);
		}
	}
	
	@Listen("onClick = button#egitimlerYeni")
	public void newTraining(){
		// Replaces the entity so the next save takes the insert branch.
		currentEmpTrainings = new TblEmployeeTrainings();
		// Explicit null id; the save check treats null the same as a non-positive id.
		currentEmpTrainings.setId(null);
		egitimlerAdi.setValue(null);
		egitimlerYer.setValue(null);
		egitimlerKurum.setValue(null);
		egitimlerBaslangicTarih.setValue(null);
		egitimlerBitisTarih.setValue(null);
		egitimlerSure.setValue(null);
		egitimlerOnay.setChecked(false);
		egitimlerNotlar.setValue(null);
		egitimlerSayfaNo.setValue("0/"+employeeTrainingsSize.toString());
	}
	// Employee Trainings Functions-End
	
	// Employee Cost Center Functions-Begin
	public void fillEmployeeCostCenter(){
		// Cost center rows use the same owner-only probe and two-step query as the other sections.
		currentEmpCostCenter= new TblEmployeeCostCenter();
		currentEmpCostCenter.setTblEmployee(new TblEmployee());
		currentEmpCostCenter.getTblEmployee().setEmployeeid(current.getEmployeeid());
		employeeCostCenterList=employeeCostCenterDao.find(currentEmpCostCenter,0,0,"id",true);
		// Prints the total count to standard output.
		System.out.println(employeeCostCenterList.size());
		employeeCostCenterSize=employeeCostCenterList.size();
		employeeCostCenterList.clear();
		employeeCostCenterList= employeeCostCenterDao.find(currentEmpCostCenter,employeeCostCenterIndex,1,"id",true);
		// Prints the size of the single-row query, which is 0 when the offset is past the end.
		System.out.println(employeeCostCenterList.size());
		currentEmpCostCenter=employeeCostCenterList.get(0);
		
		// Prints the id of the row about to be shown.
		System.out.println(currentEmpCostCenter.getId());

		masrafYeri.setValue(currentEmpCostCenter.getCostCenterId());
		// agirlik is a Textbox, so the weight moves as text both when shown and when saved.
		agirlik.setValue(currentEmpCostCenter.getWeight());
		masrafOnay.setChecked(currentEmpCostCenter.getConfirmation());
		aciklama.setValue(currentEmpCostCenter.getNotes());
		masrafSayfa.setValue(Integer.valueOf(employeeCostCenterIndex+1).toString()+"/"+employeeCostCenterSize.toString());
	}
	
	@Listen("onClick = button#masrafIleri")
	public void nextCost(){
		employeeCostCenterIndex++;
		// Wraps to 0 when the index reaches the row count.
		if(employeeCostCenterIndex==employeeCostCenterSize)
			employeeCostCenterIndex=0;
		fillEmployeeCostCenter();
	}
	
	@Listen("onClick = button#masrafGeri")
	public void previousCost(){
		// At index 0 it jumps to the last cost center row.
		if(employeeCostCenterIndex==0)
			employeeCostCenterIndex=employeeCostCenterSize-1;
		else 
			employeeCostCenterIndex--;
		fillEmployeeCostCenter();
	}
	
	@Listen("onClick = button#masrafKaydet")
	public void saveCost(){
		// Cost center id, weight and notes come straight from the form.
		currentEmpCostCenter.setCostCenterId(masrafYeri.getValue());
		currentEmpCostCenter.setWeight(agirlik.getValue());
		// The stored confirmation is always false on save.
		currentEmpCostCenter.setConfirmation(false);
		currentEmpCostCenter.setNotes(aciklama.getValue());
		
		if(currentEmpCostCenter.getId() == null || currentEmpCostCenter.getId()<=0){
			// Yeni kayÄ±t ekleniyor.
			currentEmpCostCenter.setTblEmployee(new TblEmployee());
			currentEmpCostCenter.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeCostCenterDao.insert(currentEmpCostCenter);
			
			//SayaÃ§ update ediliyor.
			employeeCostCenterList=employeeCostCenterDao.find(currentEmpCostCenter,0,0,"id",true);
			employeeCostCenterSize=employeeCostCenterList.size();
			employeeCostCenterList.clear();
			// The first fill refreshes the total, the index moves to size minus one, and the
			// second fill displays the newly inserted row.
			fillEmployeeCostCenter(); employeeCostCenterIndex = employeeCostCenterSize - 1;
			fillEmployeeCostCenter();
		}
		else{
			// Var olan kayÄ±t update ediliyor.
			employeeCostCenterDao.update(currentEmpCostCenter);
		}
	}
	
	@Listen("onClick = button#masrafYeni")
	public void newCost(){
		// Fresh entity without an id, so the next save inserts.
		currentEmpCostCenter = new TblEmployeeCostCenter();
		masrafYeri.setValue(null);
		agirlik.setValue(null);
		masrafOnay.setChecked(false);
		aciklama.setValue(null);
		masrafSayfa.setValue("0/"+employeeCostCenterSize.toString());
	}
	
	// Employee Cost Center Functions-End
	
	// Employee Emergency Call Functions
		public void fillEmployeeEmCall(){
			// Emergency contacts use the same owner-only probe, full count and single-row fetch.
			currentEmpEmCall= new TblEmployeeEmergencyCall();
			currentEmpEmCall.setTblEmployee(new TblEmployee());
			currentEmpEmCall.getTblEmployee().setEmployeeid(current.getEmployeeid());
			employeeEmCallList= employeeEmCallDao.find(currentEmpEmCall,0,0,"id",true);
			employeeEmCallSize=employeeEmCallList.size();
			employeeEmCallList.clear();
			employeeEmCallList=employeeEmCallDao.find(currentEmpEmCall,employeeEmCallIndex,1,"id",true);
			// get(0) throws when there is no contact at the offset; createZul then calls
			// newEmergency.
			currentEmpEmCall=employeeEmCallList.get(0);
			
			acilAdi.setValue(currentEmpEmCall.getName());
			acilSoyadi.setValue(currentEmpEmCall.getSurname());
			// The relation to the employee is plain text.
			acilDerece.setValue(currentEmpEmCall.getRelationTo());
			acilNumara.setValue(currentEmpEmCall.getPhone());
			acilSayfa.setValue(Integer.valueOf(employeeEmCallIndex+1).toString()+"/"+employeeEmCallSize.toString());
		}
	
		@Listen("onClick = button#acilIleri")
		public void nextEmergency(){
			employeeEmCallIndex++;
			// Wraps to the first contact after the last.
			if(employeeEmCallIndex==employeeEmCallSize)
				employeeEmCallIndex=0;
			fillEmployeeEmCall();
		}
		
		@Listen("onClick = button#acilGeri")
		public void previousEmergency(){
			// From the first contact it jumps to size minus one.
			if(employeeEmCallIndex==0)
				employeeEmCallIndex=employeeEmCallSize-1;
			else
				employeeEmCallIndex--;
			fillEmployeeEmCall();
		}
		
		@Listen("onClick = button#acilKaydet")
		public void saveEmergency(){
			// This section has no confirmation flag; all four fields come straight from the text
			// boxes.
			currentEmpEmCall.setName(acilAdi.getValue());
			currentEmpEmCall.setSurname(acilSoyadi.getValue());
			currentEmpEmCall.setRelationTo(acilDerece.getValue());
			currentEmpEmCall.setPhone(acilNumara.getValue());
			
			// A null or non-positive id sends the contact down the insert branch with the current
			// employee as owner.
			if(currentEmpEmCall.getId() == null || currentEmpEmCall.getId()<=0){
				// Yeni Kayit ekleniyor.
				currentEmpEmCall.setTblEmployee(new TblEmployee());
				currentEmpEmCall.getTblEmployee().setEmployeeid(current.getEmployeeid());
				employeeEmCallDao.insert(currentEmpEmCall);
				
				// Sayac update ediliyor.
				employeeEmCallList=employeeEmCallDao.find(currentEmpEmCall,0,0,"id",true);
				employeeEmCallSize=employeeEmCallList.size();
				employeeEmCallList.clear();
				// Refresh the total, move to the last offset, show it: 1 contact becomes 2 and the
				// label reads 2/2.
				fillEmployeeEmCall(); employeeEmCallIndex = employeeEmCallSize - 1;
				fillEmployeeEmCall();
			}
			else{
				// Var olan kayit update ediliyor. 
				employeeEmCallDao.update(currentEmpEmCall);
			}
		}
		
		@Listen("onClick = button#acilYeni")
		public void newEmergency(){
			// Clears the contact form and drops the id; the label shows 0/total.
			currentEmpEmCall= new TblEmployeeEmergencyCall();
			acilAdi.setValue(null);
			acilSoyadi.setValue(null);
			acilDerece.setValue(null);
			acilNumara.setValue(null);
			acilSayfa.setValue("0/"+employeeEmCallSize.toString());
		}
	
	// Employee Emergency Call Functions-End

	// Personal Info Functions
	public void personalInfoFiller() {
		// Loop counter for the search below; empIndex holds the result.
		int Index = 0;
		// Re-read on each call, so the label total follows the current aeIDs list.
		empSize = aeIDs.getEmployeeids().size();
		Session session = Sessions.getCurrent();
		// empID is set by forward and previous. The string 0 skips the search and keeps empIndex
		// as it is. A missing attribute makes equals throw, which createZul catches, so the
		// personal fields keep their old contents.
		String currentEmpId = (String) session.getAttribute("empID");
		if (!currentEmpId.equals("0")) {
			empIndex = 0;
			// Linear search for the session id; when it is not in the list, empIndex stays 0, the
			// first employee.
			for (Index = 0; Index < empSize; Index++) {
				if (aeIDs.getEmployeeids().get(Index)
						.equals(currentEmpId)) {
					empIndex = Index;
					break;
				}
			}
		}
		session.setAttribute("empID", currentEmpId);
		// The id actually shown is the one at empIndex, so a session value of 0 resolves to the
		// employee at the kept position.
		currentEmpId = aeIDs.getEmployeeids().get(empIndex);
		// Prints the previous employee's id and name before current is replaced.
		System.out.println(current.getEmployeeid());
		System.out.println(current.getName());
		current = new TblEmployee();
		current.setEmployeeid(currentEmpId);
		// Loads the full employee row by id and keeps the first match; get(0) throws when the id
		// has no row.
		current = employeeDao.find(current, 0, 0, "employeeid",
				true).get(0);
		System.out.println(current.getEmployeeid());
		System.out.println(current.getName());
		//getting supervisor information
		TblEmployee tmp=new TblEmployee();
		// The supervisor query runs even when supervisorid is null or empty; the ternary below
		// then discards its result.
		tmp.setEmployeeid(current.getSupervisorid());
		List<TblEmployee> supervisor=employeeDao.find(tmp, 0, 0, "employeeid",true);
		// tmp ends up null for a null or empty supervisor id or when no employee matched,
		// otherwise it is the first match.
		tmp=current.getSupervisorid()==null || current.getSupervisorid().isEmpty() || supervisor.isEmpty() ? null : supervisor.get(0);
		//Getting title information
		TblApplUser userTitle= new TblApplUser();
		userTitle.setTblEmployee(new TblEmployee());
		userTitle.getTblEmployee().setEmployeeid(currentEmpId);
		// Title source: the first application user linked to this employee; with none, an empty
		// user yields a null title.
		List<TblApplUser> titles= userDao.find(userTitle, 0, 0,"id",true);
		userTitle= titles.isEmpty() ? new TblApplUser() : titles.get(0);
		// Position label, e.g. index 2 of 7 ids reads 3/7.
		ozlukSayfa.setValue(Integer.valueOf(empIndex + 1).toString() + "/"
				+ empSize.toString());
		employeeid.setValue(current.getEmployeeid());
		adi.setValue(current.getName());
		soyadi.setValue(current.getSurname());
		// The raw gender code is set first; display text then replaces it, but only for M and F.
		cinsiyet.setValue(current.getGenderid());
		if("M".equals(current.getGenderid()))
			cinsiyet.setText("Erkek");
		else if("F".equals(current.getGenderid()))
			cinsiyet.setText("Kad\u00c4\u00b1n");
		uyrugu.setValue(current.getNationality());
		kangrubu.setValue(current.getBloodtypeid());
		dt.setValue(current.getBirthdate());
		// Marital status works the same way: the raw code first, replaced by Bekar or Evli only
		// for B and E.
		madeni.setValue(current.getMaritalstatusid());
		if("B".equals(current.getMaritalstatusid()))
			madeni.setValue("Bekar" );
		else if("E".equals(current.getMaritalstatusid()))
			madeni.setValue("Evli");
		surucubelgesi.setValue(current.getDrivinglicenceid());
		eposta.setValue(current.getEmail());
		istelefonu.setValue(current.getPhone());
		ceptelefonu.setValue(current.getCellphone());
		evtelefonu.setValue(current.getHousephone());
		gorev.setValue(current.getPositionid());
		bolum.setValue(current.getDepartmentid());
		yonetici.setValue(current.getSupervisorid());
		// The full supervisor name is name, a space, then surname; null clears the box when there
		// is no supervisor.
		yoneticiadi.setValue(tmp != null ? tmp.getName()+" "+tmp.getSurname() : null);
		System.out.println("title is: "+userTitle.getTitle());
		unvani.setValue(userTitle.getTitle());
		identityNo.setValue(current.getIdentityno());
		sskno.setValue(current.getSskno());
		TblEmployeeEducation grad= new TblEmployeeEducation();
		grad.setTblEmployee(new TblEmployee());
		grad.getTblEmployee().setEmployeeid(currentEmpId);
		// Latest graduation date: education rows ordered on graduationdate with the flag false,
		// unlike the true used elsewhere, first row only, or null when there are none.
		List<TblEmployeeEducation> grads= employeeEduDao.find(grad, 0, 1, "graduationdate", false);
		mezunyettarihi.setValue(grads.isEmpty() ? null : grads.get(0).getGraduationdate());
		kt.setValue(current.getContracttype());
		EC.setValue(current.getSiemensentrance());
		AS.setValue(current.getStartdate());
		AD.setValue(current.getMilitaryserviceid());
		ATT.setValue(current.getMilitaryservicedate());
		yer.setValue(current.getLocation());
		ofisyeri.setValue(current.getOfficeseat());
		// The record flag goes straight into the checkbox.
		arbis.setChecked(current.getArbisrecord());

	}

	@Listen("onClick = button#ozlukkaydet")
	public void ozlukKaydet() {
		// Writes every personal form field back into current, the entity loaded by
		// personalInfoFiller, so fields not on the form keep their loaded values. The id itself
		// also comes from the form.
		current.setEmployeeid(employeeid.getValue());
		current.setName(adi.getValue());
		current.setSurname(soyadi.getValue());
		
		// Maps the display text back to a gender code; text that matches neither option leaves the
		// loaded code in place.
		if("Erkek".equals(cinsiyet.getValue()))
			current.setGenderid("M" );
		else if("Kad\u0131n".equals(cinsiyet.getValue()))
			current.setGenderid("F");
		current.setNationality(uyrugu.getValue());
		current.setBloodtypeid(kangrubu.getValue());
		
		current.setBirthdate(dt.getValue());
		// Two independent checks for marital status; other text keeps the loaded code.
		if("Evli".equals(madeni.getValue()))
			current.setMaritalstatusid("E");
		if("Bekar".equals(madeni.getValue()))
			current.setMaritalstatusid("B");
		current.setDrivinglicenceid(surucubelgesi.getValue());
		current.setEmail(eposta.getValue());
		current.setPhone(istelefonu.getValue());
		current.setCellphone(ceptelefonu.getValue());
		current.setHousephone(evtelefonu.getValue());
		current.setPositionid(gorev.getValue());
		current.setDepartmentid(bolum.getValue());
		current.setSupervisorid(yonetici.getValue());
		current.setIdentityno(identityNo.getValue());
		current.setSskno(sskno.getValue());
		current.setContracttype(kt.getValue());
		current.setSiemensentrance(EC.getValue());
		current.setStartdate(AS.getValue());
		current.setMilitaryserviceid(AD.getValue());
		current.setMilitaryservicedate(ATT.getValue());
		current.setLocation(yer.getValue());
		current.setOfficeseat(ofisyeri.getValue());
		current.setArbisrecord(arbis.isChecked());
		// Stamps the modification time and clears confirmation before the update.
		Date date= new Date();
		current.setModifydate(date);
		current.setConfirmation(false);
		employeeDao.update(current);

	}

	public void createZul() {
		try {
			// Each section loads inside its own try, so a failure in one, such as an empty result
			// at get(0), does not stop the rest.
			personalInfoFiller();
		} catch (Exception ex) {
			// Personal info has no fallback; when it fails, the personal fields keep whatever they
			// showed before.
			System.out.println("HATA : " + ex.getMessage());
		}
		
		// Employee Education
		employeeEducationIndex = 0;
		try {
			fillEmployeeEducation();
		} catch (Exception ex) {
			System.out.println("HATA : " + ex.getMessage());
			// The index was reset to 0 above, so every section opens on its first row after the
			// employee changes. When the fill throws, this shows a blank form labelled 0/size,
			// with the size already recounted by the failed fill.
			newEducation();
		}
		
		// Employee Work Experience
		employeeWorkExpIndex = 0;
		try {
			fillEmployeeWorkExpreience();
		} catch (Exception ex) {
			System.out.println("HATA : " + ex.getMessage());
			// Same fallback for work experience: a blank form and 0/total.
			newWorkExperience();
		}
		
		// Employee Language
		employeeLangIndex = 0;
		try {
			fillEmployeeLanguage();
		} catch (Exception ex) {
			System.out.println("HATA : " + ex.getMessage());
			// Same fallback for languages.
			newLanguage();
		}
		
		// Employee Projects
		employeeProjectsIndex=0;
		try{
			fillEmployeeProjects();
		} catch(Exception ex){
			System.out.println("HATA : "+ ex.getMessage());
			// Same fallback for projects.
			newProject();
		}
		
		// Employee Certificates
		employeeCertIndex=0;
		try{
			fillEmployeeCertificates();
		} catch(Exception ex){
			System.out.println("HATA : "+ ex.getMessage());
			// Same fallback for certificates.
			newCertificate();
		}
		
		// Employee Technical Skills
		employeeTechSkillsIndex=0;
		try{
			fillEmployeeTechSkills();
		} catch(Exception ex){
			System.out.println("HATA : "+ ex.getMessage());
			// Same fallback for technical skills.
			newTechnicalSkill();
		}
		
		// Employee Trainings
		employeeTrainingsIndex=0;
		try{
			fillEmployeeTrainings();
		} catch(Exception ex){
			System.out.println("HATA : "+ ex.getMessage());
			// Same fallback for trainings.
			newTraining();
		}
		
		// Employee Cost Center
		employeeCostCenterIndex=0;
		try{
			fillEmployeeCostCenter();
		} catch(Exception ex){
			System.out.println("HATA : "+ ex.getMessage());
			// Same fallback for cost centers.
			newCost();
		}
		
		// Employee Emergency Call
		employeeEmCallIndex=0;
		try{
			fillEmployeeEmCall();
		} catch(Exception ex){
			System.out.println("HATA : "+ ex.getMessage());
			// Same fallback for emergency contacts.
			newEmergency();
		}

	}

	@Listen("onClick = button#ozlukGeri")
	public void previous() {
		// Wraps from the first employee to the last: with 5 ids, index 0 becomes 4. The <= also
		// catches a negative index.
		if (empIndex <= 0)
			empIndex = empSize - 1;
		else
			empIndex--;
		Session session = Sessions.getCurrent();
		// The chosen id goes into the session so that personalInfoFiller finds the same position
		// again; createZul then reloads every section for that employee.
		session.setAttribute("empID", aeIDs.getEmployeeids().get(empIndex));
		createZul();
	}

	@Listen("onClick = button#ozlukIleri")
	public void forward() {
		// >= wraps to 0 from the last position and from any index beyond it; with 5 ids, index 4
		// becomes 0.
		if (empIndex >= (empSize - 1))
			empIndex = 0;
		else
			empIndex++;
		Session session = Sessions.getCurrent();
		// Stored for personalInfoFiller, which looks this id up again to set empIndex.
		session.setAttribute("empID", aeIDs.getEmployeeids().get(empIndex));
		createZul();
	}
	
	public int longToInt(long i)
	{
		// The narrowing cast keeps the low 32 bits of the long id, because the switch statements
		// below need an int.
		return (int) i;
	}

	public void assignVisibilities()
	{
		// Each entry in the user's visible list pairs a function id with a flag. Entries are
		// applied in list order, so a repeated id ends with its last flag, and widgets with no
		// entry keep the page's own setting.
		int s=user.getFuncVisible().size();
		for(int i=0;i<s;i++)
		{
			// Ids 31 and 59, and any id outside 1 to 113, fall to default and change nothing.
			switch(longToInt(user.getFuncVisible().get(i).getTblApplFunctions().getId()))
			{
				// Ids 1 to 30 cover the personal info fields, ending with the foto button.
				case 1:
					employeeid.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 2:
					adi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 3:
					soyadi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 4:
					cinsiyet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 5:
					uyrugu.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 6:
					kangrubu.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 7:
					dt.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 8:
					madeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 9:
					surucubelgesi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 10:
					eposta.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 11:
					istelefonu.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 12:
					ceptelefonu.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 13:
					evtelefonu.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 14:
					gorev.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 15:
					bolum.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 16:
					yonetici.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 17:
					yoneticiadi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 18:
					unvani.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 19:
					identityNo.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 20:
					sskno.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 21:
					mezunyettarihi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 22:
					kt.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 23:
					EC.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 24:
					AS.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 25:
					AD.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 26:
					ATT.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 27:
					yer.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 28:
					ofisyeri.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 29:
					arbis.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 30:
					foto.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 32 to 40: education fields.
				case 32:
					egitimseviye.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 33:
					kurumadi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 34:
					egitimBolum.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 35:
					tez.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 36:
					giristarih.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 37:
					mezuniyettarihi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 38:
					egitimedevam.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 39:
					egitimOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 40:
					egitimNotlar.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 41 to 47: work experience fields.
				case 41:
					Firma_Adi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 42:
					Calisma_Yeri.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 43:
					IsTecGorev.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 44:
					Baslangic_Tarihi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 45:
					Bitis_Tarihi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 46:
					IsTecNotlar.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 47:
					IsTecOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 48 to 53: language fields.
				case 48:
					dil.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 49:
					yazmaSeviyesi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 50:
					konusmaSeviyesi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 51:
					okumaSeviyesi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 52:
					anadil.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 53:
					dilOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 54 to 61, without 59: project fields; projeid and projeNot have no id.
				case 54:
					projeAdi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 55:
					projeGorev.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 56:
					tamamlanmis.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 57:
					projeBaslangicTarihi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 58:
					projeBitisTarihi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 60:
					projeOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 61:
					tubitak.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 62 to 66: certificate fields.
				case 62:
					sertifikalarKurum.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 63:
					sertifikaAdi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 64:
					sertifikaTarih.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 65:
					sertifikaNotlar.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 66:
					sertifikaOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 67 to 70: technical skill fields.
				case 67:
					tekBilgiAdi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 68:
					seviye.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 69:
					teknikBilgilerOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 70:
					teknikBilgilerNotlar.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 71 to 78: training fields.
				case 71:
					egitimlerAdi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 72:
					egitimlerYer.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 73:
					egitimlerKurum.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 74:
					egitimlerBaslangicTarih.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 75:
					egitimlerBitisTarih.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 76:
					egitimlerSure.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 77:
					egitimlerOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 78:
					egitimlerNotlar.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 79 to 81: cost center fields; masrafOnay has no id.
				case 79:
					masrafYeri.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 80:
					agirlik.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 81:
					aciklama.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 82 to 88: the Ekler widgets.
				case 82:
					tip.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 83:
					dosya.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 84:
					dosyaAdi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 85:
					dosyaAdres.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 86:
					eklerNotlar.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 87:
					eklerOnay.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 88:
					dosyaEkle.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 89 to 92: emergency contact fields.
				case 89:
					acilAdi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 90:
					acilSoyadi.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 91:
					acilDerece.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 92:
					acilNumara.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				// 93 to 113: the personal save button, then the new and save buttons of each
				// section in turn; the next and previous buttons have no id.
				case 93:
					ozlukkaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 94:
					egitimyeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;	
				case 95:
					egitimkaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 96:
					istecrubeleriyeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 97:
					istecrubelerikaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 98:
					dilYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 99:
					dilKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 100:
					projeYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 101:
					projeKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 102:
					sertifikaYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 103:
					sertifikaKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 104:
					tekBilgiYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 105:
					tekBilgiKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 106:
					egitimlerYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 107:
					egitimlerKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 108:
					masrafYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 109:
					masrafKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 110:
					Ekleryeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 111:
					Eklerkaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 112:
					acilYeni.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				case 113:
					acilKaydet.setVisible(user.getFuncVisible().get(i).isValue());
					break;
				default:
					break;
			} 
		}
	}
	
	public void assignEditables()
	{
		// Uses the same id numbering as assignVisibilities. A false flag makes most text inputs
		// read-only and disables checkboxes, buttons and eklerNotlar. As in that method, entries
		// apply in list order and unknown ids are ignored.
		int s=user.getFuncEdit().size();
		for(int i=0;i<s;i++)
		{
			switch(longToInt(user.getFuncEdit().get(i).getTblApplFunctions().getId()))
			{
				case 1:
					employeeid.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 2:
					adi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 3:
					soyadi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 4:
					cinsiyet.setReadonly(!user.getFuncEdit().get(i).isValue());
					// Read-only alone still lets a value be picked from the drop-down, so the
					// button is hidden with the same flag.
					cinsiyet.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 5:
					uyrugu.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 6:
					kangrubu.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 7:
					dt.setReadonly(!user.getFuncEdit().get(i).isValue());
					// Dateboxes get the same pair: read-only plus a hidden calendar button.
					dt.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 8:
					madeni.setReadonly(!user.getFuncEdit().get(i).isValue());
					madeni.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 9:
					surucubelgesi.setReadonly(!user.getFuncEdit().get(i).isValue());
					surucubelgesi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 10:
					eposta.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 11:
					istelefonu.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 12:
					ceptelefonu.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 13:
					evtelefonu.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 14:
					gorev.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 15:
					bolum.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 16:
					yonetici.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 17:
					yoneticiadi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 18:
					unvani.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 19:
					identityNo.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 20:
					sskno.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 21:
					mezunyettarihi.setReadonly(!user.getFuncEdit().get(i).isValue());
					mezunyettarihi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 22:
					kt.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 23:
					EC.setReadonly(!user.getFuncEdit().get(i).isValue());
					EC.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 24:
					AS.setReadonly(!user.getFuncEdit().get(i).isValue());
					AS.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 25:
					AD.setReadonly(!user.getFuncEdit().get(i).isValue());
					AD.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 26:
					ATT.setReadonly(!user.getFuncEdit().get(i).isValue());
					ATT.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 27:
					yer.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 28:
					ofisyeri.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 29:
					// Checkboxes have no read-only mode here, so they are disabled instead.
					arbis.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 30:
					foto.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 32:
					egitimseviye.setReadonly(!user.getFuncEdit().get(i).isValue());
					egitimseviye.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 33:
					kurumadi.setReadonly(!user.getFuncEdit().get(i).isValue());
					kurumadi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 34:
					egitimBolum.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 35:
					tez.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 36:
					giristarih.setReadonly(!user.getFuncEdit().get(i).isValue());
					giristarih.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 37:
					mezuniyettarihi.setReadonly(!user.getFuncEdit().get(i).isValue());
					mezuniyettarihi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 38:
					egitimedevam.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 39:
					egitimOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 40:
					egitimNotlar.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 41:
					Firma_Adi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 42:
					Calisma_Yeri.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 43:
					IsTecGorev.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 44:
					Baslangic_Tarihi.setReadonly(!user.getFuncEdit().get(i).isValue());
					Baslangic_Tarihi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 45:
					Bitis_Tarihi.setReadonly(!user.getFuncEdit().get(i).isValue());
					Bitis_Tarihi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 46:
					IsTecNotlar.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 47:
					IsTecOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 48:
					dil.setReadonly(!user.getFuncEdit().get(i).isValue());
					dil.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 49:
					yazmaSeviyesi.setReadonly(!user.getFuncEdit().get(i).isValue());
					yazmaSeviyesi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 50:
					konusmaSeviyesi.setReadonly(!user.getFuncEdit().get(i).isValue());
					konusmaSeviyesi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 51:
					okumaSeviyesi.setReadonly(!user.getFuncEdit().get(i).isValue());
					okumaSeviyesi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 52:
					anadil.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 53:
					dilOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 54:
					projeAdi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 55:
					projeGorev.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 56:
					tamamlanmis.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 57:
					projeBaslangicTarihi.setReadonly(!user.getFuncEdit().get(i).isValue());
					projeBaslangicTarihi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 58:
					projeBitisTarihi.setReadonly(!user.getFuncEdit().get(i).isValue());
					projeBitisTarihi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 60:
					projeOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 61:
					tubitak.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 62:
					sertifikalarKurum.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 63:
					sertifikaAdi.setReadonly(!user.getFuncEdit().get(i).isValue());
					sertifikaAdi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 64:
					sertifikaTarih.setReadonly(!user.getFuncEdit().get(i).isValue());
					sertifikaTarih.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 65:
					sertifikaNotlar.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 66:
					sertifikaOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 67:
					tekBilgiAdi.setReadonly(!user.getFuncEdit().get(i).isValue());
					tekBilgiAdi.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 68:
					seviye.setReadonly(!user.getFuncEdit().get(i).isValue());
					seviye.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 69:
					teknikBilgilerOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 70:
					teknikBilgilerNotlar.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 71:
					egitimlerAdi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 72:
					egitimlerYer.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 73:
					egitimlerKurum.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 74:
					egitimlerBaslangicTarih.setReadonly(!user.getFuncEdit().get(i).isValue());
					egitimlerBaslangicTarih.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 75:
					egitimlerBitisTarih.setReadonly(!user.getFuncEdit().get(i).isValue());
					egitimlerBitisTarih.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 76:
					egitimlerSure.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 77:
					egitimlerOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 78:
					egitimlerNotlar.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 79:
					masrafYeri.setReadonly(!user.getFuncEdit().get(i).isValue());
					masrafYeri.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 80:
					agirlik.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 81:
					aciklama.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 82:
					tip.setReadonly(!user.getFuncEdit().get(i).isValue());
					tip.setButtonVisible(user.getFuncEdit().get(i).isValue());
					break;
				case 83:
					dosya.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 84:
					dosyaAdi.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 85:
					dosyaAdres.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 86:
					eklerNotlar.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 87:
					eklerOnay.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 88:
					dosyaEkle.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 89:
					acilAdi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 90:
					acilSoyadi.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 91:
					acilDerece.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 92:
					acilNumara.setReadonly(!user.getFuncEdit().get(i).isValue());
					break;
				case 93:
					// Ids 93 to 113 disable the save and new buttons rather than hiding them.
					ozlukkaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
			    case 94:
					egitimyeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 95:
					egitimkaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 96: 
					istecrubeleriyeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 97:
					istecrubelerikaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 98:
					dilYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 99:
					dilKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 100:
					projeYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 101:
					projeKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 102:
					sertifikaYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 103:
					sertifikaKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 104:
					tekBilgiYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 105:
					tekBilgiKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 106:
					egitimlerYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 107:
					egitimlerKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 108:
					masrafYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 109:
					masrafKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 110:
					Ekleryeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 111:
					Eklerkaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 112:
					acilYeni.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				case 113:
					acilKaydet.setDisabled(!user.getFuncEdit().get(i).isValue());
					break;
				default:
					break;
			}
		}

	}
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		// super wires the @Wire fields and @Listen handlers, so it must run before any widget is
		// touched.
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		// Both objects come from the session; aeIDs is not checked here, and a null value makes
		// personalInfoFiller throw inside createZul's catch.
		user = (User) session.getAttribute("user");
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		// Without a logged-in user the browser is sent to the root and nothing else runs.
		if(user==null){
			Executions.sendRedirect("/");
			return;
		}
		// Only the first page-auth entry is checked; false hides the editor and shows the error
		// window instead.
		if(!user.getPageAuth().get(0).isValue())
		{
			main.setVisible(false);
			tabbox.setVisible(false);
			error = (Window) main.getFellow("error", true); // outside main, so @Wire does not reach it
			error.setVisible(true);
			return;
		}
		// Visibility and edit flags are applied before any data loads. Each call is guarded, so a
		// failure such as a null widget is printed and the page still loads.
		try{
			assignVisibilities();
		}catch(Exception e){
			System.out.println("Hata: "+e.toString());
		}
		try{
			assignEditables();
		}catch(Exception e){
			System.out.println("Hata: "+e.toString());
		}
		// Loads the employee and every section; createZul guards each one separately.
		createZul();
	}
}
