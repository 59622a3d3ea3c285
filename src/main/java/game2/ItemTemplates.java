/*
 * Global registry that maps boxed short ids to ItemTemplate objects; the attack and defense
 * getters look up the template for the id and read its field.
 */
package game2;

import app.sound.NamedMap;

public class ItemTemplates {

    public static NamedMap templates = new NamedMap("item template");
    
    public static void register(ItemTemplate item) {
        templates.put(new Short(item.id), item);
    }

    public static ItemTemplate get(short id) {
        return (ItemTemplate)templates.get(new Short(id));
    }

    public static short getDefense(short id) {
        return get(id).defense;
    }

    public static short getAttack(short id) {
        return get(id).attack;
    }
   
}
