package game2;

/**
 * What an item runs when it is used up.
 */
public interface ItemCallback {
}
