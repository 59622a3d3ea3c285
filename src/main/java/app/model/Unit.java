/*
 * Holds one unit's names, combat stats, gold, experience and kill count in public fields, and the
 * constructor sets their starting values.
 */
package app.model;

/**
 * Unit data
 */
public class Unit {

    public String name;
    public String prefix;
    public String suffix;

    public String title; 
    public int attackPower;
    public int maxHitPoints;
    public int gold;
    public int hitPoints;
    public int experience;

    public int kills;
    public int levelCap = 50;

    /**
     * Constructs a unit
     */
    public Unit() {
        // Prefix and suffix start as empty strings rather than null.
        this.prefix = "";
        this.suffix = "";
        this.kills = 0;
        this.levelCap = 50;
    }
}
