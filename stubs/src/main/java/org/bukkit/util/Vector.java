// Stand-in for the Bukkit API of a Minecraft 1.16 server: only the members this plugin, its console and tests call.
package org.bukkit.util;

public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Turns the vector by angle radians about the x axis, counter-clockwise seen from +x. */
    public Vector rotateAroundX(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newY = cos * y - sin * z;
        z = sin * y + cos * z;
        y = newY;
        return this;
    }

    /** Turns the vector by angle radians about the y axis, counter-clockwise seen from +y. */
    public Vector rotateAroundY(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newX = cos * x + sin * z;
        z = cos * z - sin * x;
        x = newX;
        return this;
    }

    /** Turns the vector by angle radians about the z axis, counter-clockwise seen from +z. */
    public Vector rotateAroundZ(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newX = cos * x - sin * y;
        y = sin * x + cos * y;
        x = newX;
        return this;
    }
}
