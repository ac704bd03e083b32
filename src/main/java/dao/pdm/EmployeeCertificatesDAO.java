/*
 * Searches, stores and changes employee certificates. find filters only on the non-null fields of
 * a probe certificate. findByCriteria also limits results to employees whose ids appear in a list
 * of codes, either directly or by checking the probe's employee against that list. Both searches
 * sort on one property, page optionally and run in a session opened and closed per call, returning
 * null on a HibernateException. insert and update each wrap one save or update in a transaction on
 * the current session, rolling back and returning false on any exception.
 */
package dao.pdm;

import java.util.ArrayList;
import java.util.List;

import models.TblEmployee;
import models.TblEmployeeCertificates;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeCertificatesDAO {


    public List<TblEmployeeCertificates> find(TblEmployeeCertificates empCert,int index,int amount, String order, boolean orderType) {

        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblEmployeeCertificates> empList = null;
        try {
        	Criteria criteria = session.createCriteria( TblEmployeeCertificates.class );
        	if (orderType)
        		criteria.addOrder(Order.asc(order));
        	else
        		criteria.addOrder(Order.desc(order));
        	
        	// amount 0 returns all rows; otherwise index 2 with amount 10 skips 20 rows and
        	// returns up to 10.
        	if(amount!=0) {
        	criteria.setMaxResults(amount);
        	criteria.setFirstResult(index*amount);
        	}else {
            	criteria.setFirstResult(0);
        	}
	    	if(empCert != null) {
				if (empCert.getId() != null)
					criteria.add(Restrictions.like("id", empCert.getId()));
				if (empCert.getTblEmployee() != null)
					criteria.add(Restrictions.like("tblEmployee",empCert.getTblEmployee()));
				// Provider, name and notes match as substrings; id, employee, date and
				// confirmation are passed to like with no wildcards.
				if (empCert.getProvider() != null)
					criteria.add(Restrictions.like("provider", "%" + empCert.getProvider()+ "%"));
				if (empCert.getName() != null)
					criteria.add(Restrictions.like("name", "%" + empCert.getName()+ "%"));

				if (empCert.getDate() != null)
					criteria.add(Restrictions.like("date", empCert.getDate()));
				if (empCert.getConfirmation() != null)
					criteria.add(Restrictions.like("confirmation", empCert.getConfirmation()));
				if (empCert.getNotes() != null)
					criteria.add(Restrictions.like("notes", "%" + empCert.getNotes()+ "%"));
	    	}
        	empList = criteria.list();
        } catch (HibernateException e) {
            e.printStackTrace();
        } finally {
            session.flush();
            session.close();
        }
        return empList;
    }
    
    //Searching certificates into TblEmployeeCertificates using criteria selection and user data filled in search form
    public List<TblEmployeeCertificates> findByCriteria(TblEmployeeCertificates empCert, List<String> empCodeList, int index, int amount, String order, boolean orderType) {

    	// Every branch below reads empCodeList, so it must not be null. The probe's employee
    	// object may also be changed in place.
    	Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblEmployeeCertificates> empCertList = null;
        try {
        	Criteria criteria = session.createCriteria( TblEmployeeCertificates.class );

        	if (orderType)
        		criteria.addOrder(Order.asc(order));
        	else
        		criteria.addOrder(Order.desc(order));
        	if(amount!=0) {
            	criteria.setMaxResults(amount);
            	criteria.setFirstResult(index*amount);
        	}else {
            	criteria.setFirstResult(0);
        	}
        	// With no probe, only the employee scope applies. Each code becomes a bare TblEmployee
        	// holding just that id, and the in restriction keeps certificates whose employee is
        	// one of them. For example, codes E1 and E2 return only those two employees'
        	// certificates.
        	if (empCert==null) {
        		List<TblEmployee> empList = new ArrayList<TblEmployee>();
        		for (int i=0;i<empCodeList.size();i++) {
        			TblEmployee emp = new TblEmployee();
        			emp.setEmployeeid(empCodeList.get(i));
        			empList.add(emp);
        		}
        		criteria.add(Restrictions.in("tblEmployee",empList));
        	}else {

		    	if(empCert.getId() != null){
		        	criteria.add(Restrictions.like("id", empCert.getId()));
					System.out.println("id != null");
				}
		    	// Without an employee in the probe, the same id list scopes the search, so the
		    	// other fields filter only within the allowed employees.
		    	if(empCert.getTblEmployee() == null) {
		    		List<TblEmployee> empList = new ArrayList<TblEmployee>();
	        		for (int i=0;i<empCodeList.size();i++) {
	        			TblEmployee emp = new TblEmployee();
	        			emp.setEmployeeid(empCodeList.get(i));
	        			empList.add(emp);
	        		}
	        		criteria.add(Restrictions.in("tblEmployee",empList));
	        	}else {
	        		//Employee outside the allowed list: replace its id so nothing matches
	        		if (!empCodeList.contains(empCert.getTblEmployee().getEmployeeid())) {
		        		// setEmployeeid is called on the object returned by getTblEmployee, so the
		        		// caller's probe may carry the replaced id after the call.
		        		empCert.getTblEmployee().setEmployeeid("00000");
		        	}
	        		System.out.println("tblemployee != null");
		        	// The probe's employee, whether original or replaced, is matched with like and
		        	// no wildcards.
		        	criteria.add(Restrictions.like("tblEmployee", empCert.getTblEmployee()));
	        	}
		    	if(empCert.getProvider() != null) {
		        	criteria.add(Restrictions.like("provider", "%" + empCert.getProvider()+ "%"));
					System.out.println("provider != null");
				}
		    	if(empCert.getName() != null) {
					criteria.add(Restrictions.like("name", "%" + empCert.getName()+ "%"));
					System.out.println("name != null");
				}

		    	if(empCert.getDate() != null) {
					criteria.add(Restrictions.like("date", empCert.getDate()));
					System.out.println("date != null");
				}
		    	if(empCert.getConfirmation() != null) {
		        	criteria.add(Restrictions.like("confirmation", empCert.getConfirmation()));
					System.out.println("conf != null");
				}
		    	if(empCert.getNotes() != null) {
		        	// Notes are trimmed before wrapping, so spaces around the search text do not
		        	// block a match: " draft " becomes "%draft%". find does not trim notes.
		        	criteria.add(Restrictions.like("notes", "%" + empCert.getNotes().trim() + "%"));
					System.out.println("notes != null");
				}



        	}
        	// All restrictions are ANDed, so the employee scope narrows every other filter.
        	empCertList = criteria.list();



        } catch (HibernateException e) {
            e.printStackTrace();
        } finally {
            session.flush();
            session.close();
        }
        return empCertList;
    }	

    //Inserting employee certificate
    public boolean insert(TblEmployeeCertificates employeeTmp) {

        // Commits one save of the new certificate. On any exception the transaction is rolled back
        // and false is returned instead of rethrowing.
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();

        try{
            session.beginTransaction();
            session.save(employeeTmp);
            session.getTransaction().commit();
        }
        catch(Exception e){
            e.printStackTrace();
            session.getTransaction().rollback();
            return false;
        }
        return true;
   }

    //Updating employee certificate
    public boolean update(TblEmployeeCertificates employeeTmp) {

        // update reattaches the given certificate, so the commit writes its fields over the row
        // with the same id. Any failure rolls back and yields false.
        Session session = HibernateUtil.getSessionFactory().getCurrentSession();

        try{
            session.beginTransaction();
            session.update(employeeTmp);
            session.getTransaction().commit();
        }
        catch(Exception e){
            e.printStackTrace();
            session.getTransaction().rollback();
            return false;
        }
        return true;
   }
    
}
