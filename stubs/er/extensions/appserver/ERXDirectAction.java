// Stand-in of Project Wonder, called members only.
package er.extensions.appserver;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WORequest;

public class ERXDirectAction {

	private final WORequest request;

	public ERXDirectAction(WORequest request) {
		this.request = request;
	}

	public <T extends WOComponent> T pageWithName(Class<T> pageClass) {
		try {
			return pageClass.getConstructor(WOContext.class).newInstance(new WOContext(request));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Calls NAMEAction(), as the host does for the URL /wa/CLASS/NAME.
	 */
	public WOActionResults performActionNamed(String name) throws ReflectiveOperationException {
		return (WOActionResults) getClass().getMethod(name + "Action").invoke(this);
	}
}
