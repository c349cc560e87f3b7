// Stand-in for the MythicMobs 4.x plugin API: only the members this plugin, its console and tests call.
package io.lumine.xikage.mythicmobs.adapters;

public class AbstractLocation {
    private final AbstractWorld world;
    private double x;
    private double y;
    private double z;
    private final float yaw;
    private final float pitch;

    public AbstractLocation(AbstractWorld world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public AbstractLocation(AbstractWorld world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public AbstractWorld getWorld() {
        return world;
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

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /** Moves this location and returns it. */
    public AbstractLocation add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    @Override
    public AbstractLocation clone() {
        return new AbstractLocation(world, x, y, z, yaw, pitch);
    }

    public AbstractVector toVector() {
        return new AbstractVector(x, y, z);
    }
}
