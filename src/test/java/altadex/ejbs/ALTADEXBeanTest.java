package altadex.ejbs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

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

	Application one;
	Application two;

	@BeforeClass
	public static void start() {
		container = EJBContainer.createEJBContainer();
	}//start

	@Before
	public void inject() throws Exception {
		container.getContext().bind("inject", this);
		one = create("one");
		two = create("two");
	}//inject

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
		assertEquals(2, bean.getApplications().stream().filter(app -> app.getId() == one.getId() || app.getId() == two.getId()).count());
	}//listsApplications

	@Test
	public void createsVersion() {
		ApplicationVersion version = new ApplicationVersion();
		version.setId(7);
		version.setVersion("1.0");
		version.setApplication(one);
		bean.cApplicationVersion(version);
		ApplicationVersion stored = em.find(ApplicationVersion.class, 7L);
		assertEquals("1.0", stored.getVersion());
		assertEquals(one.getId(), stored.getApplication().getId());
	}//createsVersion

}//ALTADEXBeanTest
