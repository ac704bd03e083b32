/*
 * Looks up and writes employee rows through Hibernate. Both search methods build a Criteria on the
 * employee entity in the same steps: one sort on a property named by the caller, optional paging
 * from a page number and page size, then one restriction for each non-null field of an example
 * object, all combined with AND. findByCriteria also limits the results to ids in a list the
 * caller supplies. Searches open their own session and close it before returning. Insert and
 * update each run one transaction on the factory's current session and report success as a
 * boolean.
 */
package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

/**
 * Holds no fields; every method gets its session from HibernateUtil.
 */
public class EmployeeDAO {

	/**
	 * Returns a sorted, optionally paged list of employees matching the non-null fields of
	 * employee, or every employee when employee is null. order names the property to sort by,
	 * ascending when orderType is true and descending otherwise.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployee> find(TblEmployee employee, int index, int amount, String order, boolean orderType) {

		// A new session owned by this call; the finally block flushes and closes it whether or not
		// the query succeeds.
		Session session = HibernateUtil.getSessionFactory().openSession(); 

		// Stays null if the query throws, and that null is what the caller gets back.
		List<TblEmployee> empolyeeList = null;

		try { 
			Criteria criteria = session.createCriteria(TblEmployee.class);
			
			// Exactly one sort is applied, and order must name a mapped property of the entity or
			// Hibernate rejects the query.
			if (orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			// amount is the page size and index the zero-based page number: index 2 with amount 10
			// skips 20 rows and returns at most 10, rows 21 to 30. An amount of 0 turns paging off
			// and returns every match.
			if(amount!=0)
			{
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}else
				criteria.setFirstResult(0);
			
			// Each set field adds a LIKE restriction joined by AND. An employee whose fields are
			// all null leaves the query unfiltered, just as a null employee does.
			if(employee != null)
			{
				// Text fields are wrapped in % so they match anywhere in the column; an employeeid
				// of 12 also matches 312 and 1205.
				if (employee.getEmployeeid() != null)
					criteria.add(Restrictions.like("employeeid","%"+employee.getEmployeeid()+"%"));
				// Associations, dates, photo and the flag-like fields are passed to like with no %
				// added, so no wildcards are placed around them.
				if(employee.getTblApplUserByModifiedby()!=null)
					criteria.add(Restrictions.like("tblApplUserByModifiedby", employee.getTblApplUserByModifiedby()));
				if(employee.getTblApplUserByCreatedby()!=null)
					criteria.add(Restrictions.like("tblApplUserByCreatedby", employee.getTblApplUserByCreatedby()));
				if(employee.getName()!=null)
					criteria.add(Restrictions.like("name","%"+employee.getName()+"%"));
				if(employee.getSurname()!=null)
					criteria.add(Restrictions.like("surname","%"+employee.getSurname()+"%"));
				if(employee.getPhoto()!=null)
					criteria.add(Restrictions.like("photo", employee.getPhoto() ));
				if(employee.getGenderid()!=null)
					criteria.add(Restrictions.like("genderid","%"+employee.getGenderid()+"%"));
				if(employee.getNationality()!=null)
					criteria.add(Restrictions.like("nationality","%"+employee.getNationality()+"%"));
				if(employee.getBloodtypeid()!=null)
					criteria.add(Restrictions.like("bloodtypeid","%"+employee.getBloodtypeid()+"%"));
				if(employee.getBirthdate()!=null)
					criteria.add(Restrictions.like("birthdate", employee.getBirthdate() ));
				if(employee.getMaritalstatusid()!=null)
					criteria.add(Restrictions.like("maritalstatusid","%"+employee.getMaritalstatusid()+"%"));
				if(employee.getEmail()!=null)
					criteria.add(Restrictions.like("email","%"+employee.getEmail()+"%"));
				if(employee.getPhone()!=null)
					criteria.add(Restrictions.like("phone","%"+employee.getPhone()+"%"));
				if(employee.getCellphone()!=null)
					criteria.add(Restrictions.like("cellphone","%"+employee.getCellphone()+"%"));
				if(employee.getHousephone()!=null)
					criteria.add(Restrictions.like("housephone","%"+employee.getHousephone()+"%"));
				if(employee.getDrivinglicenceid()!=null)
					criteria.add(Restrictions.like("drivinglicenceid","%"+employee.getDrivinglicenceid()+"%"));
				if(employee.getPositionid()!=null)
					criteria.add(Restrictions.like("positionid", "%"+employee.getPositionid()+"%"));
				if(employee.getDepartmentid()!=null)
					criteria.add(Restrictions.like("departmentid", "%"+employee.getDepartmentid()+"%"));
				if(employee.getSupervisorid()!=null)
					criteria.add(Restrictions.like("supervisorid", "%"+employee.getSupervisorid()+"%"));
				if(employee.getIdentityno()!=null)
					criteria.add(Restrictions.like("identityno","%"+employee.getIdentityno()+"%"));
				if(employee.getSskno()!=null)
					criteria.add(Restrictions.like("sskno","%"+employee.getSskno()+"%"));
				if(employee.getContracttype()!=null)
					criteria.add(Restrictions.like("contracttype","%"+employee.getContracttype()+"%"));
				if(employee.getSiemensentrance()!=null)
					criteria.add(Restrictions.like("siemensentrance", employee.getSiemensentrance() ));
				if(employee.getStartdate()!=null)
					criteria.add(Restrictions.like("startdate", employee.getStartdate() ));		
				if(employee.getMilitaryserviceid()!=null)
					criteria.add(Restrictions.like("militaryserviceid","%"+employee.getMilitaryserviceid()+"%"));
				if(employee.getMilitaryservicedate()!=null)
					criteria.add(Restrictions.like("militaryservicedate", employee.getMilitaryservicedate() ));
				if(employee.getLocation()!=null)
					criteria.add(Restrictions.like("location","%"+employee.getLocation()+"%"));
				if(employee.getOfficeseat()!=null)
					criteria.add(Restrictions.like("officeseat","%"+employee.getOfficeseat()+"%"));				
				if(employee.getArbisrecord()!=null)
					criteria.add(Restrictions.like("arbisrecord", employee.getArbisrecord() ));
				if(employee.getConfirmation()!=null)
					criteria.add(Restrictions.like("confirmation", employee.getConfirmation() ));		
				if(employee.getCreatedate()!=null)
					criteria.add(Restrictions.like("createdate", employee.getCreatedate() ));
				if(employee.getModifydate()!=null)
					criteria.add(Restrictions.like("modifydate", employee.getModifydate() ));
			}
			
			// Runs the query; the sort, paging and restrictions above must all be set before this
			// call.
			empolyeeList =  criteria.list();

		}  catch (HibernateException e) {
			// Only HibernateException is caught here. Other runtime exceptions propagate once the
			// finally block has closed the session.
			e.printStackTrace();

		} finally {
			// Flush then close on every path, including after a failure.
			session.flush();
			session.close();
		}
		return empolyeeList;
	}

	/**
	 * Runs the same search as find, but the result is also limited to employees whose id is in
	 * list. list must not be null, because every branch reads its size or contents.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployee> findByCriteria(TblEmployee employee, List<String> list, int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession(); 

		List<TblEmployee> empolyeeList = null;
		
		try { 
			Criteria criteria = session.createCriteria(TblEmployee.class);
			
			if (orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			if(amount!=0)
			{
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}else
				criteria.setFirstResult(0);
			
			// no search filter: restrict to the allowed employee ids
			if(employee == null)
			{
				// With no filter object, the only restriction is employeeid IN list, so the result
				// is every allowed employee, sorted and paged.
				List<String> empIDs = new ArrayList<String>();
				
				for(int i =0;i<list.size();i++)
				{
					empIDs.add(list.get(i));
				}
				
				criteria.add(Restrictions.in("employeeid", empIDs ));
				
			}else
			{
				// With no id in the filter, the allowed-id list takes its place, and the other
				// fields then narrow the result within that set.
				if (employee.getEmployeeid() == null)
				{
					List<String> empIDs = new ArrayList<String>();
					
					for(int i =0;i<list.size();i++)
					{
						empIDs.add(list.get(i));
					}
					
					criteria.add(Restrictions.in("employeeid", empIDs ));					
				}else
				{
					// an id outside the allowed list is replaced so that nothing matches
					if(!list.contains(employee.getEmployeeid())) { employee.setEmployeeid("00000"); }
					
					// Unlike find, the id is matched with no % wrapping, so 12 matches only an id
					// of 12 and not 312. The replacement above writes into the caller's employee
					// object, which keeps the new id after this call returns.
					criteria.add(Restrictions.like("employeeid",employee.getEmployeeid()));
				}
				// From here on, the field restrictions are the same as in find and are added on
				// top of the id restriction.
				if(employee.getTblApplUserByModifiedby()!=null)
					criteria.add(Restrictions.like("tblApplUserByModifiedby", employee.getTblApplUserByModifiedby()));
				if(employee.getTblApplUserByCreatedby()!=null)
					criteria.add(Restrictions.like("tblApplUserByCreatedby", employee.getTblApplUserByCreatedby()));
				if(employee.getName()!=null)
					criteria.add(Restrictions.like("name","%"+employee.getName()+"%"));
				if(employee.getSurname()!=null)
					criteria.add(Restrictions.like("surname","%"+employee.getSurname()+"%"));
				if(employee.getPhoto()!=null)
					criteria.add(Restrictions.like("photo", employee.getPhoto() ));
				if(employee.getGenderid()!=null)
					criteria.add(Restrictions.like("genderid","%"+employee.getGenderid()+"%"));
				if(employee.getNationality()!=null)
					criteria.add(Restrictions.like("nationality","%"+employee.getNationality()+"%"));
				if(employee.getBloodtypeid()!=null)
					criteria.add(Restrictions.like("bloodtypeid","%"+employee.getBloodtypeid()+"%"));
				if(employee.getBirthdate()!=null)
					criteria.add(Restrictions.like("birthdate", employee.getBirthdate() ));
				if(employee.getMaritalstatusid()!=null)
					criteria.add(Restrictions.like("maritalstatusid","%"+employee.getMaritalstatusid()+"%"));
				if(employee.getEmail()!=null)
					criteria.add(Restrictions.like("email","%"+employee.getEmail()+"%"));
				if(employee.getPhone()!=null)
					criteria.add(Restrictions.like("phone","%"+employee.getPhone()+"%"));
				if(employee.getCellphone()!=null)
					criteria.add(Restrictions.like("cellphone","%"+employee.getCellphone()+"%"));
				if(employee.getHousephone()!=null)
					criteria.add(Restrictions.like("housephone","%"+employee.getHousephone()+"%"));
				if(employee.getDrivinglicenceid()!=null)
					criteria.add(Restrictions.like("drivinglicenceid","%"+employee.getDrivinglicenceid()+"%"));
				if(employee.getPositionid()!=null)
					criteria.add(Restrictions.like("positionid", "%"+employee.getPositionid()+"%"));
				if(employee.getDepartmentid()!=null)
					criteria.add(Restrictions.like("departmentid", "%"+employee.getDepartmentid()+"%"));
				if(employee.getSupervisorid()!=null)
					criteria.add(Restrictions.like("supervisorid", "%"+employee.getSupervisorid()+"%"));
				if(employee.getIdentityno()!=null)
					criteria.add(Restrictions.like("identityno","%"+employee.getIdentityno()+"%"));
				if(employee.getSskno()!=null)
					criteria.add(Restrictions.like("sskno","%"+employee.getSskno()+"%"));
				if(employee.getContracttype()!=null)
					criteria.add(Restrictions.like("contracttype","%"+employee.getContracttype()+"%"));
				if(employee.getSiemensentrance()!=null)
					criteria.add(Restrictions.like("siemensentrance", employee.getSiemensentrance() ));
				if(employee.getStartdate()!=null)
					criteria.add(Restrictions.like("startdate", employee.getStartdate() ));		
				if(employee.getMilitaryserviceid()!=null)
					criteria.add(Restrictions.like("militaryserviceid","%"+employee.getMilitaryserviceid()+"%"));
				if(employee.getMilitaryservicedate()!=null)
					criteria.add(Restrictions.like("militaryservicedate", employee.getMilitaryservicedate() ));
				if(employee.getLocation()!=null)
					criteria.add(Restrictions.like("location","%"+employee.getLocation()+"%"));
				if(employee.getOfficeseat()!=null)
					criteria.add(Restrictions.like("officeseat","%"+employee.getOfficeseat()+"%"));				
				if(employee.getArbisrecord()!=null)
					criteria.add(Restrictions.like("arbisrecord", employee.getArbisrecord() ));
				if(employee.getConfirmation()!=null)
					criteria.add(Restrictions.like("confirmation", employee.getConfirmation() ));		
				if(employee.getCreatedate()!=null)
					criteria.add(Restrictions.like("createdate", employee.getCreatedate() ));
				if(employee.getModifydate()!=null)
					criteria.add(Restrictions.like("modifydate", employee.getModifydate() ));
			}
			
			empolyeeList =  criteria.list();

		}  catch (HibernateException e) {
			// A failure is printed and leaves empolyeeList null for the caller.
			e.printStackTrace();

		} finally {
			session.flush();
			session.close();
		}
		return empolyeeList;
	}

	/**
	 * Saves a new employee in one transaction on the current session. Returns true after commit,
	 * or false after a rollback when save or commit throws any exception.
	 */
	public boolean insert(TblEmployee employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try {
			session.beginTransaction();
			// The insert reaches the database no later than the commit that follows.
			session.save(employeeTmp);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			// The rollback undoes whatever this transaction had written before the failure.
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	/**
	 * Follows the same transaction pattern as insert. update attaches an existing entity, so
	 * employeeTmp must carry the identifier of a stored row.
	 */
	public boolean update(TblEmployee employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try {
			session.beginTransaction();
			session.update(employeeTmp);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
	
}
