// Stand-in of Project Wonder, called members only.
package er.extensions.components;

import com.webobjects.appserver.WOComponent;
import com.webobjects.appserver.WOContext;

import java.util.List;

/**
 * Reads a binding that a template gives as a String, a Number or a Boolean.
 */
public abstract class ERXComponent extends WOComponent {

	public ERXComponent(WOContext context) {
		super(context);
	}

	public String stringValueForBinding(String key) {
		return stringValueForBinding(key, null);
	}

	public String stringValueForBinding(String key, String defaultValue) {
		Object value = valueForBinding(key);
		return (value == null) ? defaultValue : value.toString();
	}

	public String valueForStringBinding(String key, String defaultValue) {
		return stringValueForBinding(key, defaultValue);
	}

	/**
	 * False for false, 0, "false", "no" and "0"; true for anything else bound.
	 */
	public boolean booleanValueForBinding(String key, boolean defaultValue) {
		Object value = valueForBinding(key);
		if (value == null) {
			return defaultValue;
		}
		return !List.of("false", "no", "0").contains(value.toString().trim().toLowerCase());
	}

	public int intValueForBinding(String key, int defaultValue) {
		Object value = valueForBinding(key);
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return (value == null) ? defaultValue : Integer.parseInt(value.toString().trim());
	}
}
