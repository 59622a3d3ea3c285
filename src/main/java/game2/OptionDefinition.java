package game2;

/**
 * Data for one option kind; ItemOption formats name and groups by category.
 */
public class OptionDefinition 
{

    public String name;    // Option name/description
    public int category;
    public int maxLevel;
}
