/*
 * Pairs an OptionDefinition with a level and turns the definition's name into display text by
 * substituting or stripping markers with TimeFormat.replace.
 */
package game2;

import util.TimeFormat;
import game.entity.Config;

public class ItemOption {

    public OptionDefinition definition;
    public int level; 
    public byte kind; 
  
   public String getValueLabel() {
        // Replaces each "#" in the name with the level.
        return TimeFormat.replace(definition.name, "#", new StringBuilder(String.valueOf(level)).toString());
    }

    public String getBonusLabel(){
         // Removes the "+#" marker from the name.
         return TimeFormat.replace(definition.name, "+#", "");
    }
    public String getPriceLabel(){
         return TimeFormat.replace(definition.name, "$", "");
    }

  /**
   * Appends a range that ends at the level, with a width chosen by category. For level 60,
   * categories 0, 1 and 21 to 26 give (11-60), categories 6 to 9 and 19 give (51-60), the
   * five-wide group gives (56-60) and category 16 gives (58-60). Other categories show only the
   * substituted name.
   */
  public String getLevelRangeLabel() {
        String title=null;
        if (   definition.category == 0 || definition.category == 1 || definition.category == 21 ||  definition.category == 22 || definition.category == 23 ||
                         definition.category == 24 || definition.category == 25|| definition.category == 26) {
      title= (new StringBuilder(String.valueOf(TimeFormat.replace(definition.name, "#", new StringBuilder(String.valueOf(level)).toString()))).append(" (").append((level - 50) + 1).append("-").append(level).append(")")).toString();
        } else if (   definition.category == 6 || definition.category == 7 || definition.category == 8 || definition.category == 9 ||  
                        definition.category == 19) {
     title=  (new StringBuilder(String.valueOf(TimeFormat.replace(definition.name, "#", new StringBuilder(String.valueOf(level)).toString()))).append(" (").append((level - 10) + 1).append("-").append(level).append(")")).toString();
        } else if (    definition.category == 2 || definition.category == 3|| definition.category == 4
                        || definition.category == 5 || 
                        definition.category == 10 || definition.category == 11|| definition.category == 12 || definition.category ==13 ||
                        definition.category == 14 || definition.category == 15|| 
                        definition.category == 17 || definition.category == 18 || 
                        definition.category == 20) {
     title= (new StringBuilder(String.valueOf(TimeFormat.replace(definition.name, "#", new StringBuilder(String.valueOf(level)).toString()))).append(" (").append((level - 5) + 1).append("-").append(level).append(")")).toString();
        } else if (    definition.category == 16) {
     title=  (new StringBuilder(String.valueOf(TimeFormat.replace(definition.name, "#", new StringBuilder(String.valueOf(level)).toString()))).append(" (").append((level - 3) + 1).append("-").append(level).append(")")).toString();
        } else {
     title= TimeFormat.replace(definition.name, "#", new StringBuilder(String.valueOf(level)).toString());
        }
        return title;
    }
   
    public ItemOption() {
    }

    public ItemOption(int type, int level) {
        this.level = level;
        // type indexes straight into the shared definitions array, so it must be a valid index.
        definition = Config.getDefinitionTable().definitions[type];
    }


 
}
