/*
 * Drives a paged, sortable and filterable employee grid on a ZK page, with modal windows for
 * adding an employee and for entering search criteria. doAfterCompose reads the page length,
 * current user and authorized ids from the session, counts all employees into size and calls
 * fillGrid. fillGrid derives the page count and loads one page of employee ids through
 * EmployeeDAO.find. The fields order, orderType, index, size and the criteria object emp feed
 * every find call, so each sort handler, the search form and the pager change some of that state
 * and then call fillGrid. Adding an employee inserts through the same DAO and increments size so
 * the page count follows.
 */
package controller.pdm;

import dao.pdm.EmployeeDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;

import org.zkoss.zk.ui.Component;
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
import org.zkoss.zul.Grid;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

public class AllEmployeesController extends SelectorComposer<Component>{
	
	@Wire Window cover;
	@Wire Div main;
	@Wire Div error;
	//ADD ITEM MODAL POPUP
	
	@Wire Window modalAdd;
	/**
	 * The search window; filter opens it, okSearch hides it, and its fields are read only by
	 * okSearch.
	 */
	@Wire Window modalSearch;	
	
	/**
	 * The two-part selector matches the component with this id only inside the modalAdd window.
	 * The add and search forms can therefore use parallel ids without one field binding to the
	 * other window's component.
	 */
	@Wire("#modalAdd #empIdAdd") Textbox empIdAdd;
	@Wire("#modalAdd #nameAdd") Textbox nameAdd;
	@Wire("#modalAdd #surnameAdd") Textbox surnameAdd;
	@Wire("#modalAdd #cinsiyetAdd") Combobox cinsiyetAdd;
	@Wire("#modalAdd #nationalityAdd") Textbox nationalityAdd;
	@Wire("#modalAdd #bloodtypeidAdd") Textbox bloodtypeidAdd;
	@Wire("#modalAdd #birthdateAdd") Datebox birthdateAdd;
	@Wire("#modalAdd #maritalstatusidAdd") Combobox maritalstatusidAdd;
	@Wire("#modalAdd #drivinglicenceidAdd") Combobox drivinglicenceidAdd;
	@Wire("#modalAdd #emailAdd") Textbox emailAdd;
	@Wire("#modalAdd #phoneAdd") Textbox phoneAdd;
	@Wire("#modalAdd #cellPhoneAdd") Textbox cellPhoneAdd;
	@Wire("#modalAdd #housePhoneAdd") Textbox housePhoneAdd; 
	@Wire("#modalAdd #positionidAdd") Textbox positionidAdd;
	@Wire("#modalAdd #departmentidAdd") Textbox departmentidAdd;
	@Wire("#modalAdd #supervisoridAdd") Textbox supervisoridAdd;
	@Wire("#modalAdd #identityAdd") Textbox identityAdd;
	@Wire("#modalAdd #sskNoAdd") Textbox sskNoAdd;
	@Wire("#modalAdd #contracttypeAdd") Textbox contracttypeAdd;
	@Wire("#modalAdd #siemensgirisAdd") Datebox siemensgirisAdd;
	@Wire("#modalAdd #startdateAdd") Datebox startdateAdd;
	@Wire("#modalAdd #askerlikdurumuidAdd") Combobox askerlikdurumuidAdd;
	@Wire("#modalAdd #askerliktecilAdd") Datebox askerliktecilAdd;
	@Wire("#modalAdd #locationAdd") Textbox locationAdd;
	@Wire("#modalAdd #officeseatAdd") Textbox officeseatAdd;
	@Wire("#modalAdd #arbisrecordAdd") Checkbox arbisrecordAdd;
	@Wire("#modalAdd #confirmationAdd") Checkbox confirmationAdd;
	@Wire("#modalAdd #createDateAdd") Datebox createDateAdd;
	@Wire("#modalAdd #createdByAdd") Textbox createdByAdd;
	@Wire("#modalAdd #modifyDateAdd") Datebox modifyDateAdd;
	@Wire("#modalAdd #modifiedByAdd") Textbox modifiedByAdd;
	@Wire("#modalAdd #okAdd") Button okAdd;
	@Wire("#modalAdd #cancelAdd") Button cancelAdd;
	@Wire("#modalAdd #clearAdd") Button clearAdd;
	
	// SEARCH ITEM MODAL POPUP	
	@Wire("#modalSearch #empIdSearch") Textbox empIdSearch;
	/**
	 * The search fields mirror the add form under modalSearch, plus created-by, modified-by and a
	 * few extra date fields. okSearch turns each blank text field or empty date into a null
	 * criterion on emp.
	 */
	@Wire("#modalSearch #nameSearch") Textbox nameSearch;
	@Wire("#modalSearch #surnameSearch") Textbox surnameSearch;
	@Wire("#modalSearch #cinsiyetSearch") Combobox cinsiyetSearch;
	@Wire("#modalSearch #nationalitySearch") Textbox nationalitySearch;
	@Wire("#modalSearch #bloodtypeidSearch") Textbox bloodtypeidSearch;
	@Wire("#modalSearch #birthdateSearch") Datebox birthdateSearch;
	@Wire("#modalSearch #maritalstatusidSearch") Combobox maritalstatusidSearch;
	@Wire("#modalSearch #drivinglicenceidSearch") Combobox drivinglicenceidSearch;
	@Wire("#modalSearch #emailSearch") Textbox emailSearch;
	@Wire("#modalSearch #phoneSearch") Textbox phoneSearch;
	@Wire("#modalSearch #cellPhoneSearch") Textbox cellPhoneSearch;
	@Wire("#modalSearch #housePhoneSearch") Textbox housePhoneSearch; 
	@Wire("#modalSearch #positionidSearch") Textbox positionidSearch;
	@Wire("#modalSearch #departmentidSearch") Textbox departmentidSearch;
	@Wire("#modalSearch #supervisoridSearch") Textbox supervisoridSearch;
	@Wire("#modalSearch #identitySearch") Textbox identitySearch;
	@Wire("#modalSearch #sskNoSearch") Textbox sskNoSearch;
	@Wire("#modalSearch #contracttypeSearch") Textbox contracttypeSearch;
	@Wire("#modalSearch #siemensgirisSearch") Datebox siemensgirisSearch;
	@Wire("#modalSearch #startdateSearch") Datebox startdateSearch;
	@Wire("#modalSearch #askerlikdurumuidSearch") Combobox askerlikdurumuidSearch;
	@Wire("#modalSearch #askerliktecilSearch") Datebox askerliktecilSearch;
	@Wire("#modalSearch #meslekodasiuyelikSearch") Datebox meslekodasiuyelikSearch;
	@Wire("#modalSearch #locationSearch") Textbox locationSearch;
	@Wire("#modalSearch #officeseatSearch") Textbox officeseatSearch;
	@Wire("#modalSearch #arbisrecordSearch") Checkbox arbisrecordSearch;
	@Wire("#modalSearch #confirmationSearch") Checkbox confirmationSearch;
	@Wire("#modalSearch #createdBySearch") Textbox createdBySearch;
	@Wire("#modalSearch #createDateSearch") Datebox createDateSearch;
	@Wire("#modalSearch #modifiedBySearch") Textbox modifiedBySearch;
	@Wire("#modalSearch #modifyDateSearch") Datebox modifyDateSearch;
	@Wire("#modalSearch #okSearch") Button okSearch;
	@Wire("#modalSearch #cancelSearch") Button cancelSearch;
	@Wire("#modalSearch #clearSearch") Button clearSearch;
	
	// PAGINATION
	@Wire Intbox footer;
	/**
	 * Label after the editable footer box; fillGrid writes the page count into it in the form "  /
	 * N". The footer Intbox holds the one-based current page, and next and previous also treat a
	 * number typed into it as a jump target.
	 */
	@Wire Label pageNo;
	
	// BUTTONS 
    @Wire Button left;
    @Wire Button right;
    /**
     * The add and search buttons open their modal windows through the adder and filter handlers,
     * which select them by the ids "add" and "search".
     */
    @Wire Button add;
    @Wire Button search;
	
	// LIST MODEL
	
	@Wire Grid calisanlar;
	
	//SORTING BUTTONS

	@Wire Button sortDescEmpId;
	/**
	 * Each sortable column has three buttons, and only their visibility records the column's sort
	 * state. buttonClearer shows only AscUnClicked for every column; a Desc-type handler shows
	 * AscClicked; an Asc handler shows Desc. Clicking a visible button therefore flips that column
	 * between the two directions.
	 */
	@Wire Button sortAscEmpIdClicked;
	@Wire Button sortAscEmpIdUnClicked;	
	@Wire Button sortDescName;
	@Wire Button sortAscNameClicked ;
	@Wire Button sortAscNameUnClicked;
	@Wire Button sortDescSurname;
	@Wire Button sortAscSurnameClicked ;
	@Wire Button sortAscSurnameUnClicked;	
	@Wire Button sortDescGenderId;
	@Wire Button sortAscGenderIdClicked ;
	@Wire Button sortAscGenderIdUnClicked;	
	@Wire Button sortDescNationality;
	@Wire Button sortAscNationalityClicked ;
	@Wire Button sortAscNationalityUnClicked;
	@Wire Button sortDescBloodTypeId;
	@Wire Button sortAscBloodTypeIdClicked ;
	@Wire Button sortAscBloodTypeIdUnClicked;
	@Wire Button sortDescBirthDate;
	@Wire Button sortAscBirthDateClicked ;
	@Wire Button sortAscBirthDateUnClicked;

	@Wire Button sortDescMaritalStatusId;
	@Wire Button sortAscMaritalStatusIdClicked ;
	@Wire Button sortAscMaritalStatusIdUnClicked;
	@Wire Button sortDescDrivingLicenceId;
	@Wire Button sortAscDrivingLicenceIdClicked ;
	@Wire Button sortAscDrivingLicenceIdUnClicked;
	@Wire Button sortDescEmail;
	@Wire Button sortAscEmailClicked ;
	@Wire Button sortAscEmailUnClicked;
	@Wire Button sortDescPhone;
	@Wire Button sortAscPhoneClicked ;
	@Wire Button sortAscPhoneUnClicked;
	@Wire Button sortDescCellPhone;
	@Wire Button sortAscCellPhoneClicked ;
	@Wire Button sortAscCellPhoneUnClicked;
	@Wire Button sortDescHousePhone;
	@Wire Button sortAscHousePhoneClicked ;
	@Wire Button sortAscHousePhoneUnClicked;	
	@Wire Button sortDescPositionId;
	@Wire Button sortAscPositionIdClicked ;
	@Wire Button sortAscPositionIdUnClicked;
	@Wire Button sortDescDepartmentId;
	@Wire Button sortAscDepartmentIdClicked ;
	@Wire Button sortAscDepartmentIdUnClicked;
	@Wire Button sortDescSupervisorId;
	@Wire Button sortAscSupervisorIdClicked ;
	@Wire Button sortAscSupervisorIdUnClicked;
	@Wire Button sortDescIden;
	@Wire Button sortAscIdenClicked ;
	@Wire Button sortAscIdenUnClicked;	
	@Wire Button sortDescSskNo;
	@Wire Button sortAscSskNoClicked ;
	@Wire Button sortAscSskNoUnClicked;
	@Wire Button sortDescGraduationDate;
	@Wire Button sortAscGraduationDateClicked ;
	@Wire Button sortAscGraduationDateUnClicked;	
	@Wire Button sortDescContractType;
	@Wire Button sortAscContractTypeClicked ;
	@Wire Button sortAscContractTypeUnClicked;
	@Wire Button sortDescSiemensGiris;
	@Wire Button sortAscSiemensGirisClicked ;
	@Wire Button sortAscSiemensGirisUnClicked;
	@Wire Button sortDescStartDate;
	@Wire Button sortAscStartDateClicked ;
	@Wire Button sortAscStartDateUnClicked;
	@Wire Button sortDescAskerlikDurumuId;
	@Wire Button sortAscAskerlikDurumuIdClicked ;
	@Wire Button sortAscAskerlikDurumuIdUnClicked;
	@Wire Button sortDescAskerlikTecil;
	@Wire Button sortAscAskerlikTecilClicked ;
	@Wire Button sortAscAskerlikTecilUnClicked;
	@Wire Button sortDescMeslekOdasiUyelik;
	@Wire Button sortAscMeslekOdasiUyelikClicked ;
	@Wire Button sortAscMeslekOdasiUyelikUnClicked;	
	@Wire Button sortDescLocation;
	@Wire Button sortAscLocationClicked ;
	@Wire Button sortAscLocationUnClicked;
	@Wire Button sortDescOfficeSeat;
	@Wire Button sortAscOfficeSeatClicked ;
	@Wire Button sortAscOfficeSeatUnClicked;
	@Wire Button sortDescArbisRecord;
	@Wire Button sortAscArbisRecordClicked ;
	@Wire Button sortAscArbisRecordUnClicked;
	@Wire Button sortDescConf;
	@Wire Button sortAscConfClicked ;
	@Wire Button sortAscConfUnClicked;
	@Wire Button sortDescCrBy;
	@Wire Button sortAscCrByClicked;
	@Wire Button sortAscCrByUnClicked;
	@Wire Button sortDescCrDate;
	@Wire Button sortAscCrDateClicked;
	@Wire Button sortAscCrDateUnClicked;
	@Wire Button sortDescMoBy;
	@Wire Button sortAscMoByClicked;
	@Wire Button sortAscMoByUnClicked;
	@Wire Button sortDescMoDate;
	@Wire Button sortAscMoDateClicked;
	@Wire Button sortAscMoDateUnClicked;

	
	/**
	 * One DAO instance serves every query and insert made by this composer, for the life of the
	 * page.
	 */
	EmployeeDAO empDao = new EmployeeDAO();
	/**
	 * Starts as a fresh instance, but doAfterCompose replaces it with whatever the session holds
	 * under "aeIDs".
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	/**
	 * Read from the session in doAfterCompose; okAdd uses its user id for both the created-by and
	 * the modified-by reference.
	 */
	User user;
	/**
	 * Rows per page, taken from the session attribute "listLength". fillGrid divides by it, so the
	 * attribute must be present and non-zero before the grid is first filled.
	 */
	Integer length; 
	/**
	 * Total page count, recomputed on every fillGrid as size divided by length and rounded up;
	 * next and previous use it to wrap around and to validate a typed page.
	 */
	Integer pageNumber;
	/**
	 * Property name passed to find as the sort key. It starts as "id", and each sort handler
	 * replaces it with the property for its column.
	 */
	String order ="id";
	/**
	 * Sort direction flag passed to find. Handlers named Desc set it to true and Asc handlers set
	 * it to false; the DAO decides what each value means.
	 */
	Boolean orderType = true;
	/**
	 * Total row count for the current criteria. doAfterCompose sets it from an unfiltered query,
	 * okSearch resets it from the filtered one, and okAdd increments it after an insert.
	 */
	int size;
	/**
	 * Zero-based current page. Every sort handler and okSearch reset it to 0 so the new result
	 * starts on page one; footer shows it plus one.
	 */
	int index;
	/**
	 * A single instance is refilled on every OK click in the add form, so each insert passes the
	 * same object to the DAO with its fields overwritten.
	 */
	TblEmployee tempEmpAdd = new TblEmployee();
	/**
	 * Search criteria object, passed to find on every page load. It keeps its values between
	 * searches, so a later sort or page change stays filtered, and filter copies them back into
	 * the search form.
	 */
	TblEmployee emp = new TblEmployee();
	/**
	 * Scratch list holding the last find result. Each user reads what it needs, such as the size
	 * or the ids, and then clears the list.
	 */
	List<TblEmployee> empList = null;
	
	
	
	/**
	 * Opens the add window with every field reset. The same resets are repeated in clearAdd,
	 * except that here the checkboxes are cleared through setValue(null).
	 */
	@Listen("onClick=button#add") 
	public void adder()
	{
		empIdAdd.setValue("");
		nameAdd.setValue("");
		surnameAdd.setValue("");
		cinsiyetAdd.setValue(null);
		nationalityAdd.setValue("");
		bloodtypeidAdd.setValue("");
		birthdateAdd.setValue(null);
		maritalstatusidAdd.setValue(null);
		drivinglicenceidAdd.setValue(null);
		emailAdd.setValue("");
		phoneAdd.setValue("");
		cellPhoneAdd.setValue("");
		housePhoneAdd.setValue("");
		positionidAdd.setValue("");
		departmentidAdd.setValue("");
		supervisoridAdd.setValue("");
		identityAdd.setValue("");
		sskNoAdd.setValue("");
		contracttypeAdd.setValue("");
		siemensgirisAdd.setValue(null);
		startdateAdd.setValue(null);
		askerlikdurumuidAdd.setValue(null);
		askerliktecilAdd.setValue(null);
		locationAdd.setValue("");
		officeseatAdd.setValue("");
		arbisrecordAdd.setValue(null);
		confirmationAdd.setValue(null);
		// Re-enables OK, because okAdd disables it on each submit and leaves it disabled after a
		// failed insert. doModal then blocks the rest of the page until the window is hidden.
		okAdd.setDisabled(false); modalAdd.doModal();
		modalAdd.doHighlighted();	
	}
	
	/**
	 * Only hides the window; the values typed so far stay in place until adder or clearAdd resets
	 * them.
	 */
	@Listen("onClick = window#modalAdd button#cancelAdd")
	public void cancelAdd(){
		modalAdd.setVisible(false);
	}
	
	/**
	 * Resets the add form without closing it or touching the OK button, and unchecks the two
	 * checkboxes through setChecked.
	 */
	@Listen("onClick = window#modalAdd button#clearAdd")
	public void clearAdd(){
		empIdAdd.setValue("");
		nameAdd.setValue("");
		surnameAdd.setValue("");
		cinsiyetAdd.setValue(null);
		nationalityAdd.setValue("");
		bloodtypeidAdd.setValue("");
		birthdateAdd.setValue(null);
		maritalstatusidAdd.setValue(null);
		drivinglicenceidAdd.setValue(null);
		emailAdd.setValue("");
		phoneAdd.setValue("");
		cellPhoneAdd.setValue("");
		housePhoneAdd.setValue("");
		positionidAdd.setValue("");
		departmentidAdd.setValue("");
		supervisoridAdd.setValue("");
		identityAdd.setValue("");
		sskNoAdd.setValue("");
		contracttypeAdd.setValue("");
		siemensgirisAdd.setValue(null);
		startdateAdd.setValue(null);
		askerlikdurumuidAdd.setValue(null);
		askerliktecilAdd.setValue(null);
		locationAdd.setValue("");
		officeseatAdd.setValue("");
		arbisrecordAdd.setChecked(false);
		confirmationAdd.setChecked(false);
	}
	
	@Listen("onClick = window#modalAdd button#okAdd")
	public void okAdd(){
		// Disabled first so a second click cannot start another insert while this one runs. Only a
		// successful insert hides the window; after a failure the button stays disabled until
		// adder enables it again.
		okAdd.setDisabled(true);
		// Text fields are trimmed before they are stored, so an input of "  Ali " is saved as
		// "Ali".
		tempEmpAdd.setEmployeeid(empIdAdd.getValue().trim());
		tempEmpAdd.setName(nameAdd.getValue().trim());
		tempEmpAdd.setSurname(surnameAdd.getValue().trim());
		// The gender combobox text is mapped to a one-letter code: "Erkek" gives "M" and any other
		// selection gives "F".
		if(cinsiyetAdd.getValue().equals("Erkek")) tempEmpAdd.setGenderid("M");
		else tempEmpAdd.setGenderid("F");
		tempEmpAdd.setNationality(nationalityAdd.getValue().trim());
		tempEmpAdd.setBloodtypeid(bloodtypeidAdd.getValue().trim());
		tempEmpAdd.setBirthdate(birthdateAdd.getValue());
		// The combobox values are trimmed like the plain text fields, while the date boxes are
		// passed on unchanged, including null when left empty.
		tempEmpAdd.setMaritalstatusid(maritalstatusidAdd.getValue().trim());
		tempEmpAdd.setDrivinglicenceid(drivinglicenceidAdd.getValue().trim());
		tempEmpAdd.setEmail(emailAdd.getValue().trim());
		tempEmpAdd.setPhone(phoneAdd.getValue().trim());
		tempEmpAdd.setCellphone(cellPhoneAdd.getValue().trim());
		tempEmpAdd.setHousephone(housePhoneAdd.getValue().trim());
		tempEmpAdd.setPositionid(positionidAdd.getValue().trim());
		tempEmpAdd.setDepartmentid(departmentidAdd.getValue().trim());
		tempEmpAdd.setSupervisorid(supervisoridAdd.getValue().trim());
		tempEmpAdd.setIdentityno(identityAdd.getValue().trim());
		tempEmpAdd.setSskno(sskNoAdd.getValue().trim());
		tempEmpAdd.setContracttype(contracttypeAdd.getValue().trim());
		tempEmpAdd.setSiemensentrance(siemensgirisAdd.getValue());
		tempEmpAdd.setStartdate(startdateAdd.getValue());
		tempEmpAdd.setMilitaryserviceid(askerlikdurumuidAdd.getValue().trim());
		tempEmpAdd.setMilitaryservicedate(askerliktecilAdd.getValue());
		tempEmpAdd.setLocation(locationAdd.getValue().trim());
		tempEmpAdd.setOfficeseat(officeseatAdd.getValue().trim());
		tempEmpAdd.setArbisrecord(arbisrecordAdd.isChecked());
		tempEmpAdd.setConfirmation(confirmationAdd.isChecked());
		// The created-by and modified-by references are new TblApplUser objects that carry only
		// the current user's id, which is enough to point at an existing user row.
		tempEmpAdd.setTblApplUserByCreatedby(new TblApplUser());
		tempEmpAdd.getTblApplUserByCreatedby().setId(user.getUserId());
		// Both timestamps are set to the moment of submission, so a new record starts with equal
		// create and modify dates.
		tempEmpAdd.setCreatedate(new Date());
		tempEmpAdd.setTblApplUserByModifiedby(new TblApplUser());
		tempEmpAdd.getTblApplUserByModifiedby().setId(user.getUserId());
		tempEmpAdd.setModifydate(new Date());
		try {
			// Any exception from the insert lands in the catch below. In that case the window
			// stays open, size is left unchanged and the grid is not refreshed.
			empDao.insert(tempEmpAdd);
			modalAdd.setVisible(false);
			alert("Bilgiler basariyla kaydedilmistir.");
			// Increments the total count instead of re-querying, and fillGrid derives the page
			// count again. For example, with a length of 10 a size of 20 gives 2 pages; after the
			// insert 21 gives 3.
			size++; fillGrid();
		} catch (Exception e) {
			// Generic failure alert; the exception is not shown or logged here.
			alert("Bir problem ortaya cikmistir!");
		}
	}
	
	/**
	 * Opens the search window with the fields filled from the criteria last applied, so reopening
	 * it shows the active filter. It also re-enables the add form's OK button.
	 */
	@Listen("onClick=button#search")
	public void filter(){
		okAdd.setDisabled(false);
		// emp is created when the field is declared and never reassigned in this class, so the
		// prefill runs on every open.
		if(emp!=null){
			empIdSearch.setValue(emp.getEmployeeid());
			nameSearch.setValue(emp.getName());
			surnameSearch.setValue(emp.getSurname());
			nationalitySearch.setValue(emp.getNationality());
			bloodtypeidSearch.setValue(emp.getBloodtypeid());
			birthdateSearch.setValue(emp.getBirthdate());
			drivinglicenceidSearch.setValue(emp.getDrivinglicenceid());
			emailSearch.setValue(emp.getEmail());
			phoneSearch.setValue(emp.getPhone());
			cellPhoneSearch.setValue(emp.getCellphone());
			housePhoneSearch.setValue(emp.getHousephone());
			positionidSearch.setValue(emp.getPositionid());
			departmentidSearch.setValue(emp.getDepartmentid());
			supervisoridSearch.setValue(emp.getSupervisorid());
			identitySearch.setValue(emp.getIdentityno());
			sskNoSearch.setValue(emp.getSskno());
			contracttypeSearch.setValue(emp.getContracttype());
			siemensgirisSearch.setValue(emp.getSiemensentrance());
			startdateSearch.setValue(emp.getStartdate());
			askerlikdurumuidSearch.setValue(emp.getMilitaryserviceid());
			askerliktecilSearch.setValue(emp.getMilitaryservicedate());
			locationSearch.setValue(emp.getLocation());
			officeseatSearch.setValue(emp.getOfficeseat());
			createDateSearch.setValue(emp.getCreatedate());
			modifyDateSearch.setValue(emp.getModifydate());
		}
		// doModal and doHighlighted show the search window as a modal dialog above the grid.
		modalSearch.doModal();
		modalSearch.doHighlighted();
	}
	
	/**
	 * Hides the window without applying anything, so emp, size and the grid keep the previous
	 * search.
	 */
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch(){
		modalSearch.setVisible(false);
	}
	
	/**
	 * Clears only the inputs. The criteria in emp stay in force until okSearch applies the
	 * now-empty form, which resets every criterion to null.
	 */
	@Listen("onClick = window#modalSearch button#clearSearch")
	public void clearSearch(){
		empIdSearch.setValue("");
		nameSearch.setValue("");
		surnameSearch.setValue("");
		cinsiyetSearch.setValue("");
		nationalitySearch.setValue("");
		bloodtypeidSearch.setValue("");
		birthdateSearch.setValue(null);
		maritalstatusidSearch.setValue("");
		drivinglicenceidSearch.setValue("");
		emailSearch.setValue("");
		phoneSearch.setValue("");
		cellPhoneSearch.setValue("");
		housePhoneSearch.setValue("");
		positionidSearch.setValue("");
		departmentidSearch.setValue("");
		supervisoridSearch.setValue("");
		identitySearch.setValue("");
		sskNoSearch.setValue("");
		contracttypeSearch.setValue("");
		siemensgirisSearch.setValue(null);
		startdateSearch.setValue(null);
		askerlikdurumuidSearch.setValue("");
		askerliktecilSearch.setValue(null);
		locationSearch.setValue("");
		officeseatSearch.setValue("");
		createdBySearch.setValue("");
		createDateSearch.setValue(null);
		modifiedBySearch.setValue("");
		modifyDateSearch.setValue(null);
	}
	
	/**
	 * Copies the search form into emp field by field: a blank text or empty date becomes null,
	 * anything else becomes a criterion. It then recounts the matching rows and reloads the first
	 * page.
	 */
	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch(){
				// Emptiness is tested on the trimmed text, so a field holding only spaces counts
				// as blank and clears that criterion.
				if(empIdSearch.getValue().trim().length()!=0)
					emp.setEmployeeid(empIdSearch.getValue().trim());
				else emp.setEmployeeid(null);
				
				if(nameSearch.getValue().trim().length()!=0)
					emp.setName(nameSearch.getValue().trim());
				else emp.setName(null);
				
				if(surnameSearch.getValue().trim().length()!=0)
					emp.setSurname(surnameSearch.getValue().trim());
				else emp.setSurname(null);
				
				if(cinsiyetSearch.getValue().trim().length()!=0)
					emp.setGenderid(cinsiyetSearch.getValue().trim());
				else emp.setGenderid(null);
				
				// The blank test uses the trimmed text, but the value stored is the raw text with
				// its surrounding spaces.
				if(nationalitySearch.getValue().trim().length()!=0)
					emp.setNationality(nationalitySearch.getValue());
				else emp.setNationality(null);
				
				if(bloodtypeidSearch.getValue().trim().length()!=0)
					emp.setBloodtypeid(bloodtypeidSearch.getValue().trim());
				else emp.setBloodtypeid(null);
				
				// Date criteria are copied as-is; clearing a date box sets the criterion back to
				// null.
				if(birthdateSearch.getValue()!=null)
					emp.setBirthdate(birthdateSearch.getValue());
				else emp.setBirthdate(null);
	
				if(maritalstatusidSearch.getValue().trim().length()!=0)
					emp.setMaritalstatusid(maritalstatusidSearch.getValue().trim());
				else emp.setMaritalstatusid(null);
				
				if(drivinglicenceidSearch.getValue().trim().length()!=0)
					emp.setDrivinglicenceid(drivinglicenceidSearch.getValue().trim());
				else emp.setDrivinglicenceid(null);
						
				if(emailSearch.getValue().trim().length()!=0)
					emp.setEmail(emailSearch.getValue().trim());
				else emp.setEmail(null);
				
				if(phoneSearch.getValue().trim().length()!=0)
					emp.setPhone(phoneSearch.getValue().trim());
				else emp.setPhone(null);
				
				if(cellPhoneSearch.getValue().trim().length()!=0)
					emp.setCellphone(cellPhoneSearch.getValue().trim());
				else emp.setCellphone(null);
				
				if(housePhoneSearch.getValue().trim().length()!=0)
					emp.setHousephone(housePhoneSearch.getValue().trim());
				else emp.setHousephone(null);
				
				if(positionidSearch.getValue().trim().length()!=0)
					emp.setPositionid(positionidSearch.getValue().trim());
				else emp.setPositionid(null);
		
				if(departmentidSearch.getValue().trim().length()!=0)
					emp.setDepartmentid(departmentidSearch.getValue().trim());
				else emp.setDepartmentid(null);
		
				if(supervisoridSearch.getValue().trim().length()!=0)
					emp.setSupervisorid(supervisoridSearch.getValue().trim());
				else emp.setSupervisorid(null);
								
				if(identitySearch.getValue().trim().length()!=0)
					emp.setIdentityno(identitySearch.getValue().trim());
				else emp.setIdentityno(null);
				
				if(sskNoSearch.getValue().trim().length()!=0)
					emp.setSskno(sskNoSearch.getValue().trim());
				else emp.setSskno(null);
				
				if(contracttypeSearch.getValue().trim().length()!=0)
					emp.setContracttype(contracttypeSearch.getValue().trim());
				else emp.setContracttype(null);
				
				if(siemensgirisSearch.getValue()!=null)
					emp.setSiemensentrance(siemensgirisSearch.getValue());
				else emp.setSiemensentrance(null);
	
				if(startdateSearch.getValue()!=null)
					emp.setStartdate(startdateSearch.getValue());
				else emp.setStartdate(null);
				
				if(askerlikdurumuidSearch.getValue().trim().length()!=0)
					emp.setMilitaryserviceid(askerlikdurumuidSearch.getValue().trim());
				else emp.setMilitaryserviceid(null);
				
				if(askerliktecilSearch.getValue()!=null)
					emp.setMilitaryservicedate(askerliktecilSearch.getValue());
				else emp.setMilitaryservicedate(null);
	
				if(locationSearch.getValue().trim().length()!=0)
					emp.setLocation(locationSearch.getValue().trim());
				else emp.setLocation(null);
				
				if(officeseatSearch.getValue().trim().length()!=0)
					emp.setOfficeseat(officeseatSearch.getValue().trim());
				else emp.setOfficeseat(null);
				
				// A checked box sets the criterion to true, but an unchecked one sets null rather
				// than false. Leaving the box unchecked therefore drops this criterion instead of
				// asking for records where it is false.
				if(arbisrecordSearch.isChecked())
					emp.setArbisrecord(true);
				else emp.setArbisrecord(null);
				
				if(confirmationSearch.isChecked())
					emp.setConfirmation(true);
				else emp.setConfirmation(null);
				
				// The count query passes 0 and 0 for the paging arguments and true as the
				// direction, and uses only the length of the result, which becomes size. The sort
				// settings do not matter for a count.
				empList = empDao.find(emp, 0, 0, order, true);
				size = empList.size();
				// The full result is only needed for its size, so it is cleared at once; getData
				// loads the visible page afterwards.
				empList.clear();
				// Returns to the first page, because the old page index may lie beyond the new,
				// smaller page count.
				index = 0;
				
				modalSearch.setVisible(false);
				fillGrid();
	}
	
	/**
	 * Puts every handled sort column into its neutral state, with only the AscUnClicked button
	 * visible. Each sort handler calls it first so that at most one column shows an active sort
	 * afterwards.
	 */
	public void buttonClearer(){
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		// The pattern below repeats for each column: hide the two active-state buttons, show the
		// neutral one.
		sortAscEmpIdUnClicked.setVisible(true);		
		sortDescName.setVisible(false);
		sortAscNameClicked.setVisible(false);
		sortAscNameUnClicked.setVisible(true);
		sortDescSurname.setVisible(false);
		sortAscSurnameClicked.setVisible(false);
		sortAscSurnameUnClicked.setVisible(true);
		sortDescGenderId.setVisible(false);
		sortAscGenderIdClicked.setVisible(false);
		sortAscGenderIdUnClicked.setVisible(true);
		sortDescNationality.setVisible(false);
		sortAscNationalityClicked.setVisible(false);
		sortAscNationalityUnClicked.setVisible(true);
		sortDescBloodTypeId.setVisible(false);
		sortAscBloodTypeIdClicked.setVisible(false);
		sortAscBloodTypeIdUnClicked.setVisible(true);
		sortDescBirthDate.setVisible(false);
		sortAscBirthDateClicked.setVisible(false);
		sortAscBirthDateUnClicked.setVisible(true);
		sortDescMaritalStatusId.setVisible(false);
		sortAscMaritalStatusIdClicked.setVisible(false);
		sortAscMaritalStatusIdUnClicked.setVisible(true);
		sortDescDrivingLicenceId.setVisible(false);
		sortAscDrivingLicenceIdClicked.setVisible(false);
		sortAscDrivingLicenceIdUnClicked.setVisible(true);
		sortDescEmail.setVisible(false);
		sortAscEmailClicked.setVisible(false);
		sortAscEmailUnClicked.setVisible(true);
		sortDescPhone.setVisible(false);
		sortAscPhoneClicked.setVisible(false);
		sortAscPhoneUnClicked.setVisible(true);
		sortDescCellPhone.setVisible(false);
		sortAscCellPhoneClicked.setVisible(false);
		sortAscCellPhoneUnClicked.setVisible(true);
		sortDescHousePhone.setVisible(false);
		sortAscHousePhoneClicked.setVisible(false);
		sortAscHousePhoneUnClicked.setVisible(true);		
		sortDescPositionId.setVisible(false);
		sortAscPositionIdClicked.setVisible(false);
		sortAscPositionIdUnClicked.setVisible(true);
		sortDescDepartmentId.setVisible(false);
		sortAscDepartmentIdClicked.setVisible(false);
		sortAscDepartmentIdUnClicked.setVisible(true);
		sortDescSupervisorId.setVisible(false);
		sortAscSupervisorIdClicked.setVisible(false);
		sortAscSupervisorIdUnClicked.setVisible(true);
		sortDescIden.setVisible(false);
		sortAscIdenClicked.setVisible(false);
		sortAscIdenUnClicked.setVisible(true);		
		sortDescSskNo.setVisible(false);
		sortAscSskNoClicked.setVisible(false);
		sortAscSskNoUnClicked.setVisible(true);
		sortDescContractType.setVisible(false);
		sortAscContractTypeClicked.setVisible(false);
		sortAscContractTypeUnClicked.setVisible(true);
		sortDescSiemensGiris.setVisible(false);
		sortAscSiemensGirisClicked.setVisible(false);
		sortAscSiemensGirisUnClicked.setVisible(true);
		sortDescStartDate.setVisible(false);
		sortAscStartDateClicked.setVisible(false);
		sortAscStartDateUnClicked.setVisible(true);
		sortDescAskerlikDurumuId.setVisible(false);
		sortAscAskerlikDurumuIdClicked.setVisible(false);
		sortAscAskerlikDurumuIdUnClicked.setVisible(true);
		sortDescAskerlikTecil.setVisible(false);
		sortAscAskerlikTecilClicked.setVisible(false);
		sortAscAskerlikTecilUnClicked.setVisible(true);
		sortDescLocation.setVisible(false);
		sortAscLocationClicked.setVisible(false);
		sortAscLocationUnClicked.setVisible(true);
		sortDescOfficeSeat.setVisible(false);
		sortAscOfficeSeatClicked.setVisible(false);
		sortAscOfficeSeatUnClicked.setVisible(true);
		sortDescArbisRecord.setVisible(false);
		sortAscArbisRecordClicked.setVisible(false);
		sortAscArbisRecordUnClicked.setVisible(true);
		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);
		sortDescCrBy.setVisible(false);
		sortAscCrByClicked.setVisible(false);
		sortAscCrByUnClicked.setVisible(true);
		sortDescCrDate.setVisible(false);
		sortAscCrDateClicked.setVisible(false);
		sortAscCrDateUnClicked.setVisible(true);
		sortDescMoBy.setVisible(false);
		sortAscMoByClicked.setVisible(false);
		sortAscMoByUnClicked.setVisible(true);
		sortDescMoDate.setVisible(false);
		sortAscMoDateClicked.setVisible(false);
		sortAscMoDateUnClicked.setVisible(true);
	}
	
	/**
	 * Sorts by employeeid with orderType true and marks the column by showing its AscClicked
	 * button. A later click on that button calls sortAscbyEmpId and flips the direction.
	 */
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId()
	{
		buttonClearer();
		order = "employeeid";
		orderType = true;
		// The clearer hid AscClicked for all columns; showing it again here and hiding the neutral
		// button leaves this column as the only one that looks active.
		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		// Resets to page one before reloading, so the newly ordered rows are shown from the top.
		index = 0;
		fillGrid();
	}
	
	/**
	 * The neutral button starts the same sort as the Desc button, so the first click on an
	 * unsorted column always uses orderType true.
	 */
	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId()
	{
		sortDescbyEmpId();
	}
	
	/**
	 * Sorts by employeeid with orderType false. The clearer hides AscClicked, and this handler
	 * shows the Desc button, whose click returns the column to the orderType true state.
	 */
	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId()
	{
		buttonClearer();
		order ="employeeid";
		orderType = false;
		// Hiding AscUnClicked again is needed because buttonClearer has just made it visible.
		sortDescEmpId.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}

	/**
	 * Same three-state toggle as the employee id column, applied to the name property.
	 */
	@Listen("onClick = button#sortDescName")
	public void sortDescbyName()
	{
		buttonClearer();
		order = "name";
		orderType = true;
		sortAscNameClicked.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscNameUnClicked")
	public void sndSortDescbyName()
	{
		sortDescbyName();
	}
	
	@Listen("onClick = button#sortAscNameClicked")
	public void sortAscbyName()
	{
		buttonClearer();
		order ="name";
		orderType = false;
		sortDescName.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescSurname")
	public void sortDescbySurname()
	{
		buttonClearer();
		order = "surname";
		orderType = true;
		sortAscSurnameClicked.setVisible(true);
		sortAscSurnameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscSurnameUnClicked")
	public void sndSortDescbySurname()
	{
		sortDescbySurname();
	}
	
	@Listen("onClick = button#sortAscSurnameClicked")
	public void sortAscbySurname()
	{
		buttonClearer();
		order ="surname";
		orderType = false;
		sortDescSurname.setVisible(true);
		sortAscSurnameUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * Sorts on the stored gender code, which okAdd writes as "M" or "F".
	 */
	@Listen("onClick = button#sortDescGenderId")
	public void sortDescbyGenderId()
	{
		buttonClearer();
		order = "genderid";
		orderType = true;
		sortAscGenderIdClicked.setVisible(true);
		sortAscGenderIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscGenderIdUnClicked")
	public void sndSortDescbyGenderId()
	{
		sortDescbyGenderId();
	}
	
	@Listen("onClick = button#sortAscGenderIdClicked")
	public void sortAscbyGenderId()
	{
		buttonClearer();
		order ="genderid";
		orderType = false;
		sortDescGenderId.setVisible(true);
		sortAscGenderIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescNationality")
	public void sortDescbyNationality()
	{
		buttonClearer();
		order = "nationality";
		orderType = true;
		sortAscNationalityClicked.setVisible(true);
		sortAscNationalityUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscNationalityUnClicked")
	public void sndSortDescbyNationality()
	{
		sortDescbyNationality();
	}
	
	@Listen("onClick = button#sortAscNationalityClicked")
	public void sortAscbyNationality()
	{
		buttonClearer();
		order ="nationality";
		orderType = false;
		sortDescNationality.setVisible(true);
		sortAscNationalityUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescBloodTypeId")
	public void sortDescbyBloodTypeId()
	{
		buttonClearer();
		order = "bloodtypeid";
		orderType = true;
		sortAscBloodTypeIdClicked.setVisible(true);
		sortAscBloodTypeIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscBloodTypeIdUnClicked")
	public void sndSortDescbyBloodTypeId()
	{
		sortDescbyBloodTypeId();
	}
	
	@Listen("onClick = button#sortAscBloodTypeIdClicked")
	public void sortAscbyBloodTypeId()
	{
		buttonClearer();
		order ="bloodtypeid";
		orderType = false;
		sortDescBloodTypeId.setVisible(true);
		sortAscBloodTypeIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * Orders by the birthdate property; how empty birth dates are placed depends on the DAO query.
	 */
	@Listen("onClick = button#sortDescBirthDate")
	public void sortDescbyBirthDate()
	{
		buttonClearer();
		order = "birthdate";
		orderType = true;
		sortAscBirthDateClicked.setVisible(true);
		sortAscBirthDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscBirthDateUnClicked")
	public void sndSortDescbyBirthDate()
	{
		sortDescbyBirthDate();
	}
	
	@Listen("onClick = button#sortAscBirthDateClicked")
	public void sortAscbyBirthDate()
	{
		buttonClearer();
		order ="birthdate";
		orderType = false;
		sortDescBirthDate.setVisible(true);
		sortAscBirthDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescMaritalStatusId")
	public void sortDescbyMaritalStatusId()
	{
		buttonClearer();
		order = "maritalstatusid";
		orderType = true;
		sortAscMaritalStatusIdClicked.setVisible(true);
		sortAscMaritalStatusIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscMaritalStatusIdUnClicked")
	public void sndSortDescbyMaritalStatusId()
	{
		sortDescbyMaritalStatusId();
	}
	
	@Listen("onClick = button#sortAscMaritalStatusIdClicked")
	public void sortAscbyMaritalStatusId()
	{
		buttonClearer();
		order ="maritalstatusid";
		orderType = false;
		sortDescMaritalStatusId.setVisible(true);
		sortAscMaritalStatusIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescDrivingLicenceId")
	public void sortDescbyDrivingLicenceId()
	{
		buttonClearer();
		order = "drivinglicenceid";
		orderType = true;
		sortAscDrivingLicenceIdClicked.setVisible(true);
		sortAscDrivingLicenceIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscDrivingLicenceIdUnClicked")
	public void sndSortDescbyDrivingLicenceId()
	{
		sortDescbyDrivingLicenceId();
	}
	
	@Listen("onClick = button#sortAscDrivingLicenceIdClicked")
	public void sortAscbyDrivingLicenceId()
	{
		buttonClearer();
		order ="drivinglicenceid";
		orderType = false;
		sortDescDrivingLicenceId.setVisible(true);
		sortAscDrivingLicenceIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescEmail")
	public void sortDescbyEmail()
	{
		buttonClearer();
		order = "email";
		orderType = true;
		sortAscEmailClicked.setVisible(true);
		sortAscEmailUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscEmailUnClicked")
	public void sndSortDescbyEmail()
	{
		sortDescbyEmail();
	}
	
	@Listen("onClick = button#sortAscEmailClicked")
	public void sortAscbyEmail()
	{
		buttonClearer();
		order ="email";
		orderType = false;
		sortDescEmail.setVisible(true);
		sortAscEmailUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescPhone")
	public void sortDescbyPhone()
	{
		buttonClearer();
		order = "phone";
		orderType = true;
		sortAscPhoneClicked.setVisible(true);
		sortAscPhoneUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscPhoneUnClicked")
	public void sndSortDescbyPhone()
	{
		sortDescbyPhone();
	}
	
	@Listen("onClick = button#sortAscPhoneClicked")
	public void sortAscbyPhone()
	{
		buttonClearer();
		order ="phone";
		orderType = false;
		sortDescPhone.setVisible(true);
		sortAscPhoneUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescCellPhone")
	public void sortDescbyCellPhone()
	{
		buttonClearer();
		order = "cellphone";
		orderType = true;
		sortAscCellPhoneClicked.setVisible(true);
		sortAscCellPhoneUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscCellPhoneUnClicked")
	public void sndSortDescbyCellPhone()
	{
		sortDescbyCellPhone();
	}
	
	@Listen("onClick = button#sortAscCellPhoneClicked")
	public void sortAscbyCellPhone()
	{
		buttonClearer();
		order ="cellphone";
		orderType = false;
		sortDescCellPhone.setVisible(true);
		sortAscCellPhoneUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescHousePhone")
	public void sortDescbyHousePhone()
	{
		buttonClearer();
		order = "housephone";
		orderType = true;
		sortAscHousePhoneClicked.setVisible(true);
		sortAscHousePhoneUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscHousePhoneUnClicked")
	public void sndSortDescbyHousePhone()
	{
		sortDescbyHousePhone();
	}
	
	@Listen("onClick = button#sortAscHousePhoneClicked")
	public void sortAscbyHousePhone()
	{
		buttonClearer();
		order ="housephone";
		orderType = false;
		sortDescHousePhone.setVisible(true);
		sortAscHousePhoneUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * Orders by positionid exactly as stored, because the add form keeps it as trimmed free text.
	 */
	@Listen("onClick = button#sortDescPositionId")
	public void sortDescbyPositionId()
	{
		buttonClearer();
		order = "positionid";
		orderType = true;
		sortAscPositionIdClicked.setVisible(true);
		sortAscPositionIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscPositionIdUnClicked")
	public void sndSortDescbyPositionId()
	{
		sortDescbyPositionId();
	}
	
	@Listen("onClick = button#sortAscPositionIdClicked")
	public void sortAscbyPositionId()
	{
		buttonClearer();
		order ="positionid";
		orderType = false;
		sortDescPositionId.setVisible(true);
		sortAscPositionIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescDepartmentId")
	public void sortDescbyDepartmentId()
	{
		buttonClearer();
		order = "departmentid";
		orderType = true;
		sortAscDepartmentIdClicked.setVisible(true);
		sortAscDepartmentIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscDepartmentIdUnClicked")
	public void sndSortDescbyDepartmentId()
	{
		sortDescbyDepartmentId();
	}
	
	@Listen("onClick = button#sortAscDepartmentIdClicked")
	public void sortAscbyDepartmentId()
	{
		buttonClearer();
		order ="departmentid";
		orderType = false;
		sortDescDepartmentId.setVisible(true);
		sortAscDepartmentIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescSupervisorId")
	public void sortDescbySupervisorId()
	{
		buttonClearer();
		order = "supervisorid";
		orderType = true;
		sortAscSupervisorIdClicked.setVisible(true);
		sortAscSupervisorIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscSupervisorIdUnClicked")
	public void sndSortDescbySupervisorId()
	{
		sortDescbySupervisorId();
	}
	
	@Listen("onClick = button#sortAscSupervisorIdClicked")
	public void sortAscbySupervisorId()
	{
		buttonClearer();
		order ="supervisorid";
		orderType = false;
		sortDescSupervisorId.setVisible(true);
		sortAscSupervisorIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * The Iden buttons sort on the identityno property, so the button id and the property name
	 * differ here.
	 */
	@Listen("onClick = button#sortDescIden")
	public void sortDescbyIden()
	{
		buttonClearer();
		order = "identityno";
		orderType = true;
		sortAscIdenClicked.setVisible(true);
		sortAscIdenUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscIdenUnClicked")
	public void sndSortDescbyIden()
	{
		sortDescbyIden();
	}
	
	@Listen("onClick = button#sortAscIdenClicked")
	public void sortAscbyIden()
	{
		buttonClearer();
		order ="identityno";
		orderType = false;
		sortDescIden.setVisible(true);
		sortAscIdenUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * Orders by the sskno property, which okAdd fills from the sskNoAdd text box.
	 */
	@Listen("onClick = button#sortDescSskNo")
	public void sortDescbySskNo()
	{
		buttonClearer();
		order = "sskno";
		orderType = true;
		sortAscSskNoClicked.setVisible(true);
		sortAscSskNoUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscSskNoUnClicked")
	public void sndSortDescbySskNo()
	{
		sortDescbySskNo();
	}
	
	@Listen("onClick = button#sortAscSskNoClicked")
	public void sortAscbySskNo()
	{
		buttonClearer();
		order ="sskno";
		orderType = false;
		sortDescSskNo.setVisible(true);
		sortAscSskNoUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescContractType")
	public void sortDescbyContractType()
	{
		buttonClearer();
		order = "contracttype";
		orderType = true;
		sortAscContractTypeClicked.setVisible(true);
		sortAscContractTypeUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscContractTypeUnClicked")
	public void sndSortDescbyContractType()
	{
		sortDescbyContractType();
	}
	
	@Listen("onClick = button#sortAscContractTypeClicked")
	public void sortAscbyContractType()
	{
		buttonClearer();
		order ="contracttype";
		orderType = false;
		sortDescContractType.setVisible(true);
		sortAscContractTypeUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescSiemensGiris")
	public void sortDescbySiemensGiris()
	{
		buttonClearer();
		order = "siemensentrance";
		orderType = true;
		sortAscSiemensGirisClicked.setVisible(true);
		sortAscSiemensGirisUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscSiemensGirisUnClicked")
	public void sndSortDescbySiemensGiris()
	{
		sortDescbySiemensGiris();
	}
	
	@Listen("onClick = button#sortAscSiemensGirisClicked")
	public void sortAscbySiemensGiris()
	{
		buttonClearer();
		order ="siemensentrance";
		orderType = false;
		sortDescSiemensGiris.setVisible(true);
		sortAscSiemensGirisUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescStartDate")
	public void sortDescbyStartDate()
	{
		buttonClearer();
		order = "startdate";
		orderType = true;
		sortAscStartDateClicked.setVisible(true);
		sortAscStartDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscStartDateUnClicked")
	public void sndSortDescbyStartDate()
	{
		sortDescbyStartDate();
	}
	
	@Listen("onClick = button#sortAscStartDateClicked")
	public void sortAscbyStartDate()
	{
		buttonClearer();
		order ="startdate";
		orderType = false;
		sortDescStartDate.setVisible(true);
		sortAscStartDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * The AskerlikDurumu buttons sort on militaryserviceid, the same property that the
	 * askerlikdurumuid combobox fills in okAdd.
	 */
	@Listen("onClick = button#sortDescAskerlikDurumuId")
	public void sortDescbyAskerlikDurumuId()
	{
		buttonClearer();
		order = "militaryserviceid";
		orderType = true;
		sortAscAskerlikDurumuIdClicked.setVisible(true);
		sortAscAskerlikDurumuIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscAskerlikDurumuIdUnClicked")
	public void sndSortDescbyAskerlikDurumuId()
	{
		sortDescbyAskerlikDurumuId();
	}
	
	@Listen("onClick = button#sortAscAskerlikDurumuIdClicked")
	public void sortAscbyAskerlikDurumuId()
	{
		buttonClearer();
		order ="militaryserviceid";
		orderType = false;
		sortDescAskerlikDurumuId.setVisible(true);
		sortAscAskerlikDurumuIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * The AskerlikTecil buttons sort on militaryservicedate, which the askerliktecil date box
	 * fills.
	 */
	@Listen("onClick = button#sortDescAskerlikTecil")
	public void sortDescbyAskerlikTecil()
	{
		buttonClearer();
		order = "militaryservicedate";
		orderType = true;
		sortAscAskerlikTecilClicked.setVisible(true);
		sortAscAskerlikTecilUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscAskerlikTecilUnClicked")
	public void sndSortDescbyAskerlikTecil()
	{
		sortDescbyAskerlikTecil();
	}
	
	@Listen("onClick = button#sortAscAskerlikTecilClicked")
	public void sortAscbyAskerlikTecil()
	{
		buttonClearer();
		order ="militaryservicedate";
		orderType = false;
		sortDescAskerlikTecil.setVisible(true);
		sortAscAskerlikTecilUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescLocation")
	public void sortDescbyLocation()
	{
		buttonClearer();
		order = "location";
		orderType = true;
		sortAscLocationClicked.setVisible(true);
		sortAscLocationUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscLocationUnClicked")
	public void sndSortDescbyLocation()
	{
		sortDescbyLocation();
	}
	
	@Listen("onClick = button#sortAscLocationClicked")
	public void sortAscbyLocation()
	{
		buttonClearer();
		order ="location";
		orderType = false;
		sortDescLocation.setVisible(true);
		sortAscLocationUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	@Listen("onClick = button#sortDescOfficeSeat")
	public void sortDescbyOfficeSeat()
	{
		buttonClearer();
		order = "officeseat";
		orderType = true;
		sortAscOfficeSeatClicked.setVisible(true);
		sortAscOfficeSeatUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscOfficeSeatUnClicked")
	public void sndSortDescbyOfficeSeat()
	{
		sortDescbyOfficeSeat();
	}
	
	@Listen("onClick = button#sortAscOfficeSeatClicked")
	public void sortAscbyOfficeSeat()
	{
		buttonClearer();
		order ="officeseat";
		orderType = false;
		sortDescOfficeSeat.setVisible(true);
		sortAscOfficeSeatUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * Orders on the boolean arbisrecord property; okAdd stores it from the checkbox state, so it
	 * is true or false for records added here.
	 */
	@Listen("onClick = button#sortDescArbisRecord")
	public void sortDescbyArbisRecord()
	{
		buttonClearer();
		order = "arbisrecord";
		orderType = true;
		sortAscArbisRecordClicked.setVisible(true);
		sortAscArbisRecordUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscArbisRecordUnClicked")
	public void sndSortDescbyArbisRecord()
	{
		sortDescbyArbisRecord();
	}
	
	@Listen("onClick = button#sortAscArbisRecordClicked")
	public void sortAscbyArbisRecord()
	{
		buttonClearer();
		order ="arbisrecord";
		orderType = false;
		sortDescArbisRecord.setVisible(true);
		sortAscArbisRecordUnClicked.setVisible(false);
		index = 0;
		fillGrid();		
	}
	
	/**
	 * The Conf buttons sort on the confirmation boolean property.
	 */
	@Listen("onClick = button#sortDescConf")
	public void sortDescbyConf()
	{
		buttonClearer();
		order = "confirmation";
		orderType = true;
		sortAscConfClicked.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscConfUnClicked")
	public void sndSortDescbyConf()
	{
		sortDescbyConf();
	}
	
	@Listen("onClick = button#sortAscConfClicked")
	public void sortAscbyConf()
	{
		buttonClearer();
		order ="confirmation";
		orderType = false;
		sortDescConf.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * The created-by column sorts on the tblApplUserByCreatedby association name rather than a
	 * plain column. The resulting order depends on how the DAO turns that association into its
	 * query.
	 */
	@Listen("onClick = button#sortDescCrBy")
	public void sortDescByCrBy()
	{
		buttonClearer();
		order = "tblApplUserByCreatedby";
		orderType = true;
		sortAscCrByClicked.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * Named differently from the other columns, but it does the same job as their snd handlers: a
	 * neutral click starts the orderType true sort.
	 */
	@Listen("onClick = button#sortAscCrByUnClicked")
	public void sortAscByCrByUnClicked()
	{
		sortDescByCrBy();
	}
	
	@Listen("onClick = button#sortAscCrByClicked")
	public void sortAscByCrByClicked()
	{
		buttonClearer();
		order = "tblApplUserByCreatedby";
		orderType = false;
		sortDescCrBy.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * Sorts on createdate, the timestamp that okAdd sets to the submission time.
	 */
	@Listen("onClick = button#sortDescCrDate")
	public void sortDescByCrDate()
	{
		buttonClearer();
		order = "createdate";
		orderType = true;
		sortAscCrDateClicked.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscCrDateUnClicked")
	public void sortAscByCrDateUnClicked()
	{
		sortDescByCrDate();
	}
	
	@Listen("onClick = button#sortAscCrDateClicked")
	public void sortAscByCrDateClicked()
	{
		buttonClearer();
		order = "createdate";
		orderType = false;
		sortDescCrDate.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * Sorts on the tblApplUserByModifiedby association, in the same way as the created-by column.
	 */
	@Listen("onClick = button#sortDescMoBy")
	public void sortDescByMoBy()
	{
		buttonClearer();
		order = "tblApplUserByModifiedby";
		orderType = true;
		sortAscMoByClicked.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscMoByUnClicked")
	public void sortAscByMoByUnClicked()
	{
		sortDescByMoBy();
	}
	
	@Listen("onClick = button#sortAscMoByClicked")
	public void sortAscByMoByClicked()
	{
		buttonClearer();
		order = "tblApplUserByModifiedby";
		orderType = false;
		sortDescMoBy.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * Sorts on modifydate; for records created through okAdd this equals createdate, so these rows
	 * keep the same relative order as under the created-date sort.
	 */
	@Listen("onClick = button#sortDescMoDate")
	public void sortDescByMoDate()
	{
		buttonClearer();
		order = "modifydate";
		orderType = true;
		sortAscMoDateClicked.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscMoDateUnClicked")
	public void sortAscByMoDateUnClicked()
	{
		sortDescByMoDate();
	}
	
	@Listen("onClick = button#sortAscMoDateClicked")
	public void sortAscByMoDateClicked()
	{
		buttonClearer();
		order = "modifydate";
		orderType = false;
		sortDescMoDate.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * Loads the current page using the shared criteria, page index, page length and sort settings.
	 * It returns only the employee id of each row, and those strings become the grid model.
	 */
	public List<String> getData()
	{
		// index is the zero-based page and length the page size; every call reads the current
		// values of order and orderType, so the sort handlers need no extra arguments.
		empList = empDao.find(emp,index,length,order,orderType);
		// Prints the size of the fetched page to standard output on every load.
		System.out.println("projList size : "+empList.size());
		List<String> empIds = new ArrayList<String>();
		for (int i=0; i<empList.size(); i++)
		{
			empIds.add(empList.get(i).getEmployeeid());
		}
		// Only the ids are kept, so the entity list is cleared before returning.
		empList.clear();
		return empIds;
	}

	
	/**
	 * Moves to the next page or to a page typed into the footer. A valid typed number different
	 * from the current page wins; otherwise the index steps forward and wraps to the first page.
	 */
	@Listen("onClick = button#right")
	public void next(){
		// An empty footer is filled with the current one-based page, which makes the jump test
		// below fail and forces a normal step.
		if(footer.getValue()==null) footer.setValue(index+1);
		// a page number typed into the footer takes precedence over stepping
		if(index!=footer.getValue()-1 && footer.getValue()<=pageNumber 
				&& footer.getValue()>0)	{
			// Converts the one-based typed page to the zero-based index. For example, typing 3
			// while pageNumber is 5 sets index to 2.
			index = footer.getValue()-1;
		}else{
			// Example: with pageNumber 3 and index 2, the step gives 3, which is not below 3, so
			// index wraps to 0.
			index+=1;
			if(index >= pageNumber) index =0;
		}		
		fillGrid();
	}

	/**
	 * Mirrors next: a valid typed page takes precedence; otherwise the index steps back one page
	 * and wraps from the first page to the last.
	 */
	@Listen("onClick = button#left")
	public void previous(){
		if(footer.getValue()==null) footer.setValue(index+1);
		// The typed page must lie between 1 and pageNumber and differ from the current one; a 0 or
		// an out-of-range number falls through to a normal step.
		if(index!=footer.getValue()-1 && footer.getValue()<=pageNumber 
				&& footer.getValue()>0)	{
			index = footer.getValue()-1;
		}else{
			index-=1;
			// Example: with pageNumber 4 on the first page, index goes to -1 and then wraps to 3,
			// the last page.
			if(index<0) index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
		}
		fillGrid();
	}
	
	/**
	 * Refreshes the pager and the grid from the shared state. It writes the one-based page into
	 * the footer, derives pageNumber from size and length, and sets a new model built from
	 * getData.
	 */
	public void fillGrid()
	{
		// Overwrites any number typed into the footer, so after a reload the box always shows the
		// page actually displayed.
		footer.setValue(index+1);
		// Integer division rounded up by the next line. Example: size 23 with length 10 gives 2,
		// and the remainder 3 raises it to 3 pages. A size of 0 gives 0 pages.
		pageNumber = size / length;
		if(size % length != 0) pageNumber+=1;
		// pageNumber is an Integer, so toString formats the count for the label, for example "  /
		// 3".
		pageNo.setValue("  / "+pageNumber.toString());
		// A new ListModelList of id strings replaces the grid model on each call, and the grid
		// re-renders with the current page.
		calisanlar.setModel(new ListModelList(getData()));
	}
	
	/**
	 * Runs once after ZK composes and wires the page. It reads the session state, counts all
	 * employees, resets the sort buttons and draws the first page.
	 */
	@Override
	public void doAfterCompose(Component comp) throws Exception
	{
		// Must run first, because the superclass performs the @Wire injection and listener
		// registration that the later calls depend on.
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		// These session attributes must already exist; the casts take whatever the session holds,
		// and a missing "listLength" leaves length null, which fillGrid cannot divide by.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		// Passing null criteria and 0, 0 for paging makes this the unfiltered count; only the size
		// of the result is kept, as size.
		empList = empDao.find(null,0,0,order,orderType);
		size = empList.size();
		empList.clear();
		index = 0;
		// Resets the sort buttons before the first fill, so all columns start in the neutral state
		// while order still holds its default "id".
		buttonClearer();
		fillGrid();
	}
}
