/*
 * Shows employee cost-center records as a paged ZK grid, limited to the session's authorized
 * employee ids, with the same paging scheme as the certificate report. doAfterCompose reads the
 * session values and counts all rows into size. The left and right buttons move the zero-based
 * index, and fillGrid recomputes the page count and loads the ids of the current page through
 * getData. The criteria object empCostCenter is passed to every page query but is never changed
 * here, and the modal inputs are wired without handlers in this class.
 */
package controller.pdm;

import dao.pdm.EmployeeCostCenterDAO;

import java.util.ArrayList;
import java.util.List;

import models.TblApplUser;
import models.TblEmployeeCostCenter;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
import org.zkoss.zul.Div;
import org.zkoss.zul.Intbox;
import org.zkoss.zul.Label;
import org.zkoss.zul.ListModelList;
import org.zkoss.zul.Grid;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.AuthorizedEmpIDs;
import session.User;

@SuppressWarnings({"serial","unchecked", "rawtypes", "unused" })
public class EmployeeCostCenterReportController extends SelectorComposer<Component>{
	
	@Wire Window cover;
	@Wire Div main;
	@Wire Div error;	
	
	@Wire Window modal;
	@Wire("#modal #employeeid")				Textbox employeeid;							
	@Wire("#modal #costCenterId")			Textbox costCenterId;							
	@Wire("#modal #weight")						Textbox weight;							
	@Wire("#modal #confirmation")		Textbox confirmation;									
	@Wire("#modal #notes")							Textbox notes;							
		
	@Wire Intbox footer;
	@Wire Label pageNo;
	@Wire Button left;
	@Wire Button right;
	
	@Wire Grid masrafYeri;
	
private EmployeeCostCenterDAO costCenterDao = new EmployeeCostCenterDAO();
	
	//Diðer Nesneler
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	Integer length;
	Integer pageNumber;
	String order = "id";
	Boolean orderType = true;
	int size;
	int index;	
	
	//Modelleme Nesneleri
	TblEmployeeCostCenter empCostCenter = new TblEmployeeCostCenter();
	TblApplUser currentUser = new TblApplUser();
	List<TblEmployeeCostCenter> empCostCenterList = null;
	
	// Returns only the row ids of the page at index, with length rows, for the grid model, and
	// prints how many ids were fetched.
	public List<Long> getData(){
		empCostCenterList = costCenterDao.findByCriteria(empCostCenter, aeIDs.getEmployeeids(), index, length, order, orderType);
		List<Long> empCostCenterIds = new ArrayList<>();
		for (int i = 0; i < empCostCenterList.size(); i++) {
			empCostCenterIds.add(empCostCenterList.get(i).getId());
		}
		System.out.println(empCostCenterIds.size());
		empCostCenterList.clear();
		return empCostCenterIds;
	}
	
	@Listen("onClick = button#right")
	public void next(){
		// An empty page box is first set to the current page. A different valid page number is a
		// jump; otherwise the button steps forward and wraps, so with 4 pages index 3 becomes 0.
		if(footer.getValue()==null) footer.setValue(index+1);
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
		// Same jump rule going backwards; from page 1 the step wraps to the last page.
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
	
	// Page count is size / length rounded up: size 20 with length 10 gives exactly 2 pages,
	// because the remainder is 0.
	public void fillGrid(){
		
	   footer.setValue(index+1);
	   pageNumber = (size/length);
	   if((size%length) != 0 ){
		   pageNumber=pageNumber+1;
	   }
	   pageNo.setValue("  / "+pageNumber.toString());
	   masrafYeri.setModel(new ListModelList(getData()));
		
	}
	@Override
	public void doAfterCompose(Component comp) throws Exception {
		super.doAfterCompose(comp);
// SESSION
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		length = (Integer) session.getAttribute("listLength");
		// Counts all authorized rows with null criteria; later page queries pass empCostCenter
		// instead.
		empCostCenterList = costCenterDao.findByCriteria(null,aeIDs.getEmployeeids(),0,0,order,orderType);
		size =  empCostCenterList.size();
		empCostCenterList.clear();
		
		index=0;
		
		fillGrid();
		

	}
}
