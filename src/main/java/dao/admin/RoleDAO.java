/*
 * Finds TblApplRoles rows with a Hibernate Criteria query. Non-null example fields become like
 * restrictions, results are sorted on one property and optionally paged, and the session is closed
 * after each call.
 */
package dao.admin;

import java.util.List;

import models.TblApplRoles;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class RoleDAO
{
	public List<TblApplRoles> find(TblApplRoles empRoles, int index,int amount, String order, boolean orderType)
	{
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblApplRoles> empRolesList = null;
		
		try
		{
			Criteria criteria = session.createCriteria(TblApplRoles.class);
			
			if(orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			// For amount 10 and index 3 the first row returned is row 30; amount 0 turns paging
			// off.
			if(amount != 0)
			{
				criteria.setFirstResult(index * amount);				
				criteria.setMaxResults(amount);
			}
			else
				criteria.setFirstResult(0);
			
			if(empRoles != null)
			{
				if(empRoles.getId() != null)
					criteria.add(Restrictions.like("id", empRoles.getId()));
				if(empRoles.getTblApplUserByCreatedBy() != null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", empRoles.getTblApplUserByCreatedBy()));
				if(empRoles.getTblApplUserByModifiedBy() != null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy", empRoles.getTblApplUserByModifiedBy()));
				// The role name is wrapped in % signs, so a name of "dev" matches any role
				// containing it; the other fields use like without wildcards.
				if(empRoles.getRoleName() != null)
					criteria.add(Restrictions.like("roleName", "%" + empRoles.getRoleName() + "%"));
				if(empRoles.getCreationDate() != null)
					criteria.add(Restrictions.like("creationDate", empRoles.getCreationDate()));
				if(empRoles.getModifyDate() != null)
					criteria.add(Restrictions.like("modifyDate", empRoles.getModifyDate()));
			}
				
			empRolesList = criteria.list();
		}
		catch (HibernateException e)
		{
			// A HibernateException is printed and null is returned.
			e.printStackTrace();
		}
		finally
		{
			session.flush();
			session.close();
		}
		return empRolesList;		
	}
}
