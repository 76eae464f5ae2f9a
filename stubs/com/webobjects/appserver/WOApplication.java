// Stand-in of WebObjects (the host): it launches and loads the frameworks, and serves no requests.
package com.webobjects.appserver;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class WOApplication {

	private static final List<Runnable> launchObservers = new ArrayList<>();
	private static WOApplication application;
	private final WOResourceManager resourceManager = new WOResourceManager();

	public static WOApplication application() {
		return application;
	}

	public WOResourceManager resourceManager() {
		return resourceManager;
	}

	public static void addLaunchObserver(Runnable observer) {
		launchObservers.add(observer);
	}

	/**
	 * Registers each framework whose Resources/Info.plist is on the classpath under its
	 * CFBundleName and loads its NSPrincipalClass, then runs the launch observers.
	 */
	public static void main(String[] argv, Class<? extends WOApplication> applicationClass) throws Exception {
		application = applicationClass.getDeclaredConstructor().newInstance();
		ClassLoader loader = WOApplication.class.getClassLoader();
		for (URL plist : Collections.list(loader.getResources("Resources/Info.plist"))) {
			try (InputStream in = plist.openStream()) {
				Document info = Jsoup.parse(in, "UTF-8", "", Parser.xmlParser());
				String root = plist.toString().replaceFirst("Resources/Info.plist$", "");
				application.resourceManager.frameworkRoots.put(info.select("key:matchesOwn(^CFBundleName$) + string").text(), root);
				Class.forName(info.select("key:matchesOwn(^NSPrincipalClass$) + string").text(), true, loader);
			}
		}
		launchObservers.forEach(Runnable::run);
	}
}
