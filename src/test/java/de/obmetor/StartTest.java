/*
 * Checks a first start on an empty folder: the config written out equals the bundled config.yml
 * byte for byte, the plugin reports local storage, and /case from a player without permission
 * opens the menu.
 */
package de.obmetor;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obmetor.main.Main;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	@Test
	void startsOnAFreshFolderAndAnswersCase() throws Exception {
		start(null);
		String out = run("join Bob", "chat Bob /case");

		assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(),
				Files.readAllBytes(PLUGIN_FOLDER.resolve("config.yml")));
		assertTrue(out.contains("Daten werden nun lokal abgespeichert"));
		assertTrue(out.contains("* Bob opens inventory: " + Main.GUIName));
	}
}
