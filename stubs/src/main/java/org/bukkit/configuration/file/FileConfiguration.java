/*
 * Stand-in of the Bukkit 1.8.3 configuration API (not the real server): values under dotted paths,
 * where each dot is a nested section, read and written as YAML through SnakeYAML.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

	private final Map<String, Object> root = new LinkedHashMap<String, Object>();

	/** Reads the sections of a YAML text; keys are kept as text, as typed. */
	@SuppressWarnings("unchecked")
	protected void loadFromString(String text) {
		Object data = new Yaml().load(text);
		if (data instanceof Map) {
			copyInto(root, (Map<Object, Object>) data);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copyInto(Map<String, Object> target, Map<Object, Object> source) {
		for (Map.Entry<Object, Object> e : source.entrySet()) {
			Object value = e.getValue();
			if (value instanceof Map) {
				Map<String, Object> section = new LinkedHashMap<String, Object>();
				copyInto(section, (Map<Object, Object>) value);
				value = section;
			}
			target.put(String.valueOf(e.getKey()), value);
		}
	}

	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map)) {
				return null;
			}
			node = ((Map<String, Object>) node).get(key);
		}
		return node;
	}

	/** Sets a value, making the sections on the way; null removes the key. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = section.get(keys[i]);
			if (!(next instanceof Map)) {
				if (value == null) {
					return;
				}
				next = new LinkedHashMap<String, Object>();
				section.put(keys[i], next);
			}
			section = (Map<String, Object>) next;
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : String.valueOf(value);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setAllowUnicode(true);
		return root.isEmpty() ? "" : new Yaml(options).dump(root);
	}

	/** Writes the file as UTF-8, making missing parent folders. */
	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		Writer writer = new OutputStreamWriter(Files.newOutputStream(file.toPath()), StandardCharsets.UTF_8);
		try {
			writer.write(saveToString());
		} finally {
			writer.close();
		}
	}
}
