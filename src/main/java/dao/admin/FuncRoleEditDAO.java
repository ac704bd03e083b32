/*
 * Runs a Hibernate Criteria search over TblApplFuncRoleEdit rows. Each non-null field of the
 * example object becomes a like restriction, and the results are ordered and optionally paged.
 * Each call opens its own session and closes it in finally.
 */
package dao.admin;

import java.util.List;

import models.TblApplFuncRoleEdit;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class FuncRoleEditDAO
{
	public List<TblApplFuncRoleEdit> find(TblApplFuncRoleEdit empFuncEdit, int index,int amount, String order, boolean orderType)
	{
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblApplFuncRoleEdit> empFuncEditList = null;
		
		try
		{
			Criteria criteria = session.createCriteria(TblApplFuncRoleEdit.class);
			
			// orderType true sorts ascending on the named property, false descending.
			if(orderType)
				criteria.addOrder(Order.asc(order));
			else
				criteria.addOrder(Order.desc(order));
			
			// Paging treats index as a page number: index 2 with amount 10 skips 20 rows and
			// returns at most 10; amount 0 returns all rows.
			if(amount != 0)
			{
				criteria.setFirstResult(index * amount);				
				criteria.setMaxResults(amount);
			}
			else
				criteria.setFirstResult(0);
			
			// A null example adds no restrictions, so every row is returned in order.
			if(empFuncEdit != null)
			{
				if(empFuncEdit.getId() != null)
					criteria.add(Restrictions.like("id", empFuncEdit.getId()));
				if(empFuncEdit.getTblApplUserByCreatedBy() != null)
					criteria.add(Restrictions.like("tblApplUserByCreatedBy", empFuncEdit.getTblApplUserByCreatedBy()));
				if(empFuncEdit.getTblApplFunctions() != null)
					criteria.add(Restrictions.like("tblApplFunctions", empFuncEdit.getTblApplFunctions()));
				if(empFuncEdit.getTblApplRoles() != null)
					criteria.add(Restrictions.like("tblApplRoles", empFuncEdit.getTblApplRoles()));
				if(empFuncEdit.getTblApplUserByModifiedBy() != null)
					criteria.add(Restrictions.like("tblApplUserByModifiedBy", empFuncEdit.getTblApplUserByModifiedBy()));
				if(empFuncEdit.isValue() != null)
					criteria.add(Restrictions.like("value", empFuncEdit.isValue()));
				if(empFuncEdit.getCreationDate() != null)
					criteria.add(Restrictions.like("creationDate", empFuncEdit.getCreationDate()));
				if(empFuncEdit.getModifyDate() != null)
					criteria.add(Restrictions.like("modifyDate", empFuncEdit.getModifyDate()));
			}
				
			empFuncEditList = criteria.list();
		}
		catch (HibernateException e)
		{
			// On HibernateException the trace is printed and null is returned rather than an empty
			// list.
			e.printStackTrace();
		}
		finally
		{
			session.flush();
			session.close();
		}
		return empFuncEditList;
		
	}
}
