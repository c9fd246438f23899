// Stand-in for the Bukkit API's JavaPlugin and the game server's plug-in loading.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Scanner;

import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;

	public Server getServer() {
		return server;
	}

	public void onEnable() {
	}

	/** Loads a plug-in from its jar or classes folder through plugin.yml, and enables it. */
	public static void load(Server server, File jarOrFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jarOrFolder.toURI().toURL()},
				JavaPlugin.class.getClassLoader());
		String main = null;
		try (Scanner in = new Scanner(loader.findResource("plugin.yml").openStream(), "UTF-8")) {
			while (in.hasNextLine()) {
				String line = in.nextLine();
				if (line.startsWith("main:")) {
					main = line.substring(5).trim();
				}
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.onEnable();
	}
}
