// Stand-in of WebObjects (the host), called members only. It renders no templates.
package com.webobjects.appserver;

import com.webobjects.foundation.NSArray;

import java.util.LinkedHashMap;
import java.util.Map;

public class WOComponent implements WOActionResults {

	private final WOContext context;
	private final Map<String, Object> bindings = new LinkedHashMap<>();

	public WOComponent(WOContext context) {
		this.context = context;
	}

	/**
	 * Hands in the bindings that the parent's template gives in WebObjects, replacing the last.
	 */
	public void setBindings(Map<String, ?> bindings) {
		this.bindings.clear();
		this.bindings.putAll(bindings);
	}

	public WOContext context() {
		return context;
	}

	public WOApplication application() {
		return WOApplication.application();
	}

	public Object valueForBinding(String key) {
		return bindings.get(key);
	}

	public NSArray<String> bindingKeys() {
		return new NSArray<>(bindings.keySet());
	}

	public String frameworkName() {
		return application().resourceManager().frameworkOfComponent(getClass().getSimpleName());
	}

	public void reset() {
	}
}
