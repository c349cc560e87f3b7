// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters;

public class AbstractVector {
    private final double x;
    private final double y;
    private final double z;

    public AbstractVector(double x, double y, double z) {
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

    public AbstractVector subtract(AbstractVector other) {
        return new AbstractVector(x - other.x, y - other.y, z - other.z);
    }

    /** The vector of length 1 in this direction. */
    public AbstractVector normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return new AbstractVector(x / length, y / length, z / length);
    }
}
