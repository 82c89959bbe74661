/*
 * Stand-in of the Bukkit 1.8.3 plug-in loader (not the real server): loads plugins/*.jar, each in
 * its own class loader, hands events to the @EventHandler methods and keeps the commands of
 * plugin.yml. A reload disables the plug-ins and loads them again in fresh class loaders.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

	private final Server server;
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final Map<String, Command> commands = new LinkedHashMap<String, Command>();

	public PluginManager(Server server) {
		this.server = server;
	}

	private static class Handler {

		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are scanned and a disabled plug-in is accepted; Bukkit also finds
		// non-public handlers declared on the listener's class, and throws
		// IllegalPluginAccessException when the plug-in is not enabled.
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(new Handler(plugin, listener, m));
			}
		}
	}

	/** Hands the event to every handler of its type, in the order they were registered. */
	public <T extends Event> T callEvent(T event) {
		for (Handler h : new ArrayList<Handler>(handlers)) {
			if (h.method.getParameterTypes()[0].isInstance(event)) {
				try {
					h.method.invoke(h.listener, event);
				} catch (InvocationTargetException e) {
					server.printError("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName(), e.getCause());
				} catch (IllegalAccessException e) {
					server.printError("Could not pass event " + event.getClass().getSimpleName() + " to " + h.plugin.getName(), e);
				}
			}
		}
		return event;
	}

	public Command getCommand(String label) {
		return commands.get(label.toLowerCase());
	}

	/** Loads and enables every plug-in jar in the folder. */
	public void loadPlugins(File folder) {
		File[] jars = folder.listFiles();
		if (jars == null) {
			return;
		}
		// Jars load in file-name order, each enabled at once without onLoad, ignoring depend and
		// softdepend; Bukkit loads all, orders them by those dependencies, then enables them.
		Arrays.sort(jars);
		for (File jar : jars) {
			if (jar.getName().endsWith(".jar")) {
				try {
					enable(load(jar));
				} catch (Throwable e) {
					server.printError("Could not load '" + jar + "' in folder '" + folder + "'", e);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		URL descriptionUrl = loader.findResource("plugin.yml");
		if (descriptionUrl == null) {
			throw new IOException("Jar does not contain plugin.yml");
		}
		Map<String, Object> description;
		InputStream in = descriptionUrl.openStream();
		try {
			description = (Map<String, Object>) new Yaml().load(in);
		} finally {
			in.close();
		}
		String name = String.valueOf(description.get("name"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, loader).newInstance();
		plugin.init(server, name, new File("plugins", name), loader);
		Map<String, Object> declared = (Map<String, Object>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Object> e : declared.entrySet()) {
				Map<String, Object> details = e.getValue() instanceof Map ? (Map<String, Object>) e.getValue() : Collections.<String, Object>emptyMap();
				List<String> aliases = new ArrayList<String>();
				Object alias = details.get("aliases");
				if (alias instanceof List) {
					for (Object a : (List<Object>) alias) {
						aliases.add(String.valueOf(a));
					}
				} else if (alias != null) {
					aliases.add(String.valueOf(alias));
				}
				Object usage = details.get("usage");
				Command command = new Command(e.getKey(), aliases, usage == null ? "/<command>" : String.valueOf(usage), plugin);
				plugin.addCommand(command);
			}
		}
		return plugin;
	}

	private void enable(JavaPlugin plugin) {
		plugins.add(plugin);
		for (Command command : plugin.getCommands()) {
			// A later command or alias with the same lower-cased label replaces the earlier one
			// and no pluginname:label form is registered; Bukkit keeps the first and adds the
			// name-prefixed fallback label.
			commands.put(command.getName().toLowerCase(), command);
			for (String alias : command.getAliases()) {
				commands.put(alias.toLowerCase(), command);
			}
		}
		server.print("[Server] Enabling " + plugin.getName());
		plugin.setEnabled(true);
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			server.printError("Error occurred while enabling " + plugin.getName(), e);
		}
	}

	/** Disables every plug-in: onDisable, then its tasks, listeners and commands are gone. */
	public void disablePlugins() {
		for (JavaPlugin plugin : new ArrayList<JavaPlugin>(plugins)) {
			server.print("[Server] Disabling " + plugin.getName());
			try {
				plugin.onDisable();
			} catch (Throwable e) {
				server.printError("Error occurred while disabling " + plugin.getName(), e);
			}
			plugin.setEnabled(false);
			server.getScheduler().cancelTasks(plugin);
			for (Handler h : new ArrayList<Handler>(handlers)) {
				if (h.plugin == plugin) {
					handlers.remove(h);
				}
			}
			commands.values().removeIf(c -> c.getPlugin() == plugin);
			plugins.remove(plugin);
		}
	}

	public void reloadPlugins() {
		disablePlugins();
		loadPlugins(new File("plugins"));
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getName().equals(name)) {
				return plugin;
			}
		}
		return null;
	}

	public JavaPlugin getPlugin(ClassLoader loader) {
		for (JavaPlugin plugin : plugins) {
			if (plugin.getClassLoader() == loader) {
				return plugin;
			}
		}
		return null;
	}
}
