/*
 * Runs a ZK page where the signed-in employee views and edits their own personnel data. The page
 * has a header form for the employee record and nine sub-record sections: education, work
 * experience, languages, projects, certificates, technical skills, trainings, cost centers and
 * emergency contacts. Each section shows one row at a time. doAfterCompose reads the session user,
 * checks one page-permission entry, loads the employee row, then calls personalInfoFiller and each
 * section's fill method once, starting at index 0. Every section keeps the same state of current
 * entity, row count and zero-based index. Its next and previous handlers only move the index and
 * call fill to redraw, its new handler swaps in a blank entity, and its save handler inserts when
 * the entity has no positive id and updates otherwise.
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

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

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

import session.User;

public class PersonalInfoController extends SelectorComposer<Component>{
	@Wire Window error, main, tabbox;
	@Wire Vlayout pics;
	@Wire Image image;
	@Wire Textbox employeeid, adi, soyadi, uyrugu, kangrubu, eposta, istelefonu, ceptelefonu, evtelefonu, gorev, bolum, 
				  yonetici, yoneticiadi, unvani, identityNo, sskno, kt, yer, ofisyeri;
	@Wire Combobox cinsiyet, madeni, surucubelgesi, AD;
	@Wire Datebox dt, mezunyettarihi, EC, AS, ATT;
	@Wire Checkbox arbis;
	@Wire Button foto, ozlukkaydet;
	
	@Wire Tabbox tb;
	
	@Wire Combobox egitimseviye, kurumadi;
	@Wire Textbox egitimBolum, tez, egitimNotlar;
	@Wire Checkbox egitimedevam, egitimOnay;
	@Wire Datebox giristarih, mezuniyettarihi;
	@Wire Button egitimyeni, egitimkaydet, egitimgeri, egitimleri;
	@Wire Label egitimsayfa;
	
	@Wire Textbox Firma_Adi, IsTecGorev, Calisma_Yeri, IsTecNotlar;
	@Wire Checkbox IsTecOnay;
	@Wire Datebox Baslangic_Tarihi, Bitis_Tarihi;
	@Wire Button istecrubeleriyeni, istecrubelerikaydet, istecrubelerigeri, istecrubeleriileri;
	@Wire Label issayfa;
	
	@Wire Combobox dil, yazmaSeviyesi, konusmaSeviyesi, okumaSeviyesi;
	@Wire Checkbox anadil, dilOnay;
	@Wire Button dilYeni, dilKaydet, dilGeri, dilIleri;
	@Wire Label dilSayfa;
	
	@Wire Combobox projeid;
	@Wire Textbox projeAdi, projeGorev, tamamlanmis, projeNot;
	@Wire Datebox projeBaslangicTarihi, projeBitisTarihi;
	@Wire Checkbox tubitak, projeOnay;
	@Wire Button projeYeni, projeKaydet, projeGeri, projeIleri;
	@Wire Label projeSayfa;
	
	@Wire Textbox sertifikalarKurum;
	@Wire Combobox sertifikaAdi;
	@Wire Datebox sertifikaTarih;
	@Wire Textbox sertifikaNotlar; 
	@Wire Checkbox sertifikaOnay;
	@Wire Button sertifikaYeni, sertifikaKaydet, sertifikaGeri, sertifikaIleri;
	@Wire Label sertifikaSayfa;

	@Wire Combobox tekBilgiAdi, seviye;
	@Wire Checkbox teknikBilgilerOnay;
	@Wire Textbox teknikBilgilerNotlar;
	@Wire Button tekBilgiYeni, tekBilgiKaydet, tekBilgiGeri, tekBilgiIleri;
	@Wire Label tekBilgiSayfa;
	
	@Wire Textbox egitimlerAdi, egitimlerYer, egitimlerKurum, egitimlerSure, egitimlerNotlar;
	@Wire Datebox egitimlerBaslangicTarih, egitimlerBitisTarih;
	@Wire Checkbox egitimlerOnay;
	@Wire Button egitimlerYeni, egitimlerKaydet, egitimlerGeri, egitimlerIleri;
	@Wire Label egitimlerSayfaNo;
	
	@Wire Combobox masrafYeri; 
	@Wire Textbox agirlik, aciklama;
	@Wire Checkbox masrafOnay;
	@Wire Button masrafYeni, masrafKaydet, masrafGeri, masrafIleri;
	@Wire Label masrafSayfa;
	
	@Wire Combobox tip;
	@Wire Textbox dosya;	
	@Wire Button dosyaAdi;
	@Wire Checkbox dosyaAdres;
	@Wire Textbox eklerNotlar;
	@Wire Checkbox eklerOnay;
	@Wire Button dosyaEkle, Ekleryeni, Eklerkaydet, Eklergeri, Eklerileri;
	@Wire Label eklersayfa;
	
	@Wire Textbox acilAdi, acilSoyadi, acilDerece, acilNumara;
	@Wire Button acilYeni, acilKaydet, acilGeri, acilIleri;
	@Wire Label acilSayfa;
	
	
	
	/**
	 * Session user set in doAfterCompose. Its user name is used as the employee id in every
	 * lookup, probe and insert in this class, so every handler needs doAfterCompose to have set
	 * it.
	 */
	User user;
	EmployeeDAO employeeDao = new EmployeeDAO();
	UserDAO userDao = new UserDAO();
	/**
	 * Employee row loaded in doAfterCompose. onClick$ozlukkaydet writes the header form back into
	 * this same object, so any column the form does not show keeps its loaded value when the row
	 * is updated.
	 */
	TblEmployee current = new TblEmployee();
			
	/**
	 * Education section state: the entity in the form, its DAO, the last query result, the row
	 * count and the zero-based index of the shown row. The eight sections below repeat this shape
	 * with their own types and widgets.
	 */
	TblEmployeeEducation currentEmpEdu = new TblEmployeeEducation();
	EmployeeEducationDAO employeeEduDao = new EmployeeEducationDAO();
	List<TblEmployeeEducation> employeeEduList;
	/**
	 * Count of this employee's education rows, recomputed by every fill call. It is the
	 * denominator of the page label and the point where next and previous wrap around.
	 */
	Integer employeeEducationSize = 0;
	/**
	 * Zero-based position of the displayed row in the id ordering passed to find. It is shown to
	 * the user as index plus one.
	 */
	Integer employeeEducationIndex = 0;
	
	TblEmployeeWorkexpreience currentEmpWorkExp = new TblEmployeeWorkexpreience();
	EmployeeWorkExperienceDAO employeeWorkExpDao = new EmployeeWorkExperienceDAO();
	List<TblEmployeeWorkexpreience> employeeWorkExpList;
	Integer employeeWorkExpSize = 0;
	Integer employeeWorkExpIndex = 0;
	
	TblEmployeeLanguage currentEmpLang = new TblEmployeeLanguage();
	EmployeeLanguageDAO employeeLangDao = new EmployeeLanguageDAO();
	List<TblEmployeeLanguage> employeeLangList;
	Integer employeeLangSize = 0;
	Integer employeeLangIndex = 0;
	
	TblEmployeeProjects currentEmpProjects = new TblEmployeeProjects();
	EmployeeProjectsDAO employeeProjectsDao = new EmployeeProjectsDAO();
	List<TblEmployeeProjects> employeeProjectsList;
	Integer employeeProjectsSize = 0;
	Integer employeeProjectsIndex = 0;
	
	TblEmployeeCertificates currentEmpCertificates = new TblEmployeeCertificates();
	EmployeeCertificatesDAO employeeCertDao = new EmployeeCertificatesDAO();
	List<TblEmployeeCertificates> employeeCertList;
	Integer employeeCertSize = 0;
	Integer employeeCertIndex = 0;
	
	
	TblEmployeeTechnicalskills currentEmpTechSkills = new TblEmployeeTechnicalskills();
	EmployeeTechnicalskillsDAO employeeTechSkillsDao = new EmployeeTechnicalskillsDAO();
	List<TblEmployeeTechnicalskills> employeeTechSkillsList;
	Integer employeeTechSkillsSize = 0;
	Integer employeeTechSkillsIndex = 0;
	
	TblEmployeeTrainings currentEmpTrainings = new TblEmployeeTrainings();
	EmployeeTrainingsDAO employeeTrainingsDao = new EmployeeTrainingsDAO();
	List<TblEmployeeTrainings> employeeTrainingsList;
	Integer employeeTrainingsSize = 0;
	Integer employeeTrainingsIndex = 0;
	
	TblEmployeeCostCenter currentEmpCostCenter = new TblEmployeeCostCenter();
	EmployeeCostCenterDAO employeeCostCenterDao = new EmployeeCostCenterDAO();
	List<TblEmployeeCostCenter> employeeCostCenterList;
	Integer employeeCostCenterSize = 0;
	Integer employeeCostCenterIndex = 0;
	
	TblEmployeeEmergencyCall currentEmpEmCall = new TblEmployeeEmergencyCall();
	EmployeeEmergencyCallDAO employeeEmCallDao = new EmployeeEmergencyCallDAO();
	List<TblEmployeeEmergencyCall> employeeEmCallList;
	Integer employeeEmCallSize = 0;
	Integer employeeEmCallIndex = 0;
	
	
	/**
	 * Loads and shows the education row at employeeEducationIndex. It builds a fresh probe holding
	 * only the user's name as employee id, queries once with paging arguments 0 and 0 to get the
	 * row count, then queries again with the index and 1 and shows element 0 of that result. When
	 * the employee has no rows, get(0) throws IndexOutOfBoundsException, which propagates to the
	 * caller.
	 */
	public void fillEmployeeEducation() {
		
		// Replacing currentEmpEdu drops any unsaved edits in the previous entity. The loaded row
		// then becomes the current entity, so a later save on it takes the update path.
		currentEmpEdu = new TblEmployeeEducation();
		currentEmpEdu.setTblEmployee(new TblEmployee());
		currentEmpEdu.getTblEmployee().setEmployeeid(user.getUserName());
		// Only the size of this result is kept, as the count behind the page label and the wrap
		// checks.
		this.employeeEduList = employeeEduDao.find(this.currentEmpEdu, 0, 0, "id", true);
		employeeEducationSize =  this.employeeEduList.size();
		this.employeeEduList.clear(); // Clear initial list built for size.
				
		System.out.println(employeeEducationIndex);
		// Asks for one row starting at the current index, ordered by id like the count query. For
		// example, with 3 rows and index 2 this returns the third row and the label reads 3/3.
		this.employeeEduList = employeeEduDao.find(this.currentEmpEdu, this.employeeEducationIndex, 1, "id", true);
        this.currentEmpEdu = this.employeeEduList.get(0);

        // Stored values are copied straight into the widgets, so the comboboxes show the stored
        // strings as they are.
        egitimseviye.setValue(this.currentEmpEdu.getDegreeid());
        kurumadi.setValue(this.currentEmpEdu.getInstitution());
        egitimBolum.setValue(this.currentEmpEdu.getDepartment());
        tez.setValue(this.currentEmpEdu.getThesis());
        egitimedevam.setChecked(this.currentEmpEdu.isStillstudying());
        giristarih.setValue(this.currentEmpEdu.getEntrancedate());
        mezuniyettarihi.setValue(this.currentEmpEdu.getGraduationdate());
        egitimOnay.setChecked(this.currentEmpEdu.isConfirmation());
        egitimNotlar.setValue(this.currentEmpEdu.getNotes());
        
        // Shows position over count. For example, index 0 of 4 rows reads 1/4.
        egitimsayfa.setValue((this.employeeEducationIndex + 1) + "/" + this.employeeEducationSize);
		return;
	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#egitimleri")
	public void nextEducation(){
		
		// Steps forward with wrap-around. With 3 rows, index 2 becomes 3, which equals the size
		// and resets to 0, so the first row follows the last.
		this.employeeEducationIndex++;
		if (this.employeeEducationIndex == this.employeeEducationSize) { this.employeeEducationIndex = 0; }
		this.fillEmployeeEducation();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#egitimgeri")
	public void previousEducation(){
		
		// Steps backward with wrap-around. From index 0 with 3 rows it jumps to 2; otherwise it
		// moves down by one.
		if (this.employeeEducationIndex == 0) { this.employeeEducationIndex = this.employeeEducationSize - 1; }
		else { this.employeeEducationIndex --; }
		this.fillEmployeeEducation();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#egitimkaydet")
	public void saveEducation(){
		
		// Copies every form field into the current entity, whether fill loaded it or newEducation
		// left it blank. Which of the two it is decides between insert and update below.
		this.currentEmpEdu.setThesis(tez.getValue());
		this.currentEmpEdu.setStillstudying(egitimedevam.isChecked());
		this.currentEmpEdu.setEntrancedate(giristarih.getValue());
		this.currentEmpEdu.setGraduationdate(mezuniyettarihi.getValue());
		// Confirmation is stored as false on every save, whatever egitimOnay shows, so any edit by
		// the employee clears the flag.
		this.currentEmpEdu.setConfirmation(false);
		this.currentEmpEdu.setNotes(egitimNotlar.getValue());
		this.currentEmpEdu.setDegreeid(egitimseviye.getValue());
        this.currentEmpEdu.setInstitution(kurumadi.getValue());
        this.currentEmpEdu.setDepartment(egitimBolum.getValue());
				
		// A null or non-positive id marks an entity that was never saved, such as the one
		// newEducation creates. Only in that case is the employee link attached and a row
		// inserted.
		if (this.currentEmpEdu.getId() == null || this.currentEmpEdu.getId() <= 0) {
            // The link is a new TblEmployee carrying only the user's name as employee id, the same
            // value fill puts in its probe.
            this.currentEmpEdu.setTblEmployee(new TblEmployee());
            this.currentEmpEdu.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeEduDao.insert(this.currentEmpEdu);
			
			// UPDATE EMPLOYEE EDUCATION SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeEduList = employeeEduDao.find(this.currentEmpEdu, 0, 0, "id", true);
			employeeEducationSize =  this.employeeEduList.size();
			this.employeeEduList.clear(); // Clear initial list built for size.
			
			// The first fill redraws at the old index with the new count. The index then moves to
			// size minus one, so the second fill shows the final row in id order. For example,
			// after an insert that makes 4 rows, the index becomes 3 and the label reads 4/4.
			this.fillEmployeeEducation(); this.employeeEducationIndex = employeeEducationSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeEducation();
		}
		else {
            // An existing row is updated in place. The count and index stay as they were and the
            // form is not reloaded.
            this.employeeEduDao.update(this.currentEmpEdu);
        }
		return;		
	}
	
	/**
	 * Starts a new, unsaved education entry. Nothing is written until saveEducation runs.
	 */
	@Listen("onClick = button#egitimyeni")
	public void newEducation(){
		
			// The blank entity has no id, so the next save in this section takes the insert path.
			this.currentEmpEdu = new TblEmployeeEducation();
			
			// Setting null empties each widget, so no text from the previously shown row carries
			// into the new entry.
			egitimseviye.setValue(null);
	        kurumadi.setValue(null);
	        egitimBolum.setValue(null);
	        tez.setValue(null);
	        egitimedevam.setChecked(false);
	        giristarih.setValue(null);
	        mezuniyettarihi.setValue(null);
	        egitimOnay.setChecked(false);
	        egitimNotlar.setValue(null);
	        
	        // A position of 0 marks an entry that has no place in the list yet, for example 0/4.
	        egitimsayfa.setValue("0/" + this.employeeEducationSize.toString());
			return;
	}
	
	
	/**
	 * Loads the work experience row at employeeWorkExpIndex, using the same count query then
	 * single-row query as fillEmployeeEducation, and redraws issayfa. With no rows, get(0) throws
	 * IndexOutOfBoundsException to the caller.
	 */
	public void fillEmployeeWorkExpreience() {
		
		currentEmpWorkExp = new TblEmployeeWorkexpreience();
		currentEmpWorkExp.setTblEmployee(new TblEmployee());
		currentEmpWorkExp.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeWorkExpList = employeeWorkExpDao.find(this.currentEmpWorkExp, 0, 0, "id", true);
		employeeWorkExpSize =  this.employeeWorkExpList.size();
		this.employeeWorkExpList.clear(); // Clear initial list built for size.
				
		// Fetches one row at the current index in id order; its element 0 becomes the current
		// entity, so a later save updates it.
		this.employeeWorkExpList = employeeWorkExpDao.find(this.currentEmpWorkExp, this.employeeWorkExpIndex, 1, "id", true);
        this.currentEmpWorkExp = this.employeeWorkExpList.get(0);

        Firma_Adi.setValue(this.currentEmpWorkExp.getCompanyName());
        IsTecGorev.setValue(this.currentEmpWorkExp.getPosition());
        Calisma_Yeri.setValue(this.currentEmpWorkExp.getWorkPlace());
        Baslangic_Tarihi.setValue(this.currentEmpWorkExp.getStartDate());
        Bitis_Tarihi.setValue(this.currentEmpWorkExp.getEndDate());
        IsTecNotlar.setValue(this.currentEmpWorkExp.getNotes());
        IsTecOnay.setChecked(this.currentEmpWorkExp.isConfirmation());
        
        // Label reads index plus one over the row count, for example 2/5.
        issayfa.setValue((this.employeeWorkExpIndex + 1) + "/" + this.employeeWorkExpSize);
		return;
	}
	
	/**
	 * Clears the work experience form for a new entry. The blank entity has no id, so the
	 * following save inserts.
	 */
	@Listen("onClick = button#istecrubeleriyeni")
	public void newWorkExperience(){
		
		this.currentEmpWorkExp = new TblEmployeeWorkexpreience();
		
		Firma_Adi.setValue(null);
        IsTecGorev.setValue(null);
        Calisma_Yeri.setValue(null);
        Baslangic_Tarihi.setValue(null);
        Bitis_Tarihi.setValue(null);
        IsTecNotlar.setValue(null);
        IsTecOnay.setChecked(false); 
        
        // A position of 0 marks the entry as unsaved.
        issayfa.setValue("0/" + this.employeeWorkExpSize.toString());
		return;
	}
	
	@Listen("onClick = button#istecrubelerikaydet")
	public void saveWorkExperience(){
		
		// Copies the form into the work experience entity, whether it came from fill or
		// newWorkExperience.
		this.currentEmpWorkExp.setWorkPlace(Calisma_Yeri.getValue());
		this.currentEmpWorkExp.setNotes(IsTecNotlar.getValue());
		// Unlike the other sections that set a confirmation flag, this one takes the value from
		// the IsTecOnay checkbox instead of forcing false.
		this.currentEmpWorkExp.setConfirmation(IsTecOnay.isChecked());
		this.currentEmpWorkExp.setCompanyName(Firma_Adi.getValue());
		this.currentEmpWorkExp.setPosition(IsTecGorev.getValue());
		this.currentEmpWorkExp.setStartDate(Baslangic_Tarihi.getValue());
		this.currentEmpWorkExp.setEndDate(Bitis_Tarihi.getValue());
        
		// No positive id means the entry was never stored, so the employee link is attached and
		// the row inserted.
		if (this.currentEmpWorkExp.getId() == null || this.currentEmpWorkExp.getId() <= 0) {
			
            this.currentEmpWorkExp.setTblEmployee(new TblEmployee());
            this.currentEmpWorkExp.getTblEmployee().setEmployeeid(user.getUserName());
            this.employeeWorkExpDao.insert(this.currentEmpWorkExp);
            
            // UPDATE EMPLOYEE WORK EXP SIZE AFTER ADDING NEW ONE TO TABLE
            this.employeeWorkExpList = employeeWorkExpDao.find(this.currentEmpWorkExp, 0, 0, "id", true);
            employeeWorkExpSize =  this.employeeWorkExpList.size();
            this.employeeWorkExpList.clear(); // Clear initial list built for size.
            
            // Redraws once at the old index with the new count, then moves to the final position
            // in id order and redraws again. For example, 3 rows plus one insert gives index 3 and
            // the label 4/4.
            this.fillEmployeeWorkExpreience(); this.employeeWorkExpIndex = employeeWorkExpSize - 1; // GET LAST ADDED RECORD
            this.fillEmployeeWorkExpreience();
        }
		else {
            // For a stored row only the update runs, and index, count and form stay as they were.
            this.employeeWorkExpDao.update(this.currentEmpWorkExp);
        }
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#istecrubelerigeri")
	public void previousExperience(){
		
		// Decrements first and then repairs -1. With 3 rows, index 0 becomes -1 and then 2, the
		// same result as the if/else form used in the other sections.
		this.employeeWorkExpIndex --;
		if (this.employeeWorkExpIndex == -1) { this.employeeWorkExpIndex = this.employeeWorkExpSize - 1; }
		this.fillEmployeeWorkExpreience();
		return;
	}
	
	@Listen("onClick = button#istecrubeleriileri")
	public void nextWorkExperience(){
		
		// Wraps forward. With 3 rows, index 2 becomes 3, equals the size and resets to 0.
		this.employeeWorkExpIndex++;
		if (this.employeeWorkExpIndex == this.employeeWorkExpSize) { this.employeeWorkExpIndex = 0; }
		this.fillEmployeeWorkExpreience();
		return;
	}
	
	
	/**
	 * Loads the language row at employeeLangIndex with the same two queries as the other fill
	 * methods: a count with paging 0 and 0, then one row at the index. With no rows, get(0) throws
	 * to the caller.
	 */
	public void fillEmployeeLanguage() {
				
		currentEmpLang = new TblEmployeeLanguage();
		currentEmpLang.setTblEmployee(new TblEmployee());
		currentEmpLang.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeLangList = employeeLangDao.find(this.currentEmpLang, 0, 0, "id", true);
		employeeLangSize =  this.employeeLangList.size();
		this.employeeLangList.clear(); // Clear initial list built for size.
				
		// The single row fetched here becomes currentEmpLang, so a later save updates it rather
		// than inserting.
		this.employeeLangList = employeeLangDao.find(this.currentEmpLang, this.employeeLangIndex, 1, "id", true);
        this.currentEmpLang = this.employeeLangList.get(0);

        dil.setValue(this.currentEmpLang.getLanguageid());
        yazmaSeviyesi.setValue(this.currentEmpLang.getWrittenLevelId());
        konusmaSeviyesi.setValue(this.currentEmpLang.getSpeakingLevelId());
        okumaSeviyesi.setValue(this.currentEmpLang.getReadingLevelId());
        anadil.setChecked(this.currentEmpLang.isNativeLang());
        dilOnay.setChecked(this.currentEmpLang.isConfirmation());
        
        // Label reads index plus one over the count, for example 1/2.
        dilSayfa.setValue((this.employeeLangIndex + 1) + "/" + this.employeeLangSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#dilIleri")
	public void nextLanguage(){
		
		// Forward wrap. Index size minus one goes to 0.
		this.employeeLangIndex++;
		if (this.employeeLangIndex == this.employeeLangSize) { this.employeeLangIndex = 0; }
		this.fillEmployeeLanguage();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#dilGeri")
	public void previousLanguage(){
		
		// Backward wrap. Index 0 goes to size minus one, for example 0 becomes 1 when there are 2
		// rows.
		if (this.employeeLangIndex == 0) { this.employeeLangIndex = this.employeeLangSize - 1; }
		else { this.employeeLangIndex --; }
		this.fillEmployeeLanguage();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#dilKaydet")
	public void saveLanguage(){
		
		// The four comboboxes are saved as their current text values, and the native-language flag
		// comes from the anadil checkbox.
		this.currentEmpLang.setLanguageid(dil.getValue());
        this.currentEmpLang.setWrittenLevelId(yazmaSeviyesi.getValue());
        this.currentEmpLang.setSpeakingLevelId(konusmaSeviyesi.getValue());
        this.currentEmpLang.setReadingLevelId(okumaSeviyesi.getValue());
        this.currentEmpLang.setNativeLang(anadil.isChecked());
        // Confirmation is forced to false on each save, whatever dilOnay shows.
        this.currentEmpLang.setConfirmation(false);
				
		// Insert path for an entity with no positive id. The employee link is built from the
		// user's name, as in the fill probe.
		if (this.currentEmpLang.getId() == null || this.currentEmpLang.getId() <= 0) {
			
            this.currentEmpLang.setTblEmployee(new TblEmployee());
            this.currentEmpLang.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeLangDao.insert(this.currentEmpLang);
			
			// UPDATE EMPLOYEE LANGUAGE SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeLangList = employeeLangDao.find(this.currentEmpLang, 0, 0, "id", true);
			this.employeeLangSize =  this.employeeLangList.size();
			this.employeeLangList.clear(); // Clear initial list built for size.
			
			// Redraws at the old index with the new count, then jumps to the final row in id order
			// and redraws.
			this.fillEmployeeLanguage(); this.employeeLangIndex = this.employeeLangSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeLanguage();
		}
		else {
            this.employeeLangDao.update(this.currentEmpLang);
        }
		return;		
	}
	
	/**
	 * Clears the language form. The blank entity has no id, so the next save inserts.
	 */
	@Listen("onClick = button#dilYeni")
	public void newLanguage(){
		
		this.currentEmpLang = new TblEmployeeLanguage();
       
		dil.setValue(null);
        yazmaSeviyesi.setValue(null);
        konusmaSeviyesi.setValue(null);
        okumaSeviyesi.setValue(null);
        anadil.setChecked(false);
        dilOnay.setChecked(false);
        
        // A position of 0 marks the unsaved entry, for example 0/2.
        dilSayfa.setValue("0/" + this.employeeLangSize.toString());
		return;
	}
	
	/**
	 * Loads the project row at employeeProjectsIndex: a count query with paging 0 and 0, then a
	 * one-row query at the index whose element 0 fills the form. get(0) throws when the employee
	 * has no projects.
	 */
	public void fillEmployeeProjects() {
		
		currentEmpProjects = new TblEmployeeProjects();
		currentEmpProjects.setTblEmployee(new TblEmployee());
		currentEmpProjects.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeProjectsList = employeeProjectsDao.find(this.currentEmpProjects, 0, 0, "id", true);
		employeeProjectsSize =  this.employeeProjectsList.size();
		this.employeeProjectsList.clear(); // Clear initial list built for size.
				
		// The fetched row replaces currentEmpProjects, so a save after navigating updates that
		// row.
		this.employeeProjectsList = employeeProjectsDao.find(this.currentEmpProjects, this.employeeProjectsIndex, 1, "id", true);
        this.currentEmpProjects = this.employeeProjectsList.get(0);

        projeid.setValue(this.currentEmpProjects.getProjectid());
        projeAdi.setValue(this.currentEmpProjects.getName());
        projeGorev.setValue(this.currentEmpProjects.getPosition());
        tamamlanmis.setValue(this.currentEmpProjects.getCompleted());
        projeBaslangicTarihi.setValue(this.currentEmpProjects.getStart());
        projeBitisTarihi.setValue(this.currentEmpProjects.getFinish());
        tubitak.setChecked(this.currentEmpProjects.isTubitak());
        projeOnay.setChecked(this.currentEmpProjects.isConfirmation());
        projeNot.setValue(this.currentEmpProjects.getNotes());
        
        // Label reads index plus one over the count.
        projeSayfa.setValue((this.employeeProjectsIndex + 1) + "/" + this.employeeProjectsSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#projeIleri")
	public void nextProject(){
		
		// Forward wrap. With 2 rows, index 1 becomes 2, equals the size and resets to 0.
		this.employeeProjectsIndex++;
		if (this.employeeProjectsIndex == this.employeeProjectsSize) { this.employeeProjectsIndex = 0; }
		this.fillEmployeeProjects();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#projeGeri")
	public void previousProject(){
		
		// Backward wrap. Index 0 jumps to size minus one; otherwise it steps down by one.
		if (this.employeeProjectsIndex == 0) { this.employeeProjectsIndex = this.employeeProjectsSize - 1; }
		else { this.employeeProjectsIndex --; }
		this.fillEmployeeProjects();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#projeKaydet")
	public void saveProject(){
		
		// Copies every project field from the form, including the tubitak checkbox, into the
		// current entity.
		this.currentEmpProjects.setProjectid(projeid.getValue());
        this.currentEmpProjects.setName(projeAdi.getValue());
        this.currentEmpProjects.setStart(projeBaslangicTarihi.getValue());
        this.currentEmpProjects.setPosition(projeGorev.getValue());
        this.currentEmpProjects.setCompleted(tamamlanmis.getValue());
        this.currentEmpProjects.setFinish(projeBitisTarihi.getValue());
        this.currentEmpProjects.setTubitak(tubitak.isChecked());
        // Confirmation is always stored as false, whatever projeOnay shows.
        this.currentEmpProjects.setConfirmation(false);
        this.currentEmpProjects.setNotes(projeNot.getValue());
		
				
		// Inserts only when the entity has no positive id, as after newProject, and attaches the
		// employee link first.
		if (this.currentEmpProjects.getId() == null || this.currentEmpProjects.getId() <= 0) {
			
            this.currentEmpProjects.setTblEmployee(new TblEmployee());
            this.currentEmpProjects.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeProjectsDao.insert(this.currentEmpProjects);
			
			// UPDATE EMPLOYEE PROJECTS SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeProjectsList = employeeProjectsDao.find(this.currentEmpProjects, 0, 0, "id", true);
			this.employeeProjectsSize =  this.employeeProjectsList.size();
			this.employeeProjectsList.clear(); // Clear initial list built for size.
			
			// Refreshes at the old index, then moves to the final row in id order and redraws it.
			this.fillEmployeeProjects(); this.employeeProjectsIndex = this.employeeProjectsSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeProjects();
		}
		else {
            this.employeeProjectsDao.update(this.currentEmpProjects);
        }
		return;		
	}
	
	/**
	 * Clears the project form for a new entry that will be inserted on the next save.
	 */
	@Listen("onClick = button#projeYeni")
	public void newProject(){
		
		this.currentEmpProjects = new TblEmployeeProjects();
		   
		projeid.setValue(null);
        projeAdi.setValue(null);
        projeGorev.setValue(null);
        tamamlanmis.setValue(null);
        projeBaslangicTarihi.setValue(null);
        projeBitisTarihi.setValue(null);
        tubitak.setChecked(false);
        projeOnay.setChecked(false);
        projeNot.setValue(null);
      
        // A position of 0 marks an unsaved entry.
        projeSayfa.setValue("0/" + this.employeeProjectsSize.toString());
		return;
	}
	
	/**
	 * Loads the certificate row at employeeCertIndex with the shared pattern: count with paging 0
	 * and 0, then one row at the index. With no certificates, get(0) throws to the caller.
	 */
	public void fillEmployeeCertificates() {
		
		currentEmpCertificates = new TblEmployeeCertificates();
		currentEmpCertificates.setTblEmployee(new TblEmployee());
		currentEmpCertificates.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeCertList = employeeCertDao.find(this.currentEmpCertificates, 0, 0, "id", true);
		employeeCertSize =  this.employeeCertList.size();
		this.employeeCertList.clear(); // Clear initial list built for size.
				
		// The row fetched here becomes currentEmpCertificates and is the target of any later
		// update.
		this.employeeCertList = employeeCertDao.find(this.currentEmpCertificates, this.employeeCertIndex, 1, "id", true);
        this.currentEmpCertificates = this.employeeCertList.get(0);

        sertifikalarKurum.setValue(this.currentEmpCertificates.getProvider());
        sertifikaAdi.setValue(this.currentEmpCertificates.getName());
        sertifikaTarih.setValue(this.currentEmpCertificates.getDate());
        sertifikaNotlar.setValue(this.currentEmpCertificates.getNotes());
        sertifikaOnay.setChecked(this.currentEmpCertificates.getConfirmation());
        
        // Label reads index plus one over the count, for example 3/3.
        sertifikaSayfa.setValue((this.employeeCertIndex + 1) + "/" + this.employeeCertSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#sertifikaIleri")
	public void nextCertificate(){
		
		// Forward wrap from the final index back to 0.
		this.employeeCertIndex ++;
		if (this.employeeCertIndex == this.employeeCertSize) { this.employeeCertIndex = 0; }
		this.fillEmployeeCertificates();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#sertifikaGeri")
	public void previousCertificate(){
		
		// Backward wrap from 0 to size minus one; otherwise one step back.
		if (this.employeeCertIndex == 0) { this.employeeCertIndex = this.employeeCertSize - 1; }
		else { this.employeeCertIndex --; }
		this.fillEmployeeCertificates();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#sertifikaKaydet")
	public void saveCertificate(){
		
		// The certificate name comes from a combobox's text and the provider from a textbox.
		this.currentEmpCertificates.setProvider(sertifikalarKurum.getValue());
        this.currentEmpCertificates.setName(sertifikaAdi.getValue());
        this.currentEmpCertificates.setDate(sertifikaTarih.getValue());
        this.currentEmpCertificates.setNotes(sertifikaNotlar.getValue());
        // Confirmation is always stored as false here, regardless of sertifikaOnay.
        this.currentEmpCertificates.setConfirmation(false);
				
		// A null or non-positive id takes the insert path with the employee link built from the
		// user's name.
		if (this.currentEmpCertificates.getId() == null || this.currentEmpCertificates.getId() <= 0) {
			
            this.currentEmpCertificates.setTblEmployee(new TblEmployee());
            this.currentEmpCertificates.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeCertDao.insert(this.currentEmpCertificates);
			
			// UPDATE EMPLOYEE CERTIFICATES SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeCertList = employeeCertDao.find(this.currentEmpCertificates, 0, 0, "id", true);
			this.employeeCertSize =  this.employeeCertList.size();
			this.employeeCertList.clear(); // Clear initial list built for size.
			
			// After the insert and recount, redraws at the old index, then at size minus one to
			// show the final row in id order.
			this.fillEmployeeCertificates(); this.employeeCertIndex = this.employeeCertSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeCertificates();
		}
		else {
            this.employeeCertDao.update(this.currentEmpCertificates);
        }
		return;		
	}
	
	/**
	 * Blank certificate entity with no id, so the next save inserts it.
	 */
	@Listen("onClick = button#sertifikaYeni")
	public void newCertificate(){
		
		this.currentEmpCertificates = new TblEmployeeCertificates();
		
		sertifikalarKurum.setValue(null);
        sertifikaAdi.setValue(null);
        sertifikaTarih.setValue(null);
        sertifikaNotlar.setValue(null);
        sertifikaOnay.setChecked(false);
        
        // A position of 0 marks the unsaved entry.
        sertifikaSayfa.setValue("0/" + this.employeeCertSize.toString());
		return;
	}
	
	/**
	 * Loads the technical skill row at employeeTechSkillsIndex: count query, then a single-row
	 * query at the index. get(0) throws when there are no rows.
	 */
	public void fillEmployeeTechSkills() {
		
		currentEmpTechSkills = new TblEmployeeTechnicalskills();
		currentEmpTechSkills.setTblEmployee(new TblEmployee());
		currentEmpTechSkills.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeTechSkillsList = employeeTechSkillsDao.find(this.currentEmpTechSkills, 0, 0, "id", true);
		employeeTechSkillsSize =  this.employeeTechSkillsList.size();
		this.employeeTechSkillsList.clear(); // Clear initial list built for size.
				
		// The single fetched row becomes currentEmpTechSkills, the target of later updates.
		this.employeeTechSkillsList = employeeTechSkillsDao.find(this.currentEmpTechSkills, this.employeeTechSkillsIndex, 1, "id", true);
        this.currentEmpTechSkills = this.employeeTechSkillsList.get(0);

        tekBilgiAdi.setValue(this.currentEmpTechSkills.getNameid());
        seviye.setValue(this.currentEmpTechSkills.getLevelid());
        teknikBilgilerOnay.setChecked(this.currentEmpTechSkills.isConfirmation());
        teknikBilgilerNotlar.setValue(this.currentEmpTechSkills.getNotes());
                
        // Label reads index plus one over the count.
        tekBilgiSayfa.setValue((this.employeeTechSkillsIndex + 1 ) + "/" + this.employeeTechSkillsSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#tekBilgiIleri")
	public void nextTechnicalSkill(){
		
		// Forward wrap. The final index goes back to 0.
		this.employeeTechSkillsIndex ++;
		if (this.employeeTechSkillsIndex == this.employeeTechSkillsSize) { this.employeeTechSkillsIndex = 0; }
		this.fillEmployeeTechSkills();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#tekBilgiGeri")
	public void previousTechnicalSkill(){
		
		// Backward wrap. Index 0 goes to size minus one.
		if (this.employeeTechSkillsIndex == 0) { this.employeeTechSkillsIndex = this.employeeTechSkillsSize - 1; }
		else { this.employeeTechSkillsIndex --; }
		this.fillEmployeeTechSkills();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#tekBilgiKaydet")
	public void saveTechnicalSkill(){
		
		// Skill name and level are saved as the comboboxes' text values.
		this.currentEmpTechSkills.setNameid(tekBilgiAdi.getValue());
        this.currentEmpTechSkills.setLevelid(seviye.getValue());
        // Confirmation is forced to false on every save.
        this.currentEmpTechSkills.setConfirmation(false);
        this.currentEmpTechSkills.setNotes(teknikBilgilerNotlar.getValue());
				
		// Inserts only an entity with no positive id, after attaching the employee link.
		if (this.currentEmpTechSkills.getId() == null || this.currentEmpTechSkills.getId() <= 0) {
			
            this.currentEmpTechSkills.setTblEmployee(new TblEmployee());
            this.currentEmpTechSkills.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeTechSkillsDao.insert(this.currentEmpTechSkills);
			
			// UPDATE EMPLOYEE TECHNICAL SKILLS SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeTechSkillsList = employeeTechSkillsDao.find(this.currentEmpTechSkills, 0, 0, "id", true);
			this.employeeTechSkillsSize =  this.employeeTechSkillsList.size();
			this.employeeTechSkillsList.clear(); // Clear initial list built for size.
			
			// Redraws at the old index, then at the final position in id order. For example, 2
			// rows plus an insert gives index 2 and the label 3/3.
			this.fillEmployeeTechSkills(); this.employeeTechSkillsIndex = this.employeeTechSkillsSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeTechSkills();
		}
		else {
            this.employeeTechSkillsDao.update(this.currentEmpTechSkills);
        }
		return;		
	}
	
	/**
	 * Clears the technical skill form. The blank entity makes the next save an insert.
	 */
	@Listen("onClick = button#tekBilgiYeni")
	public void newTechnicalSkill(){
		
		this.currentEmpTechSkills = new TblEmployeeTechnicalskills();
		
		tekBilgiAdi.setValue(null);
        seviye.setValue(null);
        teknikBilgilerOnay.setChecked(false);
        teknikBilgilerNotlar.setValue(null);
                
        // A position of 0 marks the unsaved entry.
        tekBilgiSayfa.setValue("0/" + this.employeeTechSkillsSize.toString());
		return;
	}
	
	/**
	 * Loads the training row at employeeTrainingsIndex: a count with paging 0 and 0, then one row
	 * at the index. get(0) throws with no rows.
	 */
	public void fillEmployeeTrainings() {
		
		currentEmpTrainings = new TblEmployeeTrainings();
		currentEmpTrainings.setTblEmployee(new TblEmployee());
		currentEmpTrainings.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeTrainingsList = employeeTrainingsDao.find(this.currentEmpTrainings, 0, 0, "id", true);
		employeeTrainingsSize =  this.employeeTrainingsList.size();
		this.employeeTrainingsList.clear(); // Clear initial list built for size.
				
		// The fetched row becomes currentEmpTrainings, so a save after navigation updates it.
		this.employeeTrainingsList = employeeTrainingsDao.find(this.currentEmpTrainings, this.employeeTrainingsIndex, 1, "id", true);
        this.currentEmpTrainings = this.employeeTrainingsList.get(0);

        egitimlerAdi.setValue(this.currentEmpTrainings.getName());
        egitimlerYer.setValue(this.currentEmpTrainings.getLocation());
        egitimlerKurum.setValue(this.currentEmpTrainings.getProvider());
        egitimlerBaslangicTarih.setValue(this.currentEmpTrainings.getStart());
        egitimlerBitisTarih.setValue(this.currentEmpTrainings.getFinish());
        egitimlerSure.setValue(this.currentEmpTrainings.getDuration());
        egitimlerOnay.setChecked(this.currentEmpTrainings.isConfirmation());
        egitimlerNotlar.setValue(this.currentEmpTrainings.getNotes());
                
        // Label reads index plus one over the count.
        egitimlerSayfaNo.setValue((this.employeeTrainingsIndex + 1 ) + "/" + this.employeeTrainingsSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#egitimlerIleri")
	public void nextTrainings(){
		
		// Forward wrap from the final index to 0.
		this.employeeTrainingsIndex ++;
		if (this.employeeTrainingsIndex == this.employeeTrainingsSize) { this.employeeTrainingsIndex = 0; }
		this.fillEmployeeTrainings();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#egitimlerGeri")
	public void previousTrainings(){
		
		// Backward wrap from 0 to size minus one.
		if (this.employeeTrainingsIndex == 0) { this.employeeTrainingsIndex = this.employeeTrainingsSize - 1; }
		else { this.employeeTrainingsIndex --; }
		this.fillEmployeeTrainings();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#egitimlerKaydet")
	public void saveTrainings(){
		
		// Duration is kept as the textbox string, with no parsing or range check.
		this.currentEmpTrainings.setName(egitimlerAdi.getValue());
        this.currentEmpTrainings.setLocation(egitimlerYer.getValue());
        this.currentEmpTrainings.setProvider(egitimlerKurum.getValue());
        this.currentEmpTrainings.setStart(egitimlerBaslangicTarih.getValue());
        this.currentEmpTrainings.setFinish(egitimlerBitisTarih.getValue());
        this.currentEmpTrainings.setDuration(egitimlerSure.getValue());
        // Confirmation is always saved as false.
        this.currentEmpTrainings.setConfirmation(false);
        this.currentEmpTrainings.setNotes(egitimlerNotlar.getValue());
				
		// Insert path for an entity with no positive id, linked to the employee through the user's
		// name.
		if (this.currentEmpTrainings.getId() == null || this.currentEmpTrainings.getId() <= 0) {
			
            this.currentEmpTrainings.setTblEmployee(new TblEmployee());
            this.currentEmpTrainings.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeTrainingsDao.insert(this.currentEmpTrainings);
			
			// UPDATE EMPLOYEE TRAININGS SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeTrainingsList = employeeTrainingsDao.find(this.currentEmpTrainings, 0, 0, "id", true);
			this.employeeTrainingsSize =  this.employeeTrainingsList.size();
			this.employeeTrainingsList.clear(); // Clear initial list built for size.
			
			// Redraws at the old index, then at size minus one to land on the final row in id
			// order.
			this.fillEmployeeTrainings(); this.employeeTrainingsIndex = this.employeeTrainingsSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeTrainings();
		}
		else {
            this.employeeTrainingsDao.update(this.currentEmpTrainings);
        }
		return;		
	}
	
	/**
	 * Clears the training form. The blank entity has no id, so the next save inserts.
	 */
	@Listen("onClick = button#egitimlerYeni")
	public void newTrainings(){
		
		this.currentEmpTrainings = new TblEmployeeTrainings();
		
		egitimlerAdi.setValue(null);
        egitimlerYer.setValue(null);
        egitimlerKurum.setValue(null);
        egitimlerBaslangicTarih.setValue(null);
        egitimlerBitisTarih.setValue(null);
        egitimlerSure.setValue(null);
        egitimlerOnay.setChecked(false);
        egitimlerNotlar.setValue(null);
                
        // A position of 0 marks the unsaved entry.
        egitimlerSayfaNo.setValue("0/" + this.employeeTrainingsSize.toString());
		return;
	}
	
	
	/**
	 * Loads the cost center row at employeeCostCenterIndex: count query, then a one-row query at
	 * the index. get(0) throws with no rows.
	 */
	public void fillEmployeeCostCenter() {
		
		currentEmpCostCenter = new TblEmployeeCostCenter();
		currentEmpCostCenter.setTblEmployee(new TblEmployee());
		currentEmpCostCenter.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeCostCenterList = employeeCostCenterDao.find(this.currentEmpCostCenter, 0, 0, "id", true);
		employeeCostCenterSize =  this.employeeCostCenterList.size();
		this.employeeCostCenterList.clear(); // Clear initial list built for size.
				
		// The fetched row becomes currentEmpCostCenter, so later saves update it.
		this.employeeCostCenterList = employeeCostCenterDao.find(this.currentEmpCostCenter, this.employeeCostCenterIndex, 1, "id", true);
        this.currentEmpCostCenter = this.employeeCostCenterList.get(0);

        masrafYeri.setValue(this.currentEmpCostCenter.getCostCenterId());
        agirlik.setValue(this.currentEmpCostCenter.getWeight());
        masrafOnay.setChecked(this.currentEmpCostCenter.getConfirmation());
        aciklama.setValue(this.currentEmpCostCenter.getNotes());
           
        // Label reads index plus one over the count.
        masrafSayfa.setValue((this.employeeCostCenterIndex + 1 ) + "/" + this.employeeCostCenterSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#masrafIleri")
	public void nextCost(){
		
		// Forward wrap from the final index to 0.
		this.employeeCostCenterIndex ++;
		if (this.employeeCostCenterIndex == this.employeeCostCenterSize) { this.employeeCostCenterIndex = 0; }
		this.fillEmployeeCostCenter();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#masrafGeri")
	public void previousCost(){
		
		// Backward wrap from 0 to size minus one.
		if (this.employeeCostCenterIndex == 0) { this.employeeCostCenterIndex = this.employeeCostCenterSize - 1; }
		else { this.employeeCostCenterIndex --; }
		this.fillEmployeeCostCenter();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#masrafKaydet")
	public void saveCost(){
		
		// Weight is saved as the agirlik textbox string and the cost center id as the combobox
		// text.
		this.currentEmpCostCenter.setCostCenterId(masrafYeri.getValue());
        this.currentEmpCostCenter.setWeight(agirlik.getValue());
        // Confirmation is forced to false on each save.
        this.currentEmpCostCenter.setConfirmation(false);
        this.currentEmpCostCenter.setNotes(aciklama.getValue());
				
		// A null or non-positive id takes the insert path, with the employee link attached first.
		if (this.currentEmpCostCenter.getId() == null || this.currentEmpCostCenter.getId() <= 0) {
			
            this.currentEmpCostCenter.setTblEmployee(new TblEmployee());
            this.currentEmpCostCenter.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeCostCenterDao.insert(this.currentEmpCostCenter);
			
			// UPDATE EMPLOYEE COST CENTER SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeCostCenterList = employeeCostCenterDao.find(this.currentEmpCostCenter, 0, 0, "id", true);
			this.employeeCostCenterSize =  this.employeeCostCenterList.size();
			this.employeeCostCenterList.clear(); // Clear initial list built for size.
			
			// Redraws at the old index, then at the final position so the form shows the final row
			// in id order.
			this.fillEmployeeCostCenter(); this.employeeCostCenterIndex = this.employeeCostCenterSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeCostCenter();
		}
		else {
            this.employeeCostCenterDao.update(this.currentEmpCostCenter);
        }
		return;		
	}
	
	/**
	 * Clears the cost center form. The next save inserts the blank entity.
	 */
	@Listen("onClick = button#masrafYeni")
	public void newCost(){
		
		this.currentEmpCostCenter = new TblEmployeeCostCenter();
		
		masrafYeri.setValue(null);
        agirlik.setValue(null);
        masrafOnay.setChecked(false);
        aciklama.setValue(null);
        
        // A position of 0 marks the unsaved entry.
        masrafSayfa.setValue("0/" + this.employeeCostCenterSize.toString());
		return;
	}
	
	
	/**
	 * Loads the emergency contact row at employeeEmCallIndex with the same count query then
	 * single-row query. get(0) throws when there are no contacts.
	 */
	public void fillEmployeeEmCall() {
		
		currentEmpEmCall = new TblEmployeeEmergencyCall();
		currentEmpEmCall.setTblEmployee(new TblEmployee());
		currentEmpEmCall.getTblEmployee().setEmployeeid(user.getUserName());
		this.employeeEmCallList = employeeEmCallDao.find(this.currentEmpEmCall, 0, 0, "id", true);
		employeeEmCallSize =  this.employeeEmCallList.size();
		this.employeeEmCallList.clear(); // Clear initial list built for size.
				
		// The fetched contact becomes currentEmpEmCall and is the target of later updates.
		this.employeeEmCallList = employeeEmCallDao.find(this.currentEmpEmCall, this.employeeEmCallIndex, 1, "id", true);
        this.currentEmpEmCall = this.employeeEmCallList.get(0);

        acilAdi.setValue(this.currentEmpEmCall.getName());
        acilSoyadi.setValue(this.currentEmpEmCall.getSurname());
        acilDerece.setValue(this.currentEmpEmCall.getRelationTo());
        acilNumara.setValue(this.currentEmpEmCall.getPhone());      
           
        // Label reads index plus one over the count.
        acilSayfa.setValue((this.employeeEmCallIndex + 1 ) + "/" + this.employeeEmCallSize);
		return;

	}
	
	// NEXT BUTTON EVENT LISTENER
	@Listen("onClick = button#acilIleri")
	public void nextEmergency(){
		
		// Forward wrap from the final index to 0.
		this.employeeEmCallIndex ++;
		if (this.employeeEmCallIndex == this.employeeEmCallSize) { this.employeeEmCallIndex = 0; }
		this.fillEmployeeEmCall();
		return;
	}
	
	// PREVIOUS BUTTON EVENT LISTENER
	@Listen("onClick = button#acilGeri")
	public void previousEmergency(){
		
		// Backward wrap from 0 to size minus one.
		if (this.employeeEmCallIndex == 0) { this.employeeEmCallIndex = this.employeeEmCallSize - 1; }
		else { this.employeeEmCallIndex --; }
		this.fillEmployeeEmCall();
		return;
	}
	
	// SAVE BUTTON EVENT LISTENER
	@Listen("onClick = button#acilKaydet")
	public void saveEmergency(){
		
		// This section saves name, surname, relation and phone only, and sets no confirmation
		// flag.
		this.currentEmpEmCall.setName(acilAdi.getValue());
        this.currentEmpEmCall.setSurname(acilSoyadi.getValue());
        this.currentEmpEmCall.setRelationTo(acilDerece.getValue());
        this.currentEmpEmCall.setPhone(acilNumara.getValue());
				
		// Inserts only an entity with no positive id, linked to the employee through the user's
		// name.
		if (this.currentEmpEmCall.getId() == null || this.currentEmpEmCall.getId() <= 0) {
			
            this.currentEmpEmCall.setTblEmployee(new TblEmployee());
            this.currentEmpEmCall.getTblEmployee().setEmployeeid(user.getUserName());
			this.employeeEmCallDao.insert(this.currentEmpEmCall);
			
			// UPDATE EMPLOYEE EMERGENCY CALL SIZE AFTER ADDING NEW ONE TO TABLE
			this.employeeEmCallList = employeeEmCallDao.find(this.currentEmpEmCall, 0, 0, "id", true);
			this.employeeEmCallSize =  this.employeeEmCallList.size();
			this.employeeEmCallList.clear(); // Clear initial list built for size.
			
			// Redraws at the old index, then at size minus one to show the final contact in id
			// order.
			this.fillEmployeeEmCall(); this.employeeEmCallIndex = this.employeeEmCallSize - 1; 	// GET LAST ADDED RECORD
			this.fillEmployeeEmCall();
		}
		else {
            this.employeeEmCallDao.update(this.currentEmpEmCall);
        }
		return;		
	}
	
	/**
	 * Clears the emergency contact form. The blank entity makes the next save an insert.
	 */
	@Listen("onClick = button#acilYeni")
	public void newEmergency(){
		
		this.currentEmpEmCall = new TblEmployeeEmergencyCall();
		
		acilAdi.setValue(null);
        acilSoyadi.setValue(null);
        acilDerece.setValue(null);
        acilNumara.setValue(null);
        
        // A position of 0 marks the unsaved entry.
        acilSayfa.setValue("0/" + this.employeeEmCallSize.toString());
		return;
	}
	
	/**
	 * Fills the header form from the employee entity. It looks up the supervisor's name and the
	 * matching application user's title, then copies each field and adds the photo as a new image
	 * under pics. Codes for gender and marital status are turned into display text here and turned
	 * back in onClick$ozlukkaydet.
	 */
	public void personalInfoFiller(TblEmployee emp){
		// Probe whose only set field is the supervisor id, used to find the supervisor's own
		// employee row.
		TblEmployee tmp = new TblEmployee();
		tmp.setEmployeeid(emp.getSupervisorid());
		List<TblEmployee> supervisor = employeeDao.find(tmp, 0, 0, "employeeid", true);
		// tmp ends up null when the supervisor id is null or empty or the lookup returns nothing;
		// otherwise it is the first match. The emptiness check runs after the query, so find is
		// called even for a null id.
		tmp = emp.getSupervisorid() == null || emp.getSupervisorid().isEmpty() || supervisor.isEmpty() ? null : supervisor.get(0);
		
		TblApplUser userTitle = new TblApplUser();
		userTitle.setTblEmployee(new TblEmployee());
		userTitle.getTblEmployee().setEmployeeid(emp.getEmployeeid());
		// get(0) throws IndexOutOfBoundsException when no application user matches. That leaves
		// this method before any widget is filled, and doAfterCompose catches and prints it.
		userTitle = userDao.find(userTitle, 0, 0, "id", true).get(0);
		
		employeeid.setValue(emp.getEmployeeid());
		adi.setValue(emp.getName());
		soyadi.setValue(emp.getSurname());
		
		// The combobox first receives the stored code. Its text is then replaced only for codes
		// "M" and "F", so any other code stays visible as it is.
		cinsiyet.setValue(emp.getGenderid());
		if("M".equals(emp.getGenderid())){ cinsiyet.setText("Erkek"); }
		else if("F".equals(emp.getGenderid())) { cinsiyet.setText("Kad\u00c4\u00b1n"); }
		
		uyrugu.setValue(emp.getNationality());
		kangrubu.setValue(emp.getBloodtypeid());
		dt.setValue(emp.getBirthdate());
		// Marital codes "B" and "E" are shown as "Bekar" and "Evli". Any other code leaves madeni
		// unchanged.
		if("B".equals(emp.getMaritalstatusid())){ madeni.setValue("Bekar"); }
		else if("E".equals(emp.getMaritalstatusid())){ madeni.setValue("Evli"); }
		
		surucubelgesi.setValue(emp.getDrivinglicenceid());
		eposta.setValue(emp.getEmail());
		istelefonu.setValue(emp.getPhone());
		ceptelefonu.setValue(emp.getCellphone());
		evtelefonu.setValue(emp.getHousephone());
		gorev.setValue(emp.getPositionid());
		bolum.setValue(emp.getDepartmentid());
		yonetici.setValue(emp.getSupervisorid());
		// Supervisor name is name and surname joined by one space, or null when no supervisor row
		// was found.
		yoneticiadi.setValue(tmp != null ? tmp.getName() + " " + tmp.getSurname() : null);
		unvani.setValue(userTitle.getTitle());
		identityNo.setValue(emp.getIdentityno());
		sskno.setValue(emp.getSskno());
		kt.setValue(emp.getContracttype());
		EC.setValue(emp.getSiemensentrance());
		AS.setValue(emp.getStartdate());
		AD.setValue(emp.getMilitaryserviceid());
		ATT.setValue(emp.getMilitaryservicedate());
		yer.setValue(emp.getLocation());
		ofisyeri.setValue(emp.getOfficeseat());
		arbis.setChecked(emp.getArbisrecord());
		
		// Wraps the stored photo bytes. A null photo makes the ByteArrayInputStream constructor
		// throw NullPointerException, which the IOException catch below does not handle, so it
		// reaches doAfterCompose's catch.
		InputStream in = new ByteArrayInputStream(emp.getPhoto());
		BufferedImage bImageFromConvert;
		try {
			// ImageIO.read returns null when no installed reader recognises the bytes, and that
			// null is then passed to setContent.
			bImageFromConvert = ImageIO.read(in);
			// Creates a fresh Image component, replacing the wired reference, and attaches it
			// under pics. Each call adds another child to that layout.
			image = new Image();
			image.setContent(bImageFromConvert);
			image.setParent(pics);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Writes the header form back into current and updates that row. It always takes the update
	 * path, because current is the row loaded in doAfterCompose.
	 */
	@Listen("onClick = button#ozlukkaydet")
	public void onClick$ozlukkaydet(){
		// employeeid comes from the form too, so editing that textbox changes the key that the
		// update is made with.
		current.setEmployeeid(employeeid.getValue());
		current.setName(adi.getValue());
		current.setSurname(soyadi.getValue());
		// Maps the displayed gender text back to its code. If the text matches neither literal,
		// genderid keeps its loaded value.
		if("Erkek".equals(cinsiyet.getValue())){ current.setGenderid("M"); }
		else if("Kad\u0131n".equals(cinsiyet.getValue())) { current.setGenderid("F"); }

		current.setNationality(uyrugu.getValue());
		current.setBloodtypeid(kangrubu.getValue());
		current.setBirthdate(dt.getValue());
		// Reverse of the marital mapping in personalInfoFiller. Other text leaves the loaded code
		// unchanged.
		if("Bekar".equals(madeni.getValue())){ current.setMaritalstatusid("B"); }
		else if("Evli".equals(madeni.getValue())){ current.setMaritalstatusid("E"); }
		
		current.setDrivinglicenceid(surucubelgesi.getValue());
		current.setEmail(eposta.getValue());
		current.setPhone(istelefonu.getValue());
		current.setCellphone(ceptelefonu.getValue());
		current.setHousephone(evtelefonu.getValue());
		current.setPositionid(gorev.getValue());
		current.setDepartmentid(bolum.getValue());
		// Saves the supervisor id as typed. The yoneticiadi display is not read back or refreshed.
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
		
		
		// Modification time is the server clock at the moment of the click.
		Date date = new Date();
		current.setModifydate(date);
		// Each save of the header clears confirmation, as the sub-record saves do.
		current.setConfirmation(false);
		
		employeeDao.update(current);
		
	}
	
	/**
	 * Runs once after ZK has wired the page's components, and sets up everything the handlers rely
	 * on: the session user, access to the page, the employee row and the first row of each
	 * section.
	 */
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
		// The "user" session attribute is expected to hold a session.User. Any other type makes
		// this cast throw ClassCastException.
		Session session = Sessions.getCurrent();
		user = (User) session.getAttribute("user");
		// Without a signed-in user the browser is sent to the root path and nothing is loaded.
		// Later handlers would then find user null.
		if (user == null) {
			Executions.sendRedirect("/");
			return;
		}
		
		// Access depends on entry 25 of the user's page-permission list. Without it, the main
		// window and tab box are hidden, the error window is shown and no data is loaded.
		if (!user.getPageAuth().get(25).isValue()) {
			
			// NO PAGE AUTHORITY FOR THIS USER ON CURRENT PAGE
			main.setVisible(false); 
			tabbox.setVisible(false);
			error = (Window) main.getFellow("error", true); // outside main, so @Wire does not reach it
			error.setVisible(true);
			return;
		}
		
		// Looks up the employee whose employeeid equals the session user name. This call is
		// outside any try, so when no row matches, get(0) throws out of doAfterCompose.
		current = new TblEmployee();
		current.setEmployeeid(user.getUserName());
		current = employeeDao.find(current, 0, 0, "employeeid", true).get(0);
		
        // Each loader has its own try, so an exception in one part only prints a message and the
        // remaining sections still load. An employee with no rows in a section is one such case.
        try { this.personalInfoFiller(current); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        // Indices start at 0, so each section first shows its lowest row in id order.
        this.employeeEducationIndex = 0;
        try { this.fillEmployeeEducation(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeWorkExpIndex = 0;
        try { this.fillEmployeeWorkExpreience(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeLangIndex = 0;
        try { this.fillEmployeeLanguage(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeProjectsIndex = 0;
        try { this.fillEmployeeProjects(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeCertIndex = 0;
        try { this.fillEmployeeCertificates(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeTechSkillsIndex = 0;
        try { this.fillEmployeeTechSkills(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeTrainingsIndex = 0;
        try { this.fillEmployeeTrainings(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeCostCenterIndex = 0;
        try { this.fillEmployeeCostCenter(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
        
        this.employeeEmCallIndex = 0;
        try { this.fillEmployeeEmCall(); }
        catch (Exception ex) { System.out.println("HATA : " + ex.getMessage()); }
                        
	}
	
}
