/*
 * Integration tests that start an embedded EJB container once, have it inject the bean, an entity
 * manager and a user transaction into each test instance, then exercise create, read, update and
 * remove of applications and versions through the ALTADEX local interface. Before every test two
 * fresh applications, "one" and "two", are created through the bean, and several tests check that
 * the one they did not touch is unchanged. Version rows are read back directly with the entity
 * manager under fixed ids.
 */
package altadex.ejbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.transaction.UserTransaction;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import altadex.entities.Application;
import altadex.entities.ApplicationVersion;

public class ALTADEXBeanTest {

	private static EJBContainer container;

	@EJB
	ALTADEXLocal bean;

	@PersistenceContext(unitName="PUZ08JAM")
	EntityManager em;

	@Resource
	UserTransaction transaction;

	Application one;
	Application two;

	@BeforeClass
	public static void start() {
		container = EJBContainer.createEJBContainer();
	}//start

	@Before
	public void inject() throws Exception {
		// Binding this instance under "inject" makes the container fill the @EJB,
		// @PersistenceContext and @Resource fields; it must come before create, which uses bean.
		container.getContext().bind("inject", this);
		one = create("one");
		two = create("two");
	}//inject

	/**
	 * Builds an unpersisted version with a caller-chosen id, always attached to application one.
	 */
	private ApplicationVersion version(long pId, String pVersion) {
		ApplicationVersion version = new ApplicationVersion();
		version.setId(pId);
		version.setVersion(pVersion);
		version.setApplication(one);
		return version;
	}//version

	private Application create(String pDescription) {
		Application app = new Application();
		app.setDescription(pDescription);
		bean.cApplication(app);
		return app;
	}//create

	@Test
	public void createsAndGetsApplications() {
		assertEquals("one", bean.getApplicationById(one.getId()).getDescription());
		assertEquals("two", bean.getApplicationById(two.getId()).getDescription());
		// Probes an id that no created application has, expecting null rather than an exception.
		assertNull(bean.getApplicationById(-1));
	}//createsAndGetsApplications

	@Test
	public void updatesApplication() {
		one.setDescription("new");
		one.setSsaAppli("SSA");
		bean.uApplication(one);
		Application stored = bean.getApplicationById(one.getId());
		assertEquals("new SSA", stored.getDescription() + " " + stored.getSsaAppli());
		assertEquals("two", bean.getApplicationById(two.getId()).getDescription());
	}//updatesApplication

	@Test
	public void removesApplication() {
		bean.rApplication(one);
		assertNull(bean.getApplicationById(one.getId()));
		assertEquals("two", bean.getApplicationById(two.getId()).getDescription());
	}//removesApplication

	@Test
	public void listsApplications() {
		// Counts only the two setup applications, since rows from earlier tests may still be in
		// the database.
		assertEquals(2, bean.getApplications().stream().filter(app -> app.getId() == one.getId() || app.getId() == two.getId()).count());
	}//listsApplications

	@Test
	public void createsVersion() {
		bean.cApplicationVersion(version(7, "1.0"));
		ApplicationVersion stored = em.find(ApplicationVersion.class, 7L);
		assertEquals("1.0", stored.getVersion());
		assertEquals(one.getId(), stored.getApplication().getId());
	}//createsVersion

	@Test
	public void updatesAndRemovesVersion() {
		ApplicationVersion version = version(8, "1.0");
		bean.cApplicationVersion(version);
		// A second, separate instance with the same id 8 updates the stored row, while version
		// still holds the old "1.0" object that is then used for removal.
		bean.uApplicationVersion(version(8, "2.0"));
		assertEquals("2.0", em.find(ApplicationVersion.class, 8L).getVersion());
		bean.rApplicationVersion(version);
		assertNull(em.find(ApplicationVersion.class, 8L));
	}//updatesAndRemovesVersion

	@Test
	public void createsOrUpdatesVersion() throws Exception {
		// The bean is built with new, outside the container, so the entity manager is set by hand
		// and the test opens and commits the transaction itself.
		ALTADEXBean webService = new ALTADEXBean();
		webService.em = em;
		// Both passes use id 10: the first must store "1.0", the second must leave "2.0" in the
		// same row.
		for (String name : new String[] {"1.0", "2.0"}) {
			transaction.begin();
			webService.cuApplicationVersion(version(10, name));
			transaction.commit();
			assertEquals(name, em.find(ApplicationVersion.class, 10L).getVersion());
		}
	}//createsOrUpdatesVersion

}//ALTADEXBeanTest
