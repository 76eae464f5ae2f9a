// Replacement of the it.xplants content API, called members only.
package it.xplants.xtro.appserver.tools;

public class AppSupport {

	public static final String MAIN_LANGUAGE_CODE = "it";
	public static final String ALTERNATIVE_LANGUAGE_CODE = "en";

	/**
	 * The site's full image width.
	 */
	public static int SizeFullWidth() {
		return 1920;
	}
}
