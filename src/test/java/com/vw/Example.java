/*
 * The three components share one context built from an empty request and get their bindings before
 * any getter runs; the vwjsvar page instead comes from the direct action with a request of its
 * own. Nothing is asserted, and the output is only printed.
 */
package com.vw;

import com.vw.components.sub.*;
import com.webobjects.appserver.*;

import it.xplants.xtro.*;

import java.util.Map;

/**
 * Plays the application that uses the framework: launches it, hands each component the bindings
 * that a page's template would and prints what its template binds, then serves vwjsvar.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		// Launch first: the resource manager learns each framework's root only here, and the
		// components' URLs depend on it.
		WOApplication.main(args, WOApplication.class);
		WOContext context = new WOContext(new WORequest());

		XTContainer photo = new XTContainer(), small = new XTContainer();
		photo.setMultimediaContent("it", new LocalizedMultimediaContent("/media/ponte.jpg", "/media/ponte-icon.jpg", "/media/ponte-thumb.jpg"));
		photo.setMultimediaContent("en", new LocalizedMultimediaContent("/media/bridge.jpg", "/media/bridge-icon.jpg", "/media/bridge-thumb.jpg"));
		photo.setTitle("it", new LocalizedTitle("<b>Il ponte</b> \"vecchio\""));
		photo.setTitle("en", new LocalizedTitle("<b>The old</b> bridge"));
		// The small container holds only an Italian file, with null icon and thumb renditions.
		small.setMultimediaContent("it", new LocalizedMultimediaContent("/media/ponte-small.jpg", null, null));
		VWResponsiveImage image = new VWResponsiveImage(context);
		image.setBindings(Map.of("container", photo, "smContainer", small, "class", "hero", "data-id", 42));
		System.out.printf("VWResponsiveImage: <img src=\"%s\" data-xs=\"%s\" data-sm=\"%s\" data-md=\"%s\" data-lg=\"%s\" alt=\"%s\" class=\"%s\" %s>%n",
				image.placeholder(), image.xs(), image.sm(), image.md(), image.lg(), image.alt(), image.clazz(), image.otherTagString());

		Svg svg = new Svg(context);
		svg.setBindings(Map.of("filename", "icon.svg", "class", "icon"));
		System.out.printf("Svg: %s%nSvg use: %s%n", svg.src(), svg.use());

		PowerLayer layer = new PowerLayer(context);
		layer.setBindings(Map.of("imgSrc", "/media/ponte.jpg"));
		System.out.printf("PowerLayer: <div style=\"%s\">%n", layer.powerLayerImageStyle());

		// performActionNamed returns WOActionResults, so the page is cast; the call reaches
		// vwjsvarAction() by reflection.
		VWJSVar page = (VWJSVar) new VWFEDA(new WORequest()).performActionNamed("vwjsvar");
		System.out.printf("/wa/VWFEDA/vwjsvar:%nvar vwPlaceholder = \"%s\";%nvar vwSvgMap = \"%s\";%n", page.placeholder(), page.svgMap());
	}
}
