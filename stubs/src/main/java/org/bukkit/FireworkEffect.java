// Stand-in for the Bukkit server: a firework's burst, made by its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public class FireworkEffect {
	public enum Type {
		BURST, BALL, BALL_LARGE, STAR
	}

	private final String description;

	private FireworkEffect(String description) {
		this.description = description;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return description;
	}

	public static class Builder {
		private boolean trail, flicker;
		private Type type = Type.BALL;
		private final List<Color> colors = new ArrayList<>();

		public Builder trail(boolean trail) {
			this.trail = trail;
			return this;
		}

		public Builder flicker(boolean flicker) {
			this.flicker = flicker;
			return this;
		}

		/** An effect has one shape: the last one given. */
		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		/**
		 * This builds even with no colour; Bukkit throws IllegalStateException in that case.
		 */
		public FireworkEffect build() {
			return new FireworkEffect(type + " " + colors + (trail ? " trail" : "") + (flicker ? " flicker" : ""));
		}
	}
}
