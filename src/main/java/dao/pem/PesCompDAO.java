/*
 * Provides search, insert, update and delete for TblPesComp rows through Hibernate. find opens a
 * private session and adds ordering and optional paging. It then adds one restriction per non-null
 * field of a probe object, all joined with AND, and closes the session when done. The write
 * methods share one pattern: begin a transaction on the factory's current session, perform the
 * operation and commit; on any exception they print it, roll back and return false.
 */
package dao.pem;

import java.util.Date;
import java.util.List;

import models.TblPesComp;

import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

import util.HibernateUtil;

public class PesCompDAO {

	/**
	 * amount is the page size and index the zero-based page; amount 0 turns paging off and returns
	 * every matching row. Returns null when Hibernate throws, since the list is only assigned on
	 * success.
	 */
	public List<TblPesComp> find(TblPesComp competence, int index,int amount, String order, boolean orderType) {
		Session session = HibernateUtil.getSessionFactory().openSession();
		List<TblPesComp> competenceList = null;
		try {
			
			Criteria criteria = session.createCriteria(TblPesComp.class);
			
			if (orderType) {
				criteria.addOrder(Order.asc(order));
			} else {
				criteria.addOrder(Order.desc(order));
			}
			
			if (amount != 0) {
				// With amount 25 and index 3 the query skips 75 rows and returns at most 25.
				criteria.setFirstResult(index * amount);
				criteria.setMaxResults(amount);
			} else {
				criteria.setFirstResult(0);
			}

			if (competence != null) {

				if (competence.getId() != null) {
					criteria.add(Restrictions.eq("id", competence.getId()));
				}

				if (competence.getTblApplUserByCreatedBy() != null) {
					// Association fields are compared against the probe's referenced object, so no
					// wildcards are added.
					criteria.add(Restrictions.like("tblApplUserByCreatedBy",competence.getTblApplUserByCreatedBy()));
				}
				if (competence.getTblApplUserByModifiedBy() != null) {
					criteria.add(Restrictions.like("tblApplUserByModifiedBy",competence.getTblApplUserByModifiedBy()));
				}
				
				if (competence.getCompName() != null) {
					// The name is matched as a substring by surrounding it with %.
					criteria.add(Restrictions.like("compName","%" + competence.getCompName() + "%"));
				}

				if (competence.getCreationDate() != null) {
					// Creation and modify dates are widened to the whole local day: both bounds
					// start from the date part, then low is set to 00:00:00 and high to 23:59:59.
					// A probe at 14:30 therefore matches any row on the same day.
					Date dateLow = new Date(competence.getCreationDate().getYear(), competence.getCreationDate().getMonth(), competence.getCreationDate().getDate());
					Date dateHigh = new Date(competence.getCreationDate().getYear(), competence.getCreationDate().getMonth(), competence.getCreationDate().getDate());

					dateLow.setDate(competence.getCreationDate().getDate());
					dateLow.setMonth(competence.getCreationDate().getMonth());
					dateLow.setYear(competence.getCreationDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);

					dateHigh.setDate(competence.getCreationDate().getDate());
					dateHigh.setMonth(competence.getCreationDate().getMonth());
					dateHigh.setYear(competence.getCreationDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);

					// between is inclusive, so rows stamped exactly at midnight or at 23:59:59 are
					// found.
					criteria.add(Restrictions.between("creationDate",dateLow, dateHigh));
				}

				if (competence.getModifyDate() != null) {
					Date dateLow = new Date(competence.getModifyDate().getYear(), competence.getModifyDate().getMonth(), competence.getModifyDate().getDate());
					Date dateHigh = new Date(competence.getModifyDate().getYear(), competence.getModifyDate().getMonth(), competence.getModifyDate().getDate());

					dateLow.setDate(competence.getModifyDate().getDate());
					dateLow.setMonth(competence.getModifyDate().getMonth());
					dateLow.setYear(competence.getModifyDate().getYear());
					dateLow.setHours(0);
					dateLow.setMinutes(0);
					dateLow.setSeconds(0);

					dateHigh.setDate(competence.getModifyDate().getDate());
					dateHigh.setMonth(competence.getModifyDate().getMonth());
					dateHigh.setYear(competence.getModifyDate().getYear());
					dateHigh.setHours(23);
					dateHigh.setMinutes(59);
					dateHigh.setSeconds(59);

					criteria.add(Restrictions.between("modifyDate", dateLow,dateHigh));

				}

			}


			competenceList = criteria.list();

		} catch (HibernateException e) {
			e.printStackTrace();
		} finally {
			// The session is closed in finally whether or not the query succeeded, so no session
			// outlives the call.
			session.flush();
			session.close();
		}
		return competenceList;
	}
	
	
	
	public boolean insert(TblPesComp employeeTmp) {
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

	public boolean update(TblPesComp employeeTmp) {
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

	public boolean delete(TblPesComp employeeTmp) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		try {
			session.beginTransaction();
			// Only the id of the argument is read; a row that does not exist ends in the catch,
			// which rolls back and returns false.
			TblPesComp employee = session.load(TblPesComp.class,
					employeeTmp.getId());

			if (employee != null)
				session.delete(employee);

			session.getTransaction().commit();

		} catch (Exception e) {
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
		return true;
	}
}
