/*
 * Shows employee certificate records as a paged ZK grid, limited to the employee ids held in the
 * session's AuthorizedEmpIDs. The filter modal edits one shared criteria object, empCert; OK
 * stores the trimmed inputs into it, recounts the matching rows into size and returns to the first
 * page. Sort buttons set the order key and flag, and the paging buttons move the zero-based page
 * index. Each of these paths ends in fillGrid, which recomputes the page count from size and
 * length and loads the ids of the current page through getData. doAfterCompose must run first,
 * since it loads the session values and the first count.
 */
package controller.pdm;

import dao.pdm.EmployeeCertificatesDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployee;
import models.TblEmployeeCertificates;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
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

@SuppressWarnings({"serial","unchecked", "rawtypes", "unused" })
public class EmployeeCertificatesReportController extends SelectorComposer<Component>{
	
	//DAO Nesneleri
	EmployeeCertificatesDAO certDao = new EmployeeCertificatesDAO();
	
	//Diğer Nesneler
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	// Rows per page, read from the "listLength" session attribute; fillGrid divides by it, so it
	// must be set and non-zero before any grid fill.
	Integer length;
	// Page count, recomputed on every fillGrid call from size and length.
	Integer pageNumber;
	// Order key and flag passed to every findByCriteria call; the sort handlers change both, and
	// the key starts as "id".
	String order = "id";
	Boolean orderType = true;
	// Number of rows matching the current criteria, counted in doAfterCompose and again after each
	// OK in the filter modal; sorting does not recount it.
	int size;
	// Zero-based page being shown; footer displays index + 1.
	int index;	
	
	//Modelleme Nesneleri
	TblEmployeeCertificates empCert = new TblEmployeeCertificates();
	TblApplUser currentUser = new TblApplUser();
	// Holds DAO results only briefly; each caller reads what it needs and then empties it.
	List<TblEmployeeCertificates> empCertList = null;
	
	//Form Wire
	@Wire Window cover;
	@Wire Div main;
	@Wire Div error;	
	
	
	@Wire Window modal;
	// Filter inputs of the modal: filter() loads them from empCert and ok() writes them back into
	// it.
	@Wire("#modal #empId")				Textbox empId;							
	@Wire("#modal #provider")			Textbox provider;							
	@Wire("#modal #name")				Textbox name;							
	@Wire("#modal #date")				Datebox date;							
	@Wire("#modal #confirmation")		Combobox confirmation;									
	@Wire("#modal #notes")				Textbox notes;							
		
	@Wire Intbox footer;
	@Wire Label pageNo;
	@Wire Button left;
	@Wire Button right;
	@Wire Button search;

	// Its model is the list of record ids from getData, not the record objects.
	@Wire Grid sertifikalar;
	
	// Each column has three sort buttons, and buttonClearer plus the sort handlers keep exactly
	// one visible: UnClicked while the column is unsorted, Clicked after a sort with orderType
	// true, and Desc after a sort with orderType false.
	@Wire Button sortDescEmpId;
	@Wire Button sortAscEmpIdClicked;
	@Wire Button sortAscEmpIdUnClicked;
	@Wire Button sortDescProv;
	@Wire Button sortAscProvClicked;
	@Wire Button sortAscProvUnClicked;
	@Wire Button sortDescName;
	@Wire Button sortAscNameClicked;
	@Wire Button sortAscNameUnClicked;
	@Wire Button sortDescDate;
	@Wire Button sortAscDateClicked;
	@Wire Button sortAscDateUnClicked;
	@Wire Button sortDescConf;
	@Wire Button sortAscConfClicked;
	@Wire Button sortAscConfUnClicked;
	@Wire Button sortDescNotes;
	@Wire Button sortAscNotesClicked;
	@Wire Button sortAscNotesUnClicked;
	

	// Opens the filter modal filled from the current criteria, so reopening it shows the filter in
	// effect; the employee id "00000" is shown as an empty box.
	@Listen("onClick=button#search")
	public void filter(){
		if(empCert != null){
			if(empCert.getTblEmployee()!= null){
				if("00000".equals(empCert.getTblEmployee().getEmployeeid())){
					empId.setValue(null);
				} else {
					empId.setValue(empCert.getTblEmployee().getEmployeeid());
				}
			}
			provider.setValue(empCert.getProvider());
			name.setValue(empCert.getName());
			date.setValue(empCert.getDate());
			// Maps the Boolean to the combobox labels (null to " ", true to "Evet", false to
			// "Hayir"); ok() maps the labels back the same way.
			if(empCert.getConfirmation() == null){
				confirmation.setValue(" ");
			} else if(empCert.getConfirmation() == true){
				confirmation.setValue("Evet");
			} else if(empCert.getConfirmation() == false){
				confirmation.setValue("Hayir");
			} else 
			{
				confirmation.setValue(" ");
			}
			notes.setValue(empCert.getNotes());
			
		}
		
		// doModal keeps the rest of the page out of reach until cancel or ok hides the window.
		modal.doModal();
		modal.doHighlighted();
		
	}
	
	@Listen("onClick = window#modal button#cancel") 
	public void cancel(){
		// Only hides the window: empCert and the grid keep their state, and the typed values stay
		// in the boxes until filter() refills them.
		modal.setVisible(false);
	}
	@Listen("onClick = window#modal button#ok")
	public void ok(){
		// A box that is blank after trimming sets its criterion to null, not to an empty string;
		// the employee criterion gets a fresh TblEmployee that holds only the typed id.
		if(empId.getValue().trim().length() != 0){
			empCert.setTblEmployee(new TblEmployee());
			empCert.getTblEmployee().setEmployeeid(empId.getValue().trim());
		} else{
			empCert.setTblEmployee(null);
		}
		if(provider.getValue().trim().length() != 0){
			empCert.setProvider(provider.getValue().trim());
		} else {
			empCert.setProvider(null);
		}
		if(name.getValue().trim().length() != 0){
			empCert.setName(name.getValue().trim());
		} else{
			empCert.setName(null);
		}
		if(date.getValue() != null){
			empCert.setDate(date.getValue());
		} else{
			empCert.setDate(null);
		}
		// Any text other than "Evet" or "Hayir", including the blank " " item, sets confirmation
		// to null.
		if(confirmation.getValue().trim().length() == 0 ){
			empCert.setConfirmation(null);
		} else if (confirmation.getValue().trim().equals("Evet")){
			empCert.setConfirmation(true);
		} else if(confirmation.getValue().trim().equals("Hayir")){
			empCert.setConfirmation(false);
		} else {
			empCert.setConfirmation(null);
		}
		if(notes.getValue().trim().length() != 0){
			empCert.setNotes(notes.getValue());
		} else {
			empCert.setNotes(null);
		}
		
		// Calls the DAO with 0 and 0 to count all matches, keeps only the count in size and
		// empties the list; index is then reset so the new result starts on page 1.
		empCertList = certDao.findByCriteria(empCert ,aeIDs.getEmployeeids(), 0, 0, order, orderType);
		size = empCertList.size();
		empCertList.clear();
		
		index=0;
		modal.setVisible(false);
		
		fillGrid();
		
	}
	
	@Listen("onClick = window#modal button#clear")
	public void clear(){
		// Resets the boxes only; empCert keeps its values until ok() is pressed.
		empId.setValue("");
		provider.setValue("");
		name.setValue("");
		date.setValue(null);
		// " " is the same label filter() uses for an unset confirmation.
		confirmation.setValue(" ");
		notes.setValue("");
		
	}
	
	// Puts every column's sort buttons back into the unsorted state. Each sort handler calls it
	// first, so only the chosen column shows a sorted state.
	public void buttonClearer(){
		
		sortDescEmpId.setVisible(false);
		sortAscEmpIdClicked.setVisible(false);
		sortAscEmpIdUnClicked.setVisible(true);
		sortDescProv.setVisible(false);
		sortAscProvClicked.setVisible(false);
		sortAscProvUnClicked.setVisible(true);
		sortDescName.setVisible(false);
		sortAscNameClicked.setVisible(false);
		sortAscNameUnClicked.setVisible(true);
		sortDescDate.setVisible(false);
		sortAscDateClicked.setVisible(false);
		sortAscDateUnClicked.setVisible(true);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(false);
		sortDescConf.setVisible(false);
		sortAscConfClicked.setVisible(false);
		sortAscConfUnClicked.setVisible(true);
		sortDescNotes.setVisible(false);
		sortAscNotesClicked.setVisible(false);
		sortAscNotesUnClicked.setVisible(true);
		
	}

	// Sets the column's order key with orderType true, shows its Clicked button and goes back to
	// page 1, because the old index referred to the previous order.
	@Listen("onClick = button#sortDescEmpId")
	public void sortDescbyEmpId(){
		buttonClearer();
		order = "tblEmployee";
		orderType = true;
		sortAscEmpIdClicked.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscEmpIdUnClicked")
	public void sndSortDescbyEmpId(){
		sortDescbyEmpId();
	}
	
	@Listen("onClick = button#sortAscEmpIdClicked")
	public void sortAscbyEmpId(){
		buttonClearer();
		order = "tblEmployee";
		orderType = false;
		sortDescEmpId.setVisible(true);
		sortAscEmpIdUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescProv")
	public void sortDescbyProv(){
		buttonClearer();
		order = "provider";
		orderType = true;
		sortAscProvClicked.setVisible(true);
		sortAscProvUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscProvUnClicked")
	public void sndSortDescbyProv(){
		sortDescbyProv();
	}
	
	@Listen("onClick = button#sortAscProvClicked")
	public void sortAscbyProv(){
		buttonClearer();
		order = "provider";
		orderType = false;
		sortDescProv.setVisible(true);
		sortAscProvUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescName")
	public void sortDescbyName(){
		buttonClearer();
		order = "name";
		orderType = true;
		sortAscNameClicked.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscNameUnClicked")
	public void sndSortDescbyName(){
		sortDescbyName();
	}
	
	@Listen("onClick = button#sortAscNameClicked")
	public void sortAscbyName(){
		buttonClearer();
		order = "name";
		orderType = false;
		sortDescName.setVisible(true);
		sortAscNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescDate")
	public void sortDescbyDate(){
		buttonClearer();
		order = "date";
		orderType = true;
		sortAscDateClicked.setVisible(true);
		sortAscDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscDateUnClicked")
	public void sndSortDescbyDate(){
		sortDescbyDate();
	}
	
	@Listen("onClick = button#sortAscDateClicked")
	public void sortAscbyDate(){
		buttonClearer();
		order = "date";
		orderType = false;
		sortDescDate.setVisible(true);
		sortAscDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

	@Listen("onClick = button#sortDescConf")
	public void sortDescByConf(){
		buttonClearer();
		order = "confirmation";
		orderType = true;
		sortAscConfClicked.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscConfUnClicked")
	public void sortAscByConfUnClicked(){
		sortDescByConf();
	}
	
	@Listen("onClick = button#sortAscConfClicked")
	public void sortAscByConfClicked(){
		buttonClearer();
		order = "confirmation";
		orderType = false;
		sortDescConf.setVisible(true);
		sortAscConfUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescNotes")
	public void sortDescByNotes(){
		buttonClearer();
		order = "notes";
		orderType = true;
		sortAscNotesClicked.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscNotesUnClicked")
	public void sortAscByNotesUnClicked(){
		sortDescByNotes();
	}
	
	@Listen("onClick = button#sortAscNotesClicked")
	public void sortAscByNotesClicked(){
		buttonClearer();
		order = "notes";
		orderType = false;
		sortDescNotes.setVisible(true);
		sortAscNotesUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	// Queries with the current criteria, authorized ids, index, length and order, and returns only
	// the row ids for the grid model; the entity list is emptied afterwards.
	public List<Long> getData(){
		empCertList = certDao.findByCriteria(empCert, aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> empCertIds = new ArrayList<>();
		for (int i = 0; i < empCertList.size(); i++) {
			empCertIds.add(empCertList.get(i).getId());
		}
		empCertList.clear();
		return empCertIds;
	}
	
	@Listen("onClick = button#right")
	public void next(){
		// An empty page box is filled with the current page, so the check below does not treat it
		// as a jump.
		if(footer.getValue()==null) footer.setValue(index+1);
		// A number typed into footer that lies in 1..pageNumber and differs from the current page
		// is a jump; otherwise the button steps one page. Example: 3 pages, index 2, footer 3, so
		// index becomes 3 and then wraps to 0.
		if(index!=footer.getValue().intValue()-1 && footer.getValue().intValue() <= pageNumber && footer.getValue().intValue()>0){
			index = footer.getValue().intValue()-1;
		} else {
			index++;
			if(index >= pageNumber){
				index = 0;
			} 
		} 
		
		fillGrid();
	}
	@Listen("onClick = button#left")
	public void previous(){
		if(footer.getValue()==null) footer.setValue(index+1);
		// Same jump rule as next(); stepping below page 1 wraps to the last page, so with 3 pages
		// index 0 becomes 2.
		if(index!=footer.getValue().intValue()-1 && footer.getValue().intValue() <= pageNumber && footer.getValue().intValue()>0){
			index = footer.getValue().intValue()-1;
		} else {
			index--;
			if(index < 0){
				index = Math.max(pageNumber-1, 0); // no rows: stay on the first page
			} 
		} 
		
		fillGrid();
	}
	
	// Refreshes footer, page count and grid for the current index. pageNumber is size / length
	// rounded up: size 25 and length 10 give 2, plus 1 for the remainder of 5, so 3 pages; size 0
	// gives 0 pages and the label "  / 0".
	public void fillGrid(){
		
	   footer.setValue(index+1);
	   pageNumber = (size/length);
	   if((size%length) != 0 ){
		   pageNumber=pageNumber+1;
	   }
	   pageNo.setValue("  / "+pageNumber.toString());
	   // getData queries the DAO on each call, so every page change, sort and filter reloads the
	   // rows.
	   sertifikalar.setModel(new ListModelList(getData()));
		
	}
	
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
// SESSION
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		
		empCertList = certDao.findByCriteria(null,aeIDs.getEmployeeids(),0,0,order,orderType);
		size =  empCertList.size();
		empCertList.clear();
		index=0;
		
		// Starts every column in the unsorted button state, matching the default "id" order.
		buttonClearer();
		fillGrid();
		

	}
}
