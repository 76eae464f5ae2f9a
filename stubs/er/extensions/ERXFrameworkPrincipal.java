// Stand-in of Project Wonder, called members only.
package er.extensions;

import com.webobjects.appserver.WOApplication;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A registered class's shared instance is finished once the application has launched.
 */
public abstract class ERXFrameworkPrincipal {

	protected static final Logger log = LoggerFactory.getLogger(ERXFrameworkPrincipal.class);
	private static final Map<Class<?>, ERXFrameworkPrincipal> sharedInstances = new HashMap<>();

	/**
	 * This stub creates the shared instance only at launch, unlike Wonder, which creates and
	 * initializes it right here.
	 */
	public static void setUpFrameworkPrincipalClass(Class<? extends ERXFrameworkPrincipal> c) {
		WOApplication.addLaunchObserver(() -> sharedInstance(c).finishInitialization());
	}

	public static ERXFrameworkPrincipal sharedInstance(Class<? extends ERXFrameworkPrincipal> c) {
		if (!sharedInstances.containsKey(c)) {
			try {
				sharedInstances.put(c, c.getDeclaredConstructor().newInstance());
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return sharedInstances.get(c);
	}

	public abstract void finishInitialization();
}
