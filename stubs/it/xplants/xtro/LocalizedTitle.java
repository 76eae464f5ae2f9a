// Replacement of the it.xplants content API, called members only.
package it.xplants.xtro;

/**
 * A title in one language; its text may hold markup.
 */
public record LocalizedTitle(String theContent) {
}
