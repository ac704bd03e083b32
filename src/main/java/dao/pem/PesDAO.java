/*
 * Searches, inserts and updates TblPes rows through Hibernate. find builds a Criteria query in its
 * own session from the non-null fields of a probe, joined with AND, with sorting and optional
 * paging. insert and update each run a single transaction on the current session and return false
 * after a rollback if anything throws.
 */
package dao.pem;

import java.util.List;

import models.TblPes;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesDAO {

	/**
	 * amount 0 disables paging, and index then has no effect; otherwise index counts pages of
	 * amount rows, so index 1 with amount 10 returns rows 11 to 20. A null probe returns all rows
	 * in the requested order, and the result is null if Hibernate throws.
	 */
	public List<TblPes> find(TblPes pes, int index, int amount, String order,
			boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPes> pesList = null;
		try {

			Criteria criteria = session.createCriteria(TblPes.class);

			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}

			if (amount != 0) {
				criteria.setFirstResult(index * amount);
				criteria.setMaxResults(amount);
			} else {
				criteria.setFirstResult(0);
			}

			if (pes != null) {

				if (pes.getId() != null) {
					criteria.add(Restrictions.eq("id", pes.getId()));
				}

				if (pes.getTblEmployeeByEmployeeid() != null) {
					criteria.add(Restrictions.like("tblEmployeeByEmployeeid",
							pes.getTblEmployeeByEmployeeid()));
				}

				if (pes.getTblEmployeeProjects() != null) {
					criteria.add(Restrictions.like("tblEmployeeProjects",
							pes.getTblEmployeeProjects()));
				}

				if (pes.getTblEmployeeByManagerid() != null) {
					criteria.add(Restrictions.like("tblEmployeeByManagerid",
							pes.getTblEmployeeByManagerid()));
				}

				if (pes.getPositionStart() != null) {
					// Non-text fields such as positionStart and the term bounds go to like without
					// wildcards, so they match the probe value as given.
					criteria.add(Restrictions.like("positionStart",
							pes.getPositionStart()));
				}

				if (pes.getDate() != null) {
					// date is compared with eq on the full stored value, time included, unlike the
					// whole-day ranges used for other dates.
					criteria.add(Restrictions.eq("date", pes.getDate()));
				}

				if (pes.getTermStart() != null) {
					criteria.add(Restrictions.like("termStart",
							pes.getTermStart()));
				}

				if (pes.getTermEnd() != null) {
					criteria.add(Restrictions.like("termEnd", pes.getTermEnd()));
				}

				if (pes.getEvaluation() != null) {
					// Free-text fields are wrapped in % for substring matching.
					criteria.add(Restrictions.like("evaluation", "%"
							+ pes.getEvaluation() + "%"));
				}

				if (pes.getPersonalOpenion() != null) {
					criteria.add(Restrictions.like("personalOpenion", "%"
							+ pes.getPersonalOpenion() + "%"));
				}

				if (pes.getImprovement() != null) {
					criteria.add(Restrictions.like("improvement", "%"
							+ pes.getImprovement() + "%"));
				}

				if (pes.getConfirmaitonDate() != null) {
					criteria.add(Restrictions.like("confirmaitonDate",
							pes.getConfirmaitonDate()));
				}

				if (pes.getConfirmationByEmployee() != null) {
					criteria.add(Restrictions.like("confirmationByEmployee",
							pes.getConfirmationByEmployee()));
				}
				if (pes.getConfirmationByManager() != null) {
					criteria.add(Restrictions.like("confirmationByManager",
							pes.getConfirmationByManager()));
				}

			}
			pesList = criteria.list();

		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// Flushing and closing happen in finally, so the opened session is released even when
			// the query throws.
			session.flush();
			session.close();
		}
		return pesList;
	}

	/**
	 * Returns true after commit; any exception during save or commit is printed, rolled back and
	 * reported as false.
	 */
	public boolean insert(TblPes employeeTmp) {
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

	public boolean update(TblPes employeeTmp) {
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
