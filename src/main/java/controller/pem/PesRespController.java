/*
 * Runs a ZK page that lists responsibility records in a grid, with a modal to add a record, a
 * modal to filter, three sort buttons per column and manual paging. The fields pesResp, order,
 * orderType, index and size hold the active filter, sort, current page and matching row count.
 * Handlers that change them reset or move index and then call fillGrid, which recomputes the page
 * count and asks getData for the ids of the rows to show. Row counts come from a find call without
 * a page window, whose list is cleared right after sizing. doAfterCompose must run first, because
 * it reads the page length and the user from the session.
 */
package controller.pem;

import dao.admin.UserDAO;
import dao.pem.PesRespDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblPesResp;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.select.SelectorComposer;
import org.zkoss.zk.ui.select.annotation.Listen;
import org.zkoss.zk.ui.select.annotation.Wire;
import org.zkoss.zul.Button;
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

public class PesRespController extends SelectorComposer<Component> 
{
	//dao de fonksiyon olarak kullanmak icin obje
	PesRespDAO pesRespDao = new PesRespDAO();
	
	//yetkilendirme icin gereken ozel objeler
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	/**
	 * Logged-in user taken from the session; its id is written as both creator and modifier of new
	 * records.
	 */
	User user;
	
	//fake pagination da kullanilacak degis.
	Integer 	length;
	/**
	 * length is the rows per page read from the session; pageNumber is derived from size and
	 * length in fillGrid.
	 */
	Integer 	pageNumber;
	/**
	 * Property name passed to every find; the sort handlers switch it between respName, the two
	 * user relations and the two dates.
	 */
	String 		order = "id";
	/**
	 * Direction flag passed to every find next to order: each sort handler sets it to true and
	 * each ...Clicked handler sets it to false.
	 */
	Boolean 	orderType = true;
	/**
	 * Number of rows matching the current filter, counted in doAfterCompose and again in okSearch.
	 */
	int 		size;
	/**
	 * Zero-based page shown; the footer box displays index + 1.
	 */
	int 		index;
	
	//filtre icin obje
	TblPesResp pesResp = new TblPesResp();
	TblApplUser currentUser = new TblApplUser();
	
	/**
	 * Scratch list reused for each DAO result and cleared as soon as its size or ids have been
	 * read.
	 */
	List<TblPesResp> pesRespList = null;
	
	//wire ler icin objeler
	@Wire
	Window cover;
	@Wire
	Div main;
	@Wire
	Window error;
	@Wire
	Window modalSearch, modalAdd, modalEdit;
	
	@Wire("#modalSearch #respNameSearch")
	Textbox respNameSearch;
	@Wire("#modalSearch #createdBySearch")
	Textbox createdBySearch;
	@Wire("#modalSearch #createDateSearch")
	Datebox createDateSearch;
	@Wire("#modalSearch #modifiedBySearch")
	Textbox modifiedBySearch;
	@Wire("#modalSearch #modifyDateSearch")
	Datebox modifyDateSearch;
	@Wire("#modalSearch #cancelSearch")
	Button cancelSearch;
	@Wire("#modalSearch #okSearch")
	Button okSearch;
	@Wire("#modalSearch #clearSearch")
	Button clearSearch;
	
	@Wire("#modalAdd #respNameAdd")
	Textbox respNameAdd;
	@Wire("#modalAdd #cancelAdd")
	Button cancelAdd;
	@Wire("#modalAdd #okAdd")
	Button okAdd;
	@Wire("#modalAdd #clearAdd")
	Button clearAdd;
	
	@Wire
	Intbox footer;
	@Wire
	Label pageNo;
	@Wire
	Button 	left, 
			right, 
			search;

	@Wire
	Grid Sorumluluklar;
	
	/**
	 * Each column has a trio of buttons. buttonClearer leaves only UnClicked visible, and each
	 * sort handler then shows the button for the other direction, so repeated clicks alternate
	 * orderType.
	 */
	@Wire
	Button  sortDescRespName, 
			sortAscRespNameClicked, 
			sortAscRespNameUnClicked;
	@Wire
	Button  sortDescCrBy, 
			sortAscCrByClicked, 
			sortAscCrByUnClicked;
	@Wire
	Button  sortDescCrDate, 
			sortAscCrDateClicked, 
			sortAscCrDateUnClicked;
	@Wire
	Button  sortDescMoBy, 
			sortAscMoByClicked, 
			sortAscMoByUnClicked;
	@Wire
	Button  sortDescMoDate, 
			sortAscMoDateClicked, 
			sortAscMoDateUnClicked;

	@Listen("onClick = button#add")//ekle
	public void adder()
	{
		// Empties the name left over from the previous add so the modal opens blank.
		respNameAdd.setValue(null);
		
		modalAdd.doModal();
		modalAdd.doHighlighted();
	}
	@Listen("onClick = window#modalAdd button#cancelAdd")
	public void cancelAdd() {modalAdd.setVisible(false);}
	@Listen("onClick = window#modalAdd button#okAdd")
	public void okAdd()
	{
		okAdd.setDisabled(false);
		// The new record gets the current user as both creator and modifier, and the same moment
		// as both creation and modify date.
		TblPesResp tmp = new TblPesResp();
		tmp.setRespName(respNameAdd.getValue().trim());
		tmp.setTblApplUserByCreatedBy(new TblApplUser());
		tmp.getTblApplUserByCreatedBy().setId(user.getUserId());
		tmp.setCreationDate(new Date());
		tmp.setTblApplUserByModifiedBy(new TblApplUser());
		tmp.getTblApplUserByModifiedBy().setId(user.getUserId());
		tmp.setModifyDate(new Date());
		
		// On success the modal closes and the grid is refreshed; on an exception only the alert is
		// shown and the modal keeps its input so the user can retry.
		try
		{
			pesRespDao.insert(tmp);
			modalAdd.setVisible(false);
			alert("Bilgiler Başarıla Kaydedilmiştir!");
			fillGrid();
		}
		catch (Exception e) {alert("Bir Problem Ortaya Çıkmıştır!");}
	}
	@Listen("onClick = window#modalAdd button#clearAdd")
	public void clearAdd()
	{
		respNameAdd.setValue("");
	}

	//arama icin fonksiyonlar
	@Listen("onClick=button#search")
	public void filter()
	{
		// Only the name criterion is copied back from the active filter; the user and date inputs
		// are blanked each time the modal opens.
		if(pesResp != null)
		{
			respNameSearch.setValue(pesResp.getRespName() != null ? pesResp.getRespName().trim() : null);
			createdBySearch.setValue(null);
			createDateSearch.setValue(null);
			modifiedBySearch.setValue(null);
			modifyDateSearch.setValue(null);
		}
		
		okAdd.setDisabled(false);
		modalSearch.doModal();
		modalSearch.doHighlighted();
	}
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch()	{modalSearch.setVisible(false);}
	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch()
	{
		// A blank name input sets respName to null, which removes that criterion from the filter.
		if(respNameSearch.getValue().trim().length() != 0)
			pesResp.setRespName(respNameSearch.getValue().trim());
		else
			pesResp.setRespName(null);
		// The typed creator name is resolved to a user id through UserDAO, taking the first match,
		// and only that id is put in the filter.
		if(createdBySearch.getValue() != null && createdBySearch.getValue().trim().length() != 0)
		{
			TblApplUser tmp = new TblApplUser();
			UserDAO userDao = new UserDAO();
			tmp.setName(createdBySearch.getValue().trim());
			List<TblApplUser> users = userDao.find(tmp, 0, 0, "name", true);
			tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
			pesResp.setTblApplUserByCreatedBy(new TblApplUser());
			pesResp.getTblApplUserByCreatedBy().setId(tmp.getId());
			System.out.println("created by search : " + tmp.getId());
		}
		else
			pesResp.setTblApplUserByCreatedBy(null);
		// Same lookup as for the creator, applied to the modifier relation.
		if(modifiedBySearch.getValue() != null && modifiedBySearch.getValue().trim().length() != 0)
		{
			TblApplUser tmp = new TblApplUser();
			UserDAO userDao = new UserDAO();
			tmp.setName(modifiedBySearch.getValue().trim());
			List<TblApplUser> users = userDao.find(tmp, 0, 0, "name", true);
			tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
			pesResp.setTblApplUserByModifiedBy(new TblApplUser());
			pesResp.getTblApplUserByModifiedBy().setId(tmp.getId());
			System.out.println("created by search : " + tmp.getId());
		}
		else
			pesResp.setTblApplUserByModifiedBy(null);
		// Date pickers are copied as they are; an empty picker nulls the criterion.
		if(createDateSearch.getValue() != null)
			pesResp.setCreationDate(createDateSearch.getValue());
		else
			pesResp.setCreationDate(null);
		if(modifyDateSearch.getValue() != null)
			pesResp.setModifyDate(modifyDateSearch.getValue());
		else
			pesResp.setModifyDate(null);
		
		// Counts rows under the new filter by passing 0 and 0 instead of a page window, then
		// returns to the first page because the old page may not exist any more.
		pesRespList = pesRespDao.find(pesResp, 0, 0, order, orderType);
		size = pesRespList.size();
		pesRespList.clear();
		index = 0;
		modalSearch.setVisible(false);
		fillGrid();
	}
	@Listen("onClick = window#modalSearch button#clearSearch")
	public void clear()
	{
		respNameSearch.setValue(null);
		createdBySearch.setValue(null);
		createDateSearch.setValue(null);
		modifiedBySearch.setValue(null);
		modifyDateSearch.setValue(null);
	}
	
	/**
	 * Restores every column's sort trio to the state where only the UnClicked button is visible,
	 * so that exactly one column shows an active sort after a handler runs.
	 */
	public void buttonClearer()//click flagi olarak kullanılan buton temizleyici
	{
		sortDescRespName.setVisible(false);
		sortAscRespNameClicked.setVisible(false);
		sortAscRespNameUnClicked.setVisible(true);		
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
	//siralama icin fonksiyonlar
	@Listen("onClick = button#sortDescRespName")
	public void sortDescbyRespName()//sort by sorumluluk
	{
		// All trios are reset first so that an earlier sort on another column stops showing as
		// active, and index returns to the first page because the row order changed.
		buttonClearer();
		order = "respName";
		orderType = true;
		sortAscRespNameClicked.setVisible(true);
		sortAscRespNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscRespNameUnClicked")
	public void sndSortDescbyRespName(){sortDescbyRespName();}
	@Listen("onClick = button#sortAscRespNameClicked")
	public void sortAscbyRespName()
	{
		buttonClearer();
		order = "respName";
		orderType = false;
		sortDescRespName.setVisible(true);
		sortAscRespNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescCrBy")//sort by kaydeden
	public void sortDescByCrBy()
	{
		buttonClearer();
		// Sorts on the creator relation property, passed to the DAO in the same way as the plain
		// column names.
		order = "tblApplUserByCreatedBy";
		orderType = true;
		sortAscCrByClicked.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscCrByUnClicked")
	public void sortAscByCrByUnClicked(){sortDescByCrBy();}
	@Listen("onClick = button#sortAscCrByClicked")
	public void sortAscByCrByClicked()
	{
		buttonClearer();
		order = "tblApplUserByCreatedBy";
		orderType = false;
		sortDescCrBy.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescCrDate")//sort by kaydedilme tarihi
	public void sortDescByCrDate()
	{
		buttonClearer();
		order = "creationDate";
		orderType = true;
		sortAscCrDateClicked.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscCrDateUnClicked")
	public void sortAscByCrDateUnClicked(){sortDescByCrDate();}
	@Listen("onClick = button#sortAscCrDateClicked")
	public void sortAscByCrDateClicked()
	{
		buttonClearer();
		order = "creationDate";
		orderType = false;
		sortDescCrDate.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescMoBy")//sort by son guncelleyen
	public void sortDescByMoBy()
	{
		buttonClearer();
		order = "tblApplUserByModifiedBy";
		orderType = true;
		sortAscMoByClicked.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscMoByUnClicked")
	public void sortAscByMoByUnClicked(){sortDescByMoBy();}
	@Listen("onClick = button#sortAscMoByClicked")
	public void sortAscByMoByClicked()
	{
		buttonClearer();
		order = "tblApplUserByModifiedBy";
		orderType = false;
		sortDescMoBy.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescMoDate")//sort by son guncelleme zamani
	public void sortDescByMoDate()
	{
		buttonClearer();
		order = "modifyDate";
		orderType = true;
		sortAscMoDateClicked.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	@Listen("onClick = button#sortAscMoDateUnClicked")
	public void sortAscByMoDateUnClicked(){sortDescByMoDate();}
	@Listen("onClick = button#sortAscMoDateClicked")
	public void sortAscByMoDateClicked()
	{
		buttonClearer();
		order = "modifyDate";
		orderType = false;
		sortDescMoDate.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	/**
	 * Fetches the current page under the filter and sort and returns only the row ids, which
	 * become the grid model. The record list is cleared after the ids are copied.
	 */
	public List<Long> getData()
	{
		pesRespList = pesRespDao.find(pesResp, index, length, order, orderType);
		List<Long> pesRespIds = new ArrayList<Long>();
		for(int i=0; i<pesRespList.size(); i++)
			pesRespIds.add(pesRespList.get(i).getId());
		pesRespList.clear();
		return pesRespIds;
	}
	
	@Listen("onClick = button#right")//sayfalama icin next buton
	public void next()
	{
		// A page typed into the footer wins when it differs from the page shown and lies between 1
		// and pageNumber. Example: pageNumber 3, index 0, typed 3 gives index 2; with the box left
		// at 1 the else branch moves to index 1, and from index 2 it wraps to 0.
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		if (index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0)
			index = footer.getValue()-1;
		else
		{
			index++;
			if (index >= pageNumber)
				index = 0;
		}
		fillGrid();
	}
	@Listen("onClick = button#left") //sayfalama icin previous butonu
	public void previous()
	{
		// Uses the same jump-to-typed-page rule as next. Otherwise it steps back, and from index 0
		// it wraps to the last page: pageNumber 3 gives index 2.
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		if (index != footer.getValue()-1 && footer.getValue() <= pageNumber && footer.getValue() > 0)
			index = footer.getValue()-1;
		else
		{
			index--;
			if (index < 0)
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
		}
		fillGrid();
	}

	/**
	 * Rounds up: size 25 and length 10 give 25/10 = 2 with remainder 5, so pageNumber becomes 3
	 * and the label reads "  / 3". Size 0 gives pageNumber 0.
	 */
	public void fillGrid()
	{
		footer.setValue(index+1);
		pageNumber = size/length;
		if(size%length != 0)
			pageNumber++;
		pageNo.setValue("  / " + pageNumber.toString());
		Sorumluluklar.setModel(new ListModelList(getData()));	
	}
	
	@Override
	public void doAfterCompose(Component comp) throws Exception 
	{
		super.doAfterCompose(comp);
		
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs)session.getAttribute("aeIDs");//yetki objesi alindi
		user = (User) session.getAttribute("user");//yetki objesi alindi
		length = (Integer) session.getAttribute("listLength");//kullaniicnin sectigi liste uzunlugu alindi

		// A null filter counts every row. The sort buttons are reset before the first fill so the
		// grid opens unsorted by any column button.
		pesRespList = pesRespDao.find(null, 0, 0, order, orderType);
		size = pesRespList.size();
		pesRespList.clear();
		index = 0;
		buttonClearer();
		fillGrid();
	}
}
