// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two colours, unlike Bukkit's sixteen plus formats.
     */
    GREEN('a'), RED('c');

    public static final char COLOR_CHAR = '\u00A7';
    private static final String CODES = "0123456789abcdefklmnor";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "" + COLOR_CHAR + code;
    }

    /** Turns altColorChar followed by a colour or format code into the section sign and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        StringBuilder out = new StringBuilder(textToTranslate);
        for (int i = 0; i + 1 < out.length(); i++) {
            char next = Character.toLowerCase(out.charAt(i + 1));
            if (out.charAt(i) == altColorChar && CODES.indexOf(next) >= 0) {
                out.setCharAt(i, COLOR_CHAR);
                out.setCharAt(i + 1, next);
            }
        }
        return out.toString();
    }
}
