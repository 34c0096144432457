// Stand-in for the Bukkit 1.8 API, see README: colour codes in texts.
package org.bukkit;

public enum ChatColor {
	;

	/**
	 * Turns the alternate character before 0-9, a-f, k-o and r into §.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			// Upper-case codes stay, unlike Bukkit, which converts them too.
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '§';
			}
		}
		return new String(chars);
	}
}
