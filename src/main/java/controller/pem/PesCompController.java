/*
 * ZK controller for a paged, sortable grid of TblPesComp records, with modal windows to add a
 * record and to filter by name, creator, modifier and dates. doAfterCompose reads the user and
 * page length from the session, counts all rows into size, and draws page one. The handlers share
 * the filter template pesComp, the sort settings order and orderType, the zero-based page index
 * and the total size. Each filter or sort change resets index to 0 and calls fillGrid, which
 * recomputes the page count and loads only the ids of the current page into the grid.
 */
package controller.pem;

import dao.admin.UserDAO;
import dao.pem.PesCompDAO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import models.TblApplUser;
import models.TblPesComp;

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

public class PesCompController extends SelectorComposer<Component>  {

	PesCompDAO pesCompDao = new PesCompDAO();
	AuthorizedEmpIDs aeIDs = new AuthorizedEmpIDs();
	User user;
	/**
	 * Page size, taken from the session attribute "listLength". fillGrid divides by it, so it must
	 * be a nonzero value before any paging call.
	 */
	Integer length;
	/**
	 * Page count, set by fillGrid. next and previous compare against it, so fillGrid must have run
	 * before them; doAfterCompose makes that call.
	 */
	Integer pageNumber;
	/**
	 * Entity property name passed to the DAO as the sort key. The sortDesc* handlers set orderType
	 * to true and the sortAsc*Clicked handlers set it to false.
	 */
	String order = "id";
	Boolean orderType = true;
	/**
	 * size is the number of rows matching the current filter, recounted by doAfterCompose and
	 * okSearch. index is the zero-based page shown, and the footer displays it as index+1.
	 */
	int size;
	int index;

	/**
	 * Filter template passed to every paged find. okSearch sets or nulls each of its fields, and
	 * it is assigned once here and never replaced.
	 */
	TblPesComp pesComp = new TblPesComp();
	TblApplUser currentUser = new TblApplUser();
	List<TblPesComp> pesCompList = null;

	@Wire Window cover;
	@Wire Div main;
	@Wire Window error;

	// modals
	// search
	@Wire Window modalSearch;
	@Wire("#modalSearch #compNameSearch") Textbox compNameSearch;
	@Wire("#modalSearch #createdBySearch") Textbox createdBySearch;
	@Wire("#modalSearch #createDateSearch") Datebox createDateSearch;
	@Wire("#modalSearch #modifiedBySearch") Textbox modifiedBySearch;
	@Wire("#modalSearch #modifyDateSearch") Datebox modifyDateSearch;
	@Wire("#modalSearch #okSearch") Button okSearch;
	@Wire("modalSearch #cancelSearch") Button cancelSearch;
	@Wire("modalSearch #clearSearch") Button clearSearch;
	
	// add
	@Wire Window modalAdd;
	@Wire("#modalAdd #compNameAdd") Textbox compNameAdd;
	@Wire("#modalAdd #cancelAdd") Button cancelAdd;
	@Wire("#modalAdd #okAdd") Button okAdd;
	@Wire("#modalAdd #clearAdd") Button clearAdd;
	
	// edit
	@Wire("#modalEdit #compNameEdit") Textbox compNameEdit;
	
	/**
	 * Editable 1-based page-number box. next and previous jump to the page typed here when it is
	 * in range.
	 */
	@Wire Intbox footer;
	@Wire Label pageNo;
	@Wire Button left;
	@Wire Button right;
	@Wire Button search;
	/**
	 * The grid's model holds record ids, not the records themselves (see getData).
	 */
	@Wire Grid Yekinlikler;

	// sortation buttons
	@Wire Button sortDescCompName;
	@Wire Button sortAscCompNameClicked;
	@Wire Button sortAscCompNameUnClicked;
	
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
 * Add modal controls
 */

	@Listen("onClick = button#add")
	public void adder() {
		// Blanks the name left from an earlier add before the modal is shown again.
		compNameAdd.setValue(null);
		modalAdd.doModal();
		modalAdd.doHighlighted();
	}
	@Listen("onClick = window#modalAdd button#cancelAdd")
	public void cancelAdd() 
	{
		// The window is only hidden, not detached, so adder can reopen it.
		modalAdd.setVisible(false);
	}

	@Listen("onClick = window#modalAdd button#okAdd")
	public void okAdd() 
	{
		okAdd.setDisabled(false);
		TblPesComp tmp = new TblPesComp();
		// The typed name is trimmed before it is stored.
		tmp.setCompName(compNameAdd.getValue().trim());

		// put user from session's id into 'createdBy'
		tmp.setTblApplUserByCreatedBy(new TblApplUser());
		// Only the id is set on a fresh user object; it comes from the session user loaded in
		// doAfterCompose.
		tmp.getTblApplUserByCreatedBy().setId(user.getUserId());
		// put creation date now
		tmp.setCreationDate(new Date());

		// put user from session's id into 'modifiedBy'
		tmp.setTblApplUserByModifiedBy(new TblApplUser());
		tmp.getTblApplUserByModifiedBy().setId(user.getUserId());
		// put modify date now
		tmp.setModifyDate(new Date());

		//alert and close window
		try
		{
			// If insert throws, the modal stays open, the grid is not redrawn and only the generic
			// problem alert is shown.
			pesCompDao.insert(tmp);
			modalAdd.setVisible(false);
			alert("Bilgiler Başarıyla Kaydedilmiştir!");
			// Redraws the current page with the current filter and sort.
			fillGrid();
		}
		//alert problem
		catch(Exception e)
		{
			alert("Bir Problem Ortaya Çıkmıştır!");	
		}
	}

	@Listen("onClick = window#modalAdd button#clearAdd")
	public void clearAdd()
	{
		compNameAdd.setValue("");
	}



/**
 * Search modal controls
 */
	// onClick search button, open search modal
	@Listen("onClick=button#search")
	public void filter() 
	{
		// at first movement initial values
		if( pesComp != null )
		{
			compNameSearch.setValue(null);
			createdBySearch.setValue(null);
			createDateSearch.setValue(null);
			modifiedBySearch.setValue(null);
			modifyDateSearch.setValue(null);
		}

		okAdd.setDisabled(false);

		modalSearch.doModal();
		modalSearch.doHighlighted();
	}

	// onClick cancel button in modal
	@Listen("onClick = window#modalSearch button#cancelSearch")
	public void cancelSearch() 
	{
		modalSearch.setVisible(false);
	}

	// onClick ok button in modal
	@Listen("onClick = window#modalSearch button#okSearch")
	public void okSearch() 
	{
		// fill pesComp depend on search filters
		if( compNameSearch.getValue().trim().length() != 0 )
		{
			pesComp.setCompName(compNameSearch.getValue().trim());
		}
		else
		{
			pesComp.setCompName(null);
		}
			
		if( createdBySearch.getValue() != null && createdBySearch.getValue().trim().length() != 0)
		{
			// find user id by name
			TblApplUser tmp = new TblApplUser();
			UserDAO userDao = new UserDAO();
			tmp.setName(createdBySearch.getValue().trim());
			// Looks the user up by name with the same 0, 0 paging arguments that doAfterCompose
			// uses to fetch a full list, and takes the first match in name order.
			List<TblApplUser> users = userDao.find(tmp, 0, 0, "name", true);
			tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row
			
			// The filter carries only the id, in a fresh user object that replaces any earlier
			// creator filter.
			pesComp.setTblApplUserByCreatedBy(new TblApplUser());
			pesComp.getTblApplUserByCreatedBy().setId(tmp.getId());
			System.out.println("created by search : " + tmp.getId());
		}
		else
		{
			// A null creator disables that filter for the next find.
			pesComp.setTblApplUserByCreatedBy(null);
		}
		
		if( createDateSearch.getValue() != null )
		{
			// The raw Datebox value is used, so the filter compares against whatever time part the
			// box holds.
			pesComp.setCreationDate(createDateSearch.getValue());
		}
		else
		{
			pesComp.setCreationDate(null);
		}

		
		if( modifiedBySearch.getValue() != null  && modifiedBySearch.getValue().trim().length() != 0 )
		{
			// find user id by name
			TblApplUser tmp = new TblApplUser();
			UserDAO userDao = new UserDAO();
			tmp.setName(modifiedBySearch.getValue().trim());
			List<TblApplUser> users = userDao.find(tmp, 0, 0, "name", true);
			tmp.setId(users.isEmpty() ? 0L : users.get(0).getId()); // no such user: id 0 matches no row

			// Same lookup as for the creator; only the id is kept, on a new modifier object.
			pesComp.setTblApplUserByModifiedBy(new TblApplUser());
			pesComp.getTblApplUserByModifiedBy().setId(tmp.getId());
			System.out.println("created by search : " + tmp.getId());
		}
		else
		{
			pesComp.setTblApplUserByModifiedBy(null);
		}
		
		if( modifyDateSearch.getValue() != null )
		{
			pesComp.setModifyDate(modifyDateSearch.getValue());
		}
		else
		{
			pesComp.setModifyDate(null);
		}

		// list will be refresh if there is filter
		pesCompList = pesCompDao.find(pesComp, 0, 0, order, orderType);
		// The full filtered list is fetched only to count it. It is cleared right away, and
		// getData later loads one page at a time.
		size = pesCompList.size();
		pesCompList.clear();
		
		// Back to the first page, since the old page may not exist under the new filter. For
		// example, page 4 of 45 rows becomes out of range when a filter leaves 12 rows with length
		// 10, which is 2 pages.
		index = 0;
		modalSearch.setVisible(false);
		fillGrid();
	}
	
	// onClick clear button in modal
	@Listen("onClick = window#modalSearch button#clearSearch")
	public void clear() 
	{
		// Resets only the input boxes; pesComp keeps the old filter until okSearch runs.
		compNameSearch.setValue(null);
		createdBySearch.setValue(null);
		createDateSearch.setValue(null);
		modifiedBySearch.setValue(null);
		modifyDateSearch.setValue(null);
	}
	
/**
 * Ordering by column
 * That buttons for changing order and ordertype
 */
	public void buttonClearer()
	{
		// Returns every column to the state where only its UnClicked asc button is visible, so a
		// single column ever shows an active sort.
		sortDescCompName.setVisible(false);
		sortAscCompNameClicked.setVisible(false);
		sortAscCompNameUnClicked.setVisible(true);
		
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
	
	@Listen("onClick = button#sortDescCompName")
	public void sortDescbyCompName()
	{
		buttonClearer();
		// The order value is a property name of TblPesComp, sent to the DAO as the sort key.
		order = "compName";
		orderType = true;
		// Showing the Clicked asc button means the next click runs sortAscbyCompName. That handler
		// in turn shows sortDescCompName, so clicks toggle between the two directions.
		sortAscCompNameClicked.setVisible(true);
		sortAscCompNameUnClicked.setVisible(false);
		// A new sort starts again from the first page.
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscCompNameUnClicked")
	public void sndSortDescbyCompName()
	{
		// The initial UnClicked button delegates, so the first click on a column always sets
		// orderType true.
		sortDescbyCompName();
	}
	
	@Listen("onClick = button#sortAscCompNameClicked")
	public void sortAscbyCompName()
	{
		buttonClearer();
		order = "compName";
		orderType = false;
		sortDescCompName.setVisible(true);
		sortAscCompNameUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescCrBy")
	public void sortDescByCrBy()
	{
		buttonClearer();
		// Sorts on the creator association property rather than on a plain column.
		order = "tblApplUserByCreatedBy";
		orderType = true;
		sortAscCrByClicked.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortAscCrByUnClicked")
	public void sortAscByCrByUnClicked()
	{
		sortDescByCrBy();
	}
	
	@Listen("onClick = button#sortAscCrByClicked")
	public void sortAscByCrByClicked()
	{
		// Mirror of sortDescByCrBy: sets orderType false and shows the desc button so that the
		// next click flips back.
		buttonClearer();
		order = "tblApplUserByCreatedBy";
		orderType = false;
		sortDescCrBy.setVisible(true);
		sortAscCrByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescCrDate")
	public void sortDescByCrDate()
	{
		buttonClearer();
		// Each column follows the same three-handler pattern, differing only in the property name
		// and the buttons shown.
		order = "creationDate";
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
		order = "creationDate";
		orderType = false;
		sortDescCrDate.setVisible(true);
		sortAscCrDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescMoBy")
	public void sortDescByMoBy()
	{
		buttonClearer();
		// Sorts on the modifier association property.
		order = "tblApplUserByModifiedBy";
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
		order = "tblApplUserByModifiedBy";
		orderType = false;
		sortDescMoBy.setVisible(true);
		sortAscMoByUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}
	
	@Listen("onClick = button#sortDescMoDate")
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
	public void sortAscByMoDateUnClicked()
	{
		sortDescByMoDate();
	}

	@Listen("onClick = button#sortAscMoDateClicked")
	public void sortAscByMoDateClicked()
	{
		// The last column's asc handler follows the same reset, sort and first-page steps as the
		// others.
		buttonClearer();
		order = "modifyDate";
		orderType = false;
		sortDescMoDate.setVisible(true);
		sortAscMoDateUnClicked.setVisible(false);
		index = 0;
		fillGrid();
	}

/**
 * Grid filler and paging control methods
 */
	public List<Long> getData()
	{
		// Fetches one page with the current filter, sort, page index and page size, keeping only
		// the ids and then clearing the fetched list.
		pesCompList = pesCompDao.find(pesComp, index, length, order, orderType);
		List<Long> pesCompIds = new ArrayList<Long>();

		for( int i = 0; i < pesCompList.size(); i++ )
		{
			pesCompIds.add(pesCompList.get(i).getId()); 
		}
		pesCompList.clear();
		return pesCompIds;
	}

	@Listen("onClick = button#right")
	public void next()
	{
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// If the box still shows the current page, or holds a number outside 1..pageNumber, the
		// button steps forward; otherwise it jumps to the typed page. For example, with 5 pages
		// and index 1, a box value of 2 gives index 2, 4 gives index 3, and 9 gives index 2.
		if( index == footer.getValue() - 1 || footer.getValue() > pageNumber || footer.getValue() <= 0 )
		{
			index++;
			// Wraps from the last page to the first: index 4 of 5 pages becomes 5, which is at
			// least 5, so it becomes 0.
			if( index >= pageNumber )
			{
				index = 0;
			}
		}
		else
		{
			index = footer.getValue() - 1;
		}

		fillGrid();
	}

	@Listen("onClick = button#left")
	public void previous()
	{
		if (footer.getValue() == null) footer.setValue(index + 1); // an empty page box counts as the page shown
		// Same rule as next, but stepping backward.
		if( index == footer.getValue() - 1 || footer.getValue() > pageNumber || footer.getValue() <= 0 )
		{
			index--;
			if( index < 0 )
			{
				// Wraps from the first page to the last. For example, index 0 with 5 pages becomes
				// 4.
				index = Math.max(pageNumber - 1, 0); // no rows: stay on the first page
			}
		}
		else
		{
			index = footer.getValue() - 1;
		}

		fillGrid();
	}

	public void fillGrid()
	{
		// The box is set before paging is recomputed, so it always shows the page being loaded.
		footer.setValue(index+1);

		// Ceiling division: size 23 with length 10 gives 2 plus 1 for the remainder, which is 3
		// pages. Size 0 gives 0 pages, and a zero length would throw ArithmeticException.
		pageNumber = size / length;
		if( size % length != 0 )
		{
			pageNumber++;
		}

		pageNo.setValue("  / " + pageNumber.toString());
		// A new model each time replaces the grid's whole contents.
		Yekinlikler.setModel(new ListModelList(getData()));
	}

	@Override
	public void 	doAfterCompose(Component comp) throws Exception 
	{
		// The superclass call wires the @Wire fields and @Listen handlers, so it must run before
		// any component is touched.
		super.doAfterCompose(comp);

		//component added
		Session session = Sessions.getCurrent();
		aeIDs = (AuthorizedEmpIDs) session.getAttribute("aeIDs");
		user = (User) session.getAttribute("user");
		// A missing "listLength" attribute leaves length null, and fillGrid then fails when it
		// unboxes it.
		length = ((Integer) (session.getAttribute("listLength"))); 

		// get size for pagination
		pesCompList = pesCompDao.find(null, 0, 0, order, orderType);
		size = pesCompList.size();
		pesCompList.clear();

		index = 0;
		// Sets the initial sort-button state before the first draw.
		buttonClearer();
		fillGrid();
	}

}
