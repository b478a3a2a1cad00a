/*
 * Immutable pair of an enabled flag and a scale factor; DEFAULT is disabled at scale 1.0.
 */
package unnamed;

public final class ScaleSpec {
	public static final ScaleSpec DEFAULT = new ScaleSpec(false, 1.0f);

	public final boolean enabled;
	public final float scale;

	public ScaleSpec(boolean enabled, float scale) {
		this.enabled = enabled;
		this.scale = scale;
	}
}
