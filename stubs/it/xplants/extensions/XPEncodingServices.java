// Replacement of the it.xplants content API, called members only.
package it.xplants.extensions;

import org.owasp.encoder.Encode;

public class XPEncodingServices {

	public static String encodeForHtmlAttribute(String text) {
		return Encode.forHtmlAttribute(text);
	}
}
