/*
 * JPA entity for one version string of an application, linked many-to-one to an Application;
 * unlike Application its id is not generated, so callers must set it before persisting.
 */
package altadex.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class ApplicationVersion implements Serializable {

	/**
	 * Caller-assigned key: two instances built with the same id stand for the same row, as the
	 * tests rely on.
	 */
	@Id
	private long id;
	private String version;
	/**
	 * Many versions may point at one Application.
	 */
	@ManyToOne
	private Application application;

	public long getId() {
		return id;
	}//getId

	public void setId(long pId) {
		id = pId;
	}//setId

	public String getVersion() {
		return version;
	}//getVersion

	public void setVersion(String pVersion) {
		version = pVersion;
	}//setVersion

	public Application getApplication() {
		return application;
	}//getApplication

	public void setApplication(Application pApplication) {
		application = pApplication;
	}//setApplication

}//ApplicationVersion
