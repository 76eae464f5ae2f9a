// Stand-in of WebObjects (the host), called members only.
package com.webobjects.appserver;

import com.webobjects.foundation.NSArray;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds resources in Resources/ and WebServerResources/ beside a framework's Resources/Info.plist;
 * framework null means the application's own, anywhere on the classpath.
 */
public class WOResourceManager {

	final Map<String, String> frameworkRoots = new HashMap<>();

	/**
	 * Null where WebServerResources/ doesn't hold the resource.
	 */
	public String urlForResourceNamed(String name, String framework, NSArray<String> languages, WORequest request) {
		String path = "WebServerResources/" + name;
		String bundle = (framework == null) ? "/" : "/WebObjects/Frameworks/" + framework + ".framework/";
		return (find(framework, path) == null) ? null : bundle + path;
	}

	public URL pathURLForResourceNamed(String name, String framework, NSArray<String> languages) {
		URL url = find(framework, "Resources/" + name);
		return (url != null) ? url : find(framework, "WebServerResources/" + name);
	}

	/**
	 * The framework whose Resources/ hold the component's template NAME.wo.
	 */
	String frameworkOfComponent(String name) {
		for (String framework : frameworkRoots.keySet()) {
			if (find(framework, "Resources/" + name + ".wo/" + name + ".html") != null) {
				return framework;
			}
		}
		return null;
	}

	private URL find(String framework, String path) {
		try {
			URL url = (framework == null) ? getClass().getClassLoader().getResource(path)
					: frameworkRoots.containsKey(framework) ? new URL(frameworkRoots.get(framework) + path) : null;
			if (url != null) {
				url.openStream().close();
			}
			return url;
		} catch (IOException e) {
			return null;
		}
	}
}
