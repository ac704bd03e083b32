package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeEducation;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeEducationDAO {

	/**
	 * Returns a sorted, optionally paged list of education rows matching the non-null fields of
	 * empEdu. It returns every row when empEdu is null, and null when Hibernate throws.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeEducation> find(TblEmployeeEducation empEdu, int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession(); 

		List<TblEmployeeEducation> empEducList = null;

		try { 
			Criteria criteria = session.createCriteria(TblEmployeeEducation.class);

			if (orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			// index 3 with amount 5 skips 15 rows and returns up to 5; amount 0 returns all
			// matches.
			if(amount!=0)
			{
				criteria.setMaxResults(amount);
				criteria.setFirstResult(index*amount);
			}else
				criteria.setFirstResult(0);

			if(empEdu != null)
			{
				if (empEdu.getId() != null)
				criteria.add(Restrictions.like("id", empEdu.getId()));

				if(empEdu.getTblEmployee()!=null)
					criteria.add(Restrictions.like("tblEmployee", empEdu.getTblEmployee() ));
				if(empEdu.getDegreeid()!=null)
					criteria.add(Restrictions.like("degreeid","%"+empEdu.getDegreeid()+"%"));
				if(empEdu.getInstitution()!=null)
					criteria.add(Restrictions.like("institution","%"+empEdu.getInstitution()+"%"));
				if(empEdu.getDepartment()!=null)
					criteria.add(Restrictions.like("department","%"+empEdu.getDepartment()+"%"));
				if(empEdu.getThesis()!=null)
					criteria.add(Restrictions.like("thesis","%"+empEdu.getThesis()+"%"));
				// The two Boolean flags use eq rather than like, so each filter selects only true
				// or only false rows.
				if(empEdu.isStillstudying()!=null)
					criteria.add(Restrictions.eq("stillstudying", empEdu.isStillstudying() ));
				if(empEdu.getEntrancedate()!=null)
					criteria.add(Restrictions.like("entrancedate",empEdu.getEntrancedate()  ));
				if(empEdu.getGraduationdate()!=null)
					criteria.add(Restrictions.like("graduationdate",empEdu.getGraduationdate() ));
				if(empEdu.isConfirmation()!=null)
					criteria.add(Restrictions.eq("confirmation", empEdu.isConfirmation() ));
				// An empty notes string is skipped as well, because like with %% would still drop
				// rows whose notes are null.
				if(empEdu.getNotes()!=null && empEdu.getNotes().length()!=0 )
					criteria.add(Restrictions.like("notes","%"+empEdu.getNotes()+"%"  ));

			}

			empEducList =  criteria.list();

		}  catch (HibernateException e) {
			e.printStackTrace();

		} finally {
			session.flush();
			session.close();
		}
		return empEducList;
	}

	/**
	 * Runs the same search as find, limited to rows whose employee id is in list. list must not be
	 * null.
	 */
	@SuppressWarnings("unchecked")
	public List<TblEmployeeEducation> findByCriteria(TblEmployeeEducation empEdu, List<String> list, int index, int amount, String order, boolean orderType) {

		Session session = HibernateUtil.getSessionFactory().openSession(); 

		List<TblEmployeeEducation> empEducList = null;
		
		try { 
			Criteria criteria = session.createCriteria(TblEmployeeEducation.class);
			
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
			
			// no search filter: restrict to the allowed employees
			if(empEdu == null)
			{
				// Each allowed id becomes a TblEmployee holding only that id. tblEmployee is an
				// association, so the in restriction compares employees, which Hibernate binds by
				// their identifier.
				List<TblEmployee> empList = new ArrayList<TblEmployee>();
				
				for(int i =0;i<list.size();i++)
				{
					TblEmployee emp = new TblEmployee();
					emp.setEmployeeid(list.get(i));
					
					empList.add(emp);
				}
				
				criteria.add(Restrictions.in("tblEmployee", empList ));
				
			}else
			{
				// id is matched as given, with no % wrapping.
				if (empEdu.getId() != null)
					criteria.add(Restrictions.like("id", empEdu.getId()));
				
				if(empEdu.getTblEmployee() == null)
				{
					List<TblEmployee> empList = new ArrayList<TblEmployee>();
					
					for(int i =0;i<list.size();i++)
					{
						TblEmployee emp = new TblEmployee();
						emp.setEmployeeid(list.get(i));
						
						empList.add(emp);
					}
					
					criteria.add(Restrictions.in("tblEmployee", empList ));	
					
				}else
				{
					// an employee outside the allowed list is replaced so that nothing matches
					if(!list.contains(empEdu.getTblEmployee().getEmployeeid())) { empEdu.getTblEmployee().setEmployeeid("00000"); }
					
					// The replacement above changes the employee object inside the caller's
					// empEdu, and it keeps the new id after this call.
					criteria.add(Restrictions.like("tblEmployee", empEdu.getTblEmployee() ));
				}
				if(empEdu.getDegreeid()!=null)
					criteria.add(Restrictions.like("degreeid","%"+empEdu.getDegreeid()+"%"));
				if(empEdu.getInstitution()!=null)
					criteria.add(Restrictions.like("institution","%"+empEdu.getInstitution()+"%"));
				if(empEdu.getDepartment()!=null)
					criteria.add(Restrictions.like("department","%"+empEdu.getDepartment()+"%"));
				if(empEdu.getThesis()!=null)
					criteria.add(Restrictions.like("thesis","%"+empEdu.getThesis()+"%"));
				if(empEdu.isStillstudying()!=null)
					criteria.add(Restrictions.eq("stillstudying", empEdu.isStillstudying() ));
				if(empEdu.getEntrancedate()!=null)
					criteria.add(Restrictions.like("entrancedate",empEdu.getEntrancedate()  ));
				if(empEdu.getGraduationdate()!=null)
					criteria.add(Restrictions.like("graduationdate",empEdu.getGraduationdate() ));
				if(empEdu.isConfirmation()!=null)
					criteria.add(Restrictions.eq("confirmation", empEdu.isConfirmation() ));
				// Unlike find, an empty notes string is not skipped here, so it adds a notes LIKE
				// %% restriction.
				if(empEdu.getNotes()!=null)
					criteria.add(Restrictions.like("notes","%"+empEdu.getNotes()+"%"  ));
				
			}

			empEducList =  criteria.list();

		}  catch (HibernateException e) {
			e.printStackTrace();

		} finally {
			session.flush();
			session.close();
		}
		return empEducList;
	}

	/**
	 * Saves a new education row in one transaction. Returns true after commit, or false after a
	 * rollback on any exception.
	 */
	public boolean insert(TblEmployeeEducation employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();

		try {
			session.beginTransaction();
			session.save(employeeTmp);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	/**
	 * Writes the changes of an existing row. employeeTmp must carry the identifier of a stored
	 * record. Returns false after a rollback on any exception.
	 */
	public boolean update(TblEmployeeEducation employeeTmp) {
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
