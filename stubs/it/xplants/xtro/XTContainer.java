// Replacement of the it.xplants content API, called members only.
package it.xplants.xtro;

import java.util.HashMap;
import java.util.Map;

/**
 * A title and a multimedia content per language; maybe an alias of another container.
 */
public class XTContainer {

	private final Map<String, LocalizedTitle> titles = new HashMap<>();
	private final Map<String, LocalizedMultimediaContent> multimediaContents = new HashMap<>();
	private XTContainer aliasContainer;

	public XTContainer aliasContainer() {
		return aliasContainer;
	}

	public void setAliasContainer(XTContainer aliasContainer) {
		this.aliasContainer = aliasContainer;
	}

	public void setTitle(String lang, LocalizedTitle title) {
		titles.put(lang, title);
	}

	public void setMultimediaContent(String lang, LocalizedMultimediaContent content) {
		multimediaContents.put(lang, content);
	}

	public LocalizedTitle title(String lang, String alternativeLang) {
		return titles.getOrDefault(lang, titles.get(alternativeLang));
	}

	public LocalizedMultimediaContent multimediaContent(String lang, String alternativeLang) {
		return multimediaContents.getOrDefault(lang, multimediaContents.get(alternativeLang));
	}
}
