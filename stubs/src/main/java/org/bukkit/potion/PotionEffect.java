// Stand-in for the Bukkit server: an effect of a type, for a number of ticks, at an amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int ticks, amplifier;

	public PotionEffect(PotionEffectType type, int ticks, int amplifier) {
		this.type = type;
		this.ticks = ticks;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type + " " + ticks + " ticks amplifier " + amplifier;
	}
}
