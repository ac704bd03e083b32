/*
 * Renders one grid row per employee id and lets the user open, edit and save that employee from
 * the row. render loads the employee through empDao and appends a select button, an edit button,
 * then one label or disabled checkbox per field, resolving creator and modifier names through
 * userDao. Select stores the id in the session and redirects to "/ozluk.zul". Edit opens a modal
 * form built by editor; its OK handler copies the inputs into the entity, stamps modifier and
 * modify date, saves with empDao.update, and rewrites the same row labels in place so the grid
 * shows the new values without re-rendering. The field current is shared by every row and is
 * overwritten on each render, so each edit listener resets it to its own row's employee before
 * calling editor.
 */
package renderer.pdm;

import dao.admin.UserDAO;
import dao.pdm.EmployeeDAO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import models.TblApplUser;
import models.TblEmployee;

import org.zkoss.zk.ui.Component;
import org.zkoss.zk.ui.Executions;
import org.zkoss.zk.ui.Session;
import org.zkoss.zk.ui.Sessions;
import org.zkoss.zk.ui.event.Event;
import org.zkoss.zk.ui.event.EventListener;
import org.zkoss.zul.Button;
import org.zkoss.zul.Checkbox;
import org.zkoss.zul.Combobox;
import org.zkoss.zul.Datebox;
import org.zkoss.zul.Div;
import org.zkoss.zul.Hlayout;
import org.zkoss.zul.Label;
import org.zkoss.zul.Row;
import org.zkoss.zul.RowRenderer;
import org.zkoss.zul.Textbox;
import org.zkoss.zul.Window;

import session.User;

public class EmpRenderer implements RowRenderer
{
	/**
	 * Entity that editor reads its initial values from and that the OK handler writes to; render
	 * replaces it for every row, so it refers to the clicked row's employee only because the edit
	 * listener reassigns it right before editor runs.
	 */
	TblEmployee current;
	EmployeeDAO empDao;
	UserDAO userDao;
	
	/**
	 * The DAOs are created once per renderer and reused for every row it renders and every edit it
	 * saves.
	 */
	public EmpRenderer()
	{
		current = new TblEmployee();
		empDao = new EmployeeDAO();
		userDao = new UserDAO();
	}
	
	/**
	 * Puts the id under the session key "empID" before redirecting, so the target page can read
	 * which employee was chosen; the row argument does not affect the result.
	 */
	public void clicker(String id, Row row)
	{
		Session session = Sessions.getCurrent();
        session.setAttribute("empID", id);
        Executions.sendRedirect("/ozluk.zul");
	}
	
	/**
	 * Each Label or Checkbox argument is the display component already placed in the grid row, and
	 * the OK handler writes the saved values back into it; empId supplies only the page the modal
	 * window is attached to.
	 */
	public void editor(final Label empId,
			final Label name,
			final Label surname,
			final Label genderid,
			final Label nationality,
			final Label bloodtypeid,
			final Label birthdate,
			final Label maritalstatusid,
			final Label drivinglicenceid,
			final Label email,
			final Label phone,
			final Label cellphone,
			final Label housephone,
			final Label positionid,
			final Label departmentid,
			final Label supervisorid,
			final Label identityno,
			final Label sskno,
			final Label contracttype,
			final Label siemensentrance,
			final Label startdate,
			final Label militaryserviceid,
			final Label militaryservicedate,
			final Label location,
			final Label officeseat,
			final Checkbox arbisrecord,
			final Checkbox confirmation,
			final Label modifiedby,
			final Label modifydate)
	{
		final Window editModal = new Window();
		// Captures the entity being edited now, because other rows may be rendered or other edit
		// buttons clicked while the modal is open, replacing current before OK is pressed.
		final TblEmployee edited = current;
		
		final Textbox empIdEdit = new Textbox();
		final Textbox nameEdit = new Textbox();
		final Textbox surnameEdit = new Textbox();
		final Combobox cinsiyetEdit = new Combobox();
		final Textbox nationalityEdit = new Textbox();
		final Textbox bloodtypeidEdit = new Textbox();
		final Datebox birthdateEdit = new Datebox();
		final Combobox maritalstatusidEdit = new Combobox();
		final Combobox drivinglicenceidEdit = new Combobox();
		final Textbox emailEdit = new Textbox();
		final Textbox phoneEdit = new Textbox();
		final Textbox cellPhoneEdit = new Textbox();
		final Textbox housePhoneEdit = new Textbox();
		final Textbox positionidEdit = new Textbox();
		final Textbox departmentidEdit = new Textbox();
		final Textbox supervisoridEdit = new Textbox();
		final Textbox identityEdit = new Textbox();
		final Textbox sskNoEdit = new Textbox();
		final Textbox contracttypeEdit = new Textbox();
		final Datebox siemensgirisEdit = new Datebox();
		final Datebox startdateEdit = new Datebox();
		final Combobox askerlikdurumuidEdit = new Combobox();
		final Datebox askerliktecilEdit = new Datebox();
		final Textbox locationEdit = new Textbox();
		final Textbox officeseatEdit = new Textbox();
		final Checkbox arbisrecordEdit = new Checkbox();
		final Checkbox confirmationEdit = new Checkbox();
		
		
		// Inputs are pre-filled from current; the id box is made read-only further down and is
		// never copied back, so the employee id cannot change through this form.
		empIdEdit.setValue(current.getEmployeeid());
		nameEdit.setValue(current.getName());
		surnameEdit.setValue(current.getSurname());
		cinsiyetEdit.setValue(current.getGenderid());
		nationalityEdit.setValue(current.getNationality());
		bloodtypeidEdit.setValue(current.getBloodtypeid());
		birthdateEdit.setValue(current.getBirthdate());
		maritalstatusidEdit.setValue(current.getMaritalstatusid());
		drivinglicenceidEdit.setValue(current.getDrivinglicenceid());
		emailEdit.setValue(current.getEmail());
		phoneEdit.setValue(current.getPhone());
		cellPhoneEdit.setValue(current.getCellphone());
		housePhoneEdit.setValue(current.getHousephone());
		positionidEdit.setValue(current.getPositionid());
		departmentidEdit.setValue(current.getDepartmentid());
		supervisoridEdit.setValue(current.getSupervisorid());
		identityEdit.setValue(current.getIdentityno());
		sskNoEdit.setValue(current.getSskno());
		contracttypeEdit.setValue(current.getContracttype());
		siemensgirisEdit.setValue(current.getSiemensentrance());
		startdateEdit.setValue(current.getStartdate());
		askerlikdurumuidEdit.setValue(current.getMilitaryserviceid());
		askerliktecilEdit.setValue(current.getMilitaryservicedate());
		locationEdit.setValue(current.getLocation());
		officeseatEdit.setValue(current.getOfficeseat());
		arbisrecordEdit.setChecked(current.getArbisrecord());
		// The confirmation value may be null, and Boolean.TRUE.equals maps null to unchecked;
		// arbisrecord is passed to setChecked as it stands.
		confirmationEdit.setChecked(Boolean.TRUE.equals(current.getConfirmation()));
		
		Button okEdit = new Button();
		okEdit.addEventListener("onClick", new EventListener<Event>() 
		{
			public void onEvent(Event event) throws Exception
			{
				// Restores the captured entity so the fields below are written to the record that
				// was opened, not to whatever current holds after later renders.
				current = edited;
				current.setName(nameEdit.getValue());
				current.setSurname(surnameEdit.getValue());
				current.setGenderid(cinsiyetEdit.getValue());
				current.setNationality(nationalityEdit.getValue());
				current.setBloodtypeid(bloodtypeidEdit.getValue());
				current.setBirthdate(birthdateEdit.getValue());
				current.setMaritalstatusid(maritalstatusidEdit.getValue());
				current.setDrivinglicenceid(drivinglicenceidEdit.getValue());
				current.setEmail(emailEdit.getValue());
				current.setPhone(phoneEdit.getValue());
				current.setCellphone(cellPhoneEdit.getValue());
				current.setHousephone(housePhoneEdit.getValue());
				current.setPositionid(positionidEdit.getValue());
				current.setDepartmentid(departmentidEdit.getValue());
				current.setSupervisorid(supervisoridEdit.getValue());
				current.setIdentityno(identityEdit.getValue());
				current.setSskno(sskNoEdit.getValue());
				current.setContracttype(contracttypeEdit.getValue());
				current.setSiemensentrance(siemensgirisEdit.getValue());
				current.setStartdate(startdateEdit.getValue());
				current.setMilitaryserviceid(askerlikdurumuidEdit.getValue());
				current.setMilitaryservicedate(askerliktecilEdit.getValue());
				current.setLocation(locationEdit.getValue());
				current.setOfficeseat(officeseatEdit.getValue());
				current.setArbisrecord(arbisrecordEdit.isChecked());
				current.setConfirmation(confirmationEdit.isChecked());
				// The modifier is a new user object carrying only the id of the session's "user"
				// attribute, so a logged-in User must be in the session when OK is pressed.
				current.setTblApplUserByModifiedby(new TblApplUser());
				current.getTblApplUserByModifiedby().setId(((User) Sessions.getCurrent().getAttribute("user")).getUserId());
				current.setModifydate(new Date());
				// The entity is saved before the row labels are refreshed, so the labels show what
				// was written rather than what was typed.
				empDao.update(current);
				
				// Turkish locale with full month names; for example a date of 5 March 2020 is
				// shown as "05 Mart 2020", the same format render uses.
				SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));
				name.setValue(current.getName());
				surname.setValue(current.getSurname());
				// Here "M" gives "Erkek" and any other code, including "F", gives the other text;
				// render instead shows nothing when the code is null.
				genderid.setValue(current.getGenderid().equals("M") ? "Erkek" : "Kad\u0131n");
				nationality.setValue(current.getNationality());
				bloodtypeid.setValue(current.getBloodtypeid());
				// A cleared date box yields null, which leaves the label empty instead of
				// formatting.
				birthdate.setValue(current.getBirthdate() != null ? formatter.format(current.getBirthdate()) : null);
				maritalstatusid.setValue(current.getMaritalstatusid().equals("B") ? "Bekar" : "Evli");
				drivinglicenceid.setValue(current.getDrivinglicenceid());
				email.setValue(current.getEmail());
				phone.setValue(current.getPhone());
				cellphone.setValue(current.getCellphone());
				housephone.setValue(current.getHousephone());
				positionid.setValue(current.getPositionid());
				departmentid.setValue(current.getDepartmentid());
				supervisorid.setValue(current.getSupervisorid());
				identityno.setValue(current.getIdentityno());
				sskno.setValue(current.getSskno());
				contracttype.setValue(current.getContracttype());
				siemensentrance.setValue(current.getSiemensentrance() != null ? formatter.format(current.getSiemensentrance()) : null);
				startdate.setValue(current.getStartdate() != null ? formatter.format(current.getStartdate()) : null);
				militaryserviceid.setValue(current.getMilitaryserviceid());
				militaryservicedate.setValue(current.getMilitaryservicedate() != null ? formatter.format(current.getMilitaryservicedate()) : null);
				location.setValue(current.getLocation());
				officeseat.setValue(current.getOfficeseat());
				arbisrecord.setChecked(current.getArbisrecord());
				confirmation.setChecked(current.getConfirmation());
				// Looks the modifier up again by the id just set to get the full name for the row;
				// the first match is used.
				TblApplUser sysUser = userDao.find(current.getTblApplUserByModifiedby(), 0, 0, "id", true).get(0);
				modifiedby.setValue(sysUser.getName() + " " + sysUser.getSurname());
				modifydate.setValue(formatter.format(current.getModifydate()));
				// The modal is hidden, not detached, and is not reused by later edits, since every
				// editor call builds a new Window.
				editModal.setVisible(false);
			}
		});
		okEdit.setLabel("OK");
		
		// Cancel only hides the window; the entity and the row labels keep their old values
		// because nothing is copied from the inputs.
		Button cancelEdit = new Button();
		cancelEdit.addEventListener("onClick", new EventListener<Event>() 
		{
			public void onEvent(Event event) throws Exception
			{
				editModal.setVisible(false);
			}
		});
		
		cancelEdit.setLabel("\u0130ptal");
		
		Div divEdit = new Div();
		divEdit.setParent(editModal);
		// Captions and inputs are parallel arrays of 27 entries each, and the k-th caption labels
		// the k-th input; adding an input without its caption makes captions[k] throw. The gender
		// and marital comboboxes get no items, so the typed code, such as M/F or B/E, is stored as
		// entered.
		String[] captions = {"Sicil No", "Ad\u0131", "Soyad\u0131", "Cinsiyet (M/F)", "Uyruk", "Kan Grubu", "Do\u011fum Tarihi",
				"Medeni Hal (B/E)", "Ehliyet", "E-posta", "Telefon", "Cep Telefonu", "Ev Telefonu", "Pozisyon", "B\u00f6l\u00fcm",
				"Y\u00f6netici", "TC Kimlik No", "SSK No", "S\u00f6zle\u015fme Tipi", "Siemens Giri\u015f", "Ba\u015flang\u0131\u00e7 Tarihi",
				"Askerlik Durumu", "Askerlik Tecil", "Lokasyon", "Ofis Yeri", "Arbis Kayd\u0131", "Onay"};
		Component[] inputs = {empIdEdit, nameEdit, surnameEdit, cinsiyetEdit, nationalityEdit, bloodtypeidEdit, birthdateEdit,
				maritalstatusidEdit, drivinglicenceidEdit, emailEdit, phoneEdit, cellPhoneEdit, housePhoneEdit, positionidEdit, departmentidEdit,
				supervisoridEdit, identityEdit, sskNoEdit, contracttypeEdit, siemensgirisEdit, startdateEdit,
				askerlikdurumuidEdit, askerliktecilEdit, locationEdit, officeseatEdit, arbisrecordEdit, confirmationEdit};
		// Each pass builds one horizontal line of caption plus input, in array order, inside the
		// form div.
		for (int k = 0; k < inputs.length; k++)
		{
			Hlayout line = new Hlayout();
			new Label(captions[k]).setParent(line);
			inputs[k].setParent(line);
			line.setParent(divEdit);
		}
		empIdEdit.setReadonly(true);
		okEdit.setParent(divEdit);
		cancelEdit.setParent(divEdit);

		editModal.setBorder(true);
		editModal.setTitle("D\u00fczenle");
		// Attaches the window to the row's page; ZK requires a window to be on a page before
		// doModal can show it.
		editModal.setPage(empId.getPage());
		
		editModal.doModal();
		editModal.doHighlighted();
	}
	
	public void tmpEditor(Label empId,
			 Label name,
			 Label surname,
			Label genderid)
	{
		empId.setValue("2222");
		name.setValue("Deniz");
		surname.setValue("Yilmazer");
		genderid.setValue("Male");
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void render(final Row row, Object data, int i) throws Exception
	{
		// The grid model supplies employee ids as Strings; any other type fails this cast.
		final String empId = (String) data;
		
		// Looks up by example using only the employee id, sorted by "employeeid", and keeps the
		// first result; an id with no match makes get(0) throw, and the row is not rendered.
		current = new TblEmployee();
		current.setEmployeeid(empId);
		current = empDao.find(current, 0, 0, "employeeid", true).get(0);
		
		final String empID = current.getEmployeeid();
		// Keeps this row's entity in a final local, because current will hold another row's
		// employee after the next render call.
		final TblEmployee rowEmp = current;
		
		// The display components are created up front so the same instances go into the row and
		// into the edit listener, letting editor update them in place.
		final Label employeeID = new Label();
		final Label name = new Label();
		final Label surname = new Label();
		final Label genderid = new Label();
		final Label nationality = new Label();
		final Label bloodtypeid = new Label();
		final Label birthdate = new Label();
		final Label maritalstatusid = new Label();
		final Label drivinglicenceid = new Label();
		final Label email = new Label();
		final Label phone = new Label();
		final Label cellphone = new Label();
		final Label housephone = new Label();
		final Label positionid = new Label();
		final Label departmentid = new Label();
		final Label supervisorid = new Label();
		final Label identityno = new Label();
		final Label sskno = new Label();
		final Label contracttype = new Label();
		final Label siemensentrance = new Label();
		final Label startdate = new Label();
		final Label militaryserviceid = new Label();
		final Label militaryservicedate = new Label();
		final Label location = new Label();
		final Label officeseat = new Label();
		final Checkbox arbisRecord = new Checkbox();
		final Checkbox confirmation = new Checkbox();
		final Label createdby = new Label();
		final Label createdate= new Label();
		final Label modifiedby = new Label();
		final Label modifydate = new Label();
		
		// Components are appended in a fixed order that forms the grid's columns: select, edit,
		// id, name, surname, gender and onward to modify date, so every branch below must attach
		// exactly one component.
		Button select = new Button();
		select.setLabel("Sec");
		select.addEventListener("onClick", new EventListener<Event>() 
		{
			public void onEvent(Event event) throws Exception
			{
				// SEC islemleri
				clicker(empID, row);
			}
		});
		select.setParent(row);
		
		Button edit = new Button();
		edit.setLabel("Düzenle");
		edit.addEventListener("onClick", new EventListener<Event>() 
		{
			@Override
			public void onEvent(Event event) throws Exception
			{
				current = rowEmp;
				editor(employeeID, name, surname, genderid, nationality, bloodtypeid, birthdate, maritalstatusid, drivinglicenceid, email, phone,
						cellphone, housephone, positionid, departmentid, supervisorid, identityno, sskno, contracttype, siemensentrance, startdate,
						militaryserviceid, militaryservicedate, location, officeseat, arbisRecord, confirmation, modifiedby, modifydate);
			}
		});
		edit.setParent(row);
		
		employeeID.setValue(current.getEmployeeid());
		employeeID.setParent(row);
		
		name.setValue(current.getName());
		name.setParent(row);
		
		surname.setValue(current.getSurname());
		surname.setParent(row);
		
		// A "M" code shows "Erkek", any other non-null code shows the female text, and null leaves
		// the label empty; the constant-first equals keeps a null code from throwing.
		if("M".equals(current.getGenderid()))
		{
			genderid.setValue("Erkek");
			genderid.setParent(row);
		}
		else
		{
			genderid.setValue(current.getGenderid() != null ? "Kad\u0131n" : null);
			genderid.setParent(row);
		}
		
		nationality.setValue(current.getNationality());
		nationality.setParent(row);
		
		bloodtypeid.setValue(current.getBloodtypeid());
		bloodtypeid.setParent(row);
		
		// Shared by every date column in this row; for example 5 March 2020 becomes "05 Mart
		// 2020".
		SimpleDateFormat formatter = new SimpleDateFormat("dd MMMM yyyy", new Locale("TR"));
		
		// Both branches attach the label so a missing date still occupies its column.
		if(current.getBirthdate() != null)
		{
			birthdate.setValue(formatter.format(current.getBirthdate()));
			birthdate.setParent(row);
		}
		else
		{
			birthdate.setValue(null);
			birthdate.setParent(row);
		}
		
		// A "B" code shows "Bekar", any other non-null code shows "Evli", and null leaves the
		// label empty.
		if("B".equals(current.getMaritalstatusid()))
		{
			maritalstatusid.setValue("Bekar");
			maritalstatusid.setParent(row);
		}
		else
		{
			maritalstatusid.setValue(current.getMaritalstatusid() != null ? "Evli" : null);
			maritalstatusid.setParent(row);
		}
				
		drivinglicenceid.setValue(current.getDrivinglicenceid());
		drivinglicenceid.setParent(row);
		
		email.setValue(current.getEmail());
		email.setParent(row);
		
		phone.setValue(current.getPhone());
		phone.setParent(row);
		
		cellphone.setValue(current.getCellphone());
		cellphone.setParent(row);
		
		housephone.setValue(current.getHousephone());
		housephone.setParent(row);
		
		positionid.setValue(current.getPositionid());
		positionid.setParent(row);
		
		departmentid.setValue(current.getDepartmentid());
		departmentid.setParent(row);
		
		supervisorid.setValue(current.getSupervisorid());
		supervisorid.setParent(row);
		
		identityno.setValue(current.getIdentityno());
		identityno.setParent(row);
		
		sskno.setValue(current.getSskno());
		sskno.setParent(row);
		
		contracttype.setValue(current.getContracttype());
		contracttype.setParent(row);
		
		if(current.getSiemensentrance() != null)
		{
			siemensentrance.setValue(formatter.format(current.getSiemensentrance()));
			siemensentrance.setParent(row);
		}
		else
		{
			siemensentrance.setValue(null);
			siemensentrance.setParent(row);
		}
		
		if(current.getStartdate() != null)
		{
			startdate.setValue(formatter.format(current.getStartdate()));
			startdate.setParent(row);
		}
		else
		{
			startdate.setValue(null);
			startdate.setParent(row);
		}
		
		militaryserviceid.setValue(current.getMilitaryserviceid());
		militaryserviceid.setParent(row);
		
		if(current.getMilitaryservicedate() != null)
		{
			militaryservicedate.setValue(formatter.format(current.getMilitaryservicedate()));
			militaryservicedate.setParent(row);
		}
		else
		{
			militaryservicedate.setValue(null);
			militaryservicedate.setParent(row);
		}
		
		location.setValue(current.getLocation());
		location.setParent(row);
		
		officeseat.setValue(current.getOfficeseat());
		officeseat.setParent(row);
		
		// Checkboxes are disabled so the row only displays these flags; changes go through the
		// edit form.
		arbisRecord.setChecked(current.getArbisrecord());
		arbisRecord.setDisabled(true);
		arbisRecord.setParent(row);
		
		// A null confirmation leaves the checkbox in its default unchecked state.
		if(current.getConfirmation() != null)
		{
			if(current.getConfirmation())
			{
				confirmation.setChecked(true);
			}	
			else
			{
				confirmation.setChecked(false);
			}
		}
		
		confirmation.setDisabled(true);
		confirmation.setParent(row);
		
		
		//tbl_employee CreatedBy
		TblApplUser sysUser = new TblApplUser();
		// Any failure here, such as a missing creator relation or no matching user, adds a blank
		// label instead, so the columns after it stay aligned; the createdby label itself is then
		// not attached.
		try 
		{
			sysUser.setId(current.getTblApplUserByCreatedby().getId());
			sysUser = userDao.find(sysUser, 0, 0, "id", true).get(0);
			createdby.setValue(sysUser.getName() + " " + sysUser.getSurname());
			createdby.setParent(row);
		} 
		catch (Exception e) 
		{
			new Label(" ").setParent(row);
		}
		
		//tbl_employee Created
		try 
		{
			// A null create date makes format throw, and the catch puts a blank label in its
			// place.
			createdate.setValue(formatter.format(current.getCreatedate()));
			createdate.setParent(row);
		} 
		catch (Exception e) 
		{
			new Label(" ").setParent(row);
		}

		//tbl_employee ModifiedBy
		try 
		{
			// On failure the empty modifiedby label is still attached, so editor's refresh after a
			// save has a label in the row to write the modifier's name into.
			sysUser = new TblApplUser();
			sysUser.setId(current.getTblApplUserByModifiedby().getId());
			sysUser = userDao.find(sysUser, 0, 0, "id", true).get(0);
			modifiedby.setValue(sysUser.getName() + " " + sysUser.getSurname());
			modifiedby.setParent(row);
		} 
		catch (Exception e) 
		{
			modifiedby.setParent(row);
		}
		
		//tbl_employee Modify date
		try 
		{
			// As with modifiedby, the label is attached even when the date is missing, so editor
			// can fill it in after a save.
			modifydate.setValue(formatter.format(current.getModifydate()));
			modifydate.setParent(row);
		} 
		catch (Exception e) 
		{
			modifydate.setParent(row);
		}
	}
}
