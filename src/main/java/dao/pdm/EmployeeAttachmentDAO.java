/*
 * Searches, stores and changes employee attachments through Hibernate. The search builds a
 * Criteria query from the non-null fields of a probe attachment, sorts on one property and returns
 * ten rows per page, in a session it opens and closes itself. Insert and update each run one
 * transaction on the session factory's current session and report success as a boolean. On any
 * exception they roll back and return false.
 */
package dao.pdm;

import java.util.List;

import models.TblEmployeeAttachment;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class EmployeeAttachmentDAO {

	//Searching attachments using the data filled in search form
    List<TblEmployeeAttachment> find(TblEmployeeAttachment empAttach,int index, String order, boolean orderType) {

        Session session = HibernateUtil.getSessionFactory().openSession();
        List<TblEmployeeAttachment> empList = null;
        try {
        	Criteria criteria = session.createCriteria(TblEmployeeAttachment.class);
        	
        	if (orderType)
        		criteria.addOrder(Order.asc(order));
        	else
        		criteria.addOrder(Order.desc(order));
           	// The page size is fixed: index 0 returns rows 0 to 9, and index 1 returns rows 10 to
           	// 19.
           	criteria.setFirstResult(index*10);
        	criteria.setMaxResults(10);
        	
	    	if(empAttach != null) {
			  if (empAttach.getId() != null)
				criteria.add(Restrictions.like("id", empAttach.getId()));
			  if (empAttach.getTblEmployee() != null)
				criteria.add(Restrictions.like("tblEmployee", empAttach.getTblEmployee()));
			  // File name, file id, type id, content type and notes match as substrings; id,
			  // employee, document and confirmation go to like with no wildcards.
			  if (empAttach.getFileName() != null)
				criteria.add(Restrictions.like("fileName", "%"+ empAttach.getFileName() + "%"));
			  if (empAttach.getFileId() != null)
				criteria.add(Restrictions.like("fileId", "%"+ empAttach.getFileId() + "%"));
			  if (empAttach.getDocument() != null)
				criteria.add(Restrictions.like("document", empAttach.getDocument()));
              if (empAttach.getTypeId() != null)
            	criteria.add(Restrictions.like("typeId", "%"+ empAttach.getTypeId() + "%"));
              if (empAttach.getContentType() != null)
		        criteria.add(Restrictions.like("contentType", "%"+ empAttach.getContentType() + "%"));
              if (empAttach.isConfirmation() != null)
		    	criteria.add(Restrictions.like("confirmation", empAttach.isConfirmation()));
			  if (empAttach.getNotes() != null)
				criteria.add(Restrictions.like("notes", "%"+ empAttach.getNotes() + "%"));
	    	}
            // On a HibernateException, empList stays null and null is returned. Other runtime
            // exceptions still propagate once the finally block has run.
            empList = criteria.list();
        } catch (HibernateException e) {
            e.printStackTrace();
        } finally {
            session.flush();
            session.close();
        }
        return empList;
    }
	    

			//Inserting employee attachment
	    public boolean insert(TblEmployeeAttachment employeeTmp) {

	        // save schedules an INSERT that the commit writes out. Any exception, including one
	        // thrown by commit, is printed, the transaction is rolled back, and false is returned.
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

	    //Updating employee attachment
	    public boolean update(TblEmployeeAttachment employeeTmp) {

	        // This follows the same transaction pattern as insert, but update attaches the given
	        // detached object to the session. The commit then writes its state over the existing
	        // row with the same id.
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
