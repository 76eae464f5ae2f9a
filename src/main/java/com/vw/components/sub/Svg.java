/*
 * Stateless component that renders an SVG resource in one of two ways: src reads the named file
 * from a framework's resources as raw markup, optionally replacing the class on its svg elements
 * with the class binding, and use builds a fragment reference into this framework's svg/map.svg
 * sprite from the file's base name. Both values are cached until reset clears them.
 */
package com.vw.components.sub;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSPathUtilities;

import er.extensions.components.ERXStatelessComponent;
import er.extensions.foundation.ERXFileUtilities;

import java.io.File;
import java.io.IOException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class Svg extends ERXStatelessComponent {
	
	private String src;
	private String use;

    public Svg(WOContext context) {
        super(context);
    }
	
	public String src() {
		if (src == null) {
			String filename = stringValueForBinding("filename");
			String framework = stringValueForBinding("framework");
			URL url = application().resourceManager().pathURLForResourceNamed(filename, framework, null);
			if (url != null) {
				try {
					src = ERXFileUtilities.stringFromFile(new File(url.getFile()));
					String clazz = stringValueForBinding("class");
					if (clazz != null) {
						Document doc = Jsoup.parse(src);
						// Every svg element loses its existing classes and gets clazz; outerHtml
						// then keeps only those elements, dropping the html and body wrapper Jsoup
						// adds.
						doc.select("svg").removeAttr("class").addClass(clazz);
						src = doc.select("svg").outerHtml();
					}
				} catch (IOException e) {
					// DO NOTHING
				}
			}
		}
		return src;
	}
	
	public String use() {
		if (use == null) {
			String filename = stringValueForBinding("filename");
			if (filename != null) {
				filename = NSPathUtilities.lastPathComponent(filename);
				// For example, icons/arrow.svg becomes #arrow and is then appended to the sprite
				// URL.
				use = new StringBuilder("#").append(filename.replaceAll("\\.svg", "")).toString();
				String mapsvg = application().resourceManager().urlForResourceNamed("svg/map.svg", frameworkName(), null, context().request());
				use = new StringBuilder(String.valueOf(mapsvg)).append(use).toString();
			}
        }
        return use;
	}

    @Override
    public void reset() {
        super.reset();
		use = null;
		src = null;
    }
	
}
