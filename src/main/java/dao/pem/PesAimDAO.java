/*
 * Stores, changes, removes and searches TblPesAim rows through Hibernate. The three write methods
 * each run one transaction on the factory's current session and report success as a boolean,
 * rolling back and returning false on any exception. The search opens its own session and builds a
 * Criteria query from the non-null fields of a probe object, joined with AND. It returns one page
 * of ten rows sorted by the given property.
 */
package dao.pem;

import java.util.Date;
import java.util.List;

import models.TblPesAim;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesAimDAO {

	/**
	 * Returns true once the save is committed; on failure the transaction is rolled back and the
	 * stack trace printed, so callers see only false.
	 */
	public boolean insert(TblPesAim aim) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();

			session.save(aim);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	public boolean update(TblPesAim aim) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();

			session.update(aim);
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	public boolean delete(TblPesAim aim) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			// Only the id of the argument is read; load returns a reference for that id, and a
			// missing row surfaces as an exception that the catch turns into a rollback and false.
			TblPesAim tmp = session.load(TblPesAim.class, aim.getId());
		
			if(tmp!=null)
				session.delete(tmp);
		
			session.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}

	/**
	 * index is a zero-based page number, order is a property name and orderType is true for
	 * ascending. A null probe applies no filter, and the result is null if Hibernate throws.
	 */
	public List<TblPesAim> find(TblPesAim aim, int index, String order, boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesAim> aimList = null;
		try {

			Criteria criteria = session.createCriteria(TblPesAim.class);
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}

			// The page size is fixed at ten: index 2 skips 20 rows and returns rows 21 to 30.
			criteria.setFirstResult(index * 10);
			criteria.setMaxResults(10);

			if (aim != null) {

				if (aim.getId() != null) {
					criteria.add(Restrictions.eq("id", aim.getId()));
				}

				if (aim.getTblPes() != null) {
					criteria.add(Restrictions.like("tblPes", aim.getTblPes()));
				}

				if (aim.getTblEmployeeByEmployeeId() != null) {
					criteria.add(Restrictions.like("tblEmployeeByEmployeeId", aim.getTblEmployeeByEmployeeId()));
				}

				if (aim.getTblEmployeeByManagerId() != null) {
					criteria.add(Restrictions.like("tblEmployeeByManagerId", aim.getTblEmployeeByManagerId()));
				}
				if (aim.getAim() != null) {
					// Text fields are wrapped in % so they match as substrings, for example probe
					// text plan matches any aim containing plan.
					criteria.add(Restrictions.like("aim", "%" + aim.getAim() + "%"));
				}

				if (aim.getDueDate() != null) {
					// whole-day range around the due date
					Date high = new Date(aim.getDueDate().getYear(), aim.getDueDate().getMonth(), aim.getDueDate().getDate());
					Date low = new Date(aim.getDueDate().getYear(), aim.getDueDate().getMonth(), aim.getDueDate().getDate());

					high.setDate(aim.getDueDate().getDate());
					low.setDate(aim.getDueDate().getDate());
					high.setMonth(aim.getDueDate().getMonth());
					low.setMonth(aim.getDueDate().getMonth());
					high.setYear(aim.getDueDate().getYear());
					low.setYear(aim.getDueDate().getYear());

					// The bounds span one whole local day: whatever the time on the due date, low
					// becomes 00:00:00 and high 23:59:59 of that day, and between includes both
					// ends.
					high.setHours(23);
					low.setHours(0);
					high.setMinutes(59);
					low.setMinutes(0);
					high.setSeconds(59);
					low.setSeconds(0);

					criteria.add(Restrictions.between("dueDate", low, high));

				}

				if (aim.getResultByEmployee() != null) {
					criteria.add(Restrictions.like("resultByEmployee", "%" + aim.getResultByEmployee() + "%"));
				}
				if (aim.getResultByManager() != null) {
					criteria.add(Restrictions.like("resultByManager", "%" + aim.getResultByManager() + "%"));
				}

			}

			aimList = criteria.list();

		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			session.flush();
			session.close();
		}
		return aimList;
	}
}
