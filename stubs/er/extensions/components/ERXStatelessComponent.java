// Stand-in of Project Wonder, called members only.
package er.extensions.components;

import com.webobjects.appserver.WOContext;

public abstract class ERXStatelessComponent extends ERXComponent {

	public ERXStatelessComponent(WOContext context) {
		super(context);
	}
}
