/*
 * Loads TblApplPageRole rows with a Hibernate Criteria query whose restrictions come from the
 * non-null fields of an example object, compared with exact equality rather than like. Ordering,
 * optional paging and a per-call session follow the same steps as the other finders.
 */
package dao.admin;

import java.util.List;

import models.TblApplPageRole;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PageRoleDAO
{
	public List<TblApplPageRole> find(TblApplPageRole empPageRole, int index,int amount, String order, boolean orderType)
	{
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblApplPageRole> empPageRoleList = null;
		
		try
		{
			Criteria criteria = session.createCriteria(TblApplPageRole.class);

			if(orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			// With index 1 and amount 20 the query starts at row 20 and stops after 20 rows;
			// amount 0 fetches every match from row 0.
			if(amount != 0)
			{
				criteria.setFirstResult(index * amount);				
				criteria.setMaxResults(amount);
			}
			else
				criteria.setFirstResult(0);
				
			// Restrictions combine with AND, so an example with both role and page set matches
			// only that pair.
			if(empPageRole != null)
			{
				if(empPageRole.getId() != null)
					criteria.add(Restrictions.eq("id", empPageRole.getId()));
				if(empPageRole.getTblApplUserByCreatedBy() != null)
					criteria.add(Restrictions.eq("tblApplUserByCreatedBy", empPageRole.getTblApplUserByCreatedBy()));
				if(empPageRole.getTblApplRoles() != null)
					criteria.add(Restrictions.eq("tblApplRoles", empPageRole.getTblApplRoles()));
				if(empPageRole.getTblApplPage() != null)
					criteria.add(Restrictions.eq("tblApplPage", empPageRole.getTblApplPage()));
				if(empPageRole.getTblApplUserByModifiedBy() != null)
					criteria.add(Restrictions.eq("tblApplUserByModifiedBy", empPageRole.getTblApplUserByModifiedBy()));
				if(empPageRole.isValue() != null)
					criteria.add(Restrictions.eq("value", empPageRole.isValue()));
				if(empPageRole.getCreatedDate() != null)
					criteria.add(Restrictions.eq("createdDate", empPageRole.getCreatedDate()));
				if(empPageRole.getModifyDate() != null)
					criteria.add(Restrictions.eq("modifyDate", empPageRole.getModifyDate()));
			}
				
			empPageRoleList = criteria.list();
		}
		catch (HibernateException e)
		{
			// Errors leave the list null, which is what the method returns.
			e.printStackTrace();
		}
		finally
		{
			session.flush();
			session.close();
		}
		return empPageRoleList;		
	}
}
