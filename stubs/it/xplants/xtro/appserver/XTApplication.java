// Replacement of the it.xplants content API, called members only.
package it.xplants.xtro.appserver;

import it.xplants.xtro.appserver.tools.AppSupport;

public class XTApplication {

	public static final String ALTERNATIVE_LANGUAGE_CODE = AppSupport.ALTERNATIVE_LANGUAGE_CODE;
}
