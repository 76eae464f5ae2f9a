// Replacement of the it.xplants content API, called members only.
package it.xplants.xtro;

/**
 * A stored file in one language, with its stored icon and thumb renditions.
 */
public record LocalizedMultimediaContent(String theFileURL, String theIconURL, String theThumbURL) {

	/**
	 * The URL of the file resized to fit width by height.
	 */
	public String theFileURL(Integer width, Integer height) {
		return new StringBuilder(theFileURL).append("?width=").append(width).append("&height=").append(height).toString();
	}
}
