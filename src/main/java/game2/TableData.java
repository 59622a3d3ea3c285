package game2;

/**
 * A plain holder of table fields that the code shown here neither fills nor checks.
 */
public class TableData {
    public short version;
    public short[][] matrixA;
    public short[][] matrixB;
    public short[] vectorD;
    public short[] vectorE;
    public short[] vectorF;
    public short[] vectorG;
    public short flagsShort;
    public short countShort;
    public int size;
}
