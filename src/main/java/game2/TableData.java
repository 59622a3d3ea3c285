package game2;

/**
 * A weapon sprite from weapons.txt: its start speed, steps an update, spark chance and frames.
 */
public class TableData {
    public short version;
    public short[][] underFrames;
    public short[][] overFrames;
    public short[] trailFrames;
    public short[] trailUnderFrames;
    public short[] sparkFramesEven;
    public short[] sparkFramesOdd;
    public short sparkChance;
    public short stepsPerUpdate;
    public int startSpeed;
}
