package game.effects;

/**
 * The effect a queued network message carries.
 */
public class EffectInfo {
}
