// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.io;

import java.util.HashMap;
import java.util.Map;

/**
 * A skill line "name{key=value;key=value}". Keys match without regard to case and quoted values
 * are unquoted; "name value" gives no options.
 */
public class MythicLineConfig {
    private final String line;
    private final String key;
    private final Map<String, String> options = new HashMap<>();

    public MythicLineConfig(String line) {
        this.line = line.trim();
        int brace = this.line.indexOf('{');
        int end = this.line.lastIndexOf('}');
        this.key = (brace < 0 ? this.line.split(" ")[0] : this.line.substring(0, brace)).trim();
        if (brace >= 0 && end > brace) {
            // Splits at every semicolon, even one inside quotes or an inline skill's brackets,
            // which MythicMobs's own parser keeps inside the value.
            for (String option : this.line.substring(brace + 1, end).split(";")) {
                int eq = option.indexOf('=');
                if (eq > 0) {
                    options.put(option.substring(0, eq).trim().toLowerCase(), unquote(option.substring(eq + 1).trim()));
                }
            }
        }
    }

    private static String unquote(String value) {
        boolean quoted = value.length() > 1 && (value.startsWith("\"") && value.endsWith("\"") || value.startsWith("'") && value.endsWith("'"));
        return quoted ? value.substring(1, value.length() - 1) : value;
    }

    public String getLine() {
        return line;
    }

    /** The name before the options. */
    public String getKey() {
        return key;
    }

    /** The value of the first key present; else the first of the others that is not null; else def. */
    public String getString(String[] keys, String def, String... others) {
        for (String k : keys) {
            String value = options.get(k.toLowerCase());
            if (value != null) {
                return value;
            }
        }
        for (String other : others) {
            if (other != null) {
                return other;
            }
        }
        return def;
    }

    public String getString(String[] keys) {
        return getString(keys, null);
    }

    public String getString(String key) {
        return getString(new String[]{key}, null);
    }

    public String getString(String key, String def) {
        return getString(new String[]{key}, def);
    }

    public double getDouble(String[] keys, double def) {
        String value = getString(keys);
        return value == null ? def : Double.parseDouble(value);
    }

    public double getDouble(String key, double def) {
        return getDouble(new String[]{key}, def);
    }

    public double getDouble(String key) {
        return getDouble(key, 0);
    }

    public float getFloat(String key, float def) {
        return (float) getDouble(key, def);
    }

    public int getInteger(String[] keys, int def) {
        String value = getString(keys);
        return value == null ? def : Integer.parseInt(value);
    }

    public int getInteger(String key, int def) {
        return getInteger(new String[]{key}, def);
    }

    public long getLong(String[] keys, long def) {
        String value = getString(keys);
        return value == null ? def : Long.parseLong(value);
    }

    public boolean getBoolean(String[] keys, boolean def) {
        String value = getString(keys);
        return value == null ? def : Boolean.parseBoolean(value);
    }
}
