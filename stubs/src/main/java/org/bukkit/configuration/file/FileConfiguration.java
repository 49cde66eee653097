// Stand-in for the Bukkit server: a plug-in's settings, a flat map of keys read from and written to YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Options options = new Options();

	/** Reads YAML from the stream; no stream, or an empty one, gives no keys. */
	public static FileConfiguration load(InputStream in) {
		FileConfiguration config = new FileConfiguration();
		if (in != null) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				config.values.putAll(read);
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(dumper).dump(values), StandardCharsets.UTF_8);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean def) {
		return values.get(key) instanceof Boolean value ? value : def;
	}

	public int getInt(String key) {
		return values.get(key) instanceof Number value ? value.intValue() : 0;
	}

	public void set(String key, Object value) {
		if (value == null) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public Options options() {
		return options;
	}

	public static class Options {
		/** No defaults lie under the file's keys here, so there is nothing to copy, whatever the flag. */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}
}
