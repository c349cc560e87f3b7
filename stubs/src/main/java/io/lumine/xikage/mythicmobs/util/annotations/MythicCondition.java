// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.util.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Describes a condition for MythicMobs's documentation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface MythicCondition {
    String author();

    String name();

    String[] aliases() default {};

    String description();
}
