/*
 * JPA entity holding an application's description and ssaAppli text under a database-generated
 * long id, reached only through plain getters and setters and Serializable so instances can travel
 * by value.
 */
package altadex.entities;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

@Entity
public class Application implements Serializable {

	/**
	 * Filled in by the persistence provider, not by callers; a fresh instance holds 0 until then.
	 */
	@Id
	@GeneratedValue
	private long id;
	private String description;
	private String ssaAppli;

	public long getId() {
		return id;
	}//getId

	public void setId(long pId) {
		id = pId;
	}//setId

	public String getDescription() {
		return description;
	}//getDescription

	public void setDescription(String pDescription) {
		description = pDescription;
	}//setDescription

	public String getSsaAppli() {
		return ssaAppli;
	}//getSsaAppli

	public void setSsaAppli(String pSsaAppli) {
		ssaAppli = pSsaAppli;
	}//setSsaAppli

}//Application
