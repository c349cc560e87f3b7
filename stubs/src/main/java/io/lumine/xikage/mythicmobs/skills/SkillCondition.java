// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.skills;

/** A condition read from a line; "name value" gives value as conditionVar. */
public abstract class SkillCondition {
    protected String conditionVar;

    public SkillCondition(String line) {
        int space = line.indexOf(' ');
        if (space > 0 && (line.indexOf('{') < 0 || space < line.indexOf('{'))) {
            conditionVar = line.substring(space + 1).trim();
        }
    }
}
