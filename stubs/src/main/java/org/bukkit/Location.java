// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double dx, double dy, double dz) {
		x += dx;
		y += dy;
		z += dz;
		return this;
	}

	@Override
	public String toString() {
		// Just "x y z", unlike Bukkit's fuller text.
		return x + " " + y + " " + z;
	}
}
