/*
 * Shows a paged ZK grid of employee ids, limited to the ids held by the session's
 * AuthorizedEmpIDs, with a modal search form and sort buttons for the columns. doAfterCompose
 * reads the session, counts the matching rows into size and draws the first page. okSearch copies
 * the form into the shared criteria object tempEmp and recounts, and each sort handler swaps order
 * and orderType and jumps back to the first page. next and previous move the zero-based page
 * index. Each of these paths ends in fillGrid, which derives the page count from size and length
 * and asks getData for one page of ids, so paging relies on fillGrid having run once.
 */
package controller.pdm;

import dao.pdm.EmployeeDAO;

import java.util.ArrayList;
import java.util.List;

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

public class MyEmployeesController extends SelectorComposer<Component> {


	@Wire
	Window cover;
	@Wire
	Div main, error;
	//Modal Search
	@Wire
	Window modalSearch;
	/**
	 * The selector path scopes each search field to the inside of the modalSearch window, so ids
	 * reused elsewhere on the page do not clash.
	 */
	@Wire("#modalSearch #empIdSearch")
	Textbox empIdSearch;
	@Wire("#modalSearch #nameSearch")
	Textbox nameSearch;
	@Wire("#modalSearch #surnameSearch")
	Textbox surnameSearch;
	@Wire("#modalSearch #cinsiyetSearch")
	Combobox cinsiyetSearch;
	@Wire("#modalSearch #nationalitySearch")
	Textbox nationalitySearch;
	@Wire("#modalSearch #bloodtypeidSearch")
	Textbox bloodtypeidSearch;
	@Wire("#modalSearch #birthdateSearch")
	Datebox birthdateSearch;
	@Wire("#modalSearch #maritalstatusidSearch")
	Combobox maritalstatusidSearch;
	@Wire("#modalSearch #drivinglicenceidSearch")
	Combobox drivinglicenceidSearch;
	@Wire("#modalSearch #positionidSearch")
	Textbox positionidSearch;
	@Wire("#modalSearch #departmentidSearch")
	Textbox departmentidSearch;
	@Wire("#modalSearch #supervisoridSearch")
	Textbox supervisoridSearch;
	@Wire("#modalSearch #titleSearch")
	Textbox titleSearch;
	@Wire("#modalSearch #graduationdateSearch")
	Datebox graduationdateSearch;
	@Wire("#modalSearch #contracttypeSearch")
	Textbox contracttypeSearch;
	@Wire("#modalSearch #siemensgirisSearch")
	Datebox siemensgirisSearch;
	@Wire("#modalSearch #startdateSearch")
	Datebox startdateSearch;
	@Wire("#modalSearch #askerlikdurumuidSearch")
	Combobox askerlikdurumuidSearch;
	@Wire("#modalSearch #askerliktecilSearch")
	Datebox askerliktecilSearch;
	@Wire("#modalSearch #meslekodasiuyelikSearch")
	Datebox meslekodasiuyelikSearch;
	@Wire("#modalSearch #locationSearch")
	Textbox locationSearch;
	@Wire("#modalSearch #officeseatSearch")
	Textbox officeseatSearch;
	/**
	 * These checkboxes carry a string value that okSearch compares, as well as their checked
	 * state.
	 */
	@Wire("#modalSearch #arbisrecordSearch")
	Checkbox arbisrecordSearch;
	@Wire("#modalSearch #confirmationSearch")
	Checkbox confirmationSearch;

	@Wire("#modalSearch #okSearch")
	Button okSearch;
	@Wire("#modalSearch #cancelSearch")
	Button cancelSearch;
	@Wire("#modalSearch #clearSearch")
	Button clearSearch;

	
	/**
	 * An editable page number box. It shows index + 1, and next and previous read it so a user can
	 * jump straight to a typed page.
	 */
	@Wire
	Intbox footer;

	/**
	 * Shows the total page count beside footer, in the form "  / N".
	 */
	@Wire
	Label pageNo;
	@Wire
	Button left, right, search;
	/**
	 * Its model is the list of employee id strings for the current page only, and fillGrid
	 * rebuilds it on each redraw.
	 */
	@Wire
	Grid calisanlarim;
	//filter and order
	@Wire
	Button sortDescEmpId, sortAscEmpIdClicked, sortAscEmpIdUnClicked, sortDescName, sortAscNameClicked, sortAscNameUnClicked,
			sortDescSurname, sortAscSurnameClicked, sortAscSurnameUnClicked, sortDescGenderId, sortAscGenderIdClicked, sortAscGenderIdUnClicked,
			sortDescNationality, sortAscNationalityClicked, sortAscNationalityUnClicked, sortDescBloodTypeId, sortAscBloodTypeIdClicked, sortAscBloodTypeIdUnClicked,
			sortDescBirthDate, sortAscBirthDateClicked, sortAscBirthDateUnClicked, sortDescMaritalStatusId, sortAscMaritalStatusIdClicked, sortAscMaritalStatusIdUnClicked,
			sortDescDrivingLicenceId, sortAscDrivingLicenceIdClicked, sortAscDrivingLicenceIdUnClicked, sortDescPositionId, sortAscPositionIdClicked, sortAscPositionIdUnClicked,
			sortDescDepartmentId, sortAscDepartmentIdClicked, sortAscDepartmentIdUnClicked,sortDescSupervisorId, sortAscSupervisorIdClicked, sortAscSupervisorIdUnClicked,
			sortDescTitle, sortAscTitleClicked, sortAscTitleUnClicked,sortDescGraduationDate,sortAscGraduationDateClicked, sortAscGraduationDateUnClicked,
			sortDescContractType,sortAscContractTypeClicked, sortAscContractTypeUnClicked,sortDescSiemensGiris,sortAscSiemensGirisClicked, sortAscSiemensGirisUnClicked,
			sortDescStartDate,sortAscStartDateClicked, sortAscStartDateUnClicked,sortDescAskerlikDurumuId,sortAscAskerlikDurumuIdClicked, sortAscAskerlikDurumuIdUnClicked,
			sortDescAskerlikTecil,sortAscAskerlikTecilClicked, sortAscAskerlikTecilUnClicked,sortDescMeslekOdasiUyelik,sortAscMeslekOdasiUyelikClicked, sortAscMeslekOdasiUyelikUnClicked,
			sortDescLocation,sortAscLocationClicked, sortAscLocationUnClicked,sortDescOfficeSeat,sortAscOfficeSeatClicked, sortAscOfficeSeatUnClicked,
			sortDescArbisRecord,sortAscArbisRecordClicked, sortAscArbisRecordUnClicked,sortDescConf,sortAscConfClicked, sortAscConfUnClicked;
	
	/**
	 * One DAO serves both the row count and the paged query.
	 */
	EmployeeDAO empDao = new EmployeeDAO();
	/**
	 * doAfterCompose replaces this with the instance stored in the session under "aeIDs", and its
	 * employee ids bound every query.
	 */
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	/**
	 * Loaded from the session attribute "user" in doAfterCompose.
	 */
	User user;
	
	/**
	 * length is the page size from the session attribute "listLength". pageNumber is the page
	 * count that fillGrid derives from size and length.
	 */
	Integer length, pageNumber;
	/**
	 * The sort key handed to findByCriteria. Each sort handler replaces it with a column key
	 * string such as "name".
	 */
	String order = "id";
	/**
	 * The sort direction flag passed with order. The sortDesc handlers set it to true and the
	 * sortAscClicked handlers set it to false.
	 */
	Boolean orderType = true;
	/**
	 * size is the total number of rows matching the current criteria, counted once per load or
	 * search. index is the zero-based page shown now.
	 */
	int size, index;
	/**
	 * The shared criteria object. okSearch fills it in place and getData queries with it, so a
	 * search keeps applying to every later sort and page change. Before any search it is a freshly
	 * constructed TblEmployee.
	 */
	TblEmployee tempEmp = new TblEmployee();
	/**
	 * When this is set, filter copies its values into the search form. It starts as null.
	 */
	TblEmployee emp = null;
	/**
	 * A scratch list for query results. The counting steps and getData clear it right after use,
	 * so it holds nothing between events.
	 */
	List<TblEmployee> empList = null;
	
	
		
	/**
	 * Opens the search window modally, first prefilling it from emp when emp is set.
	 */
	@Listen ("onClick=button#search")
	public void filter () {	
		// Prefilling only happens when emp is non-null. Otherwise the form keeps whatever it held
		// after the last search, because closing the window only hides it.
		if(emp != null) {
			empIdSearch.setValue(emp.getEmployeeid());
			nameSearch.setValue(emp.getName());
			surnameSearch.setValue(emp.getSurname());
			// The gender codes "f" and "m" are trimmed and mapped to two display labels. Any other
			// code clears the combobox.
			if(emp.getGenderid().trim().equals("f")) {cinsiyetSearch.setValue("KadÄ±n");}else if(emp.getGenderid().trim().equals("m")) {cinsiyetSearch.setValue("Erkek");}else {cinsiyetSearch.setValue(null);}
			nationalitySearch.setValue(emp.getNationality());
			bloodtypeidSearch.setValue(emp.getBloodtypeid());
			birthdateSearch.setValue(emp.getBirthdate());
			// After trimming, the marital status code "B" becomes "Bekar" and "E" becomes "Evli".
			// Anything else clears the combobox.
			if(emp.getMaritalstatusid().trim().equals("B")) {maritalstatusidSearch.setValue("Bekar");}
			else if(emp.getMaritalstatusid().trim().equals("E")) {maritalstatusidSearch.setValue("Evli");}
			else {maritalstatusidSearch.setValue(null);}
			drivinglicenceidSearch.setValue(emp.getDrivinglicenceid());
			positionidSearch.setValue(emp.getPositionid());
			departmentidSearch.setValue(emp.getDepartmentid());
			supervisoridSearch.setValue(emp.getSupervisorid());
			contracttypeSearch.setValue(emp.getContracttype());
			siemensgirisSearch.setValue(emp.getSiemensentrance());
			startdateSearch.setValue(emp.getStartdate());
			askerlikdurumuidSearch.setValue(emp.getMilitaryserviceid());
			askerliktecilSearch.setValue(emp.getMilitaryservicedate());
			locationSearch.setValue(emp.getLocation());
			officeseatSearch.setValue(emp.getOfficeseat());	
			// Both flags are turned into strings and checked against two fixed labels. When
			// neither matches, the checkbox value is set to null.
			if(emp.getArbisrecord().toString() == "Evet"){arbisrecordSearch.setValue("Evet");}else if(emp.getArbisrecord().toString() == "HayÄ±r") {arbisrecordSearch.setValue("HayÄ±r");}else{arbisrecordSearch.setValue(null);}
			if(emp.getConfirmation().toString() == "Evet"){confirmationSearch.setValue("Evet");}else if(emp.getConfirmation().toString() == "HayÄ±r") {confirmationSearch.setValue("HayÄ±r");}else{confirmationSearch.setValue(null);}}
			// This sits after the closing brace at the end of the confirmation line, so the window
			// opens whether or not anything was prefilled.
			modalSearch.doModal();
			modalSearch.doHighlighted();
	}
	
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch() {	
		// Hides the window without touching tempEmp, so the previous criteria and the current page
		// stay in effect.
		modalSearch.setVisible(false);
	}

	/**
	 * Turns the form into search criteria, recounts the matches and redraws from the first page.
	 */
	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch() {
		// temp is the same object as tempEmp, not a copy, so every setter below changes the
		// criteria that getData uses afterwards.
		TblEmployee temp = tempEmp;
		// Blank or whitespace-only text counts as no filter and stores null. Non-blank text is
		// stored untrimmed, so "  " gives null while " abc" keeps its leading space.
		if(empIdSearch.getValue().trim().length() != 0)
			temp.setEmployeeid(empIdSearch.getValue());
		else
			temp.setEmployeeid(null);
		if(nameSearch.getValue().trim().length() != 0)
			temp.setName(nameSearch.getValue());
		else
			temp.setName(null);
		if(surnameSearch.getValue().trim().length() != 0)
			temp.setSurname(surnameSearch.getValue());
		else
			temp.setSurname(null);
		if(cinsiyetSearch.getValue().trim().length() != 0)
			temp.setGenderid(cinsiyetSearch.getValue());
		else
			temp.setGenderid(null);
		if(nationalitySearch.getValue().trim().length() != 0)
			temp.setNationality(nationalitySearch.getValue());
		else
			temp.setNationality(null);
		if(bloodtypeidSearch.getValue().trim().length() != 0)
			temp.setBloodtypeid(bloodtypeidSearch.getValue());
		else
			temp.setBloodtypeid(null);
		// Date fields use a null check instead of trimming, because an empty Datebox returns null.
		if(birthdateSearch.getValue() != null)
			temp.setBirthdate(birthdateSearch.getValue());
		else
			temp.setBirthdate(null);
		if(maritalstatusidSearch.getValue().trim().length() != 0)
			temp.setMaritalstatusid(maritalstatusidSearch.getValue());
		else
			temp.setMaritalstatusid(null);
		if(drivinglicenceidSearch.getValue().trim().length() != 0)
			temp.setDrivinglicenceid(drivinglicenceidSearch.getValue());
		else
			temp.setDrivinglicenceid(null);
		if(positionidSearch.getValue().trim().length() != 0)
			temp.setPositionid(positionidSearch.getValue());
		else
			temp.setPositionid(null);
		if(departmentidSearch.getValue().trim().length() != 0)
			temp.setDepartmentid(departmentidSearch.getValue());
		else
			temp.setDepartmentid(null);
		if(supervisoridSearch.getValue().trim().length() != 0)
			temp.setSupervisorid(supervisoridSearch.getValue());
		else
			temp.setSupervisorid(null);
		if(contracttypeSearch.getValue().trim().length() != 0)
			temp.setContracttype(contracttypeSearch.getValue());
		else
			temp.setContracttype(null);
		if(siemensgirisSearch.getValue() != null)
			temp.setSiemensentrance(siemensgirisSearch.getValue());
		else
			temp.setSiemensentrance(null);		
		if(startdateSearch.getValue() != null)
			temp.setStartdate(startdateSearch.getValue());
		else
			temp.setStartdate(null);
		if(askerlikdurumuidSearch.getValue().trim().length() != 0)
			temp.setMilitaryserviceid(askerlikdurumuidSearch.getValue());
		else
			temp.setMilitaryserviceid(null);
		if(askerliktecilSearch.getValue() != null)
			temp.setMilitaryservicedate(askerliktecilSearch.getValue());
		else
			temp.setMilitaryservicedate(null);
		if(locationSearch.getValue().trim().length() != 0)
			temp.setLocation(locationSearch.getValue());
		else
			temp.setLocation(null);
		if(officeseatSearch.getValue().trim().length() != 0)
			temp.setOfficeseat(officeseatSearch.getValue());
		else
			temp.setOfficeseat(null);
		// Only a checked box adds this flag. Its value string then decides between true and false,
		// and a value matching neither string leaves whatever flag the object already held. An
		// unchecked box stores null.
		if(arbisrecordSearch.isChecked())
		{
			if("Evet".equals(arbisrecordSearch.getValue().toString())){temp.setArbisrecord(true);}
			if("HayÄ±r".equals(arbisrecordSearch.getValue().toString())){temp.setArbisrecord(false);}
		}
		else
			temp.setArbisrecord(null);
		// The confirmation flag follows the same rule as the record flag above.
		if(confirmationSearch.isChecked())
		{
			if("Evet".equals(confirmationSearch.getValue().toString())){temp.setConfirmation(true);}
			if("HayÄ±r".equals(confirmationSearch.getValue().toString())){temp.setConfirmation(false);}
		}
		else
			temp.setConfirmation(null);
		
		// Counts the matches with offset 0 and length 0, and keeps only the list size as the new
		// total for paging.
		empList = empDao.findByCriteria(temp, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empList.size();
		// The full result is dropped right away, because fillGrid fetches only the visible page.
		empList.clear();
		// A new search always restarts on the first page, since the old index may lie past the new
		// page count.
		index = 0;
		modalSearch.setVisible(false);
		// fillGrid recomputes pageNumber from the new size before it loads the page.
		fillGrid();
	}
	
	//Buttons Also Act as Order Criteria Changer
	//Clearer
	public void buttonClearer (){
		 // Each row resets one column's three buttons to the neutral state, where only the
		 // UnClicked button shows. The sort handlers call this first, so a column made active
		 // earlier goes back to neutral.
		 sortDescEmpId.setVisible(false);sortAscEmpIdClicked.setVisible(false);sortAscEmpIdUnClicked.setVisible(true);
		 sortDescName.setVisible(false);sortAscNameClicked.setVisible(false);sortAscNameUnClicked.setVisible(true);
		 sortDescSurname.setVisible(false);sortAscSurnameClicked.setVisible(false);sortAscSurnameUnClicked.setVisible(true);
		 sortDescGenderId.setVisible(false);sortAscGenderIdClicked.setVisible(false);sortAscGenderIdUnClicked.setVisible(true);
		 sortDescNationality.setVisible(false);sortAscNationalityClicked.setVisible(false);sortAscNationalityUnClicked.setVisible(true);
		 sortDescBloodTypeId.setVisible(false);sortAscBloodTypeIdClicked.setVisible(false);sortAscBloodTypeIdUnClicked.setVisible(true);
		 sortDescBirthDate.setVisible(false);sortAscBirthDateClicked.setVisible(false);sortAscBirthDateUnClicked.setVisible(true);
		 sortDescMaritalStatusId.setVisible(false);sortAscMaritalStatusIdClicked.setVisible(false);sortAscMaritalStatusIdUnClicked.setVisible(true);
		 sortDescDrivingLicenceId.setVisible(false);sortAscDrivingLicenceIdClicked.setVisible(false);sortAscDrivingLicenceIdUnClicked.setVisible(true);
		 sortDescPositionId.setVisible(false);sortAscPositionIdClicked.setVisible(false);sortAscPositionIdUnClicked.setVisible(true);
		 sortDescDepartmentId.setVisible(false);sortAscDepartmentIdClicked.setVisible(false);sortAscDepartmentIdUnClicked.setVisible(true);
		 sortDescSupervisorId.setVisible(false);sortAscSupervisorIdClicked.setVisible(false);sortAscSupervisorIdUnClicked.setVisible(true);
		 sortDescContractType.setVisible(false);sortAscContractTypeClicked.setVisible(false);sortAscContractTypeUnClicked.setVisible(true);
		 sortDescSiemensGiris.setVisible(false);sortAscSiemensGirisClicked.setVisible(false);sortAscSiemensGirisUnClicked.setVisible(true);
		 sortDescStartDate.setVisible(false);sortAscStartDateClicked.setVisible(false);sortAscStartDateUnClicked.setVisible(true);
		 sortDescAskerlikDurumuId.setVisible(false);sortAscAskerlikDurumuIdClicked.setVisible(false);sortAscAskerlikDurumuIdUnClicked.setVisible(true);
		 sortDescAskerlikTecil.setVisible(false);sortAscAskerlikTecilClicked.setVisible(false);sortAscAskerlikTecilUnClicked.setVisible(true);
		 sortDescLocation.setVisible(false);sortAscLocationClicked.setVisible(false);sortAscLocationUnClicked.setVisible(true);
		 sortDescOfficeSeat.setVisible(false);sortAscOfficeSeatClicked.setVisible(false);sortAscOfficeSeatUnClicked.setVisible(true);
		 sortDescArbisRecord.setVisible(false);sortAscArbisRecordClicked.setVisible(false);sortAscArbisRecordUnClicked.setVisible(true);
		 sortDescConf.setVisible(false);sortAscConfClicked.setVisible(false);sortAscConfUnClicked.setVisible(true);
	}
	//employeeid
	@Listen("onClick = button#sortDescEmpId")
    public void sortDescbyEmpId() {
		// The clearing has to come before this column's buttons are set, because the reverse order
		// would hide the buttons just shown.
		buttonClearer();
		order = "employeeid"; orderType= true;
		// After this, the column shows only sortAscEmpIdClicked. Clicking it runs sortAscbyEmpId,
		// which shows sortDescEmpId, and clicking that leads back here, so the column toggles
		// between the two directions.
		sortAscEmpIdClicked.setVisible(true);sortAscEmpIdUnClicked.setVisible(false);
		// The page resets to 0 because the row order changes and the old page no longer holds the
		// same rows.
		index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscEmpIdUnClicked")
    public void sndSortDescbyEmpId() {
		sortDescbyEmpId();
    }
	@Listen("onClick = button#sortAscEmpIdClicked")
    public void sortAscbyEmpId() {
		buttonClearer();
		// false is the opposite of the direction that sortDescbyEmpId sets.
		order = "employeeid"; orderType= false;
		// buttonClearer just showed the UnClicked button and this hides it again.
		// sortAscEmpIdClicked stays hidden from the clear, so only sortDescEmpId remains visible.
		sortDescEmpId.setVisible(true);sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
	    fillGrid();
    }
	//name
	@Listen("onClick = button#sortDescName")
    public void sortDescbyName() {
		buttonClearer();
	    // The order string goes straight to findByCriteria, so changing it changes what the DAO
	    // sorts on.
	    order = "name"; orderType= true;
	    sortAscNameClicked.setVisible(true);sortAscNameUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscNameUnClicked")
    public void sndSortDescbyName() {
		sortDescbyName();
    }
	@Listen("onClick = button#sortAscNameClicked")
    public void sortAscbyName() {
		buttonClearer();
	    order = "name"; orderType= false;
	    sortDescName.setVisible(true);sortAscNameUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//surname
	@Listen("onClick = button#sortDescSurname")
    public void sortDescbySurname() {
		buttonClearer();
		order = "surname"; orderType= true;
		sortAscSurnameClicked.setVisible(true);sortAscSurnameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
    }
	@Listen("onClick = button#sortAscSurnameUnClicked")
    public void sndSortDescbySurname() {
		sortDescbySurname();
    }
	@Listen("onClick = button#sortAscSurnameClicked")
    public void sortAscbySurname() {
		buttonClearer();
		order = "surname"; orderType= false;
		sortDescSurname.setVisible(true);sortAscSurnameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
    }
	//genderid
	@Listen("onClick = button#sortDescGenderId")
    public void sortDescbyGenderId() {
		buttonClearer();
	    // This uses the same three-button pattern as employeeid, with "genderid" as the key.
	    order = "genderid"; orderType= true;
	    sortAscGenderIdClicked.setVisible(true);sortAscGenderIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscGenderIdUnClicked")
    public void sndSortDescbyGenderId() {
	    sortDescbyGenderId();
    }
	@Listen("onClick = button#sortAscGenderIdClicked")
    public void sortAscbyGenderId() {
		buttonClearer();
	    order = "genderid"; orderType= false;
	    sortDescGenderId.setVisible(true);sortAscGenderIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//nationality
	@Listen("onClick = button#sortDescNationality")
    public void sortDescbyNationality() {
		buttonClearer();
	    order = "nationality"; orderType= true;
	    sortAscNationalityClicked.setVisible(true);sortAscNationalityUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscNationalityUnClicked")
    public void sndSortDescbyNationality() {
	    sortDescbyNationality();
    }
	@Listen("onClick = button#sortAscNationalityClicked")
    public void sortAscbyNationality() {
		buttonClearer();
	    order = "nationality"; orderType= false;
	    sortDescNationality.setVisible(true);sortAscNationalityUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//bloodtypeid
	@Listen("onClick = button#sortDescBloodTypeId")
    public void sortDescbyBloodTypeId() {
		buttonClearer();
	    order = "bloodtypeid"; orderType= true;
	    sortAscBloodTypeIdClicked.setVisible(true);sortAscBloodTypeIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscBloodTypeIdUnClicked")
    public void sndSortDescbyBloodTypeId() {
	    sortDescbyBloodTypeId();
    }
	@Listen("onClick = button#sortAscBloodTypeIdClicked")
    public void sortAscbyBloodTypeId() {
		buttonClearer();
	    order = "bloodtypeid"; orderType= false;
	    sortDescBloodTypeId.setVisible(true);sortAscBloodTypeIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//birthdate
	@Listen("onClick = button#sortDescBirthDate")
    public void sortDescbyBirthDate() {
		buttonClearer();
	    // The date columns use the same toggle, and only the key string differs.
	    order = "birthdate"; orderType= true;
	    sortAscBirthDateClicked.setVisible(true);sortAscBirthDateUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscBirthDateUnClicked")
    public void sndSortDescbyBirthDate() {
		sortDescbyBirthDate();
    }
	@Listen("onClick = button#sortAscBirthDateClicked")
    public void sortAscbyBirthDate() {
		buttonClearer();
	    order = "birthdate"; orderType= false;
	    sortDescBirthDate.setVisible(true);sortAscBirthDateUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//maritalstatusid
	@Listen("onClick = button#sortDescMaritalStatusId")
    public void sortDescbyMaritalStatusId() {
		buttonClearer();
	    order = "maritalstatusid"; orderType= true;
	    sortAscMaritalStatusIdClicked.setVisible(true);sortAscMaritalStatusIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscMaritalStatusIdUnClicked")
    public void sndSortDescbyMaritalStatusId() {
		sortDescbyMaritalStatusId();
    }
	@Listen("onClick = button#sortAscMaritalStatusIdClicked")
    public void sortAscbyMaritalStatusId() {
		buttonClearer();
	    order = "maritalstatusid"; orderType= false;
	    sortDescMaritalStatusId.setVisible(true);sortAscMaritalStatusIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }	
	//drivinglicenceid
	@Listen("onClick = button#sortDescDrivingLicenceId")
    public void sortDescbyDrivingLicenceId() {
		buttonClearer();
	    order = "drivinglicenceid"; orderType= true;
	    sortAscDrivingLicenceIdClicked.setVisible(true);sortAscDrivingLicenceIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscDrivingLicenceIdUnClicked")
    public void sndSortDescbyDrivingLicenceId() {
		sortDescbyDrivingLicenceId();
    }
	@Listen("onClick = button#sortAscDrivingLicenceIdClicked")
    public void sortAscbyDrivingLicenceId() {
		buttonClearer();
	    order = "drivinglicenceid"; orderType= false;
	    sortDescDrivingLicenceId.setVisible(true);sortAscDrivingLicenceIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//positionid
	@Listen("onClick = button#sortDescPositionId")
    public void sortDescbyPositionId() {
		buttonClearer();
	    order = "positionid"; orderType= true;
	    sortAscPositionIdClicked.setVisible(true);sortAscPositionIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscPositionIdUnClicked")
    public void sndSortDescbyPositionId() {
		sortDescbyPositionId();
    }
	@Listen("onClick = button#sortAscPositionIdClicked")
    public void sortAscbyPositionId() {
		buttonClearer();
	    order = "positionid"; orderType= false;
	    sortDescPositionId.setVisible(true);sortAscPositionIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	// departmentid
	@Listen("onClick = button#sortDescDepartmentId")
    public void sortDescbyDepartmentId() {
		buttonClearer();
	    order = "departmentid"; orderType= true;
	    sortAscDepartmentIdClicked.setVisible(true);sortAscDepartmentIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscDepartmentIdUnClicked")
    public void sndSortDescbyDepartmentId() {
		sortDescbyDepartmentId();
    }
	@Listen("onClick = button#sortAscDepartmentIdClicked")
    public void sortAscbyDepartmentId() {
		buttonClearer();
	    order = "departmentid"; orderType= false;
	    sortDescDepartmentId.setVisible(true);sortAscDepartmentIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//supervisorid
	@Listen("onClick = button#sortDescSupervisorId")
    public void sortDescbySupervisorId() {
		buttonClearer();
	    order = "supervisorid"; orderType= true;
	    sortAscSupervisorIdClicked.setVisible(true);sortAscSupervisorIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscSupervisorIdUnClicked")
    public void sndSortDescbySupervisorId() {
		sortDescbySupervisorId();
    }
	@Listen("onClick = button#sortAscSupervisorIdClicked")
    public void sortAscbySupervisorId() {
		buttonClearer();
	    order = "supervisorid"; orderType= false;
	    sortDescSupervisorId.setVisible(true);sortAscSupervisorIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//Contracttype
	@Listen("onClick = button#sortDescContractType")
    public void sortDescbyContractType() {
		buttonClearer();
	    order = "contracttype"; orderType= true;
	    sortAscContractTypeClicked.setVisible(true);sortAscContractTypeUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscContractTypeUnClicked")
    public void sndSortDescbyContractType() {
		sortDescbyContractType();
    }
	@Listen("onClick = button#sortAscContractTypeClicked")
    public void sortAscbyContractType() {
		buttonClearer();
	    order = "contracttype"; orderType= false;
	    sortDescContractType.setVisible(true);sortAscContractTypeUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//siemensentrance
	@Listen("onClick = button#sortDescSiemensGiris")
    public void sortDescbySiemensGiris() {
		buttonClearer();
	    order = "siemensentrance"; orderType= true;
	    sortAscSiemensGirisClicked.setVisible(true);sortAscSiemensGirisUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscSiemensGirisUnClicked")
    public void sndSortDescbySiemensGiris() {
		sortDescbySiemensGiris();
    }
	@Listen("onClick = button#sortAscSiemensGirisClicked")
    public void sortAscbySiemensGiris() {
		buttonClearer();
	    order = "siemensentrance"; orderType= false;
	    sortDescSiemensGiris.setVisible(true);sortAscSiemensGirisUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//startdate
	@Listen("onClick = button#sortDescStartDate")
    public void sortDescbyStartDate() {
		buttonClearer();
	    order = "startdate"; orderType= true;
	    sortAscStartDateClicked.setVisible(true);sortAscStartDateUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscStartDateUnClicked")
    public void sndSortDescbyStartDate() {
		sortDescbyStartDate();
    }
	@Listen("onClick = button#sortAscStartDateClicked")
    public void sortAscbyStartDate() {
		buttonClearer();
	    order = "startdate"; orderType= false;
	    sortDescStartDate.setVisible(true);sortAscStartDateUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//militaryserviceid
	@Listen("onClick = button#sortDescAskerlikDurumuId")
    public void sortDescbyAskerlikDurumuId() {
		buttonClearer();
	    // The AskerlikDurumu buttons sort on the key "militaryserviceid", so the button names and
	    // the key share no word. Keep the two matched when renaming either.
	    order = "militaryserviceid"; orderType= true;
	    sortAscAskerlikDurumuIdClicked.setVisible(true);sortAscAskerlikDurumuIdUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscAskerlikDurumuIdUnClicked")
    public void sndSortDescbyAskerlikDurumuId() {
		sortDescbyAskerlikDurumuId();
    }
	@Listen("onClick = button#sortAscAskerlikDurumuIdClicked")
    public void sortAscbyAskerlikDurumuId() {
		buttonClearer();
	    order = "militaryserviceid"; orderType= false;
	    sortDescAskerlikDurumuId.setVisible(true);sortAscAskerlikDurumuIdUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//militaryservicedate
	@Listen("onClick = button#sortDescAskerlikTecil")
    public void sortDescbyAskerlikTecil() {
		buttonClearer();
	    // In the same way, the AskerlikTecil buttons use the key "militaryservicedate".
	    order = "militaryservicedate"; orderType= true;
	    sortAscAskerlikTecilClicked.setVisible(true);sortAscAskerlikTecilUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscAskerlikTecilUnClicked")
    public void sndSortDescbyAskerlikTecil() {
		sortDescbyAskerlikTecil();
    }
	@Listen("onClick = button#sortAscAskerlikTecilClicked")
    public void sortAscbyAskerlikTecil() {
		buttonClearer();
	    order = "militaryservicedate"; orderType= false;
	    sortDescAskerlikTecil.setVisible(true);sortAscAskerlikTecilUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//location
	@Listen("onClick = button#sortDescLocation")
    public void sortDescbyLocation() {
		buttonClearer();
	    order = "location"; orderType= true;
	    sortAscLocationClicked.setVisible(true);sortAscLocationUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscLocationUnClicked")
    public void sndSortDescbyLocation() {
		sortDescbyLocation();
    }
	@Listen("onClick = button#sortAscLocationClicked")
    public void sortAscbyLocation() {
		buttonClearer();
	    order = "location"; orderType= false;
	    sortDescLocation.setVisible(true);sortAscLocationUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//officeseat
	@Listen("onClick = button#sortDescOfficeSeat")
    public void sortDescbyOfficeSeat() {
		buttonClearer();
	    order = "officeseat"; orderType= true;
	    sortAscOfficeSeatClicked.setVisible(true);sortAscOfficeSeatUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscOfficeSeatUnClicked")
    public void sndSortDescbyOfficeSeat() {
		sortDescbyOfficeSeat();
    }
	@Listen("onClick = button#sortAscOfficeSeatClicked")
    public void sortAscbyOfficeSeat() {
		buttonClearer();
	    order = "officeseat"; orderType= false;
	    sortDescOfficeSeat.setVisible(true);sortAscOfficeSeatUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//arbisrecord
	@Listen("onClick = button#sortDescArbisRecord")
    public void sortDescbyArbisRecord() {
		buttonClearer();
	    // The boolean record column uses the same toggle as the text and date columns.
	    order = "arbisrecord"; orderType= true;
	    sortAscArbisRecordClicked.setVisible(true);sortAscArbisRecordUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscArbisRecordUnClicked")
    public void sndSortDescbyArbisRecord() {
		sortDescbyArbisRecord();
    }
	@Listen("onClick = button#sortAscArbisRecordClicked")
    public void sortAscbyArbisRecord() {
		buttonClearer();
	    order = "arbisrecord"; orderType= false;
	    sortDescArbisRecord.setVisible(true);sortAscArbisRecordUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//confirmation
	@Listen("onClick = button#sortDescConf")
    public void sortDescbyConf() {
		buttonClearer();
	    // The Conf buttons use the full key "confirmation".
	    order = "confirmation"; orderType= true;
	    sortAscConfClicked.setVisible(true);sortAscConfUnClicked.setVisible(false);
	    index = 0;
	    fillGrid();
    }
	@Listen("onClick = button#sortAscConfUnClicked")
    public void sndSortDescbyConf() {
		sortDescbyConf();
    }
	@Listen("onClick = button#sortAscConfClicked")
    public void sortAscbyConf() {
		buttonClearer();
	    order = "confirmation"; orderType= false;
	    // This is the last pair. Like the other asc handlers, it leaves only sortDescConf visible.
	    sortDescConf.setVisible(true);sortAscConfUnClicked.setVisible(false);
	    index = 0;
		fillGrid();
    }
	//utils
	public List<String> getData() {
		// Fetches one page using the shared criteria, the authorized ids, index, length and the
		// current order. index and length pass through unchanged, while the count steps pass 0 and
		// 0 in their place.
		empList = empDao.findByCriteria(tempEmp, aeIDs.getEmployeeids(), index, length, order, orderType);
		// Prints the page's row count to standard output on every redraw.
		System.out.println("projList size : " + empList.size());
		// Only each row's employee id reaches the grid model, and no other column is copied here.
		List<String> empIds= new ArrayList<>();
		for (int i = 0; i < empList.size(); i++) {
			empIds.add(empList.get(i).getEmployeeid());
		}
		// Clearing the list after copying the ids keeps empList empty between events, as the count
		// steps do.
		empList.clear();
		return empIds;
	}
	//NextAndLast
	@Listen("onClick = button#right")
	public void next() {
		// An empty page box is first filled with the current page, so it looks unchanged and the
		// plain step below runs.
		if (footer.getValue() == null) {footer.setValue(index + 1);}
		// If the box still shows the current page, or holds a number outside 1..pageNumber, the
		// code takes a normal step forward. Any other value jumps to that page. With pageNumber 3:
		// on index 0 with box 1, index becomes 1; on index 0 with 3 typed, index becomes 2; with 7
		// typed, the value is out of range and index steps from 0 to 1.
		if (index == footer.getValue() - 1 || footer.getValue() > pageNumber || footer.getValue() <= 0) {
			// Stepping past the last page wraps to the first: with pageNumber 3, index 2 becomes 3
			// and is then reset to 0.
			index++;if (index >= pageNumber) {index = 0;}
		}
		else {index = footer.getValue() - 1;}
		fillGrid();
	}
	
	@Listen("onClick = button#left")
	public void previous() {		
		// An empty box is handled the same way as in next.
		if (footer.getValue() == null) {footer.setValue(index + 1);}
		// This mirrors next. An in-range typed page jumps directly; otherwise index goes back one,
		// and going below 0 wraps to the last page (pageNumber - 1), or to 0 when there are no
		// pages. For example, index 0 with pageNumber 3 gives 2.
		if (index == footer.getValue() - 1 || footer.getValue() > pageNumber || footer.getValue() <= 0) {index--;if (index < 0) {index = Math.max(pageNumber - 1, 0);}}
		else {index = footer.getValue() - 1;}

		// fillGrid then writes index + 1 back into the box, replacing whatever was typed.
		fillGrid();
	}
	//GridFiller
	 public void fillGrid () {
			// Writing the box first keeps it in line with index even after a jump or a wrap.
			footer.setValue(index + 1);
			// Integer division gives the full pages, and any remainder adds one. Size 23 with
			// length 10 gives 2 and then 3, size 20 gives 2, and size 0 gives 0 pages. length must
			// be non-null and non-zero, because it is unboxed and used as the divisor.
			pageNumber = size / length;
			if (size % length != 0) {
				pageNumber = pageNumber + 1;
			}
			// With 3 pages, the label reads "  / 3" beside the footer value.
			pageNo.setValue("  / " + pageNumber.toString());
			// A new ListModelList replaces the old model each time, rather than the old one being
			// edited.
			calisanlarim.setModel(new ListModelList<String>(getData()));
	 }
	//doAfterCompose
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		// The superclass call does the wiring, so the wired fields and listeners can only be used
		// after it.
		super.doAfterCompose(comp);
		Session session = Sessions.getCurrent();
		// This replaces the field's initial instance. The session must hold "aeIDs", because its
		// employee ids are read a few lines below.
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		// The page size for every query and for the page count. It is taken from the session with
		// no default.
		length = (Integer) session.getAttribute("listLength");
		// Counts with null criteria, while later pages query with tempEmp, a newly constructed
		// TblEmployee. Offset and length are 0, as in okSearch.
		empList = empDao.findByCriteria(null, aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empList.size();
		empList.clear();
		index = 0;
		// Puts every listed column into its neutral state before the first draw.
		buttonClearer();
		// The first fillGrid call, which also sets the pageNumber that next and previous compare
		// against.
		fillGrid();				
	}
}
