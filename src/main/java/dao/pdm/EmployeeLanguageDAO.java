package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeLanguage;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

/**
 * Data access for employee language rows. Searches can be unrestricted (find) or limited to
 * employees the user is authorized to see (findByCriteria).
 */
public class EmployeeLanguageDAO {

	/**
	 * Searches list of Employee's Language data
	 * 
	 * @param empLang		TblEmployeeLanguage Object
	 * @param index			Index to be used in on/off functionality
	 * @param amount		Amount to be shown in list, 0 for all available 
	 * 						records 
	 * @param order			Attribute to order results
	 * @param orderType		Asc is true, desc otherwise
	 * @return 				Returns null on error; otherwise 
	 * 						returns list of Employee Language data
	 */
	public List<TblEmployeeLanguage> find(TblEmployeeLanguage empLang, int index, 
			int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeLanguage> empLangList = null;
		try{
			Criteria criteria= session.createCriteria(TblEmployeeLanguage.class);

			if(orderType)
				criteria.addOrder(Order.asc( order ));
			else
				criteria.addOrder(Order.desc(order));

			// An amount of 0 sets no row limit and starts at the first row. Otherwise index 0 with
			// amount 25 returns rows 0 to 24.
			if(amount != 0){
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}
			else
				criteria.setFirstResult(0);

			if(empLang != null){
				// The id and the employee are compared without % wrappers, so only whole values
				// match.
				if(empLang.getId() != null)
					criteria.add(Restrictions.like("id", empLang.getId()));
				if(empLang.getTblEmployee() != null) 
					criteria.add(Restrictions.like("tblEmployee", empLang.getTblEmployee()));
				if(empLang.getLanguageid() != null) 
					criteria.add(Restrictions.like("languageid", "%"+empLang.getLanguageid()+"%"));
				if(empLang.getWrittenLevelId() != null) 
					criteria.add(Restrictions.like("writtenLevelId", "%"+empLang.getWrittenLevelId()+"%"));
				if(empLang.getSpeakingLevelId() != null) 
					criteria.add(Restrictions.like("speakingLevelId", "%"+empLang.getSpeakingLevelId()+"%"));
				if(empLang.getReadingLevelId() != null) 
					criteria.add(Restrictions.like("readingLevelId", "%"+empLang.getReadingLevelId()+"%"));
				// Boolean flags use an equality test. A null flag on the probe leaves that column
				// unfiltered.
				if(empLang.isNativeLang() != null) 
					criteria.add(Restrictions.eq("nativeLang", empLang.isNativeLang()));
				if(empLang.isConfirmation() != null) 
					criteria.add(Restrictions.eq("confirmation", empLang.isConfirmation()));

			}
			empLangList = criteria.list();
		}catch(HibernateException e){
			// Only HibernateException is caught, and the method then returns null. Any other
			// exception escapes, but the session is still closed.
			e.printStackTrace();					
		}finally{
			session.flush();
			session.close();
		}		
		return empLangList;
	}

	/**
	 * Searches list of Employee Language data that the user can see by the criteria
	 * 
	 * @param empLang		TblEmployeeLanguage Object
	 * @param list			The id of the Employees whose data the user is 
	 * 						authorized to see.
	 * @param index			Index to be used in on/off functionality
	 * @param amount		Amount to be shown in list, 0 for all available 
	 * 						records 
	 * @param order			Attribute to order results
	 * @param orderType		Asc is true, desc otherwise
	 * @return 				Returns null on error; otherwise 
	 * 						returns list of Employee Language data
	 */
	public List<TblEmployeeLanguage> findByCriteria( TblEmployeeLanguage empLang, 
			List<String> list, int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblEmployeeLanguage> empLangList = null;
		try{
			Criteria criteria= session.createCriteria(TblEmployeeLanguage.class);

			if(orderType)
				criteria.addOrder(Order.asc( order ));
			else
				criteria.addOrder(Order.desc(order));

			if(amount != 0){
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}
			else
				criteria.setFirstResult(0);

			// Unlike find, a null probe does not mean "no filter": rows stay limited to the
			// authorized employees.
			if (empLang == null) {
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				// list must not be null. Calling size() on it would throw an exception that is not
				// caught here.
				for (int i = 0; i < list.size(); i++) {
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					empList.add(emp);
				}
				criteria.add(Restrictions.in("tblEmployee", empList));
			}
			else {
				if(empLang.getId() != null)
					criteria.add(Restrictions.like("id", empLang.getId()));
				if (empLang.getTblEmployee() == null) {
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					for (int i = 0; i < list.size(); i++) {
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						empList.add(emp);
					}
					criteria.add(Restrictions.in("tblEmployee", empList));

				}
				else {
					// employee not in the authorized list: replace id so nothing matches
					if(!(list.contains(empLang.getTblEmployee().getEmployeeid()))){
						// This changes the employee object held by the caller's probe, so the
						// changed id is visible after the call.
						empLang.getTblEmployee().setEmployeeid("00000");
					}
					// When the id is in the authorized list, results narrow to that single
					// employee.
					criteria.add(Restrictions.like("tblEmployee", empLang.getTblEmployee()));
				}
				if(empLang.getLanguageid() != null) 
					criteria.add(Restrictions.like("languageid", "%"+empLang.getLanguageid()+"%"));
				if(empLang.getWrittenLevelId() != null) 
					criteria.add(Restrictions.like("writtenLevelId", "%"+empLang.getWrittenLevelId()+"%"));
				if(empLang.getSpeakingLevelId() != null) 
					criteria.add(Restrictions.like("speakingLevelId", "%"+empLang.getSpeakingLevelId()+"%"));
				if(empLang.getReadingLevelId() != null) 
					criteria.add(Restrictions.like("readingLevelId", "%"+empLang.getReadingLevelId()+"%"));
				if(empLang.isNativeLang() != null) 
					criteria.add(Restrictions.eq("nativeLang", empLang.isNativeLang()));
				if(empLang.isConfirmation() != null) 
					criteria.add(Restrictions.eq("confirmation", empLang.isConfirmation()));
			}

			empLangList = criteria.list();
		}catch(HibernateException e){
			e.printStackTrace();					
		}finally{
			session.flush();
			session.close();
		}		
		return empLangList;
	}

	public boolean insert (TblEmployeeLanguage employeeTmp){

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try{
			session.beginTransaction();

			session.save(employeeTmp);
			session.getTransaction().commit();

		}catch(Exception e){
			e.printStackTrace();
			// Save or commit failures are rolled back and returned as false. The exception is
			// printed, not rethrown.
			session.getTransaction().rollback();
			return false;

		}
		return true;
	}
	
	public boolean update (TblEmployeeLanguage employeeTmp){

		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try{
			session.beginTransaction();

			session.update(employeeTmp);
			session.getTransaction().commit();

		}catch(Exception e){
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;

		}
		return true;
	}
}
