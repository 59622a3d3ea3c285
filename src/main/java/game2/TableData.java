package game2;

/**
 * A plain holder of table fields that the code shown here neither fills nor checks.
 */
public class TableData {
    public short version;
    public short[][] underFrames;
    public short[][] overFrames;
    public short[] trailFrames;
    public short[] trailUnderFrames;
    public short[] sparkFramesEven;
    public short[] sparkFramesOdd;
    public short flagsShort;
    public short countShort;
    public int size;
}
