/*
 * Local business view of ALTADEXBean for callers in the same JVM: Application create, update,
 * remove and reads, and version create, update and remove, all in the bean's transactions.
 */
package altadex.ejbs;

import java.util.List;

import javax.ejb.Local;

import altadex.entities.Application;
import altadex.entities.ApplicationVersion;

@Local
public interface ALTADEXLocal {

	void cApplication(Application pApplication);
	void uApplication(Application pApplication);
	void rApplication(Application pApplication);
	Application getApplicationById(long pId);
	List<Application> getApplications();
	
	void cApplicationVersion(ApplicationVersion pApplicationVersion);
	void uApplicationVersion(ApplicationVersion pApplicationVersion);
	void rApplicationVersion(ApplicationVersion pApplicationVersion);
	
}//ALTADEXLocal
