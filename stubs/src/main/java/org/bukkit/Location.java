// Stand-in for the Bukkit API, which no registry here serves: only the members MangoHub calls.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {

    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() { return world; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getYaw() { return yaw; }

    public float getPitch() { return pitch; }

    /** The unit vector the location looks along: yaw 0 faces +Z, pitch -90 faces straight up. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.cos(pitchRad) * Math.sin(yawRad), -Math.sin(pitchRad), Math.cos(pitchRad) * Math.cos(yawRad));
    }

    @Override
    public String toString() {
        // Bukkit's Location prints its fields by name inside Location{...}; this shorter form is
        // the stub's own.
        return String.format("%s %.1f %.1f %.1f yaw %.1f pitch %.1f", world == null ? null : world.getName(), x, y, z, yaw, pitch);
    }
}
