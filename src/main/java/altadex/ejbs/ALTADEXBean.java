/*
 * Stateless session bean, published as a SOAP web service and through the local and remote
 * interfaces, that creates, reads, updates and deletes Application and ApplicationVersion rows via
 * a container-injected EntityManager. Each method runs under REQUIRED, joining the caller's
 * transaction or starting its own, so changes are committed when the outermost call returns.
 * Application update and removal first reload the managed entity by id, then act on that copy;
 * version updates use merge instead.
 */
package altadex.ejbs;

import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import altadex.entities.Application;
import altadex.entities.ApplicationVersion;

@Stateless
@WebService
public class ALTADEXBean implements ALTADEXLocal, ALTADEXRemote {

	@PersistenceContext(unitName="PUZ08JAM")
	EntityManager em;
	
	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void cApplication(Application pApplication) {
		em.persist(pApplication);
	}//cApplication

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public Application getApplicationById(long pId) {
		return em.find(Application.class, pId);
	}//getApplicationById

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void uApplication(Application pApplication) {
		// If no Application has this id, find returns null and the setter below throws
		// NullPointerException.
		Application app = getApplicationById(pApplication.getId());
		app.setDescription(pApplication.getDescription());
		app.setSsaAppli(pApplication.getSsaAppli());
		// app is already managed, so the copied fields are flushed at commit anyway; persist on a
		// managed entity has no further effect.
		em.persist(app);
	}//uApplication

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void rApplication(Application pApplication) {
		Application app = getApplicationById(pApplication.getId());
		// remove needs a managed instance, which is why the entity is reloaded rather than the
		// detached argument being removed.
		em.remove(app);
	}//rApplication

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public List<Application> getApplications() {
		// Unfiltered JPQL query: every Application row, or an empty list if there are none.
		return em.createQuery("select app from Application app").getResultList();
	}//getApplications

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void cuApplicationVersion(ApplicationVersion pApplicationVersion) {
		// merge inserts a new row or copies state onto the managed copy; the argument itself stays
		// detached.
		em.merge(pApplicationVersion);
	}//cuApplicationVersion
	
	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void rApplicationVersion(ApplicationVersion pApplicationVersion) {
		em.remove(em.find(ApplicationVersion.class, pApplicationVersion.getId()));
	}//rApplicationVersion

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void cApplicationVersion(ApplicationVersion pApplicationVersion) {
		// Unlike merge, persist makes the argument itself managed and fails if the entity already
		// exists.
		em.persist(pApplicationVersion);
	}//cApplicationVersion

	@WebMethod
	@TransactionAttribute(value=TransactionAttributeType.REQUIRED)
	public void uApplicationVersion(ApplicationVersion pApplicationVersion) {
		em.merge(pApplicationVersion);
	}//uApplicationVersion

}//ALTADEXBean
