package app.model;

/**
 * Unit table data
 */
public class UnitTable {

	/**
	 * The unit table
	 */
	public static Unit units[];

}
