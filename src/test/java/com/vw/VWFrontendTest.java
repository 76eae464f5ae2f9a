/*
 * Checks the components and the vwjsvar action against a host launched once before all tests. The
 * component helper gives each instance a fresh context, so cached values never leak between
 * assertions except where one instance is reused on purpose, in the reset test. Expected image
 * URLs are computed through the same content API the components call.
 */
package com.vw;

import static it.xplants.xtro.appserver.tools.AppSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.vw.components.sub.*;
import com.webobjects.appserver.*;

import er.extensions.ERXFrameworkPrincipal;

import it.xplants.xtro.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;

import org.junit.jupiter.api.*;

class VWFrontendTest {

	private static final String FRAMEWORK_URL = "/WebObjects/Frameworks/VWFrontend.framework/WebServerResources/";

	@BeforeAll
	static void launch() throws Exception {
		WOApplication.main(new String[0], WOApplication.class);
	}

	/** A component made as the host makes it, with the bindings that a parent's template gives. */
	private static <T extends WOComponent> T component(Function<WOContext, T> create, Map<String, ?> bindings) {
		T component = create.apply(new WOContext(new WORequest()));
		component.setBindings(bindings);
		return component;
	}

	@Test
	void launchLoadsThePrincipalFromInfoPlist() throws Exception {
		// Standard error is swapped for a buffer and restored in finally, so a failing launch
		// cannot leave later output captured.
		PrintStream err = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setErr(new PrintStream(log, true));
		try {
			launch();
		} finally {
			System.setErr(err);
		}
		// This is a second launch, and Class.forName initializes a class only once, so the message
		// must come from something run at every launch.
		assertTrue(log.toString().contains("VWFrontend loaded"), log.toString());
		assertSame(ERXFrameworkPrincipal.sharedInstance(VWFrontend.class), VWFrontend.sharedInstance());
	}

	@Test
	void vwjsvarServesANewPageOfTheFrameworksURLs() throws Exception {
		VWFEDA directAction = new VWFEDA(new WORequest());
		VWJSVar page = (VWJSVar) directAction.performActionNamed("vwjsvar");
		// Each call builds a new page through pageWithName.
		assertNotSame(page, directAction.performActionNamed("vwjsvar"));
		assertEquals(FRAMEWORK_URL + "images/placeholder.png", page.placeholder());
		assertEquals(FRAMEWORK_URL + "svg/map.svg", page.svgMap());
	}

	@Test
	void svgInlinesAFileWithItsClassReplaced() throws Exception {
		String file = Files.readString(Path.of(getClass().getResource("/Resources/icon.svg").toURI()));
		assertEquals(file, component(Svg::new, Map.of("filename", "icon.svg")).src());
		String classed = component(Svg::new, Map.of("filename", "icon.svg", "class", "big")).src();
		assertTrue(classed.startsWith("<svg") && classed.contains("class=\"big\"") && !classed.contains("old"), classed);
		// A file that does not exist yields null instead of an exception.
		assertNull(component(Svg::new, Map.of("filename", "missing.svg")).src());
	}

	@Test
	void svgUsePointsIntoTheFrameworksMap() {
		// The folder is dropped and the extension cut: img/icon.svg gives the fragment #icon.
		assertEquals(FRAMEWORK_URL + "svg/map.svg#icon", component(Svg::new, Map.of("filename", "img/icon.svg")).use());
	}

	@Test
	void powerLayerStylesItsImageOnlyWhenBound() {
		assertEquals("background-image: url('/bg.jpg')", component(PowerLayer::new, Map.of("imgSrc", "/bg.jpg")).powerLayerImageStyle());
		assertNull(component(PowerLayer::new, Map.of()).powerLayerImageStyle());
	}

	private static XTContainer container(String file) {
		XTContainer container = new XTContainer();
		container.setMultimediaContent(MAIN_LANGUAGE_CODE, new LocalizedMultimediaContent(file, file + ".icon", file + ".thumb"));
		return container;
	}

	/**
	 * Height is fixed at 2048; with width 1200 the content gives /lg.jpg?width=1200&height=2048.
	 */
	private static String url(XTContainer container, int width) {
		return container.multimediaContent(MAIN_LANGUAGE_CODE, null).theFileURL(width, 2048);
	}

	private static List<String> urls(VWResponsiveImage image) {
		return List.of(image.xs(), image.sm(), image.md(), image.lg());
	}

	@Test
	void eachBreakpointGetsItsOwnURL() {
		XTContainer lg = container("/lg.jpg"), md = container("/md.jpg"), sm = container("/sm.jpg"), xs = container("/xs.jpg");
		VWResponsiveImage image = component(VWResponsiveImage::new, Map.of("container", lg, "mdContainer", md, "smContainer", sm, "xsContainer", xs, "maxwidth", "1200"));
		// xs, sm and md get fixed widths 480, 768 and 992; lg takes the maxwidth binding, 1200.
		assertEquals(List.of(url(xs, 480), url(sm, 768), url(md, 992), url(lg, 1200)), urls(image));
		assertEquals(FRAMEWORK_URL + "images/placeholder.png", image.placeholder());
	}

	@Test
	void unboundBreakpointsFallBackToLargerOnesAndAnAliasStandsIn() {
		XTContainer target = container("/target.jpg"), alias = new XTContainer(), sm = container("/sm.jpg");
		alias.setAliasContainer(target);
		VWResponsiveImage image = component(VWResponsiveImage::new, Map.of("container", alias, "smContainer", sm));
		// Unbound xs reuses sm's container, unbound md falls to the alias's target, and lg without
		// maxwidth gets the full width, 1920.
		assertEquals(List.of(url(sm, 480), url(sm, 768), url(target, 992), url(target, SizeFullWidth())), urls(image));
		VWResponsiveImage none = component(VWResponsiveImage::new, Map.of());
		// Arrays.asList is used because List.of rejects nulls; all four URLs and alt are null with
		// no container.
		assertEquals(Arrays.asList(null, null, null, null, null), Arrays.asList(none.xs(), none.sm(), none.md(), none.lg(), none.alt()));
	}

	@Test
	void withoutAutogenerateTheStoredRenditionsAreUsed() {
		VWResponsiveImage image = component(VWResponsiveImage::new, Map.of("container", container("/c.jpg"), "autogenerate", "false"));
		// Without resizing, xs and lg take the file, sm the icon and md the thumb.
		assertEquals(List.of("/c.jpg", "/c.jpg.icon", "/c.jpg.thumb", "/c.jpg"), urls(image));
	}

	@Test
	void altClassAndDataAttributes() {
		XTContainer container = container("/c.jpg");
		container.setTitle(ALTERNATIVE_LANGUAGE_CODE, new LocalizedTitle("<b>Tom & \"Jerry\"</b>"));
		// A LinkedHashMap keeps data-id before data-x, the order otherTagString must show them in.
		Map<String, Object> bindings = new LinkedHashMap<>(Map.of("container", container, "class", "wide"));
		bindings.put("data-id", 5);
		bindings.put("data-x", "a");
		VWResponsiveImage image = component(VWResponsiveImage::new, bindings);
		// The title, found only in the alternative language, loses its tags and is encoded for an
		// attribute: & becomes &amp; and quotes become &#34;.
		assertEquals(List.of("Tom &amp; &#34;Jerry&#34;", "wide responsive-image", "data-id=\"5\" data-x=\"a\""), List.of(image.alt(), image.clazz(), image.otherTagString()));
		container.setTitle(MAIN_LANGUAGE_CODE, new LocalizedTitle("Tom"));
		assertEquals("Tom", component(VWResponsiveImage::new, Map.of("container", container)).alt());
		assertEquals("Given", component(VWResponsiveImage::new, Map.of("container", container, "alt", "Given")).alt());
	}

	@Test
	void resetLetsAReusedInstanceReadNewBindings() {
		VWResponsiveImage image = component(VWResponsiveImage::new, Map.of("container", container("/a.jpg"), "alt", "A", "class", "a", "data-a", "1"));
		// The getters are called and their results dropped so the instance caches values from the
		// first bindings before reset.
		List.of(urls(image), image.alt(), image.clazz(), image.otherTagString());
		image.reset();
		XTContainer b = container("/b.jpg");
		image.setBindings(Map.of("container", b, "alt", "B"));
		assertEquals(List.of(url(b, 480), url(b, 768), url(b, 992), url(b, SizeFullWidth())), urls(image));
		// With no class bound the class string starts with a space, and no data bindings give an
		// empty string.
		assertEquals(List.of("B", " responsive-image", ""), List.of(image.alt(), image.clazz(), image.otherTagString()));
	}
}
